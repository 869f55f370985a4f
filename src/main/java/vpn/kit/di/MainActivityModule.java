/*
 * Declares the injector subcomponent for MainActivity, whose Builder is its AndroidInjector
 * factory.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.ui.MainActivity;

public abstract class MainActivityModule {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        interface Builder extends AndroidInjector.Factory<MainActivity> {}
    }

}
