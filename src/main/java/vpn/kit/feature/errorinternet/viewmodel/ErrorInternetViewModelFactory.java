/*
 * Dagger factory for ErrorInternetViewModel. create returns one shared factory held in a lazily
 * initialised holder class. get and newInstance build a new view model on every call, since the
 * view model takes no dependencies.
 */
package vpn.kit.feature.errorinternet.viewmodel;

import dagger.internal.Factory;

public final class ErrorInternetViewModelFactory implements Factory<ErrorInternetViewModel> {

    public ErrorInternetViewModel get() {
        return newInstance();
    }

    private static final class SingletonHolder {
        private static final ErrorInternetViewModelFactory INSTANCE;
        static { INSTANCE = new ErrorInternetViewModelFactory(); }
    }

    public static ErrorInternetViewModelFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static ErrorInternetViewModel newInstance() {
        return new ErrorInternetViewModel();
    }

}
