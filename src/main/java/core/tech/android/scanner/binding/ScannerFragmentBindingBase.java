/*
 * Abstract binding for the scanner fragment layout. It holds the four views that other code reads
 * directly and the ScanViewModel that the subclass binds. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores the views.
 */
package core.tech.android.scanner.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import core.tech.android.scanner.ui.ScanViewModel;
import core.tech.android.scanner.ui.ScannerView;

public abstract class ScannerFragmentBindingBase extends ViewDataBinding {

    protected ScannerFragmentBindingBase(Object _bindingComponent,
                                         View root,
                                         int localFieldCount,
                                         ImageView topLeftIcon,
                                         ImageView topRightIcon,
                                         ScannerView scannerView,
                                         SeekBar zoomSeekBar
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.topLeftIcon = topLeftIcon;
        this.topRightIcon = topRightIcon;
        this.scannerView = scannerView;
        this.zoomSeekBar = zoomSeekBar;
    }

    public final ImageView topLeftIcon;
    public final ImageView topRightIcon;
    public final ScannerView scannerView;
    public final SeekBar zoomSeekBar;
    /**
     * Set only through setViewModel; the implementation reads it on every click and rebind, and
     * while it is null clicks do nothing.
     */
    protected ScanViewModel viewModel;

    public abstract void setViewModel(ScanViewModel viewModel);

}
