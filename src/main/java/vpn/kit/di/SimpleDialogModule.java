/*
 * Declares the injector subcomponent for SimpleDialog, with a Builder acting as its
 * AndroidInjector factory.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.common.ui.dialogs.SimpleDialog;

public abstract class SimpleDialogModule {

    public interface SimpleDialogSubcomponent extends AndroidInjector<SimpleDialog> {

        interface Builder extends AndroidInjector.Factory<SimpleDialog> {

        }

    }

}
