/*
 * Checks that the no-internet view model's retry event behaves as a one-shot. A later observer
 * does not receive an earlier retry, and each new retry is counted once. The test class acts as
 * its own lifecycle owner through a LifecycleRegistry held at RESUMED.
 */
package vpn.kit.feature.errorinternet.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorInternetViewModelTest {
    /**
     * The registry takes a LifecycleOwner, given as a method reference to getLifecycle, which
     * returns this same registry.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this::getLifecycle);

    private Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Test
    public void retryIsDeliveredOnce() {
        // LiveData delivers only to owners at least STARTED, so the state is raised before
        // anything observes.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        LifecycleOwner owner = this::getLifecycle;
        ErrorInternetViewModel viewModel = ErrorInternetViewModelFactory.create().get();
        int[] shown = {0};
        viewModel.getEvent().observe(owner, value -> shown[0]++);

        viewModel.retry();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown[0]);

        // a view observing again (recreated screen) does not see the same retry again
        viewModel.getEvent().observe(owner, value -> shown[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown[0]);

        // Two observers are now registered, yet shown rises only from 1 to 2, so a retry is
        // expected to reach just one of them.
        viewModel.retry();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown[0]);
    }
}
