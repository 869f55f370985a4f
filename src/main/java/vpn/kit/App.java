/*
 * Application that runs the Dagger setup, creates notification channels and attaches the legacy
 * core on start, and routes one-shot screen requests. Each trigger method fires a signal on one of
 * two holders, and the matching request method hands that signal's SingleLiveEvent to observers,
 * so callers and screens meet only through these shared holders.
 */
package vpn.kit;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import kotlin.Unit;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import vpn.kit.common.livedata.SingleLiveEvent;
import vpn.kit.di.AppComponent;
import vpn.kit.holder.SignalHolder;
import vpn.kit.legacy.api.LegacyApi;
import vpn.kit.legacy.core.CoreBootstrap;
import vpn.kit.legacy.core.LegacyCore;
import vpn.kit.navigation.Navigator;
import vpn.kit.signal.SignalHub;
import vpn.kit.signal.SignalSource;

public final class App extends DaggerApplication implements SignalSource, Navigator  {

    /**
     * Six-relay hub behind every trigger except resetState.
     */
    private final SignalHub vpnController = new SignalHub();
    private final SignalHolder statusController = new SignalHolder();

    /**
     * Creates three channels in rising importance: background, status and user request. Returns
     * null if no NotificationManager is found, else Unit.INSTANCE; onCreate ignores the result.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private final Unit createNotificationChannels() {
        Object systemService = getSystemService(Context.NOTIFICATION_SERVICE);
        // A service of any other type counts as absent, so the cast below cannot throw.
        if (!(systemService instanceof NotificationManager)) {
            systemService = null;
        }
        NotificationManager mNotificationManager = (NotificationManager) systemService;

        if (mNotificationManager == null) {
            return null;
        } else {

            CharSequence channelName = this.getString(R.string.channel_name_background);
            // The background channel is silent: minimal importance and lights off.
            NotificationChannel chan = new NotificationChannel("openvpn_bg", channelName, NotificationManager.IMPORTANCE_MIN);
            chan.setDescription(this.getString(R.string.channel_description_background));
            chan.enableLights(false);
            chan.setLightColor(Color.DKGRAY);
            mNotificationManager.createNotificationChannel(chan);
            channelName = this.getString(R.string.channel_name_status);
            chan = new NotificationChannel("openvpn_newstat", channelName, NotificationManager.IMPORTANCE_LOW);
            chan.setDescription(this.getString(R.string.channel_description_status));
            chan.enableLights(true);
            chan.setLightColor(Color.BLUE);
            mNotificationManager.createNotificationChannel(chan);
            channelName = this.getString(R.string.channel_name_userreq);
            // Only this channel turns vibration on.
            chan = new NotificationChannel("openvpn_userreq", channelName, NotificationManager.IMPORTANCE_HIGH);
            chan.setDescription(this.getString(R.string.channel_description_userreq));
            chan.enableVibration(true);
            chan.setLightColor(Color.CYAN);
            mNotificationManager.createNotificationChannel(chan);
            return Unit.INSTANCE;
        }
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return AppComponent.create().app(this);
    }

    @Override
    public void connect() {
        // Triggers pair with relays by signal name, not by method name: connect fires pause, whose
        // relay requestScanner returns.
        vpnController.signalPause();
    }

    @Override
    public void disconnect() {
        vpnController.signalDestroy();
    }

    @Override
    public void pause() {
        vpnController.signalCreate();
    }

    @Override
    public void resume() {
        vpnController.signalStop();
    }

    @Override
    public void stop() {
        vpnController.signalStart();
    }

    @Override
    public void reset() {
        vpnController.signalResume();
    }

    /**
     * Likewise requestDashboard is fired by disconnect, requestDashboardEmpty by pause,
     * requestCrash by resume, requestFinish by stop and requestDisconnectDialog by reset.
     */
    public SingleLiveEvent<Void> requestScanner() {
        return vpnController.getPauseRelay();
    }

    public SingleLiveEvent<Void> requestDashboard() {
        return vpnController.getDestroyRelay();
    }

    public SingleLiveEvent<Void> requestDashboardEmpty() {
        return vpnController.getCreateRelay();
    }

    public SingleLiveEvent<Void> requestCrash() {
        return vpnController.getStopRelay();
    }

    public SingleLiveEvent<Void> requestFinish() {
        return vpnController.getStartRelay();
    }

    public SingleLiveEvent<Void> requestDisconnectDialog() {
        return vpnController.getResumeRelay();
    }

    /**
     * Fed only by resetState, and so by disconnectCurrent.
     */
    public SingleLiveEvent<Void> requestVpnStop() {
        return statusController.getRelay();
    }

    @Override
    public void onCreate() {
        // Runs the DaggerApplication setup before the core setup below.
        super.onCreate();
        CoreBootstrap.run();
        // Matches the TargetApi on createNotificationChannels; older systems get no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannels();

        // Attached to the application context and kept in the field below.
        LegacyCore legacyCore = new LegacyCore();
        legacyCore.attach(this.getApplicationContext());
        this.legacyCore = legacyCore;
        // LegacyApi is initialised only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LegacyApi.getInstance((Context)this).init((Context)this);
        }

    }

    public void resetState() {
        statusController.signal();
    }

    /**
     * The dashboard's routes ride on the remaining SignalSource requests: ready on pause (the empty
     * dashboard), error on resume (the crash screen), start on connect (the scanner) and stop on
     * reset (the disconnect dialog).
     */
    @Override
    public void navigateToReady() {
        pause();
    }

    @Override
    public void navigateToError() {
        resume();
    }

    @Override
    public void navigateToStart() {
        connect();
    }

    @Override
    public void navigateToStop() {
        reset();
    }

    /**
     * Stops the tunnel of the connected profile, as the disconnect dialog does.
     */
    @Override
    public void disconnectCurrent() {
        resetState();
    }

    /**
     * Set in onCreate; null before it runs.
     */
    private LegacyCore legacyCore;
}
