/*
 * Runs the dashboard model against a real profile store and VpnStatus, both holding shared state
 * that setUp resets before each test. StatusListener callbacks are recorded as route names in
 * routes. Every emitted state is kept by a TestObserver, from which last reads the newest. The
 * final test builds the model directly with failing use cases, to check that failures turn into
 * effects and routes and never into an error on the state stream.
 */
package vpn.kit.feature.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

import vpn.kit.App;
import vpn.kit.common.model.data.Certificate2;
import vpn.kit.common.model.data.ConnectionTraffic;
import vpn.kit.di.AppActionFactory;
import vpn.kit.di.ConnectUseCaseFactory;
import vpn.kit.di.DisconnectUseCaseFactory;
import vpn.kit.di.ProfileListUseCaseFactory;
import vpn.kit.di.VpnStatusModule;
import vpn.kit.di.VpnTrafficModule;
import vpn.kit.di.VpnUtils_ProvideProfilesFactory;
import vpn.kit.feature.dashboard.di.DashboardAction;
import vpn.kit.feature.dashboard.di.DashboardPresenterFactory;
import vpn.kit.feature.dashboard.di.DashboardState;
import vpn.kit.feature.dashboard.di.DashboardViewModel;
import vpn.kit.feature.dashboard.listener.StatusListener;
import vpn.kit.feature.dashboard.usecase.DeleteCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.DisableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.EnableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.legacy.VpnProfile;
import vpn.kit.legacy.core.VpnStatus;
import vpn.kit.legacy.profile.VpnProfileManager;
import vpn.kit.ui.MainActivity;

/**
 * The dashboard model as DashboardPresenterFactory builds it, over a real VpnProfileManager and the
 * VpnStatus callbacks, with the program's use-case factories.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardViewModelTest {
    /**
     * Static so the static helper add can reach it; setUp reassigns it before every test.
     */
    static VpnProfileManager manager;
    final List<String> routes = new ArrayList<>();
    DashboardViewModel viewModel;
    StatusListener navigator;
    TestObserver<DashboardState> states;

    @Before
    public void setUp() {
        // Schedulers.from(Runnable::run) runs io work at once on the calling thread, so an
        // action's whole load finishes inside accept and the next line can read the result.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(Runnable::run));
        // VpnStatus holds the connected profile statically, so a value left by an earlier test
        // would otherwise mark a profile active here.
        VpnStatus.setConnectedProfile(null);
        manager = new VpnProfileManager(RuntimeEnvironment.getApplication());
        navigator = new StatusListener() {
            public void onError(Throwable error) { routes.add("error"); }
            public void onStart() { routes.add("start"); }
            public void onStop() { routes.add("stop"); }
            public void onReady() { routes.add("ready"); }
        };
        // The arguments go in factory order: load, disconnect, app action, connect, navigator,
        // profile source, status stream and traffic stream.
        viewModel = DashboardPresenterFactory.create(ProfileListUseCaseFactory.create(() -> manager), DisconnectUseCaseFactory.create(() -> manager),
                AppActionFactory.create(() -> (App) RuntimeEnvironment.getApplication()), ConnectUseCaseFactory.create(() -> manager),
                () -> navigator, VpnUtils_ProvideProfilesFactory.create(() -> manager), VpnStatusModule.create(), VpnTrafficModule.create()).get();
        states = viewModel.getState().test();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    static VpnProfile add(String name) {
        VpnProfile profile = new VpnProfile(UUID.randomUUID(), "remote 10.0.0." + name.length() + " 1194\nsetenv FRIENDLY_NAME " + name);
        manager.addProfile(profile);
        return profile;
    }

    DashboardState last() {
        // TestObserver keeps every value in order, so this is the newest state; it throws if none
        // has been emitted yet.
        return states.values().get(states.valueCount() - 1);
    }

    @Test
    public void loadSplitsProfilesByActiveAndNoneGoesToTheEmptyDashboard() {
        VpnProfile active = add("a");
        add("bb");
        // Marks a as connected by its uuid string before loading, so the split is expected to put
        // a in the enabled slot and bb in the disabled list.
        VpnStatus.setConnectedProfile(active.uuidString());
        viewModel.getActionInput().accept(DashboardAction.Initialize.INSTANCE);
        assertEquals("a", last().getEnabledCertificate().getName());
        assertEquals("10.0.0.1", last().getEnabledCertificate().getExternalIp());
        assertEquals(1, last().getDisabledCertificates().size());
        assertEquals("bb", last().getDisabledCertificates().get(0).getName());
        assertTrue(routes.isEmpty());

        // Emptying the store and loading again is expected to route to ready, the only navigation
        // in this test.
        for (VpnProfile p : manager.getProfiles()) manager.delete(p);
        viewModel.getActionInput().accept(DashboardAction.Initialize.INSTANCE);
        assertEquals(Arrays.asList("ready"), routes);
    }

    @Test
    public void deletingTheActiveProfileDisablesItFirst() {
        VpnProfile profile = add("a");
        manager.enable(profile);
        Robolectric.buildActivity(MainActivity.class).setup(); // serves App's request to stop the tunnel
        viewModel.getActionInput().accept(DashboardAction.Initialize.INSTANCE);

        // Deleting the enabled certificate is expected to clear the connected profile and remove
        // the stored profile, after which the empty store routes to ready.
        viewModel.getActionInput().accept(new DashboardAction.DeleteCertificate(last().getEnabledCertificate()));
        // Runs main-thread work posted during the delete, such as the stop request that
        // MainActivity serves, before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(VpnStatus.getConnectedProfile());
        assertTrue(manager.getProfiles().isEmpty());
        assertEquals("ready", routes.get(routes.size() - 1));
    }

    @Test
    public void byteCountsReachTheStateFormatted() {
        // The arguments are total in, total out, then the in and out differences. 999 stays in
        // bytes, 1500 becomes 1.5 kB and 999950 becomes 1.0 MB/s, so units step by 1000 rather
        // than 1024. The negative difference keeps its sign.
        VpnStatus.updateByteCount(999, 1500, 999950, -1000);
        ConnectionTraffic traffic = last().getConnectionTraffic();
        assertEquals("999 B", traffic.getInputValue());
        assertEquals("1.5 kB", traffic.getOutputValue());
        assertEquals("1.0 MB/s", traffic.getInputDetail());
        assertEquals("-1.0 kB/s", traffic.getOutputDetail());
    }

    @Test
    public void failedLoadEnableDisableAndDeleteAreReportedAndTheStoreGoesOn() {
        // One shared failing Single serves enable, disable and delete. The load reads loadFails on
        // each call, so the first Initialize fails and the second succeeds with no certificates.
        Single<Unit> failed = Single.error(new IllegalStateException("failed"));
        boolean[] loadFails = {true};
        // newInstance takes the dependencies themselves rather than providers, so the use cases
        // here are built by hand around lambdas.
        DashboardViewModel model = DashboardPresenterFactory.newInstance(
                new GetCertificatesUseCase(() -> loadFails[0] ? Single.error(new IllegalStateException("failed")) : Single.just(Collections.<Certificate2>emptyList())),
                new DeleteCertificateUseCase(c -> failed), new DisableCertificateUseCase(c -> failed), new EnableCertificateUseCase(c -> failed),
                navigator, VpnUtils_ProvideProfilesFactory.create(() -> manager).get(), VpnStatusModule.create().get(), VpnTrafficModule.create().get());
        TestObserver<DashboardState> modelStates = model.getState().test();
        TestObserver<?> effects = model.getEffects().test();
        Certificate2 certificate = new Certificate2("id", "a", "10.0.0.1", null, false, 8, null);

        model.getActionInput().accept(DashboardAction.Initialize.INSTANCE);
        model.getActionInput().accept(new DashboardAction.EnableCertificate(certificate));
        model.getActionInput().accept(new DashboardAction.DisableCertificate(certificate));
        model.getActionInput().accept(new DashboardAction.DeleteCertificate(certificate));
        loadFails[0] = false;
        model.getActionInput().accept(DashboardAction.Initialize.INSTANCE);

        // Four of the six actions fail, yet the state stream is expected to carry no error. The
        // test expects exactly two effects, and routes holding error and then ready, the latter
        // from the final empty load.
        modelStates.assertNoErrors();
        assertEquals(2, effects.valueCount());
        assertEquals(Arrays.asList("error", "ready"), routes);
    }
}
