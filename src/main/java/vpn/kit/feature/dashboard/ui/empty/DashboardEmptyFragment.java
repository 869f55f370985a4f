/*
 * Fragment with an add-account button that sends user actions and periodic refreshes to a
 * DashboardEmptyPresenter. Once the activity is created, it wires the button to
 * GotoScanningAction, subscribes to the presenter's state and event streams on the main thread,
 * and starts a refresh timer. All three subscriptions are bound to the view lifecycle owner. The
 * presenter comes from a lazy view model created on first use, scoped to this fragment's own
 * ViewModelStore and built by the factory from getViewModelFactory(). View lookups go through a
 * per-view cache that onDestroyView clears.
 */
package vpn.kit.feature.dashboard.ui.empty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import b.e.b.g;
import b.e.b.h;
import b.e.b.i;
import b.e.b.m;
import b.e.b.o;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import vpn.kit.common.extensions.DisposableExtensions;
import vpn.kit.common.ui.fragments.AppFragment;
import vpn.kit.feature.dashboard.R;
import vpn.kit.feature.dashboard.empty.DashboardEmptyAction;
import vpn.kit.feature.dashboard.empty.DashboardEmptyEvent;
import vpn.kit.feature.dashboard.empty.DashboardEmptyState;
import vpn.kit.feature.dashboard.empty.DashboardEmptyPresenter;

public final class DashboardEmptyFragment extends AppFragment {

    static final KProperty[] delegatedProperties;
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    /**
     * Filled on the first getValue() through createViewModelLazy; later calls return the same
     * presenter.
     */
    private final Lazy viewModel;
    /**
     * Maps view ids to views found in the current root view; findViewCached creates it on first
     * use, and onDestroyView empties it.
     */
    private HashMap viewCache;

    /**
     * Static accessor that the anonymous click listener and the timer consumer use to reach the
     * presenter.
     */
    public static final DashboardEmptyPresenter viewModelOf(DashboardEmptyFragment fragment) {
        return fragment.getViewModel();
    }

    private final DashboardEmptyPresenter getViewModel() {
        Lazy viewModelLazy = this.viewModel;
        return (DashboardEmptyPresenter) viewModelLazy.getValue();
    }

    private final void render(DashboardEmptyState state) {
    }

    private final void handleEvent(DashboardEmptyEvent event) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h.b(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.dashboard_empty_frag, viewGroup, false);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Runs after onCreateView, so getView() is set and findViewCached can find the button; each
     * step binds to getViewLifecycleOwner(), which is only available once the view exists.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setupAddAccountButton();
        observeViewModel();
        startRefreshTimer();
    }

    private final void startRefreshTimer() {
        // Fires every 1500 ms, sending Refresh only while the fragment found under this class's
        // tag is reported active by isVisible(); with no such fragment no refresh is sent.
        Disposable disposable = Observable.interval(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(Long tick) {
                boolean active;
                Fragment fragment = DashboardEmptyFragment.this.getParentFragmentManager().findFragmentByTag(DashboardEmptyFragment.Companion.getTagName());
                if (fragment != null) {
                    active = fragment.isVisible();
                } else {
                    active = false;
                }
                if (active) {
                    DashboardEmptyFragment.viewModelOf(DashboardEmptyFragment.this).getActions().accept(DashboardEmptyAction.Refresh.INSTANCE);
                }
            }
        });
        h.a(disposable, "Observable\n        .inte\u2026accept(Refresh)\n        }");
        // Tied to the view's lifecycle so the timer stops with the view instead of leaking it.
        DisposableExtensions.bindTo(disposable, getViewLifecycleOwner());
    }

    /**
     * A tap sends the single GotoScanningAction instance to the presenter's action consumer; the
     * layout must contain addAccountButton, since a null from findViewCached would throw here.
     */
    private final void setupAddAccountButton() {
        ((MaterialButton) findViewCached(R.id.addAccountButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DashboardEmptyFragment.viewModelOf(DashboardEmptyFragment.this).getActions().accept(DashboardEmptyAction.GotoScanningAction.INSTANCE);
            }
        });
    }

    /**
     * States are rendered and events are handled on the main thread; both subscriptions end with
     * the view lifecycle, so a recreated view subscribes afresh in the next onActivityCreated.
     */
    private final void observeViewModel() {
        // Function reference to render(), bound to this fragment
        final class StateObserver extends g implements b.e.a.b_2 {
            StateObserver(DashboardEmptyFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final KDeclarationContainer a() {
                return o.a(DashboardEmptyFragment.class);
            }

            @Override
            public Object a(Object value) {
                a((DashboardEmptyState) value);
                return Unit.INSTANCE;
            }

            public final void a(DashboardEmptyState p1) {
                h.b(p1, "p1");
                ((DashboardEmptyFragment) a).render(p1);
            }

            @Override
            public final String b() {
                return "render";
            }

            @Override
            public final String c() {
                return "render(Lvpn/kit/feature/dashboard/presentation/empty/DashboardEmptyState;)V";
            }
        }
        // Function reference to handleEvent(), bound to this fragment
        final class EventObserver extends g implements b.e.a.b_2 {
            EventObserver(DashboardEmptyFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final KDeclarationContainer a() {
                return o.a(DashboardEmptyFragment.class);
            }

            @Override
            public Object a(Object value) {
                a((DashboardEmptyEvent) value);
                return Unit.INSTANCE;
            }

            public final void a(DashboardEmptyEvent p1) {
                h.b(p1, "p1");
                ((DashboardEmptyFragment) a).handleEvent(p1);
            }

            @Override
            public final String b() {
                return "handleEvent";
            }

            @Override
            public final String c() {
                return "handleEvent(Lvpn/kit/feature/dashboard/presentation/empty/DashboardEmptyEvent;)V";
            }
        }
        Observable<DashboardEmptyState> states = getViewModel().getState().observeOn(AndroidSchedulers.mainThread());
        h.a(states, "viewModel.state\n        \u2026 .observeOn(mainThread())");
        DashboardEmptyFragment dashboardEmptyFragment = this;
        DisposableExtensions.bindTo(states.subscribe(new StateObserver(dashboardEmptyFragment)::a), dashboardEmptyFragment.getViewLifecycleOwner());
        Observable<DashboardEmptyEvent> events = getViewModel().getEvents().observeOn(AndroidSchedulers.mainThread());
        h.a(events, "viewModel.event\n        \u2026 .observeOn(mainThread())");
        DisposableExtensions.bindTo(events.subscribe(new EventObserver(dashboardEmptyFragment)::a), dashboardEmptyFragment.getViewLifecycleOwner());
    }

    /**
     * Clearing after super keeps views of the destroyed hierarchy from being returned once a new
     * view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * A hit returns the stored view; a miss searches the current root and stores the result. When
     * getView() is null, before onCreateView or after the view is gone, null is returned without
     * caching. A null from findViewById is stored too, but get() then misses again, so an id
     * absent from the layout is searched on every call.
     */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Supplies the tag the fragment is looked up by and creates new instances through the
     * no-argument constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getTagName() {
            return DashboardEmptyFragment.TAG;
        }

        public final DashboardEmptyFragment newInstance() {
            return new DashboardEmptyFragment();
        }

        /**
         * The parameter is ignored; it only selects this constructor.
         */
        public Companion(b.e.b.e marker) {
            this();
        }
    }

    static {
        m mVar = new m(o.a(DashboardEmptyFragment.class), "viewModel", "getViewModel()Lvpn/kit/feature/dashboard/presentation/empty/DashboardEmptyViewModel;");
        delegatedProperties = new KProperty[]{(KProperty) o.a(mVar)};
        // TAG is the fully qualified class name,
        // vpn.kit.feature.dashboard.ui.empty.DashboardEmptyFragment, which both getScreenName and
        // Companion.getTagName return.
        String name = DashboardEmptyFragment.class.getName();
        h.a(name, "DashboardEmptyFragment::class.java.name");
        TAG = name;
    }

    /**
     * The store comes from DashboardEmptyFragment$ParentFragmentProvider built with this fragment,
     * so the presenter is scoped to this fragment itself. The factory is fetched from
     * getViewModelFactory() only when the lazy value is first created, not here in the
     * constructor.
     */
    public DashboardEmptyFragment() {
        final class ViewModelFactoryProvider extends i implements b.e.a.a_2 {
            ViewModelFactoryProvider() {
                super(0);
            }

            public final ViewModelProvider.Factory getFactory() {
                return DashboardEmptyFragment.this.getViewModelFactory();
            }

            @Override
            public Object invoke() {
                return getFactory();
            }
        }
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider();
        Class<DashboardEmptyPresenter> cls = DashboardEmptyPresenter.class;
        DashboardEmptyFragment$ParentFragmentProvider dashboardEmptyFragment$ParentFragmentProvider = new DashboardEmptyFragment$ParentFragmentProvider(this);
        DashboardEmptyFragment$ViewModelStoreProvider dashboardEmptyFragment$ViewModelStoreProvider = new DashboardEmptyFragment$ViewModelStoreProvider(dashboardEmptyFragment$ParentFragmentProvider);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, o.a(cls), dashboardEmptyFragment$ViewModelStoreProvider, viewModelFactoryProvider);
    }
}
