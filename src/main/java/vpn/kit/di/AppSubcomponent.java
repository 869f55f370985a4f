/*
 * Injector for App; its Builder takes the App instance to bind.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.App;

public interface AppSubcomponent extends AndroidInjector<App> {

    interface Builder {
        AppSubcomponent app(App app);
    }
}
