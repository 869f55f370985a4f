/*
 * Runs the VPN dashboard screen. It turns taps into DashboardAction values pushed to the view
 * model's action input, redraws the views from the view model's DashboardState stream, and shows a
 * dialog for each VpnError effect. Selecting a certificate first asks VpnService.prepare for
 * permission. If the system consent screen is needed, the certificate waits in pendingCertificate
 * and is replayed when request 15 returns OK. Deleting goes through a ConfirmDialog that reports
 * back under request 16 with the certificate in its extras. Subscriptions made in
 * onActivityCreated are bound to the view lifecycle, and the view lookup cache is cleared in
 * onDestroyView.
 */
package vpn.kit.feature.dashboard.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vpn.kit.common.extensions.DisposableExtensions;
import vpn.kit.common.model.data.Certificate2;
import vpn.kit.common.model.data.ConnectionTraffic;
import vpn.kit.common.ui.dialogs.ConfirmDialog;
import vpn.kit.common.ui.dialogs.SimpleDialog;
import vpn.kit.common.ui.fragments.AppFragment;
import vpn.kit.feature.dashboard.R;
import vpn.kit.feature.dashboard.di.DashboardAction;
import vpn.kit.feature.dashboard.di.VpnError;
import vpn.kit.feature.dashboard.di.DashboardState;
import vpn.kit.feature.dashboard.di.DashboardViewModel;
import vpn.kit.feature.dashboard.ui.certificate.CertificateActionListener;
import vpn.kit.feature.dashboard.ui.certificate.CertificateAdapter;

public final class DashboardFragment extends AppFragment
  implements CertificateActionListener {

    /**
     * Holds the property reference for the viewModel delegate. It is filled in the static block,
     * and getViewModel reads index 0.
     */
    static final KProperty[] $$delegatedProperties;

    public static final DashboardFragment.Companion Companion;

    /**
     * The class name. It is returned as the screen name and is also the tag that
     * scheduleInitialize looks up in the parent fragment manager.
     */
    private static final String TAG;

    /**
     * Certificate waiting for VPN consent. It is set only while the system prepare activity is
     * open and is cleared when request 15 comes back, whatever the result.
     */
    private Certificate2 pendingCertificate;

    /**
     * Last state drawn. render compares each new state with it to skip redundant redraws, and it
     * stays null until the first state arrives.
     */
    private DashboardState state;

    /**
     * Lazily created map from view id to found view. A null lookup is stored too, but a null get
     * triggers a fresh search the next time.
     */
    private HashMap _$_findViewCache;

    /**
     * The view model is created on the first getViewModel call. It is kept in this fragment's own
     * ViewModelStore, because FragmentProvider hands back this fragment, and it is built by the
     * factory that getViewModelFactory returns.
     */
    private final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
      (Fragment)this,
      Reflection.getOrCreateKotlinClass(DashboardViewModel.class),
      new DashboardFragment.ViewModelStoreProvider(new DashboardFragment.FragmentProvider((Fragment)this)),
      new DashboardFragment.ViewModelFactoryProvider());

    @NotNull
    @Override
    public String getScreenName() {
        return TAG;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for the id, or searches the current root view and caches the result.
     * It returns null when the fragment has no view, so callers must run between onCreateView and
     * onDestroyView.
     */
    public View _$_findCachedViewById(int viewId) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dashboard_frag, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Certificate2 vpnData = null;
        Certificate2 pending;
        // Request 15 is the VPN consent activity started by onCertificateSelected. Request 16 is
        // the ConfirmDialog opened by onCertificateDeleted.
        switch(requestCode) {
            case 15:
                if(resultCode == Activity.RESULT_OK) {
                    pending = this.pendingCertificate;
                    if(pending != null) {
                        // Runs the selection again now that consent is granted. prepare then
                        // returns null, so the EnableCertificate action is sent.
                        this.onCertificateSelected(pending);
                    }
                }

                // Cleared even on cancel, so a later result cannot enable a stale certificate.
                this.pendingCertificate = (Certificate2)null;
                break;
            case 16:
                if(data != null) {
                    vpnData = (Certificate2)data.getParcelableExtra("DELETE_CERTIFICATE_EXTRAS");
                }

                // Deletion is sent only when the result code is RESULT_FIRST_USER and the extras
                // carried the certificate. Any other code, or missing data, leaves the list
                // untouched.
                if(resultCode == Activity.RESULT_FIRST_USER && vpnData != null) {
                    this.getViewModel().getActionInput().accept(new DashboardAction.DeleteCertificate(vpnData));
                }
        }

    }

    @Override
    public void onCertificateSelected(@NotNull Certificate2 certificate) {
        Intrinsics.checkParameterIsNotNull(certificate, "certificate");
        // prepare returns null when this app already holds VPN permission. Otherwise it returns an
        // intent for the system consent screen.
        Intent vpnPrepareintent = VpnService.prepare(this.requireContext());
        if(vpnPrepareintent == null) {
            this.pendingCertificate = (Certificate2)null;
            this.getViewModel().getActionInput().accept(new DashboardAction.EnableCertificate(certificate));
        } else {
            this.pendingCertificate = certificate;
            this.startActivityForResult(vpnPrepareintent, 15);
        }

    }

    @Override
    public void onCertificateDeleted(@NotNull Certificate2 certificate) {
        Intrinsics.checkParameterIsNotNull(certificate, "certificate");
        Bundle extras = new Bundle();
        // The certificate travels under the same key that onActivityResult reads back for request
        // 16.
        extras.putParcelable("DELETE_CERTIFICATE_EXTRAS", (Parcelable)certificate);
        // The dialog is created with this fragment and request 16, so its answer arrives in
        // onActivityResult.
        ConfirmDialog.Companion.newInstance((Context)this.requireContext(), (Fragment)this, 16, extras).show(this.getParentFragmentManager(), ConfirmDialog.class.getName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The view already exists at this point, which the cached lookups need. The state
        // subscription is made before the Initialize timer starts, so the first state produced by
        // Initialize is drawn.
        super.onActivityCreated(savedInstanceState);
        this.setUpListeners();
        this.observeViewModel();
        this.scheduleInitialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views of the destroyed layout so they are never handed out for the next one.
        this._$_clearFindViewByIdCache();
    }

    private final DashboardViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (DashboardViewModel)lazy.getValue();
    }

    private final void scheduleInitialize() {
        // Ticks every 1.5 seconds, first after 1.5 seconds, and sends Initialize on each tick
        // while a fragment with this TAG is visible. Initialize therefore repeats rather than
        // firing once: three seconds of visibility gives two actions. Ticks stop only when the
        // subscription bound to the view lifecycle ends.
        Disposable disposable = Observable.interval(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(Long tick) {
                Fragment fragment = DashboardFragment.this.getParentFragmentManager().findFragmentByTag(DashboardFragment.getTAG());
                // A missing fragment counts as not visible, so no action is sent.
                if(fragment != null ? fragment.isVisible() : false) {
                    DashboardFragment.getViewModel(DashboardFragment.this).getActionInput().accept(DashboardAction.Initialize.INSTANCE);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable\n        .inte\u2026ept(Initialize)\n        }");
        DisposableExtensions.bindTo(disposable, this.getViewLifecycleOwner());
    }

    private final void setUpListeners() {
        // Must run after onCreateView, since the cached lookup returns null without a view.
        FloatingActionButton addButton = (FloatingActionButton)this._$_findCachedViewById(R.id.addCertificateButton);
        addButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DashboardFragment.this.getViewModel().getActionInput().accept(DashboardAction.GotoScanning.INSTANCE);
            }
        }));
        // The delete icon in the shared layout starts out hidden.
        ImageView deleteIcon = (ImageView)this._$_findCachedViewById(R.id.deleteIcon);
        deleteIcon.setVisibility(View.GONE);
    }

    private final void observeViewModel() {
        // States are moved to the main thread because render writes to views.
        Observable<DashboardState> statesStream = this.getViewModel().getState().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(statesStream, "viewModel.state\n        \u2026 .observeOn(mainThread())");
        Disposable disposable = statesStream.subscribe(((Function1)(new Function1<DashboardState, Unit>() {
                @Override
                public final Unit invoke(@NotNull DashboardState p1) {
                    Intrinsics.checkParameterIsNotNull(p1, "p1");
                    DashboardFragment.render(DashboardFragment.this, p1);
                    return Unit.INSTANCE;
                }
            }))::invoke);
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // The state and effect subscriptions share the view lifecycle owner, so both end together
        // when the view is destroyed.
        DisposableExtensions.bindTo(disposable, owner);
        Observable<VpnError> eventsStream = this.getViewModel().getEffects().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(eventsStream, "viewModel.event\n        \u2026 .observeOn(mainThread())");
        disposable = eventsStream.subscribe(((Function1)(new Function1<VpnError, Unit>() {
                @Override
                public final Unit invoke(@NotNull VpnError p1) {
                    Intrinsics.checkParameterIsNotNull(p1, "p1");
                    DashboardFragment.handleEvent(DashboardFragment.this, p1);
                    return Unit.INSTANCE;
                }
            }))::invoke);
        DisposableExtensions.bindTo(disposable, owner);
    }

    private final void render(DashboardState newState) {
        // Skips all redrawing when the new state equals the last one by equals. Repeated
        // Initialize actions that yield an equal state therefore change nothing on screen.
        if(!Intrinsics.areEqual(this.state, newState)) {
            this.state = newState;
            this.bindConnectedCertificate(newState.getEnabledCertificate());
            this.showDisconnectedCertificates(newState.getDisabledCertificates());
            this.showConnectionTraffic(newState.getConnectionTraffic());
            // IP texts change only while a certificate is enabled. Without one, the old text stays
            // but its block is hidden by updateDisconnectedTitle.
            if(newState.getEnabledCertificate() != null) {
                this.showIpAddresses(newState.getEnabledCertificate().getLocalIp(), newState.getEnabledCertificate().getExternalIp());
            }

            // Runs after the content is bound and sets which sections are shown.
            this.updateDisconnectedTitle(newState);
        }

    }

    /**
     * Both known error kinds get a matching title and use the exception message, falling back to
     * the undefined-error text when the message is null. Any other VpnError subtype throws
     * NoWhenBranchMatchedException.
     */
    private final void handleEvent(VpnError event) {
        SimpleDialog.Companion dialogs;
        String title;
        String message;
        if(event instanceof VpnError.StartVpnError) {
            dialogs = SimpleDialog.Companion;
            title = this.getString(R.string.dashboard_error_start_vpn);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.dashboard_error_start_vpn)");
            message = ((VpnError.StartVpnError)event).getError().getMessage();
            if(message == null) {
                message = this.getString(R.string.dashboard_error_undefined);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.dashboard_error_undefined)");
            }
        } else {
            if(!(event instanceof VpnError.StopVpnError)) {
                throw new NoWhenBranchMatchedException();
            }

            dialogs = SimpleDialog.Companion;
            title = this.getString(R.string.dashboard_error_stop_vpn);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.dashboard_error_stop_vpn)");
            message = ((VpnError.StopVpnError)event).getError().getMessage();
            if(message == null) {
                message = this.getString(R.string.dashboard_error_undefined);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.dashboard_error_undefined)");
            }
        }

        dialogs.newInstance(title, message).show(this.getParentFragmentManager(), SimpleDialog.class.getName());
    }

    private final void bindConnectedCertificate(final Certificate2 certificate) {
        // The switch is checked only for a non-null certificate whose isActive is true.
        boolean connected = certificate != null?certificate.isActive():false;
        CharSequence certName = (CharSequence)(certificate != null?KeyValueFormatter.format((Context)this.requireContext(), this.getString(R.string.dashboard_open_vpn_profile), certificate.getExternalIp() + " [" + certificate.getName() + ']', ContextCompat.getColor(this.requireContext(), R.color.gray), ContextCompat.getColor(this.requireContext(), R.color.gray_dark)):"");
        View.OnClickListener onSwitchListener = (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tapping the switch area does not toggle the VPN. It sends GotoDiscovery.
                DashboardFragment.getViewModel(DashboardFragment.this).getActionInput().accept(DashboardAction.GotoDiscovery.INSTANCE);
            }
        });
        View.OnClickListener onDeleteListener = (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener captures the certificate passed in, and it is a no-op when that was
                // null.
                if(certificate != null) {
                    DashboardFragment.this.onCertificateDeleted(certificate);
                }

            }
        });
        // The item's children are found inside the item itself rather than through the fragment
        // cache.
        View item = this._$_findCachedViewById(R.id.connectedCertificateItem);
        Intrinsics.checkExpressionValueIsNotNull(item, "it");
        SwitchMaterial switcher = (SwitchMaterial)item.findViewById(R.id.connectionSwitch);
        Intrinsics.checkExpressionValueIsNotNull(switcher, "it.connectionSwitch");
        switcher.setChecked(connected);
        ((LinearLayout)item.findViewById(R.id.switchContainer)).setOnClickListener(onSwitchListener);
        TextView certificateText = (TextView)item.findViewById(R.id.certificateText);
        Intrinsics.checkExpressionValueIsNotNull(certificateText, "it.certificateText");
        certificateText.setText(certName);
        ((ImageView)item.findViewById(R.id.deleteIcon)).setOnClickListener(onDeleteListener);
    }

    /**
     * Title, item and divider are always toggled together.
     */
    private final void setConnectedSectionVisible(boolean visible) {
        TextView connectedTitle = (TextView)this._$_findCachedViewById(R.id.connectedTitle);
        connectedTitle.setVisibility(visible?View.VISIBLE:View.GONE);
        View certificateItem = this._$_findCachedViewById(R.id.connectedCertificateItem);
        certificateItem.setVisibility(visible?View.VISIBLE:View.GONE);
        View divider = this._$_findCachedViewById(R.id.connectedDivider);
        int dividerVisibility = visible?View.VISIBLE:View.GONE;
        divider.setVisibility(dividerVisibility);
    }

    private final void setConnectionStatsVisible(boolean visible) {
        // The divider, title, bytes block and addresses block always share one visibility.
        int visibility = visible?View.VISIBLE:View.GONE;
        View divider = this._$_findCachedViewById(R.id.connectionStatsDivider);
        divider.setVisibility(visibility);
        TextView statsTitle = (TextView)this._$_findCachedViewById(R.id.connectionStatsTitle);
        statsTitle.setVisibility(visibility);
        LinearLayout bytesBlock = (LinearLayout)this._$_findCachedViewById(R.id.bytesBlock);
        bytesBlock.setVisibility(visibility);
        LinearLayout addressesBlock = (LinearLayout)this._$_findCachedViewById(R.id.addressesBlock);
        int addressesVisibility = visible?View.VISIBLE:View.GONE;
        addressesBlock.setVisibility(addressesVisibility);
    }

    private final void updateDisconnectedTitle(DashboardState state) {
        // The connected section and the stats are shown exactly when hasEnabledCertificate is
        // true.
        this.setConnectedSectionVisible(state.hasEnabledCertificate());
        this.setConnectionStatsVisible(state.hasEnabledCertificate());
        TextView disconnectedTitle = (TextView)this._$_findCachedViewById(R.id.disconnectedTitle);
        // Visible when hasNoEnabledCertificate is true, or when hasEnabledCertificate and
        // hasDisabledCertificates are both true; otherwise gone. For example, an enabled
        // certificate with no disabled ones hides the title.
        int visibility = !state.hasNoEnabledCertificate() && (!state.hasEnabledCertificate() || !state.hasDisabledCertificates())?View.GONE:View.VISIBLE;
        disconnectedTitle.setVisibility(visibility);
    }

    private final void showDisconnectedCertificates(List<Certificate2> certs) {
        RecyclerView currentRecycler = (RecyclerView)this._$_findCachedViewById(R.id.disconnectedCertificatesRecycler);
        Intrinsics.checkExpressionValueIsNotNull(currentRecycler, "disconnectedCertificatesRecycler");
        RecyclerView.Adapter currentAdapter = currentRecycler.getAdapter();
        // The adapter is treated as null when none is set or when it is of another type.
        CertificateAdapter adapter = (CertificateAdapter)(!(currentAdapter instanceof CertificateAdapter)?null:currentAdapter);
        // A new adapter is built only when the shown list differs by equals from the new one. An
        // equal list leaves the existing adapter in place.
        if(!Intrinsics.areEqual(adapter != null?adapter.getCertificates():null, certs)) {
            RecyclerView recycler = (RecyclerView)this._$_findCachedViewById(R.id.disconnectedCertificatesRecycler);
            recycler.setHasFixedSize(true);
            // Each rebuild also sets a new vertical LinearLayoutManager.
            recycler.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(recycler.getContext())));
            CertificateAdapter cerAdapter = new CertificateAdapter(certs);
            // Adapter callbacks go through the fragment's own listener methods, so taps in the
            // list follow the same consent and confirm flows as the connected item.
            final class SelectHandler extends Lambda
  implements Function1 {
                SelectHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object it) {
                    // The untyped invoke casts its argument and delegates to the typed overload.
                    this.invoke((Certificate2)it);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull Certificate2 it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    DashboardFragment.this.onCertificateSelected(it);
                }
            }

            final class DeleteHandler extends Lambda
  implements Function1 {
                DeleteHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object it) {
                    this.invoke((Certificate2)it);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull Certificate2 it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    DashboardFragment.this.onCertificateDeleted(it);
                }
            }
            cerAdapter.setOnSelectedListener((Function1)(new SelectHandler()));
            cerAdapter.setOnDeletedListener((Function1)(new DeleteHandler()));
            recycler.setAdapter((RecyclerView.Adapter)cerAdapter);
        }

    }

    private final void showIpAddresses(String local, String external) {
        TextView ipText = (TextView)this._$_findCachedViewById(R.id.localIpText);
        Intrinsics.checkExpressionValueIsNotNull(ipText, "localIpText");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String label = this.getString(R.string.ip_local);
        Object[] formatArgs = new Object[]{label, local};
        String text = String.format("%s: %s", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        ipText.setText((CharSequence)text);
        ipText = (TextView)this._$_findCachedViewById(R.id.externalIpText);
        Intrinsics.checkExpressionValueIsNotNull(ipText, "externalIpText");
        stringCompanion = StringCompanionObject.INSTANCE;
        label = this.getString(R.string.ip_external);
        formatArgs = new Object[]{label, external};
        text = String.format("%s: %s", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        ipText.setText((CharSequence)text);
    }

    /**
     * Called on every render, even with no enabled certificate, so the state must always supply a
     * non-null traffic value.
     */
    private final void showConnectionTraffic(ConnectionTraffic traffic) {
        TextView bytesText = (TextView)this._$_findCachedViewById(R.id.bytesInputText);
        Intrinsics.checkExpressionValueIsNotNull(bytesText, "bytesInputText");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] formatArgs = new Object[]{traffic.getInputValue(), traffic.getInputDetail()};
        // Builds "value (detail)". For example, value 1.2 MB with detail 1234567 gives "1.2 MB
        // (1234567)".
        String text = String.format("%s (%s)", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        bytesText.setText((CharSequence)text);
        bytesText = (TextView)this._$_findCachedViewById(R.id.bytesOutputText);
        Intrinsics.checkExpressionValueIsNotNull(bytesText, "bytesOutputText");
        stringCompanion = StringCompanionObject.INSTANCE;
        formatArgs = new Object[]{traffic.getOutputValue(), traffic.getOutputDetail()};
        text = String.format("%s (%s)", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        bytesText.setText((CharSequence)text);
    }

    /**
     * Static bridges that let the anonymous listener and subscriber classes reach the private
     * getViewModel, render and handleEvent.
     */
    public static final DashboardViewModel getViewModel(DashboardFragment $this) {
        return $this.getViewModel();
    }

    public static final void render(DashboardFragment $this, DashboardState newState) {
        $this.render(newState);
    }

    public static final void handleEvent(DashboardFragment $this, VpnError event) {
        $this.handleEvent(event);
    }

    /**
     * Exposes TAG to the timer callback in scheduleInitialize.
     */
    public static final String getTAG() {
        return TAG;
    }

    static {
        // Sets the delegated property array, Companion and TAG once, before any instance runs
        // getViewModel or getScreenName.
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardFragment.class), "viewModel", "getViewModel()Lvpn/kit/feature/dashboard/presentation/DashboardViewModel;"))};
        $$delegatedProperties = properties;
        Companion = new DashboardFragment.Companion((b.e.b.e)null);
        TAG = DashboardFragment.class.getName();
    }

    /**
     * newInstance returns a fresh fragment with no arguments bundle.
     */
    public static final class Companion {

        @NotNull
        public final DashboardFragment newInstance() {
            return new DashboardFragment();
        }

        private Companion() {
        }

        public Companion(b.e.b.e $constructor_marker) {
            this();
        }
    }

    /**
     * Supplies the fragment as the ViewModelStoreOwner that ViewModelStoreProvider asks for its
     * store.
     */
    private static final class FragmentProvider extends Lambda
  implements Function0 {

        private final Fragment $fragment;

      public FragmentProvider(Fragment fragment) {
            super(0);
            this.$fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.getFragment();
        }

        @NotNull
        public Fragment getFragment() {
            return this.$fragment;
        }
    }

    /**
     * Fetches the store from the owner each time it is invoked, rather than holding it.
     */
    private static final class ViewModelStoreProvider extends Lambda
  implements Function0 {

        private final Function0 $ownerProducer;

      public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.$ownerProducer = ownerProducer;
        }

        @NotNull
        public ViewModelStore getViewModelStore() {
            ViewModelStore store = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
            return store;
        }

        @Override
        public Object invoke() {
            return this.getViewModelStore();
        }
    }

    /**
     * Non-static because it reads the factory from the enclosing fragment's getViewModelFactory
     * each time it is invoked.
     */
    private final class ViewModelFactoryProvider extends Lambda
  implements Function0 {

      public ViewModelFactoryProvider() {
            super(0);
        }

        @NotNull
        public ViewModelProvider.Factory createFactory() {
            return DashboardFragment.this.getViewModelFactory();
        }

        @Override
        public Object invoke() {
            return this.createFactory();
        }
    }
}
