/*
 * Builds the empty-dashboard presenter from the program's factories over a real VpnProfileManager,
 * with SignalSource faked by a proxy that records each called method's name. GotoScanningAction is
 * expected to call connect. A Refresh over an empty store is expected to call nothing, and a
 * Refresh after a profile is stored is expected to call disconnect. The io scheduler is swapped
 * for a trampoline so loads run on the calling thread, and tearDown restores RxJava's defaults.
 */
package vpn.kit.feature.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vpn.kit.di.DashboardModule_ProvideActionsFactory;
import vpn.kit.di.ProfileListUseCaseFactory;
import vpn.kit.feature.dashboard.empty.DashboardEmptyAction;
import vpn.kit.feature.dashboard.empty.DashboardEmptyPresenter;
import vpn.kit.feature.dashboard.empty.DashboardEmptyPresenterFactory;
import vpn.kit.legacy.VpnProfile;
import vpn.kit.legacy.profile.VpnProfileManager;
import vpn.kit.signal.SignalSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DashboardEmptyPresenterTest {
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void addGoesToTheScannerAndRefreshLeavesOnceAProfileExists() {
        // trampoline runs io work inside accept, so the calls list is complete when each assertion
        // reads it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        VpnProfileManager manager = new VpnProfileManager(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        SignalSource app = (SignalSource) Proxy.newProxyInstance(SignalSource.class.getClassLoader(),
                new Class[]{SignalSource.class}, (proxy, method, args) -> calls.add(method.getName()));
        DashboardEmptyPresenter presenter = DashboardEmptyPresenterFactory.create(ProfileListUseCaseFactory.create(() -> manager),
                DashboardModule_ProvideActionsFactory.create(() -> app)).get();
        presenter.getState().test();

        presenter.getActions().accept(DashboardEmptyAction.GotoScanningAction.INSTANCE);
        presenter.getActions().accept(DashboardEmptyAction.Refresh.INSTANCE);
        assertEquals(Arrays.asList("connect"), calls);

        // The profile text needs only a remote line to be stored, and the next Refresh is expected
        // to find this one profile.
        manager.addProfile(new VpnProfile(UUID.randomUUID(), "remote 10.0.0.1 1194"));
        presenter.getActions().accept(DashboardEmptyAction.Refresh.INSTANCE);
        assertEquals(Arrays.asList("connect", "disconnect"), calls);
    }
}
