/*
 * Builds the dashboard's use cases and status listener from their dependencies. Each use case
 * wraps a Kotlin function object whose invoke returns an RxJava Single; the work inside runs only
 * when that Single is subscribed, and each Single gets an error fallback so it completes with a
 * value instead of an error. The certificate actions bridge Certificate2 values to VpnProfile
 * records held by VpnProfileManager, matching them by the certificate's UUID. No method keeps
 * state between calls; each returns a new object that captures its argument.
 */
package vpn.kit.di;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vpn.kit.App;
import vpn.kit.common.model.data.Certificate2;
import vpn.kit.feature.dashboard.listener.StatusListener;
import vpn.kit.feature.dashboard.usecase.DisableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.EnableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.DeleteCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.legacy.VpnProfile;
import vpn.kit.legacy.profile.VpnProfileManager;
import vpn.kit.navigation.Navigator;

public final class DashboardModule2 {
    /**
     * The private constructor leaves this as the only instance; the factory methods are static and
     * do not need it.
     */
    public static final DashboardModule2 INSTANCE = new DashboardModule2();

    private DashboardModule2() {
    }

    /**
     * Subscribing to the returned Single lists every profile from the manager and turns each into
     * a Certificate2 with its UUID, extension name, server IP and whether the manager reports it
     * active. Example: two profiles with only the second active give a list of two, active false
     * then true.
     */
    public static final GetCertificatesUseCase createGetCertificatesUseCase(VpnProfileManager manager) {
        final class GetCertificatesAction extends Lambda<Single<List<Certificate2>>> implements Function0<Single<List<Certificate2>>> {
            GetCertificatesAction() {
                // Passes the function's arity, zero arguments, to Lambda.
                super(0);
            }

            public final Single<List<Certificate2>> loadCertificates() {
                // fromCallable defers getProfiles until subscription, so each subscriber triggers
                // a fresh read of the manager's profiles.
                Single single = Single.fromCallable(new Callable() {
                    public final List<VpnProfile> loadProfiles() {
                        return manager.getProfiles();
                    }

                    @Override
                    public Object call() {
                        return loadProfiles();
                    }
                }).map(new Function() {
                    @Override
                    public Object apply(Object object) {
                        return toCertificates((List) object);
                    }

                    public final List<Certificate2> toCertificates(List<VpnProfile> vpnProfiles) {
                        Iterable<VpnProfile> iterable = vpnProfiles;
                        // Uses the list's size as the initial capacity when given a Collection and
                        // falls back to 10 for other Iterables; it only sizes the ArrayList and
                        // does not limit how many items are added.
                        int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                        Collection<Certificate2> collection = new ArrayList<>(size);
                        for (VpnProfile profile : iterable) {
                            String uuid = profile.uuidString();
                            String extensionName = profile.extensionName;
                            String extensionServerIp = profile.extensionServerIp;
                            // The active flag comes from asking the manager about each profile
                            // separately, not from a field on the profile.
                            boolean active = manager.isActive(profile);
                            // 8 marks the fourth argument as left to its default value
                            collection.add(new Certificate2(uuid, extensionName, extensionServerIp, null, active, 8, null));
                        }
                        return (List<Certificate2>) collection;
                    }
                }).onErrorReturnItem(CollectionsKt.emptyList());
                return single;
            }

            @Override
            public Single<List<Certificate2>> invoke() {
                return loadCertificates();
            }
        }
        return new GetCertificatesUseCase(new GetCertificatesAction());
    }

    /**
     * The returned action looks up the profile with the certificate's UUID and enables it through
     * the manager, emitting Unit.
     */
    public static final EnableCertificateUseCase createEnableCertificateUseCase(VpnProfileManager manager) {
        final class EnableCertificateAction extends Lambda<Single<Unit>> implements Function1<Certificate2, Single<Unit>> {
            EnableCertificateAction() {
                super(1);
            }

            @Override
            public final Single<Unit> invoke(Certificate2 certificate) {
                Single single = Single.fromCallable(new Callable() {
                    public final VpnProfile findProfile() {
                        // If findProfile returns null, fromCallable signals NullPointerException,
                        // enable is skipped and the fallback below emits Unit.
                        return manager.findProfile(certificate.getUuid());
                    }

                    @Override
                    public Object call() {
                        return findProfile();
                    }
                }).map(new Function() {
                    @Override
                    public Object apply(Object object) {
                        enableProfile((VpnProfile) object);
                        return Unit.INSTANCE;
                    }

                    public final void enableProfile(VpnProfile vpnProfile) {
                        manager.enable(vpnProfile);
                    }
                }).onErrorResumeNext(ErrorToUnitMapper.INSTANCE);
                return single;
            }
        }
        return new EnableCertificateUseCase(new EnableCertificateAction());
    }

    /**
     * Each run calls app.resetState, and the same reset happens whichever certificate is passed
     * in.
     */
    public static final DisableCertificateUseCase createAppActionUseCase(App app) {
        final class DisableCertificateAction extends Lambda<Single<Unit>> implements Function1<Certificate2, Single<Unit>> {
            DisableCertificateAction() {
                super(1);
            }

            @Override
            public final Single<Unit> invoke(Certificate2 it) {
                Single single = Single.fromCallable(new Callable() {
                    public final void resetApp() {
                        app.resetState();
                    }

                    @Override
                    public Object call() {
                        resetApp();
                        return Unit.INSTANCE;
                    }
                }).onErrorReturnItem(Unit.INSTANCE);
                return single;
            }
        }
        return new DisableCertificateUseCase(new DisableCertificateAction());
    }

    /**
     * Follows the same lookup-by-UUID steps as the enable action but calls manager.delete on the
     * profile it finds.
     */
    public static final DeleteCertificateUseCase createDeleteCertificateUseCase(VpnProfileManager manager) {
        final class DeleteCertificateAction extends Lambda<Single<Unit>> implements Function1<Certificate2, Single<Unit>> {
            DeleteCertificateAction() {
                super(1);
            }

            @Override
            public final Single<Unit> invoke(Certificate2 certificate) {
                Single single = Single.fromCallable(new Callable() {
                    public final VpnProfile findProfile() {
                        return manager.findProfile(certificate.getUuid());
                    }

                    @Override
                    public Object call() {
                        return findProfile();
                    }
                }).map(new Function() {
                    @Override
                    public Object apply(Object object) {
                        deleteProfile((VpnProfile) object);
                        return Unit.INSTANCE;
                    }

                    public final void deleteProfile(VpnProfile vpnProfile) {
                        manager.delete(vpnProfile);
                    }
                }).onErrorReturnItem(Unit.INSTANCE);
                return single;
            }
        }
        return new DeleteCertificateUseCase(new DeleteCertificateAction());
    }

    /**
     * Forwards each of the four status callbacks to its matching Navigator call, one to one.
     */
    public static final StatusListener createStatusListener(Navigator navigator) {
        return new StatusListener() {
            @Override
            public void onReady() {
                navigator.navigateToReady();
            }

            @Override
            public void onError(Throwable error) {
                // The Throwable is not handed to the navigator, so every error leads to the same
                // navigation whatever its cause.
                navigator.navigateToError();
            }

            @Override
            public void onStart() {
                navigator.navigateToStart();
            }

            @Override
            public void onStop() {
                navigator.navigateToStop();
            }
        };
    }
}
