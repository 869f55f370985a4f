/*
 * Dagger factory, itself a lazy singleton, whose get builds a new main screen each call.
 */
package vpn.kit.ui;

import dagger.internal.Factory;

public final class MainScreenFactory implements Factory<MainScreen> {

    /**
     * Loaded only on the first getInstance call, creating the single factory then.
     */
    private static final class InstanceHolder {
        private static final MainScreenFactory INSTANCE = new MainScreenFactory();
    }

    public static MainScreenFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MainScreen create() {
        return new MainScreen();
    }

    @Override
    public MainScreen get() {
        return create();
    }
}
