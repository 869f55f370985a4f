/*
 * Hosts every screen in R.id.content. onCreate subscribes to App's request events, each mapped to
 * a screen, a dialog, finishing or stopping the VPN. On a fresh start it shows the dashboard and
 * dispatches any AdditionalAction from the intent. Between onStart and onStop a
 * ConnectivityReceiver switches between the no-internet screen and the dashboard. viewModelFactory
 * must be set by the time onCreate builds the view model.
 */
package vpn.kit.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.DaggerAppCompatActivity;

import kotlin.Unit;

import vpn.kit.App;
import vpn.kit.R;
import vpn.kit.common.livedata.SingleLiveEvent;
import vpn.kit.databinding.ActMainBinding;
import vpn.kit.feature.crash.ui.CrashFragment;
import vpn.kit.feature.dashboard.ui.DashboardFragment;
import vpn.kit.feature.dashboard.ui.empty.DashboardEmptyFragment;
import vpn.kit.feature.disconnectvpn.ui.DisconnectVpnDialog;
import vpn.kit.feature.errorinternet.ui.ErrorInternetFragment;
import vpn.kit.feature.scanner.ui.ScannerFragment;
import vpn.kit.legacy.profile.VpnProfileManager;
import vpn.kit.ui.action.AdditionalAction;

/**
 * The one activity: shows the screen each App request asks for, the no-internet screen while the
 * device is offline, and hands an AdditionalAction extra to the ActionDispatcher.
 */
public final class MainActivity extends DaggerAppCompatActivity {
    /**
     * Intent extra key read in onCreate; the value must be a Parcelable AdditionalAction.
     */
    public static final String EXTRA_ADDITIONAL_ACTION = "ADDITIONAL_ACTION";

    /**
     * Set from outside by AppActivityInjector.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Read only when a VPN stop request arrives.
     */
    public VpnProfileManager vpnProfileManager;

    /**
     * The first callback leaves the no-internet screen only when it is the one showing; on any
     * other screen it changes nothing.
     */
    private final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(() -> {
        if (getSupportFragmentManager().findFragmentByTag(ErrorInternetFragment.class.getName()) != null) {
            show(DashboardFragment.Companion.newInstance(), false);
        }
        return Unit.INSTANCE;
    }, () -> {
        show(ErrorInternetFragment.Companion.newInstance(), false);
        return Unit.INSTANCE;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActMainBinding binding = DataBindingUtil.setContentView(this, R.layout.act_main);
        // Scoped to this activity, so the same MainScreen survives recreation.
        binding.setViewModel(new ViewModelProvider(this, viewModelFactory).get(MainScreen.class));
        App app = (App) getApplication();
        // The scanner is the only screen put on the back stack.
        observe(app.requestScanner(), () -> show(ScannerFragment.Companion.newInstance(), true));
        observe(app.requestDashboard(), () -> show(DashboardFragment.Companion.newInstance(), false));
        observe(app.requestDashboardEmpty(), () -> show(DashboardEmptyFragment.Companion.newInstance(), false));
        observe(app.requestCrash(), () -> show(CrashFragment.Companion.newInstance(), false));
        // The dialog is tagged with its class name.
        observe(app.requestDisconnectDialog(), () -> DisconnectVpnDialog.FACTORY.create()
                .show(getSupportFragmentManager(), DisconnectVpnDialog.class.getName()));
        observe(app.requestFinish(), this::finish);
        observe(app.requestVpnStop(), () -> vpnProfileManager.disable());
        // Runs only on a first creation: after recreation the fragment manager restores the shown
        // screen, and the intent's action is not dispatched again.
        if (savedInstanceState == null) {
            show(DashboardFragment.Companion.newInstance(), false);
            AdditionalAction action = getIntent().getParcelableExtra(EXTRA_ADDITIONAL_ACTION);
            if (action != null) {
                new ActionDispatcher(app).dispatch(action);
            }
        }
    }

    /**
     * Listens only while started, where screens may be shown; the connection of the moment is
     * shown at once, as the sticky connectivity broadcast does on a device.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        connectivityReceiver.onReceive(this, null);
    }

    @Override
    protected void onStop() {
        // Unregistered before super, mirroring the registration after super in onStart.
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

    private void observe(SingleLiveEvent<Void> request, Runnable action) {
        // The Void value is ignored; only the event's arrival matters.
        request.observe(this, ignored -> action.run());
    }

    /**
     * Replaces the content with the screen, tagged with its class name; the scanner goes on the
     * back stack, so leaving it returns to the dashboard below.
     */
    private void show(Fragment screen, boolean backStack) {
        String tag = screen.getClass().getName();
        if (backStack) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, screen, tag).addToBackStack(tag).commit();
        } else {
            // Example: with the scanner on top, showing the dashboard first pops the scanner's
            // entry, so Back does not return to it.
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, screen, tag).commit();
        }
    }
}
