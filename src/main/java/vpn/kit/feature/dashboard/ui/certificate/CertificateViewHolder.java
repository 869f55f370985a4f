/*
 * Binds one Certificate2 to a row view and wires the row's controls to a
 * CertificateActionListener. The row shows the certificate's external IP and name as a formatted
 * key-value line, reflects its active flag in a switch, and reports the switch container and
 * delete icon clicks. bindCertificate is the single entry point; it runs the three private
 * binders, and each binder looks its widget up in the row view by id.
 */
package vpn.kit.feature.dashboard.ui.certificate;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import b.e.b.h;

import com.google.android.material.switchmaterial.SwitchMaterial;

import vpn.kit.common.model.data.Certificate2;
import vpn.kit.feature.dashboard.R;
import vpn.kit.feature.dashboard.ui.KeyValueFormatter;

public final class CertificateViewHolder extends RecyclerView.ViewHolder {

    private final View itemView;

    private final void bindCertificateText(final Certificate2 certificate) {
        Context context = this.itemView.getContext();
        h.a(context, "context");
        String string = context.getString(R.string.dashboard_open_vpn_profile);
        h.a(string, "context.getString(R.stri…shboard_open_vpn_profile)");
        StringBuilder sb = new StringBuilder();
        sb.append(certificate.getExternalIp());
        sb.append(" [");
        sb.append(certificate.getName());
        sb.append(']');
        SpannableString text = KeyValueFormatter.format(context, string, sb.toString(), ContextCompat.getColor(context, R.color.gray), ContextCompat.getColor(context, R.color.gray_dark));
        TextView textView = (TextView) this.itemView.findViewById(R.id.certificateText);
        h.a(textView, "view.certificateText");
        textView.setText(text);
    }

    private final void bindConnectionSwitch(final Certificate2 certificate, final CertificateActionListener certificateActionListener) {
        SwitchMaterial connectionSwitch = (SwitchMaterial) this.itemView.findViewById(R.id.connectionSwitch);
        h.a(connectionSwitch, "view.connectionSwitch");
        // The switch only shows isActive; no listener is set on the switch itself, and clicks on
        // its container report the certificate as selected.
        connectionSwitch.setChecked(certificate.isActive());
        ((LinearLayout) this.itemView.findViewById(R.id.switchContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                certificateActionListener.onCertificateSelected(certificate);
            }
        });
    }

    /**
     * Each bind replaces the icon's click listener, so a recycled row reports deletes for the
     * certificate it now shows rather than an earlier one.
     */
    private final void bindDeleteButton(final Certificate2 certificate, final CertificateActionListener certificateActionListener) {
        ((ImageView) this.itemView.findViewById(R.id.deleteIcon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                certificateActionListener.onCertificateDeleted(certificate);
            }
        });
    }

    public final void bindCertificate(Certificate2 certificate2, CertificateActionListener certificateActionListener) {
        h.b(certificate2, "certificate");
        h.b(certificateActionListener, "callback");
        // The three steps touch different widgets, so their order does not change the result.
        bindConnectionSwitch(certificate2, certificateActionListener);
        bindCertificateText(certificate2);
        bindDeleteButton(certificate2, certificateActionListener);
    }

    public CertificateViewHolder(View view) {
        super(view);
        h.b(view, "view");
        this.itemView = view;
        // Stores the holder as the view's tag so code holding only the row view can get back to
        // its holder.
        this.itemView.setTag(this);
    }
}
