package vpn.kit.common.ui.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model that keeps its subscriptions and disposes of them when it is cleared.
 */
public abstract class BaseViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * False when the composite is already disposed.
     */
    public final boolean addDisposable(Disposable disposable) {
        return disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear, not dispose, so the composite still takes subscriptions afterwards.
        disposables.clear();
        super.onCleared();
    }
}
