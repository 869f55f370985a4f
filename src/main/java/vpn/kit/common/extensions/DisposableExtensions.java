/*
 * Disposes of a subscription when its lifecycle owner is destroyed.
 */
package vpn.kit.common.extensions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

/**
 * Ties a subscription to a lifecycle: it is disposed of when the owner is destroyed.
 */
public final class DisposableExtensions {
    private DisposableExtensions() {
    }

    public static void bindTo(final Disposable disposable, LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself before disposing, so the lifecycle no longer
                    // holds it, or the disposable through it.
                    source.getLifecycle().removeObserver(this);
                    disposable.dispose();
                }
            }
        });
    }
}
