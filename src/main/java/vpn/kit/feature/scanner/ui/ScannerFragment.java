/*
 * Runs a barcode-scanning screen by hosting a scanner fragment from the core library in
 * content_scanner and bridging its ScanViewModel to the feature's ScannerViewModel. onCreateView
 * stores the binding, and onActivityCreated commits the child fragment. Once that commit is
 * applied, a callback fetches the child's ScanViewModel into coreViewModel and registers observers
 * on it. When a reset event arrives, the camera permission either leads to setupScanner or to a
 * permission request whose result comes back through onRequestPermissionsResult. setupScanner then
 * wires ScannerViewModel events to start, stop or mark the core scanner, show instruction or error
 * fragments in content_screen, or navigate back. Scan results are checked for connectivity, felt
 * as a vibration and forwarded to ScannerViewModel.
 */
package vpn.kit.feature.scanner.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.Result;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import core.tech.android.scanner.livedata.SingleEventLiveData;
import core.tech.android.scanner.ui.CoreTechAndroidScannerFragment;
import core.tech.android.scanner.ui.ScanViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b.e.b.e;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import vpn.kit.common.extensions.ContextExtensionsKt;
import vpn.kit.common.extensions.FragmentExtensionsKt;
import vpn.kit.common.livedata.SingleLiveEvent;
import vpn.kit.common.ui.dialogs.AlertDialogFactory;
import vpn.kit.common.ui.fragments.AppFragment;
import vpn.kit.feature.scanner.R;
import vpn.kit.feature.scanner.databinding.ScannerBindingBase;
import vpn.kit.feature.scanner.presentation.ScannerViewModel;

/**
 * Barcode scanner mechanism.
 */
public final class ScannerFragment extends AppFragment {

    /**
     * Static factory entry point; newInstance builds a fragment with no arguments.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreateView; setupScanner reads it and throws an uninitialized-property exception if
     * it runs before the view exists.
     */
    private ScannerBindingBase binding;
    /**
     * Stays null when there is no activity in onActivityCreated or the system service is not a
     * Vibrator; vibrateDevice then does nothing.
     */
    private Vibrator vibrator;
    /**
     * Null until the child-fragment transaction commits; every reader null-checks it, so core
     * events or commands before that point are dropped.
     */
    private ScanViewModel coreViewModel;
    /**
     * Background colour for the no-connection snackbar; it stays 0 if no context was available in
     * onActivityCreated.
     */
    private int redColor;
    /**
     * Most recent snackbar, kept so that a new one is not shown while it is still on screen.
     */
    private Snackbar snackbar;
    private HashMap<Integer, View> viewCache;
    static final KProperty[] viewModelProperties;
    /**
     * Created in the constructor; it resolves the ScannerViewModel on the first getViewModel call
     * and returns the same instance afterwards.
     */
    private final Lazy viewModelLazy;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored; this only delegates to the private constructor.
         */
        public Companion(e marker) {
            this();
        }

        public final ScannerFragment newInstance() {
            return new ScannerFragment();
        }
    }

    /**
     * Returns Unit when a vibration was requested and null when no Vibrator was obtained in
     * onActivityCreated, so callers can tell the two apart without an exception.
     */
    private final Unit vibrateDevice(long duration) {
        Vibrator vibrator = this.vibrator;
        if (vibrator != null) {
            vibrator.vibrate(duration);
            return Unit.INSTANCE;
        }

        return null;
    }

    /**
     * Inflates frag_scanner with attachToParent false, because the fragment manager attaches the
     * returned view itself, and keeps the binding for setupScanner.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.frag_scanner, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…          false\n        )");
        binding = (ScannerBindingBase) inflated;
        ScannerBindingBase scannerBindingBase = binding;

        if (scannerBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return scannerBindingBase.d();
    }

    /**
     * requestCode and the arrays are not consulted: camera permission is re-checked from the
     * context, so any permission result either sets up the scanner or shows the denial dialog.
     * With no context it goes to the dialog path, which itself does nothing without a context.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        Context context = getContext();

        if (context != null && ContextExtensionsKt.hasCameraPermission(context)) {
            setupScanner();
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public String getScreenName() {
        String name = ScannerFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "ScannerFragment::class.java.name");
        return name;
    }

    /**
     * Looks up the vibrator and colour, then embeds the core scanner fragment and connects to its
     * view model once the transaction is applied.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = getActivity();
        Vibrator vibrator = null;
        // getSystemService may return null or another type; the instanceof test below leaves
        // vibrator null in both cases.
        Object systemService = activity != null
                ? activity.getSystemService(Context.VIBRATOR_SERVICE)
                : null;
        this.vibrator = (Vibrator) (systemService instanceof Vibrator ? systemService : vibrator);
        Context context = getContext();

        if (context != null) {
            redColor = ContextCompat.getColor(context, R.color.red_dark);
        }

        // Replaces content_scanner with the core scanner fragment, tagged by its class name so the
        // commit callback can find it again. runOnCommit runs only after the transaction is
        // applied, which is why findFragmentByTag can see the new fragment there.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_scanner,
                        CoreTechAndroidScannerFragment.factory.newInstance(),
                        CoreTechAndroidScannerFragment.class.getName())
                .runOnCommit(new Runnable() {
                    @Override
                    public final void run() {
                        Fragment found = getChildFragmentManager().findFragmentByTag(CoreTechAndroidScannerFragment.class.getName());

                        // A missing fragment or one of another type becomes null, which skips all
                        // wiring below.
                        if (!(found instanceof CoreTechAndroidScannerFragment)) {
                            found = null;
                        }
                        CoreTechAndroidScannerFragment coreTechAndroidScannerFragment = (CoreTechAndroidScannerFragment) found;
                        if (coreTechAndroidScannerFragment != null) {
                            // ViewModelProviders.of(child) scopes the ScanViewModel to the child
                            // fragment's ViewModelStore, not to this fragment.
                            setCoreViewModel(ScannerFragment.this, ViewModelProviders.of(coreTechAndroidScannerFragment)
                                    .get(ScanViewModel.class));
                            // These four observers must come after setCoreViewModel, because each
                            // reads coreViewModel and registers nothing while it is null.
                            observeVibrationRequest(ScannerFragment.this);
                            observeScanResultFor(ScannerFragment.this);
                            observeSignalOneFor(ScannerFragment.this);
                            observeSignalTwoFor(ScannerFragment.this);
                            ScanViewModel scanViewModel = getCoreViewModel(ScannerFragment.this);

                            if (scanViewModel != null) {
                                // The core scanner is left stopped here; in this class
                                // startScanning is called only from the dismiss-event observer
                                // that setupScanner registers.
                                scanViewModel.markStopped();
                            }
                        }
                    }
                }).commit();
    }

    /**
     * Adds, rather than replaces, into content_screen, so each call stacks another fragment over
     * any already there; returns the commit identifier.
     */
    private final int addContentFragment(Fragment fragment) {
        return getChildFragmentManager().beginTransaction().add(R.id.content_screen, fragment).commit();
    }

    /**
     * Shows the permission dialog on every share event. Returns Unit when the observer was
     * registered and null when coreViewModel or its event is missing.
     */
    private final Unit observeSignalOne() {
        ScanViewModel scanViewModel = coreViewModel;
        SingleEventLiveData<Void> shareEvent = null;

        if (scanViewModel != null) {
            shareEvent = scanViewModel.getShareEvent();
        }

        if (shareEvent != null) {
            shareEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
                @Override
                public final void onChanged(Void unused) {
                    showPermissionDialogFor(ScannerFragment.this);
                }
            });
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Can run more than once, once per reset event with permission and once per granted permission
     * result, and each run registers its observers again. Binding the lifecycle owner lets
     * LiveData used in the layout's binding expressions update the views. reset is called only
     * after every observer below is in place.
     */
    private final void setupScanner() {
        ScannerBindingBase scannerBindingBase = binding;

        if (scannerBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // From here the binding is known to be non-null, so the listeners below capture this final
        // copy.
        final ScannerBindingBase scannerBinding = scannerBindingBase;
        scannerBinding.setViewModel(getViewModel());
        scannerBinding.setLifecycleOwner((LifecycleOwner) this);
        final MaterialToolbar materialToolbar = scannerBinding.toolbar;
        materialToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = getActivity();

                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        // Registers the ScannerViewModel observers (success, error, dismiss, retry, cancel,
        // navigate) against the view lifecycle, so they stop when the view is destroyed.
        observeInstructionRequest();
        observeErrors();
        observeStartSignal();
        observeStopSignal();
        observeClearSignal();
        observeBackSignal();
        getViewModel().reset();
    }

    /**
     * Returns the context, or null when detached, in which case nothing is shown. A new red short
     * snackbar is made only when none exists or the last one is no longer shown, so repeated
     * offline scans do not queue several.
     */
    private final Context showConnectionSnackbar() {
        Context context = getContext();
        if (context != null) {
            Snackbar snackbar = this.snackbar;

            if (snackbar == null || !snackbar.isShown()) {
                Snackbar created = Snackbar.make(requireView(), context.getString(R.string.action_error_internet_title), Snackbar.LENGTH_SHORT);
                View d = created.getView();
                d.setBackgroundColor(redColor);
                created.show();
                this.snackbar = created;
            }
        } else {
            context = null;
        }
        return context;
    }

    /**
     * Does nothing unless both a context and an activity are available. OK and the grant button
     * both cancel the dialog, and cancelling, including back or tapping outside, runs
     * BackPressCancelListener, so every way out of the dialog also leaves this screen.
     */
    private final void showPermissionDialog() {
        Context context = getContext();
        if (context != null) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                String title = getString(R.string.action_wrong_permission_title);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.action_wrong_permission_title)");
                String message = getString(R.string.action_wrong_permission_message);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.actio…wrong_permission_message)");
                MaterialAlertDialogBuilder dialog = AlertDialogFactory.create(context, title, message);
                dialog.setPositiveButton(getString(android.R.string.ok), CancelClickListener.INSTANCE);
                dialog.setNegativeButton(getString(R.string.action_wrong_permission_grant), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package scheme with this app's package name targets the app's own
                        // details page in system settings.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        ScannerFragment.this.startActivity(intent);
                        dialogInterface.cancel();
                    }
                });
                dialog.setOnCancelListener((DialogInterface.OnCancelListener) (new BackPressCancelListener(activity)));
                dialog.show();
            }
        }
    }

    /**
     * On each reset event, sets up the scanner if the camera permission is held, otherwise
     * requests it with request code 95. The answer reaches onRequestPermissionsResult, which
     * ignores the code. Returns null when coreViewModel or the event is missing.
     */
    private final Unit observeSignalTwo() {
        SingleEventLiveData<Void> resetEvent;
        ScanViewModel scanViewModel = coreViewModel;

        if (scanViewModel != null) {
            resetEvent = scanViewModel.getResetEvent();
        } else {
            resetEvent = null;
        }

        if (resetEvent != null) {
            resetEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
                @Override
                public final void onChanged(Void unused) {
                    Context context = ScannerFragment.this.getContext();
                    if (context != null && ContextExtensionsKt.hasCameraPermission(context)) {
                        setupScannerFor(ScannerFragment.this);
                    } else {
                        FragmentExtensionsKt.requestCameraPermission(ScannerFragment.this, 95);
                    }
                }
            });
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * A dismiss event from ScannerViewModel starts the core scanner, if it is connected yet.
     */
    private final void observeStartSignal() {
        getViewModel().getDismissEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public final void onChanged(Void unused) {
                ScanViewModel scanViewModel = getCoreViewModel(ScannerFragment.this);
                if (scanViewModel != null) {
                    scanViewModel.startScanning();
                }
            }
        });
    }

    /**
     * A retry event from ScannerViewModel stops the core scanner; it is ignored while
     * coreViewModel is null.
     */
    private final void observeStopSignal() {
        getViewModel().getRetryEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public final void onChanged(Void unused) {
                ScanViewModel scanViewModel = getCoreViewModel(ScannerFragment.this);
                if (scanViewModel != null) {
                    scanViewModel.stopScanning();
                }
            }
        });
    }

    /**
     * A cancel event marks the core scanner stopped, the same call made right after the child
     * fragment is wired.
     */
    private final void observeClearSignal() {
        getViewModel().getCancelEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public final void onChanged(Void unused) {
                ScanViewModel scanViewModel = getCoreViewModel(ScannerFragment.this);
                if (scanViewModel != null) {
                    scanViewModel.markStopped();
                }
            }
        });
    }

    /**
     * A navigate event leaves the screen through the activity's back handling.
     */
    private final void observeBackSignal() {
        getViewModel().getNavigateEvent().observe(getViewLifecycleOwner(), new Observer<Unit>() {
            @Override
            public final void onChanged(Unit unit) {
                FragmentActivity activity = ScannerFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    /**
     * Each success event adds a fresh instruction fragment over content_screen.
     */
    private final void observeInstructionRequest() {
        getViewModel().getSuccessEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public final void onChanged(Void unused) {
                showFragment(ScannerFragment.this, ScannerInstructionFragment.Companion.newInstance());
            }
        });
    }

    /**
     * Each error event adds an error fragment built from that Throwable over content_screen.
     */
    private final void observeErrors() {
        getViewModel().getErrorEvent().observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public final void onChanged(Throwable error) {
                showFragment(ScannerFragment.this, ScannerErrorFragment.Companion.create(error));
            }
        });
    }

    /**
     * Only a non-null state byte equal to 1 reports onScannerStarted to ScannerViewModel; every
     * other value is ignored. Returns Unit if the observer was registered, otherwise null.
     */
    private final Unit observeVibration() {
        ScanViewModel scanViewModel = coreViewModel;

        if (scanViewModel != null) {
            LiveData<Byte> state = scanViewModel.getState();

            if (state != null) {
                state.observe(getViewLifecycleOwner(), new Observer<Byte>() {
                    @Override
                    public final void onChanged(Byte value) {
                        if (value != null && value.byteValue() == 1) {
                            getViewModelFor(ScannerFragment.this).onScannerStarted();
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * The lazy creates the ScannerViewModel on the first call, using the factory and store given
     * in the constructor; later calls return that same instance.
     */
    private final ScannerViewModel getViewModel() {
        Lazy lazy = viewModelLazy;
        KProperty kProperty = viewModelProperties[0];
        return (ScannerViewModel) lazy.getValue();
    }

    /**
     * Looks a view up once per id and caches it. Without a root view it returns null and caches
     * nothing. Because a found view stays cached, onDestroyView must clear the map before a new
     * view hierarchy is used.
     */
    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View result = viewCache.get(id);
        if (result == null) {
            View v = getView();
            if (v == null) {
                result = null;
            } else {
                result = v.findViewById(id);
                viewCache.put(id, result);
            }
        }

        return result;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Clears cached views, so views from the destroyed hierarchy are not handed out after the view
     * is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    static {
        // Builds a Kotlin property reference for viewModel with its getter's JVM signature, stored
        // as the only entry of viewModelProperties.
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScannerFragment.class), "viewModel", "getViewModel()Lvpn/kit/feature/scanner/presentation/ScannerViewModel;"));
        viewModelProperties = kPropertyArr;
    }

    /**
     * Ignores null results and results arriving without a context. Offline, it reports
     * onNoConnection, shows the snackbar, vibrates for 50 ms and does not forward the result.
     * Online, it vibrates for 150 ms and then passes the result to onBarcodeScanned. Returns null
     * if coreViewModel or its results event is missing.
     */
    private final Unit observeScanResult() {
        ScanViewModel scanViewModel = coreViewModel;
        SingleEventLiveData<Result> results = null;
        if (scanViewModel != null) {
            results = scanViewModel.getResults();
        }

        if (results != null) {
            results.observe(getViewLifecycleOwner(), new Observer<Result>() {
                @Override
                public final void onChanged(Result result) {
                    if (result != null) {
                        Context context = ScannerFragment.this.getContext();
                        if (context != null) {
                            if (!ContextExtensionsKt.isConnected(context)) {
                                getViewModelFor(ScannerFragment.this).onNoConnection();
                                showConnectionSnackbarFor(ScannerFragment.this);
                                vibrate(ScannerFragment.this, 50L);
                                return;
                            }
                            vibrate(ScannerFragment.this, 150L);
                            getViewModelFor(ScannerFragment.this).onBarcodeScanned(result);
                        }
                    }
                }
            });

            return Unit.INSTANCE;
        }

        return null;
    }

    /**
     * Static bridges through which the anonymous observers and the commit callback reach private
     * members; each forwards its arguments unchanged.
     */
    public static final Unit observeVibrationRequest(ScannerFragment fragment) {
        return fragment.observeVibration();
    }

    public static final Unit observeScanResultFor(ScannerFragment fragment) {
        return fragment.observeScanResult();
    }

    public static final Unit observeSignalOneFor(ScannerFragment fragment) {
        return fragment.observeSignalOne();
    }

    public static final Unit observeSignalTwoFor(ScannerFragment fragment) {
        return fragment.observeSignalTwo();
    }

    public static final ScannerViewModel getViewModelFor(ScannerFragment fragment) {
        return fragment.getViewModel();
    }

    public static final ScanViewModel getCoreViewModel(ScannerFragment fragment) {
        return fragment.coreViewModel;
    }

    public static final void setCoreViewModel(ScannerFragment fragment, ScanViewModel viewModel) {
        fragment.coreViewModel = viewModel;
    }

    public static final int showFragment(ScannerFragment fragment, Fragment content) {
        return fragment.addContentFragment(content);
    }

    public static final Unit vibrate(ScannerFragment fragment, long duration) {
        return fragment.vibrateDevice(duration);
    }

    public static final void showPermissionDialogFor(ScannerFragment fragment) {
        fragment.showPermissionDialog();
    }

    public static final void setupScannerFor(ScannerFragment fragment) {
        fragment.setupScanner();
    }

    public static final Context showConnectionSnackbarFor(ScannerFragment fragment) {
        return fragment.showConnectionSnackbar();
    }

    /**
     * Builds the view-model lazy. Nothing is created here: the factory producer and the store
     * provider run only when getViewModel first resolves the lazy, and the store comes from an
     * owner producer built around this fragment.
     */
    public ScannerFragment()
    {
        // Defers the getViewModelFactory call until the lazy is resolved, so the constructor
        // itself never asks for the factory.
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            public final ViewModelProvider.Factory getFactory() {
                return ScannerFragment.this.getViewModelFactory();
            }

            @Override
            public Object invoke() {
                return getFactory();
            }
        }
        Function0 factoryProducer = (Function0) new FactoryProducer();
        Function0 ownerProducer = (Function0) new FragmentProvider(this);
        this.viewModelLazy =
                FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScannerViewModel.class),
                        (Function0) new ViewModelStoreProvider(ownerProducer), factoryProducer);
    }
}
