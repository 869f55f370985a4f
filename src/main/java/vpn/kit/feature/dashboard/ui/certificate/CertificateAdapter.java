/*
 * Shows a list of Certificate2 items in a RecyclerView and relays each row's delete and select
 * clicks to optional callbacks. The adapter inflates one row view per holder and binds the item at
 * the row's position. It passes itself to the holder as the CertificateActionListener, so clicks
 * come back through onCertificateSelected or onCertificateDeleted, which forward to the functions
 * set through setOnSelectedListener and setOnDeletedListener.
 */
package vpn.kit.feature.dashboard.ui.certificate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import b.e.b.h;
import kotlin.Unit;

import java.util.List;

import vpn.kit.common.model.data.Certificate2;
import vpn.kit.feature.dashboard.R;

public final class CertificateAdapter extends RecyclerView.Adapter<CertificateViewHolder> implements CertificateActionListener {

    /**
     * Stored by reference, so the row count and the bound items follow the caller's list;
     * getCertificates returns this same list.
     */
    private final List<Certificate2> certificates;
    /**
     * Null until setOnSelectedListener is called; while it is null, selection clicks are dropped.
     */
    private Function1<? super Certificate2, Unit> onSelectedListener;

    public CertificateAdapter(List<Certificate2> certificates) {
        h.b(certificates, "certificates");
        this.certificates = certificates;
    }

    @Override
    public int getItemCount() {
        return certificates.size();
    }

    @Override
    public CertificateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createCertificateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(CertificateViewHolder certificateViewHolder, int i) {
        bindCertificate(certificateViewHolder, i);
    }

    public final void setOnSelectedListener(Function1<? super Certificate2, Unit> function1) {
        this.onSelectedListener = function1;
    }

    @Override
    public void onCertificateSelected(Certificate2 certificate2) {
        h.b(certificate2, "certificate");
        // The field is read on each click, so a listener set after binding still receives later
        // clicks; with no listener the call yields null and nothing else happens.
        Function1<? super Certificate2, Unit> function1 = this.onSelectedListener;
        Unit rVar = function1 != null ? function1.invoke(certificate2) : null;
        if (rVar == null) {
            Unit rVar2 = Unit.INSTANCE;
        }
    }

    public void bindCertificate(CertificateViewHolder certificateViewHolder, int i) {
        h.b(certificateViewHolder, "holder");
        // getOrNull returns null for a position outside the list, e.g. position 5 in a 3-item
        // list, and the holder then keeps whatever it showed before.
        Certificate2 certificate = CollectionsKt.getOrNull(certificates, i);
        if (certificate != null) {
            certificateViewHolder.bindCertificate(certificate, this);
        }
    }

    public final void setOnDeletedListener(Function1<? super Certificate2, Unit> function1) {
        this.onDeletedListener = function1;
    }

    private Function1<? super Certificate2, Unit> onDeletedListener;

    @Override
    public void onCertificateDeleted(Certificate2 certificate2) {
        h.b(certificate2, "certificate");
        Function1<? super Certificate2, Unit> function1 = this.onDeletedListener;
        Unit rVar = function1 != null ? function1.invoke(certificate2) : null;
        if (rVar == null) {
            Unit rVar2 = Unit.INSTANCE;
        }
    }

    public CertificateViewHolder createCertificateViewHolder(ViewGroup viewGroup, int i) {
        h.b(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params are resolved against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashboard_certificate_item, viewGroup, false);
        h.a(inflate, "view");
        return new CertificateViewHolder(inflate);
    }

    public final List<Certificate2> getCertificates() {
        return this.certificates;
    }
}
