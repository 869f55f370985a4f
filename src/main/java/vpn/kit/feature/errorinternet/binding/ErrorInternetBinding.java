/*
 * Abstract binding for the error-internet layout that holds the view model read by its generated
 * subclass. Subclasses implement setViewModel to store the model and schedule rebinding.
 */
package vpn.kit.feature.errorinternet.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import vpn.kit.feature.errorinternet.viewmodel.ErrorInternetViewModel;

public abstract class ErrorInternetBinding extends ViewDataBinding {

    protected ErrorInternetViewModel viewModel;

    protected ErrorInternetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ErrorInternetViewModel viewModel);

}
