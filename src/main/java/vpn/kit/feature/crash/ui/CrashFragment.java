/*
 * Crash screen fragment. It inflates crash_frag, wires the crash button to push GotoFinish into
 * CrashViewModel, and routes state and events from the view model to render and handleEvent on the
 * main thread. The view model comes from a lazy delegate built in the constructor; it is scoped to
 * this fragment's own ViewModelStore and made with the factory the base class holds, so that
 * factory must be set before the first getViewModel call. View lookups use this class's own cache,
 * viewCache2.
 */
package vpn.kit.feature.crash.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import b.e.b.g;
import b.e.b.h;
import b.e.b.i;
import b.e.b.m;
import b.e.b.o;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import vpn.kit.common.extensions.DisposableExtensions;
import vpn.kit.common.ui.fragments.AppFragment;
import vpn.kit.feature.crash.R;
import vpn.kit.feature.crash.presentation.CrashAction;
import vpn.kit.feature.crash.presentation.CrashEvent;
import vpn.kit.feature.crash.presentation.CrashState;
import vpn.kit.feature.crash.presentation.CrashViewModel;

public final class CrashFragment extends AppFragment {
    /**
     * Holds the reference for the viewModel property; getViewModel reads entry 0, but the value
     * itself comes only from the Lazy.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) o.a(new m(o.a(CrashFragment.class), "viewModel",
            "getViewModel()Lvpn/kit/feature/crash/presentation/CrashViewModel;"))};
    public static final CrashFragmentCompanion Companion = new CrashFragmentCompanion(null);
    /**
     * Set once in the static block to the fully qualified class name; getScreenName and the
     * companion's getTag both return it.
     */
    private static final String TAG;
    /**
     * Kept apart from the base class's viewCache; the findViewCached and clearViewCache overrides
     * below work only on this map.
     */
    private HashMap viewCache2;
    /**
     * Creates CrashViewModel on the first getValue and returns that same instance afterwards.
     */
    private final Lazy viewModelDelegate;

    static {
        String name = CrashFragment.class.getName();
        h.a(name, "CrashFragment::class.java.name");
        TAG = name;
    }

    public CrashFragment() {
        final class ViewModelFactoryProducer extends i implements b.e.a.a_2 {
            ViewModelFactoryProducer() {
                super(0);
            }

            public final ViewModelProvider.Factory getFactory() {
                return CrashFragment.this.getViewModelFactory();
            }

            @Override
            public Object invoke() {
                return getFactory();
            }
        }
        b.e.a.a_2<ViewModelProvider.Factory> factoryProducer = (b.e.a.a_2) new ViewModelFactoryProducer();
        b.e.a.a_2<androidx.fragment.app.Fragment> ownerProducer = (b.e.a.a_2) new FragmentOwnerProducer(this);
        // The owner producer returns this fragment, so the view model lives in the fragment's own
        // store and outlasts view recreation. The factory producer reads the factory only when the
        // lazy is first resolved, not here, because the constructor runs before field injection
        // can set it.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, o.a(CrashViewModel.class), (b.e.a.a_2) new ViewModelStoreProducer(ownerProducer), factoryProducer);
    }

    /**
     * These accessors let the local and anonymous classes reach the private getViewModel,
     * handleEvent and render.
     */
    public static final CrashViewModel access$getViewModel$p(CrashFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$handleEvent(CrashFragment fragment, CrashEvent event) {
        fragment.handleEvent(event);
    }

    public static final void access$render(CrashFragment fragment, CrashState state) {
        fragment.render(state);
    }

    private final void setupCrashButton() {
        // Needs the inflated view, so onActivityCreated calls it after the layout exists. The
        // cast assumes crashButton is a MaterialButton.
        View button = this.findViewCached(R.id.crashButton);
        ((MaterialButton) button).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each click pushes the shared GotoFinish instance into the actions relay, where
                // the view model's effect turns it into a navigator.finish call.
                CrashFragment.access$getViewModel$p(CrashFragment.this).getActions().accept(CrashAction.GotoFinish.INSTANCE);
            }
        }));
    }

    private final void observeViewModel() {
        // Both streams are observed on the main thread and bound to its view's lifecycle, so
        // the subscriptions end with it.
        io.reactivex.Observable<CrashState> states = getViewModel().getState().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        h.a(states, "viewModel.state\n        \u2026 .observeOn(mainThread())");
        CrashFragment fragment = this;
        final class RenderReference extends g implements b.e.a.b_2 {
            RenderReference(CrashFragment receiver) {
                super(1, receiver);
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer a() {
                return o.a(CrashFragment.class);
            }

            @Override
            public Object a(Object value) {
                a((CrashState) value);
                return Unit.INSTANCE;
            }

            /**
             * Forwards each emitted state to the fragment's render.
             */
            public final void a(CrashState p1) {
                h.b(p1, "p1");
                CrashFragment.access$render((CrashFragment) a, p1);
            }

            @Override
            public final String b() {
                // Name and descriptor of the target: render takes a CrashState and returns
                // nothing.
                return "render";
            }

            @Override
            public final String c() {
                return "render(Lvpn/kit/feature/crash/presentation/CrashState;)V";
            }
        }
        // Only onNext is supplied.
        io.reactivex.disposables.Disposable renderSubscription = states.subscribe(new RenderReference(fragment)::a);
        // One view lifecycle owner serves both subscriptions. It must be fetched after
        // onCreateView, since getViewLifecycleOwner throws while no view exists.
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        DisposableExtensions.bindTo(renderSubscription, lifecycleOwner);
        io.reactivex.Observable<CrashEvent> events = getViewModel().getEvents().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        h.a(events, "viewModel.event\n        \u2026 .observeOn(mainThread())");
        final class HandleEventReference extends g implements b.e.a.b_2 {
            HandleEventReference(CrashFragment receiver) {
                super(1, receiver);
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer a() {
                return o.a(CrashFragment.class);
            }

            @Override
            public Object a(Object value) {
                a((CrashEvent) value);
                return Unit.INSTANCE;
            }

            public final void a(CrashEvent p1) {
                h.b(p1, "p1");
                CrashFragment.access$handleEvent((CrashFragment) a, p1);
            }

            @Override
            public final String b() {
                return "handleEvent";
            }

            @Override
            public final String c() {
                return "handleEvent(Lvpn/kit/feature/crash/presentation/CrashEvent;)V";
            }
        }
        // Events follow the same path as state: main thread, forwarded to handleEvent, and bound
        // to the same owner.
        DisposableExtensions.bindTo(events.subscribe(new HandleEventReference(fragment)::a), lifecycleOwner);
    }

    private final void render(CrashState state) {
    }

    private final void handleEvent(CrashEvent event) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.b(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.crash_frag, container, false);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each call replaces the button's click listener and adds new subscriptions bound to the
        // current view's lifecycle.
        setupCrashButton();
        observeViewModel();
    }

    public static final String getTAG() {
        return TAG;
    }

    @Override
    public View findViewCached(int id) {
        // Same scheme as the base method, but on viewCache2. A miss looks up the id in the current
        // view and stores the result, and with no view it returns null and caches nothing.
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view = (View) this.viewCache2.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache2.put(Integer.valueOf(id), view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache2 != null) {
            this.viewCache2.clear();
        }

    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView() calls this override of clearViewCache, so viewCache2 is cleared
        // twice and the base map is never touched.
        super.onDestroyView();
        clearViewCache();
    }

    private final CrashViewModel getViewModel() {
        Lazy delegate = this.viewModelDelegate;
        KProperty property = CrashFragment.$$delegatedProperties[0];
        // The first call resolves the view model through the store and factory producers set up in
        // the constructor; later calls reuse it.
        return (CrashViewModel) delegate.getValue();
    }

    public static final class CrashFragmentCompanion {
        /**
         * Gives the same value as getScreenName, so it can serve as a fragment tag without an
         * instance.
         */
        public final String getTag() {
            return CrashFragment.getTAG();
        }

        public final CrashFragment newInstance() {
            // Takes and sets no arguments, so the new fragment carries no Bundle.
            return new CrashFragment();
        }

        private CrashFragmentCompanion() {
        }

        /**
         * The marker is ignored; this only calls the private constructor, and Companion is created
         * by passing null.
         */
        public CrashFragmentCompanion(b.e.b.e constructorMarker) {
            this();
        }
    }
}
