/*
 * Shows the scanner instructions layout and binds it to a ScannerStubViewModel held in this
 * fragment's own ViewModelStore. The view model is resolved lazily through
 * InstructionFragmentProvider, InstructionViewModelStoreProvider and the factory from
 * getViewModelFactory. onCreateView must store the binding before onActivityCreated attaches the
 * view model and lifecycle owner to it, and views looked up through findViewCached are dropped
 * when the view is destroyed.
 */
package vpn.kit.feature.scanner.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import b.e.b.e;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import vpn.kit.common.ui.fragments.AppFragment;
import vpn.kit.feature.scanner.R;
import vpn.kit.feature.scanner.databinding.ScannerInstructionBindingBase;
import vpn.kit.feature.scanner.presentation.ScannerStubViewModel;

/**
 * Barcode scanner instructions.
 */
public final class ScannerInstructionFragment extends AppFragment {

    /**
     * Static factory entry point; newInstance takes no arguments.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onCreateView; onActivityCreated throws an uninitialized-property exception if it
     * is still unset.
     */
    private ScannerInstructionBindingBase binding;
    private HashMap<Integer, View> viewCache;
    static final KProperty[] viewModelProperties;
    private final Lazy viewModelLazy;

    public static final class Companion {
        private Companion() {
        }

        public Companion(e marker) {
            this();
        }

        public final ScannerInstructionFragment newInstance() {
            return new ScannerInstructionFragment();
        }
    }

    /**
     * The first call creates the view model through the lazy; later calls return that same
     * instance.
     */
    private final ScannerStubViewModel getViewModel() {
        Lazy lazy = viewModelLazy;
        KProperty kProperty = viewModelProperties[0];
        return (ScannerStubViewModel) lazy.getValue();
    }

    /**
     * Inflates frag_scanner_instruction without attaching it, since the fragment manager attaches
     * the returned view, and keeps the binding for onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.frag_scanner_instruction,
                viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…          false\n        )");
        binding = (ScannerInstructionBindingBase) inflated;
        ScannerInstructionBindingBase instructionBinding = binding;

        if (instructionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return instructionBinding.d();
    }

    @Override
    public String getScreenName() {
        String name = ScannerInstructionFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "ScannerInstructionFragment::class.java.name");
        return name;
    }

    /**
     * Runs after onCreateView, so the binding exists. The lifecycle owner lets LiveData used in
     * the layout's binding expressions update the views.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ScannerInstructionBindingBase instructionBinding = binding;
        if (instructionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        instructionBinding.setInstructionViewModel(getViewModel());
        ScannerInstructionBindingBase instructionBinding2 = binding;
        if (instructionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        instructionBinding2.setLifecycleOwner((LifecycleOwner) this);
    }

    /**
     * Looks each id up once and caches the view. It returns null without caching when there is no
     * root view, and the cache is cleared in onDestroyView.
     */
    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View result = viewCache.get(id);

        if (result == null) {
            View v = getView();
            if (v == null) {
                result = null;
            } else {
                result = v.findViewById(id);
                viewCache.put(id, result);
            }
        }
        return result;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Clears the view cache so views from the destroyed hierarchy are not returned later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Builds the lazy from three producers: the factory producer defers getViewModelFactory, and
     * the store comes from this fragment through InstructionFragmentProvider and
     * InstructionViewModelStoreProvider. None of them runs until getViewModel is first called.
     */
    public ScannerInstructionFragment() {
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            public final ViewModelProvider.Factory getFactory() {
                return ScannerInstructionFragment.this.getViewModelFactory();
            }

            @Override
            public Object invoke() {
                return getFactory();
            }
        }
        Function0 factoryProducer = (Function0) new FactoryProducer();
        Function0 ownerProducer = (Function0) new InstructionFragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScannerStubViewModel.class),
                (Function0) new InstructionViewModelStoreProvider(ownerProducer), factoryProducer);
    }

    static {
        // Builds a Kotlin property reference for viewModel, named with the getter signature given
        // here, and keeps it as the single entry of viewModelProperties.
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScannerInstructionFragment.class),
                "viewModel",
                "getViewModel()Lvpn/kit/feature/scanner/presentation/ScannerInstructionViewModel;"));
        viewModelProperties = kPropertyArr;
    }
}
