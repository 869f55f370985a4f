/*
 * Binds the frag_error_internet layout, made up of a root ScrollView and a MaterialButton. Button
 * clicks are routed through a RetryClickListener back to onClick2, which calls retry on the
 * current view model if one is set. mDirtyFlags records pending work under the object's lock, and
 * the rebinding step copies and clears it, then attaches the click listener only when bit 1 is
 * set. The constructor calls invalidateAll, so the first rebinding attaches the listener, while
 * setting a view model only sets bit 0.
 */
package vpn.kit.feature.errorinternet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import vpn.kit.feature.errorinternet.LayoutIds;
import vpn.kit.feature.errorinternet.listener.RetryClickListener;
import vpn.kit.feature.errorinternet.viewmodel.ErrorInternetViewModel;

/**
 * Binding for the frag_error_internet layout.
 */
public class ErrorInternetBindingImpl extends ErrorInternetBinding implements RetryClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final MaterialButton mboundView1;
    private final View.OnClickListener mCallback1;
    // bit 0: view model changed, bit 1: click listener still to be bound
    private long mDirtyFlags = -1L;

    public ErrorInternetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views are expected, with index 0 holding the root ScrollView and index 1 the
        // retry button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ErrorInternetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ScrollView) bindings[0];
        // Tags are set to null once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        a(root);
        // listeners
        mCallback1 = new RetryClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean c() {
        synchronized (this) {
                // Reports true while any dirty bit is set, for example right after construction,
                // when mDirtyFlags is 2.
                return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so a pending bit 0 is replaced and only bit 1
                // remains. No work depends on bit 0 alone during rebinding.
                mDirtyFlags = 2L;
        }
        e();
    }

    @Override
    protected boolean a(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered (the local field count is 0), so every change
        // notification is reported as unhandled.
        return false;
    }

    @Override
    public void setViewModel(ErrorInternetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(LayoutIds.variableId);
        super.e();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag set concurrently is kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorInternetViewModel viewModel = this.viewModel;

        // The listener is attached only when bit 1 is set, which happens through invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick2(int position, View view) {
        ErrorInternetViewModel viewModel = this.viewModel;
        // A click that arrives before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.retry();
        }
    }
}
