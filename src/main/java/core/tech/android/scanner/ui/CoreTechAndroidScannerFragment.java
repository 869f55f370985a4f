/*
 * Hosts a continuous QR-code scanner screen by tying a ScannerController to a fragment-scoped
 * ScanViewModel and a data-bound layout. onCreateView inflates the layout and keeps the binding.
 * onActivityCreated then gets the ViewModel, wires it into the binding, and either runs initialize
 * or requests the permission that PermissionUtils checks; the answer arrives in
 * onRequestPermissionsResult. initialize builds the controller, hooks up the zoom SeekBar and
 * subscribes to ViewModel events that step the zoom or toggle the torch, then sets state to 1 so
 * scanning starts. Scanning stops in onPause and restarts in onResume while state is still 1, and
 * decoded results reach the ViewModel on the UI thread.
 */
package core.tech.android.scanner.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import b.e.b.e;
import b.e.b.h;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import core.tech.android.scanner.R;
import core.tech.android.scanner.binding.ScannerFragmentBindingBase;
import core.tech.android.scanner.livedata.SingleEventLiveData;
import core.tech.android.scanner.permission.PermissionUtils;
import core.tech.android.scanner.scanmode.ScanMode;

import java.util.HashMap;

public final class CoreTechAndroidScannerFragment extends Fragment implements ScannerController.ScanCallback {
    /**
     * Shared factory whose newInstance builds a plain fragment without an arguments Bundle.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Set in onCreateView and read by the setup and zoom code, all of which runs after the view
     * exists.
     */
    private ScannerFragmentBindingBase binding;
    /**
     * Fragment-scoped ViewModel obtained in onActivityCreated; it is null before that, which is
     * why every reader checks it.
     */
    private ScanViewModel viewModel;
    /**
     * Created only by setupScanner, and only when a Context is available; while it is null, the
     * zoom, torch, start and stop paths do nothing.
     */
    private ScannerController scanner;
    private HashMap cachedViews;

    public final static class Factory {
        private Factory() {
        }

        /**
         * Public constructor that ignores its argument and delegates to the private one, so the
         * static factory field can be created.
         */
        public /* synthetic */ Factory(e marker) {
            this();
        }

        public final CoreTechAndroidScannerFragment newInstance() {
            return new CoreTechAndroidScannerFragment();
        }
    }

    /**
     * These static accessors let the anonymous observers and listeners below reach private state
     * and methods through an explicit fragment reference.
     */
    public static final /* synthetic */ ScanViewModel getViewModel$p(CoreTechAndroidScannerFragment $this) {
        return $this.viewModel;
    }

    public static final /* synthetic */ ScannerController zoomTo(CoreTechAndroidScannerFragment $this, int zoom) {
        return $this.setZoom(zoom);
    }

    public static final /* synthetic */ ScannerController stepZoom(CoreTechAndroidScannerFragment $this, boolean in) {
        return $this.stepZoom(in);
    }

    /**
     * Moves the zoom one step from the controller's current level and returns the controller, or
     * null when there is none. For example, at zoom 3, in=true asks setZoom for 4 and in=false
     * asks for 2. No clamping happens here, so limits are left to the controller, and any
     * exception it throws is caught in setZoom.
     */
    private final ScannerController stepZoom(boolean in) {
        ScannerController scannerController = this.scanner;
        ScannerController result = null;
        if (scannerController != null) {
            result = scannerController;
            this.setZoom(in ? result.getZoom() + 1 : result.getZoom() - 1);
        }
        return result;
    }

    /**
     * Subscribes to the ViewModel's camera event on the view lifecycle, so the observer goes away
     * with the view; each event steps the zoom in by one. Returns null when the ViewModel or the
     * event is missing, and initialize carries on regardless.
     */
    private final Unit observeZoomIn() {
        ScanViewModel model = this.viewModel;
        if (model != null) {
            SingleEventLiveData<Void> event = model.getCameraEvent();
            if (event != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                h.a(owner, "viewLifecycleOwner");
                event.observe(owner, new Observer<Void>() {
                    @Override
                    public final void onChanged(Void it) {
                        stepZoom(CoreTechAndroidScannerFragment.this, true);
                    }
                });
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * Same pattern on the close event, except that each event steps the zoom out by one.
     */
    private final Unit observeZoomOut() {
        ScanViewModel model = this.viewModel;
        if (model != null) {
            SingleEventLiveData<Void> event = model.getCloseEvent();
            if (event != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                h.a(owner, "viewLifecycleOwner");
                event.observe(owner, new Observer<Void>() {
                    @Override
                    public final void onChanged(Void it) {
                        stepZoom(CoreTechAndroidScannerFragment.this, false);
                    }
                });
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * On the finish event, flips the torch and mirrors the new torch state into the paused
     * LiveData, so paused becomes true when the torch turns on and false when it turns off.
     */
    private final Unit observeTorch() {
        ScanViewModel model = this.viewModel;
        if (model != null) {
            SingleEventLiveData<Void> event = model.getFinishEvent();
            if (event != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                h.a(owner, "viewLifecycleOwner");
                event.observe(owner, new Observer<Void>() {
                    @Override
                    public final void onChanged(Void it) {
                        ScannerController controller = getScanner$p(CoreTechAndroidScannerFragment.this);
                        if (controller != null) {
                            // The new value is read once and used for both the controller and
                            // paused, which keeps the two in step.
                            boolean updatedTorchValue = !controller.isTorch();
                            controller.setTorch(updatedTorchValue);
                            ScanViewModel currentModel = getViewModel$p(CoreTechAndroidScannerFragment.this);
                            if (currentModel != null) {
                                MutableLiveData<Boolean> paused = currentModel.getPaused();
                                if (paused != null) {
                                    paused.setValue(updatedTorchValue);
                                }
                            }
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    public static final /* synthetic */ ScannerController getScanner$p(CoreTechAndroidScannerFragment $this) {
        return $this.scanner;
    }

    /**
     * setupScanner must run first, because the zoom bar listener and every observer look up the
     * controller through the scanner field. Setting state to 1 afterwards reaches the state
     * observer, which calls start once the view lifecycle becomes active.
     */
    private final void initialize() {
        setupScanner();
        setupZoomBar();
        observeScanState();
        observeZoomIn();
        observeZoomOut();
        observeTorch();
        ScanViewModel model = this.viewModel;
        if (model != null) {
            model.getState().setValue((byte) 1);
            model.reset();
        }
    }

    /**
     * Applies a zoom level, then syncs the SeekBar: its max comes from getMaxZoom and its progress
     * from the controller's zoom after the call, not from the requested level. Any exception,
     * including one from a missing binding, is printed and swallowed, and the controller is still
     * returned. With no controller, nothing happens and null is returned.
     */
    private final ScannerController setZoom(int level) {
        ScannerController scannerController = this.scanner;
        ScannerController result = null;
        if (scannerController != null) {
            ScannerController controller = scannerController;

            try {
                controller.setZoom(level);
                ScannerFragmentBindingBase currentBinding = this.binding;
                if (currentBinding == null) {
                    h.b("binding");
                }
                SeekBar seekBar = currentBinding.zoomSeekBar;
                h.a(seekBar, "binding.seekBarZoom");
                seekBar.setMax(controller.getMaxZoom());
                ScannerFragmentBindingBase nextBinding = this.binding;
                if (nextBinding == null) {
                    h.b("binding");
                }
                seekBar = nextBinding.zoomSeekBar;
                h.a(seekBar, "binding.seekBarZoom");
                // Android calls onProgressChanged only when progress actually changes, so this
                // line re-enters setZoom through the listener only when the bar held a different
                // value.
                seekBar.setProgress(controller.getZoom());
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            result = controller;
        }

        return result;
    }

    /**
     * Tints the bar's track and thumb white with SRC_IN and routes every progress change to
     * zoomTo. If the bar has no Context, neither the tint nor the listener is applied, and the bar
     * is returned either way.
     */
    private final SeekBar setupZoomBar() {
        ScannerFragmentBindingBase currentBinding = this.binding;
        if (currentBinding == null) {
            h.b("binding");
        }

        SeekBar seekBar = currentBinding.zoomSeekBar;
        Context context = seekBar.getContext();
        if (context != null) {
            seekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.white),
                    PorterDuff.Mode.SRC_IN);
            seekBar.getThumb().setColorFilter(ContextCompat.getColor(context, R.color.white),
                    PorterDuff.Mode.SRC_IN);
            seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    zoomTo(CoreTechAndroidScannerFragment.this, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            }));
        }

        h.a(seekBar, "binding.seekBarZoom.appl\u2026      }\n        })\n\n    }");
        return seekBar;
    }

    /**
     * Builds the controller on the layout's scanner view and configures it for QR codes only, an
     * interval of 1000, autofocus off and continuous mode, with this fragment receiving results
     * and errors. Returns the Context, or null when the fragment has none; in that case scanner
     * stays null.
     */
    private final Context setupScanner() {
        Context context = getContext();
        if (context != null) {
            ScannerFragmentBindingBase currentBinding = this.binding;
            if (currentBinding == null) {
                h.b("binding");
            }

            ScannerView scannerView = currentBinding.scannerView;
            ScannerController scanner = new ScannerController(context, scannerView);
            scanner.setFormats(CollectionsKt.listOf(BarcodeFormat.QR_CODE));
            scanner.setInterval(1000L);
            scanner.setAutoFocus(false);
            scanner.setScanMode(ScanMode.CONTINUOUS);
            scanner.setScanCallback((ScannerController.ScanCallback) this);
            currentBinding = this.binding;
            if (currentBinding == null) {
                h.b("binding");
            }

            // Setting a do-nothing listener makes the scanner view clickable while taps on it have
            // no effect.
            currentBinding.scannerView.setOnClickListener(
                    (View.OnClickListener) CoreTechAndroidScannerFragment$NoOpClickListener.INSTANCE);
            this.scanner = scanner;
        } else {
            context = null;
        }

        return context;
    }

    /**
     * Watches state on the view lifecycle. Any value other than 1, including null, leaves the
     * scanner untouched, and stopping is left to onPause.
     */
    private final Unit observeScanState() {
        ScanViewModel model = this.viewModel;
        if (model != null) {
            MutableLiveData<Byte> state = model.getState();
            if (state != null) {
                state.observe(getViewLifecycleOwner(), new Observer<Byte>() {
                    @Override
                    public final void onChanged(Byte it) {
                        // A state of 1 starts the scanner.
                        if (it != null && it.byteValue() == 1) {
                            ScannerController controller = getScanner$p(CoreTechAndroidScannerFragment.this);
                            if (controller != null) {
                                controller.start();
                            }
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * Restarts the controller after onPause stopped it, but only while state is still 1, so any
     * other state keeps scanning off across a resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ScanViewModel model = this.viewModel;
        if (model != null) {
            MutableLiveData<Byte> state = model.getState();
            if (state != null) {
                Byte value = state.getValue();
                if (value != null && value.byteValue() == 1) {
                    ScannerController scannerController = this.scanner;
                    if (scannerController != null) {
                        scannerController.start();
                    }
                }
            }
        }

    }

    /**
     * Stops scanning whenever the fragment leaves the foreground; with no controller, this does
     * nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        ScannerController scannerController = this.scanner;
        if (scannerController != null) {
            scannerController.stop();
        }

    }

    /**
     * Inflates the scanner layout without attaching it to container, since the fragment system
     * adds it, and keeps the binding for onActivityCreated and the setup methods to read later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.b(inflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.frag_core_tech_android_scanner, container, false);
        h.a(inflated, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = (ScannerFragmentBindingBase) inflated;
        ScannerFragmentBindingBase currentBinding = this.binding;
        if (currentBinding == null) {
            h.b("binding");
        }

        return currentBinding.d();
    }

    /**
     * Empties the cached view map if one exists; called from onDestroyView.
     */
    public void clearViewCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    /**
     * Only request code 50 is handled. If permission is granted, setup runs. If it is refused, the
     * share event fires, which the scanner screen answers with the permission dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        h.b(permissions, "permissions");
        h.b(grantResults, "grantResults");
        Context context = getContext();
        // The permission is checked again through PermissionUtils rather than read from
        // grantResults, and with no Context the result is ignored.
        if (context != null && requestCode == 50) {
            if (PermissionUtils.hasPermission(context)) {
                this.initialize();
            } else {
                ScanViewModel model = this.viewModel;
                if (model != null) {
                    SingleEventLiveData<Void> event = model.getShareEvent();
                    if (event != null) {
                        // On refusal, clearValue is called on the share event; if the ViewModel or
                        // the event is null, nothing happens.
                        event.clearValue();
                    }
                }
            }
        }

    }

    /**
     * The controller may report from a non-UI thread, so the result is posted to the UI thread
     * before it reaches the ViewModel. If the fragment has no activity, the result is dropped.
     */
    @Override
    public void onScanResult(Result result) {
        h.b(result, "result");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread((Runnable) new Runnable() {
                @Override
                public final void run() {
                    ScanViewModel model = getViewModel$p(CoreTechAndroidScannerFragment.this);
                    if (model != null) {
                        model.handleResult(result);
                    }
                }
            });
        }

    }

    /**
     * Scan errors are only printed; a null error is skipped, and the scanner state is left as it
     * is.
     */
    @Override
    public void onScanError(Exception e) {
        if (e != null) {
            e.printStackTrace();
        }

    }

    /**
     * Runs after onCreateView, so binding is already set. The ViewModel is scoped to this fragment
     * and survives configuration changes, and it is handed to the binding with this fragment as
     * lifecycle owner so layout expressions follow LiveData.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = getContext();
        if (context != null) {
            Fragment fragment = this;
            this.viewModel = ViewModelProviders.of(fragment).get(ScanViewModel.class);
            ScannerFragmentBindingBase currentBinding = this.binding;
            if (currentBinding == null) {
                h.b("binding");
            }

            currentBinding.setViewModel(this.viewModel);
            currentBinding.setLifecycleOwner(this);
            // With the permission already held, setup runs now; otherwise request code 50 is sent
            // and setup waits for onRequestPermissionsResult.
            if (PermissionUtils.hasPermission(context)) {
                this.initialize();
            } else {
                PermissionUtils.requestPermission(fragment, 50);
            }
        }

    }

    /**
     * Drops the cached views when the view goes away; LiveData removes observers bound to the view
     * lifecycle on its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
