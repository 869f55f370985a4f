/*
 * Binds the scanner fragment layout to a ScanViewModel. The constructor picks views from the
 * mapped array by index. setViewModel and the LiveData change handlers set bits in mDirtyFlags,
 * and b() takes and clears those bits to rebind only the changed groups. Bit 1 is the flash
 * LiveData, bit 2 the view state LiveData, bit 4 the view model and bit 8 the full bind that also
 * attaches click listeners. Clicks arrive through ScannerClickListener ids 1 to 5 and handleClick
 * forwards them to the view model when one is set.
 */
package core.tech.android.scanner.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import core.tech.android.scanner.R;
import core.tech.android.scanner.ScannerConstants;
import core.tech.android.scanner.generated.callback.ScannerClickListener;
import core.tech.android.scanner.ui.ScanViewModel;
import core.tech.android.scanner.ui.ScannerView;

/**
 * Binding implementation for the frag_core_tech_android_scanner layout.
 */
public class ScannerFragmentBindingImpl extends ScannerFragmentBindingBase implements ScannerClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the zoom seek bar's view id to slot 9 of the array that mapBindings returns, which the
     * private constructor casts to SeekBar.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar_zoom, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Views only this class updates. flashIcon and captureButton share the action visibility, and
     * flashToggle shares the controls visibility with the two top icons.
     */
    private final androidx.core.widget.ContentLoadingProgressBar progressBar;

    private final TextView statusText;

    private final ImageView flashIcon;

    private final MaterialButton captureButton;

    private final ImageView flashToggle;

    /**
     * The five listeners are created once in the constructor and attached in b() only when bit 8
     * is set.
     */
    private final View.OnClickListener topRightClickListener;

    private final View.OnClickListener captureClickListener;

    private final View.OnClickListener flashClickListener;

    private final View.OnClickListener topLeftClickListener;

    private final View.OnClickListener flashIconClickListener;
    /**
     * Starts with every bit set; invalidateAll at the end of construction replaces this with 8.
     */
    private long mDirtyFlags = -1L;

    public ScannerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots are collected from the root; indexes 0 to 9 match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ScannerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] lockedViews) {
        // 2 is the number of observed LiveData fields, local ids 0 (flash) and 1 (view state) as
        // dispatched in a(int, Object, int).
        super(bindingComponent, root, 2, (ImageView) lockedViews[6],
                (ImageView) lockedViews[7], (ScannerView) lockedViews[1],
                (SeekBar) lockedViews[9]);
        // Tags are cleared once the views are mapped; the mapper has already checked the root's
        // tag before this constructor runs.
        this.topLeftIcon.setTag(null);
        this.topRightIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) lockedViews[0];
        this.rootLayout.setTag(null);
        this.progressBar = (androidx.core.widget.ContentLoadingProgressBar) lockedViews[2];
        this.progressBar.setTag(null);
        this.statusText = (TextView) lockedViews[3];
        this.statusText.setTag(null);
        this.flashIcon = (ImageView) lockedViews[4];
        this.flashIcon.setTag(null);
        this.captureButton = (MaterialButton) lockedViews[5];
        this.captureButton.setTag(null);
        this.flashToggle = (ImageView) lockedViews[8];
        this.flashToggle.setTag(null);
        this.scannerView.setTag(null);
        a(root);
        // The id passed here is what handleClick switches on: 1 flash icon, 2 capture button, 3
        // top left icon, 4 top right icon, 5 flash toggle.
        this.topRightClickListener = new ScannerClickListener(this, 4);
        this.captureClickListener = new ScannerClickListener(this, 2);
        this.flashClickListener = new ScannerClickListener(this, 5);
        this.topLeftClickListener = new ScannerClickListener(this, 3);
        this.flashIconClickListener = new ScannerClickListener(this, 1);
        // Runs last so the first bind sees every view and listener assigned.
        invalidateAll();
    }

    /**
     * Each case copies viewModel into a local before the null check, so the check and the call use
     * the same reference. Ids 1 and 2 both call onActionClicked.
     */
    @Override
    public final void handleClick(int listenerId, View view) {
        switch (listenerId) {
            case 1: {
                ScanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onActionClicked();
                }
                break;
            }
            case 2: {
                ScanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onActionClicked();
                }
                break;
            }
            case 3: {
                ScanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onTopLeftClicked();
                }
                break;
            }
            case 4: {
                ScanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onTopRightClicked();
                }
                break;
            }
            case 5: {
                ScanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFlashClicked();
                }
                break;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 8; b() treats bit 8 as touching every group because
            // it is part of both masks 0xd and 0xe.
            mDirtyFlags = 8L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            // True while any bit is pending, including right after construction.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(final ScanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both 0xd and 0xe, so a new view model rebinds the flash drawable and all
            // visibilities on the next pass.
            mDirtyFlags |= 4L;
        }
        a(ScannerConstants.MODE_FIELD);
        super.e();
    }

    /**
     * Dispatches a change of an observed LiveData to its handler.
     */
    @Override
    protected boolean a(int localFieldId, Object homeViewModel, int fieldId) {
        // Local field 0 is the flash LiveData and 1 the view state LiveData, matching the ids
        // passed as a(0, ...) and a(1, ...) in b(). Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onFlashStateChanged((MutableLiveData) homeViewModel, fieldId);
            case 1:
                return onViewStateChanged((MutableLiveData) homeViewModel, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks the flash state as dirty.
     */
    private boolean onFlashStateChanged(MutableLiveData<Boolean> flashLiveData, int fieldId) {
        // Only FLASH_FIELD, which is 0, counts as a change; other field ids return false and leave
        // the flags untouched.
        if (fieldId == ScannerConstants.FLASH_FIELD) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same field check as the flash handler but sets bit 2, which b() reads through the 0xe mask.
     */
    private boolean onViewStateChanged(MutableLiveData<Byte> viewStateLiveData, int fieldId) {
        if (fieldId == ScannerConstants.FLASH_FIELD) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * updates binding data in the views.
     */
    @Override
    protected void b() {
        long localFieldId;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next one instead of being lost.
            localFieldId = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ScanViewModel viewModel = this.viewModel;
        Byte viewStateData = null;
        int scannerVisibility = 0;
        boolean defaultState;
        boolean loadingState;
        int actionVisibility;
        int loadingVisibility;
        int controlsVisibility;
        Drawable flashDrawable;

        states:
        {
            // 0xf covers all four dirty bits; when none is set, flashDrawable stays null and every
            // later block is skipped by its mask.
            if ((0xfL & localFieldId) != 0L) {

                // 0xd is bits 1, 4 and 8: flash changed, view model changed or full bind.
                if ((localFieldId & 0xdL) != 0L) {

                    MutableLiveData<Boolean> flashLiveData = null;
                    if (viewModel != null) {
                        flashLiveData = viewModel.getFlashEnabled();
                    }
                    a(0, flashLiveData);

                    boolean flashState = ViewDataBinding.a(flashLiveData != null ? flashLiveData.getValue() : null);
                    if ((localFieldId & 0xdL) != 0L) {
                        if (flashState) {
                            localFieldId |= 2048L;
                        } else {
                            localFieldId |= 1024L;
                        }
                    }
                    if (flashState) {
                        flashDrawable = a(this.flashToggle, R.drawable.vector_flash_on_white);
                    } else {
                        flashDrawable = a(this.flashToggle, R.drawable.vector_flash_off_white);
                    }
                } else {
                    flashDrawable = null;
                }

                // 0xe is bits 2, 4 and 8: view state changed, view model changed or full bind.
                if ((localFieldId & 0xeL) != 0L) {

                    MutableLiveData<Byte> viewStateLiveState = null;
                    if (viewModel != null) {
                        viewStateLiveState = viewModel.getViewState();
                    }
                    a(1, viewStateLiveState);

                    byte viewState = ViewDataBinding.a(viewStateLiveState != null ? viewStateLiveState.getValue() : viewStateData);
                    // Non-zero shows the scanner, 1 the top icons and flash toggle, 2 the progress
                    // bar, 3 the flash icon and capture button. For example, state 2 shows the
                    // scanner, progress bar and status text and hides the rest; state 0 hides
                    // everything but the status text stays hidden too.
                    boolean scannerState = viewState != 0;
                    boolean actionState = viewState == 3;
                    loadingState = viewState == 2;
                    defaultState = viewState == 1;

                    if ((localFieldId & 0xeL) != 0L) {
                        if (scannerState) {
                            localFieldId |= 128L;
                        } else {
                            localFieldId |= 64L;
                        }
                    }
                    if ((localFieldId & 0xeL) != 0L) {
                        if (actionState) {
                            localFieldId |= 131072L;
                        } else {
                            localFieldId |= 65536L;
                        }
                    }
                    if ((localFieldId & 0xeL) != 0L) {
                        if (loadingState) {
                            localFieldId |= 32L;
                        } else {
                            localFieldId |= 16L;
                        }
                    }
                    if ((localFieldId & 0xeL) != 0L) {
                        if (defaultState) {
                            localFieldId |= 8192L;
                            localFieldId |= 32768L;
                        } else {
                            localFieldId |= 4096L;
                            localFieldId |= 16384L;
                        }
                    }

                    scannerVisibility = scannerState ? View.VISIBLE : View.GONE;
                    actionVisibility = actionState ? View.VISIBLE : View.GONE;
                    loadingVisibility = loadingState ? View.VISIBLE : View.GONE;
                    controlsVisibility = defaultState ? View.VISIBLE : View.GONE;
                    // Leaves the labeled block with every visibility set, skipping the defaults
                    // below.
                    break states;
                }
            } else {
                flashDrawable = null;
            }
            // Defaults for when the view state group is not dirty; the status and visibility
            // blocks below use the same 0xe mask and skip in that case.
            defaultState = false;
            controlsVisibility = 0;
            loadingVisibility = 0;
            actionVisibility = 0;
            loadingState = false;
        }

        // the status text is shown in the default and the loading state
        int statusVisibility;
        // Status text is visible in state 1 or 2. For example, state 3 hides it together with the
        // progress bar and the controls.
        if ((0xeL & localFieldId) != 0L) {
            boolean showStatusText = loadingState;
            if (defaultState) {
                showStatusText = true;
            }
            if ((0xeL & localFieldId) != 0L) {
                if (showStatusText) {
                    localFieldId |= 512L;
                } else {
                    localFieldId |= 256L;
                }
            }
            statusVisibility = showStatusText ? View.VISIBLE : View.GONE;
        } else {
            statusVisibility = 0;
        }

        // All eight visibilities are applied together, so one view state change cannot leave the
        // views partly updated.
        if ((0xeL & localFieldId) != 0L) {
            this.topLeftIcon.setVisibility(controlsVisibility);
            this.topRightIcon.setVisibility(controlsVisibility);
            this.progressBar.setVisibility(loadingVisibility);
            this.statusText.setVisibility(statusVisibility);
            this.flashIcon.setVisibility(actionVisibility);
            this.captureButton.setVisibility(actionVisibility);
            this.flashToggle.setVisibility(controlsVisibility);
            this.scannerView.setVisibility(scannerVisibility);
        }

        // Listeners are attached only on the full bind, which invalidateAll requests at the end of
        // construction.
        if ((localFieldId & 0x8L) != 0L) {
            topLeftIcon.setOnClickListener(topLeftClickListener);
            topRightIcon.setOnClickListener(topRightClickListener);
            flashIcon.setOnClickListener(flashIconClickListener);
            captureButton.setOnClickListener(captureClickListener);
            flashToggle.setOnClickListener(flashClickListener);
        }

        // Applied under the same 0xd mask that chose the drawable, so the flash icon follows the
        // current flash value.
        if ((localFieldId & 0xdL) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.a(flashToggle, flashDrawable);
        }
    }

}
