/*
 * Checks the disconnect interactor built by its module. execute is expected to answer Unit and to
 * cause exactly one value on App's requestVpnStop LiveData. The generated factory is expected to
 * build an instance from an App provider.
 */
package vpn.kit.feature.disconnectvpn.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vpn.kit.App;
import vpn.kit.di.DisconnectVpnModule_ProvideInteractorFactory;

@RunWith(RobolectricTestRunner.class)
public class DisconnectVpnInteractorTest {
    @Test
    public void executeResetsTheAppStateAndAnswersUnit() {
        App app = (App) RuntimeEnvironment.getApplication();
        int[] requests = {0};
        // observeForever needs no lifecycle owner, so each value counts without any screen; the
        // observer stays attached for the rest of the test.
        app.requestVpnStop().observeForever(ignored -> requests[0]++);
        DisconnectVpnInteractor interactor = DisconnectVpnModule_ProvideInteractorFactory.proxyProvideDisconnectVpnInteractor(app);

        assertEquals(Unit.INSTANCE, interactor.execute().blockingGet());
        // Idles the main looper so any posted LiveData update is delivered before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, requests[0]);
        assertNotNull(new DisconnectVpnModule_ProvideInteractorFactory(() -> app).get());
    }
}
