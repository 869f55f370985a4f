/*
 * Checks that every GotoFinish action reaching the crash view model calls stop on SignalSource
 * exactly once, counted through a dynamic proxy built over the module's action factory.
 */
package vpn.kit.feature.crash.presentation;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

import vpn.kit.di.CrashModule_ProvideActionsFactory;
import vpn.kit.signal.SignalSource;

public class CrashViewModelTest {
    @Test
    public void eachGotoFinishStopsTheAppOnce() {
        int[] stops = {0};
        SignalSource app = (SignalSource) Proxy.newProxyInstance(SignalSource.class.getClassLoader(),
                new Class[]{SignalSource.class}, (proxy, method, args) -> {
                    // The proxy answers null for every method, which suits void methods; a method
                    // returning a primitive would fail on unboxing.
                    if (method.getName().equals("stop")) stops[0]++;
                    return null;
                });
        CrashViewModel viewModel = CrashViewModelFactory.create(CrashModule_ProvideActionsFactory.create(() -> app)).get();
        // The state is subscribed before any action is sent, and the counts are read right after
        // accept, so handling must happen synchronously.
        viewModel.getState().test();

        viewModel.getActions().accept(CrashAction.GotoFinish.INSTANCE);
        assertEquals(1, stops[0]);
        viewModel.getActions().accept(CrashAction.GotoFinish.INSTANCE);
        assertEquals(2, stops[0]);
    }
}
