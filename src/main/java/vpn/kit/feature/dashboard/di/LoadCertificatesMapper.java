/*
 * Turns a freshly loaded certificate list into the actions that update the dashboard. A non-empty
 * list yields two actions in a fixed order: first the active certificate, then the list of
 * inactive ones. An empty list yields only GotoDashboardEmpty, which leads to the navigator's
 * onReady.
 */
package vpn.kit.feature.dashboard.di;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import vpn.kit.common.model.data.Certificate2;

final class LoadCertificatesMapper<T, R> implements Function<List<Certificate2>, Observable<? extends DashboardAction>> {
    public static final LoadCertificatesMapper INSTANCE = new LoadCertificatesMapper();

    LoadCertificatesMapper() {
    }

    @Override
    public final Observable<? extends DashboardAction> apply(List<Certificate2> certificates) {
        Observable observable;
        String message;
        Intrinsics.checkParameterIsNotNull(certificates, "certificates");
        if (!certificates.isEmpty()) {
            Iterable searchSource = (Iterable)certificates;
            Object foundElement = null;
            Iterator searchIterator = searchSource.iterator();

            // first active certificate, or null if none is active
            while(searchIterator.hasNext()) {
                Object candidate = searchIterator.next();
                if (((Certificate2)candidate).isActive()) {
                    foundElement = candidate;
                    break;
                }
            }

            // This is null when no certificate is active, and EnabledCertificateChanged is then
            // built with null. For the list [A inactive, B active, C active] it holds B, because
            // the search stops at the first match.
            Certificate2 enabledCertificate = (Certificate2)foundElement;
            DashboardAction.EnabledCertificateChanged enabledChanged = new DashboardAction.EnabledCertificateChanged(enabledCertificate);
            Iterable filterSource = (Iterable)certificates;
            Collection destination = (Collection)(new ArrayList());
            Iterator filterIterator = filterSource.iterator();

            while(filterIterator.hasNext()) {
                Object element = filterIterator.next();
                Certificate2 it = (Certificate2)element;
                // This filter uses isInactive, a separate check from isActive, and keeps the input
                // order. For [A inactive, B active, C inactive] it gives [A, C].
                if (it.isInactive()) {
                    destination.add(element);
                }
            }

            List disabledCertificates = (List)destination;
            // just emits the enabled change before the disabled list, both on subscription, and
            // then completes.
            observable = Observable.just((Object)enabledChanged, (Object)(new DashboardAction.DisabledCertificatesChanged(disabledCertificates)));
            message = "Observable.just(\n       \u2026                        )";
        } else {
            observable = Observable.just(DashboardAction.GotoDashboardEmpty.INSTANCE);
            message = "Observable.just(GotoDashboardEmpty)";
        }

        // message only labels the non-null check and has no other effect.
        Intrinsics.checkExpressionValueIsNotNull(observable, message);
        return observable;
    }
}
