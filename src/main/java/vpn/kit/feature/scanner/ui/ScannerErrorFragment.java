/*
 * Shows an error message inside a parent fragment and reports its closing to the parent's
 * ScannerViewModel. The constructor sets up two lazy view models: a ScannerErrorViewModel scoped
 * to this fragment's store, and a ScannerViewModel taken from the parent fragment's store, both
 * built by the inherited factory. Companion.create stores the error's message in the arguments.
 * onActivityCreated binds the layout, resolves that message with a string-resource fallback and
 * passes it to showError. A close event from the error view model then calls fireNavigate on the
 * parent view model.
 */
package vpn.kit.feature.scanner.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import b.e.b.h;
import b.e.b.m;
import b.e.b.o;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import vpn.kit.common.livedata.SingleLiveEvent;
import vpn.kit.common.ui.fragments.AppFragment;
import vpn.kit.feature.scanner.R;
import vpn.kit.feature.scanner.databinding.ScannerErrorBindingBase;
import vpn.kit.feature.scanner.presentation.ScannerErrorViewModel;
import vpn.kit.feature.scanner.presentation.ScannerViewModel;

public final class ScannerErrorFragment
        extends AppFragment {

    public ScannerErrorFragment() {
        // This fragment is the store owner, so the error view model lives and dies with it.
        final b.e.a.a_2<Fragment> fragmentProvider = new FragmentProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                o.a(ScannerErrorViewModel.class),
                new ViewModelStoreProvider(fragmentProvider),
                new b.e.a.a_2<ViewModelProvider.Factory>() {

                    @Override
                    public final ViewModelProvider.Factory invoke() {
                        return getViewModelFactory();
                    }
                }
        );
        // Resolved only when the lazy is first read, so the fragment must have a parent by then;
        // otherwise requireParentFragment throws IllegalStateException.
        final b.e.a.a_2<Fragment> parentFragmentProvider = new b.e.a.a_2<Fragment>() {

            @Override
            public final Fragment invoke() {
                Fragment parentFragment = requireParentFragment();
                h.a(parentFragment, "requireParentFragment()");
                return parentFragment;
            }
        };
        // Using the parent's store means any ScannerViewModel already in that store is reused
        // rather than created again, which is how fireNavigate reaches the parent.
        this.parentViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                o.a(ScannerViewModel.class),
                new ParentViewModelStoreProvider(parentFragmentProvider),
                new b.e.a.a_2<ViewModelProvider.Factory>() {

                    @Override
                    public final ViewModelProvider.Factory invoke() {
                        return getViewModelFactory();
                    }
                }
        );
    }

    private ScannerErrorBindingBase binding;

    private final Lazy viewModel;

    private final Lazy parentViewModel;

    static final KProperty[] delegates = {o.a(new m(o.a(ScannerErrorFragment.class), "viewModel", "getViewModel()Lvpn/kit/feature/scanner/presentation/ScannerErrorViewModel;")), o.a(new m(o.a(ScannerErrorFragment.class), "parentViewModel", "getParentViewModel()Lvpn/kit/feature/scanner/presentation/ScannerViewModel;"))};

    public static final Companion Companion = new Companion(null);

    /**
     * Maps layout ids to found views; it is created on the first lookup and emptied when the view
     * is destroyed.
     */
    private HashMap viewCache;

    public static final class Companion {

        private Companion() {
        }

        public Companion(b.e.b.e marker) {
            this();
        }

        public final ScannerErrorFragment create(Throwable error) {
            h.b(error, "error");
            ScannerErrorFragment fragment = new ScannerErrorFragment();
            Bundle args = new Bundle();
            // getMessage can be null; the key then holds a null value, and onActivityCreated falls
            // back to the default string.
            args.putString("ARG_MESSAGE", error.getMessage());
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final ScannerViewModel parentViewModelOf(ScannerErrorFragment fragment) {
        return fragment.getParentViewModel();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        h.b(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        ViewDataBinding view = DataBindingUtil.inflate(
                inflater,
                R.layout.frag_scanner_error,
                container,
                false
        );
        h.a(view, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = (ScannerErrorBindingBase) view;
        if (this.binding == null) {
            h.b("binding");
        }
        return this.binding.d();
    }

    @Override
    public String getScreenName() {
        // getName gives the fully qualified name, vpn.kit.feature.scanner.ui.ScannerErrorFragment.
        String simpleName = ScannerErrorFragment.class.getName();
        h.a(simpleName, "ScannerErrorFragment::class.java.name");
        return simpleName;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.binding == null) {
            h.b("binding");
        }
        // The view model is bound first, then the lifecycle owner; LiveData used in the layout
        // only updates views once an owner is set.
        this.binding.setErrorViewModel(this.getViewModel());
        if (this.binding == null) {
            h.b("binding");
        }
        this.binding.setLifecycleOwner((androidx.lifecycle.LifecycleOwner) this);
        String message = getString(R.string.action_scanner_error_message);
        h.a(message, "getString(R.string.action_scanner_error_message)");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString with a default returns the default for a missing key or a null
            // value. An error without a message therefore shows
            // R.string.action_scanner_error_message, while an error with the message "timeout"
            // shows "timeout".
            String argumentMessage = arguments.getString("ARG_MESSAGE", message);
            if (argumentMessage != null) {
                message = argumentMessage;
            }
        }
        this.getViewModel().showError(message);
        this.observeDismissEvent();
    }

    private final ScannerErrorViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        return (ScannerErrorViewModel) lazy.getValue();
    }

    private final ScannerViewModel getParentViewModel() {
        Lazy lazy = this.parentViewModel;
        return (ScannerViewModel) lazy.getValue();
    }

    private final void observeDismissEvent() {
        SingleLiveEvent<Void> closeEvent = getViewModel().getCloseEvent();
        // Observing with the view lifecycle owner removes the observer in onDestroyView, so a
        // recreated view does not add a second one beside it.
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        h.a(owner, "viewLifecycleOwner");
        closeEvent.observe(owner, new Observer<Void>() {
            @Override
            public final void onChanged(Void v) {
                // Each close event triggers navigation on the shared parent view model, not on
                // this fragment.
                parentViewModelOf(ScannerErrorFragment.this).fireNavigate();
            }
        });
    }

    @Override
    public View findViewCached(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found earlier is searched again on
        // each call.
        View findViewById = (View) viewCache.get(resId);
        if (findViewById == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            findViewById = rootView.findViewById(resId);
            viewCache.put(resId, findViewById);
        }
        return findViewById;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so that later lookups search the new view instead of returning views
        // from the destroyed one.
        clearViewCache();
    }
}
