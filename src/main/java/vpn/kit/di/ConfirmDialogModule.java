/*
 * Declares the injector subcomponent for ConfirmDialog, whose Builder is the AndroidInjector
 * factory that produces it.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.common.ui.dialogs.ConfirmDialog;

public abstract class ConfirmDialogModule {

    public interface ConfirmDialogSubcomponent extends AndroidInjector<ConfirmDialog> {

        interface Builder extends AndroidInjector.Factory<ConfirmDialog> {

        }
    }

}
