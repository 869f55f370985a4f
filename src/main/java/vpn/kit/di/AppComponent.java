/*
 * Builds the object graph for one App instance and hands out per-screen injectors. The static
 * builder rejects a null App and constructs the component, whose initialize step creates the
 * shared providers once. Calling inject(App) installs a dispatching injector on the application,
 * which maps each activity, dialog and fragment class to a provider of a new subcomponent builder.
 * Each subcomponent sets the members of the object it was built for: the dispatching injector in
 * every case, plus a ViewModelFactory over an eight-entry class-keyed map for the activity and
 * fragments, the VpnProfileManager for MainActivity, and a DisconnectVpnInteractor for the
 * disconnect dialog. The VpnProfileManager and VpnCertificateApi providers are memoized, so the
 * screens that use them share one instance of each per component.
 */
package vpn.kit.di;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import vpn.kit.App;
import vpn.kit.common.model.holder.CertificateCallbackHolder;
import vpn.kit.common.ui.activities.AppActivityInjector;
import vpn.kit.common.ui.dialogs.ConfirmDialog;
import vpn.kit.common.ui.dialogs.SimpleDialog;
import vpn.kit.common.ui.fragments.AppFragmentInjector;
import vpn.kit.net.api.VpnCertificateApi;
import vpn.kit.account.repository.AccountRepository;
import vpn.kit.account.repository.AccountRepositoryFactory;
import vpn.kit.feature.crash.navigation.CrashNavigator;
import vpn.kit.feature.crash.presentation.CrashViewModel;
import vpn.kit.feature.crash.presentation.CrashViewModelFactory;
import vpn.kit.feature.crash.ui.CrashFragment;
import vpn.kit.feature.dashboard.di.DashboardPresenterFactory;
import vpn.kit.feature.dashboard.di.DashboardViewModel;
import vpn.kit.feature.dashboard.empty.DashboardEmptyPresenter;
import vpn.kit.feature.dashboard.empty.DashboardEmptyPresenterFactory;
import vpn.kit.feature.dashboard.usecase.DeleteCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.DisableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.EnableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.feature.dashboard.listener.StatusListener;
import vpn.kit.feature.dashboard.listener.VpnActionListener;
import vpn.kit.feature.dashboard.ui.DashboardFragment;
import vpn.kit.feature.dashboard.ui.empty.DashboardEmptyFragment;
import vpn.kit.feature.disconnectvpn.interactor.DisconnectVpnInteractor;
import vpn.kit.feature.disconnectvpn.ui.DialogInjector;
import vpn.kit.feature.disconnectvpn.ui.DisconnectVpnDialog;
import vpn.kit.feature.errorinternet.ui.ErrorInternetFragment;
import vpn.kit.feature.errorinternet.viewmodel.ErrorInternetViewModel;
import vpn.kit.feature.errorinternet.viewmodel.ErrorInternetViewModelFactory;
import vpn.kit.feature.scanner.usecase.AccountLookup;
import vpn.kit.feature.scanner.presentation.ScannerErrorViewModel;
import vpn.kit.feature.scanner.presentation.ScannerErrorViewModelFactory;
import vpn.kit.feature.scanner.presentation.ScannerStubViewModel;
import vpn.kit.feature.scanner.presentation.ScannerStubViewModelFactory;
import vpn.kit.feature.scanner.presentation.ScannerViewModel;
import vpn.kit.feature.scanner.presentation.ScannerViewModelFactory;
import vpn.kit.feature.scanner.ui.ScannerErrorFragment;
import vpn.kit.feature.scanner.ui.ScannerFragment;
import vpn.kit.feature.scanner.ui.ScannerInstructionFragment;
import vpn.kit.legacy.profile.VpnProfileManager;
import vpn.kit.ui.ActivityNavigatorInjector;
import vpn.kit.ui.MainActivity;
import vpn.kit.ui.MainScreen;
import vpn.kit.ui.MainScreenFactory;

/**
 * Dagger component that wires the application's activities, dialogs and fragments.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent implements AppSubcomponent {
    // The App passed through AppComponentFactory.app. It is read only by disconnectVpnPresenter,
    // while initialize wraps the same object in the application provider.
    private final App app;
    // This field and the ten after it each return a new subcomponent builder on every get. They
    // are assigned at the start of initialize and read only by injectorMap, keyed by the class
    // they inject.
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityInjectorFactory;
    private Provider<ConfirmDialogModule.ConfirmDialogSubcomponent.Builder> confirmDialogInjectorFactory;
    private Provider<SimpleDialogModule.SimpleDialogSubcomponent.Builder> simpleDialogInjectorFactory;
    private Provider<CrashFragmentModule.CrashFragmentSubcomponent.Builder> crashFragmentInjectorFactory;
    private Provider<DashboardFragmentModule.DashboardFragmentSubcomponent.Builder> dashboardFragmentInjectorFactory;
    private Provider<DashboardEmptyFragmentModule.DashboardEmptyFragmentSubcomponent.Builder> dashboardEmptyFragmentInjectorFactory;
    private Provider<DisconnectVpnDialogModule.DisconnectVpnDialogSubcomponent.Builder> disconnectVpnDialogInjectorFactory;
    private Provider<ErrorInternetFragmentModule.ErrorInternetFragmentSubcomponent.Builder> errorInternetFragmentInjectorFactory;
    private Provider<ScannerErrorFragmentModule.ScannerErrorFragmentSubcomponent.Builder> scannerErrorFragmentInjectorFactory;
    private Provider<ScannerInstructionFragmentModule.ScannerInstructionFragmentSubcomponent.Builder> scannerInstructionFragmentInjectorFactory;
    private Provider<ScannerFragmentModule.ScannerFragmentSubcomponent.Builder> scannerFragmentInjectorFactory;
    // Returns the App given to the constructor on every get. It is assigned before the dependency
    // providers, because the factories that take it capture the field's value when they are
    // created.
    private Provider<App> application;
    private Provider<CrashNavigator> crashNavigatorProvider;
    // Wrapped in DoubleCheck, so the first get creates the VpnProfileManager and every later get,
    // whether from a dependent provider or from injectMainActivity, returns that same object.
    private Provider<VpnProfileManager> legacyConfigProvider;
    // Supplies GetCertificatesUseCase instances built over legacyConfigProvider. It is the first
    // argument to both DashboardPresenterFactory and DashboardEmptyPresenterFactory in every
    // subcomponent.
    private Provider<GetCertificatesUseCase> dashboardRepository;
    // Together with dashboardRepository above, this field and the four after it are the first six
    // arguments to DashboardPresenterFactory, in declaration order. The field after those,
    // dashboardDetailProvider, goes only to DashboardEmptyPresenterFactory.
    private Provider<DeleteCertificateUseCase> dashboardStateProvider;
    private Provider<DisableCertificateUseCase> dashboardSettingsProvider;
    private Provider<EnableCertificateUseCase> dashboardRouterProvider;
    private Provider<StatusListener> dashboardPresenterProvider;
    private Provider<CertificateCallbackHolder> dashboardStorageProvider;
    private Provider<VpnActionListener> dashboardDetailProvider;
    // Memoized like legacyConfigProvider, so every AccountRepository provider built in a
    // subcomponent draws on one VpnCertificateApi.
    private Provider<VpnCertificateApi> scannerDataSourceProvider;
    // Supplies AccountLookup built from the App and the shared VpnProfileManager. Each
    // subcomponent pairs it with its own AccountRepository provider when creating the
    // ScannerViewModel provider.
    private Provider<AccountLookup> scannerRepositoryProvider;

    // Private, so the only caller is AppComponentFactory.app, which has already rejected a null
    // App. Every provider field is set before the constructor returns, so inject calls never see
    // an unassigned field.
    private AppComponent(App app) {

        this.app = app;
        initialize(app);

    }

    // Entry point. Calling app on the returned builder constructs the component, and calling
    // inject(App) on the result then installs the dispatching injector on the application.
    public static AppSubcomponent.Builder create() {
        return new AppComponentFactory();
    }

    // Builds a new map on each call, sized for its eleven entries, from each injectable activity,
    // dialog or fragment class to the provider of its subcomponent builder. A class absent from
    // this map has no injector in the dispatching injector.
    private Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> injectorMap() {
        // The raw Provider casts widen each builder provider to the map's value type, and the
        // class-level unchecked and rawtypes suppressions cover them. Lookups stay correct only
        // while each key is paired with the builder for that same class.
        return MapBuilder.<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(11).put(MainActivity.class, (Provider) mainActivityInjectorFactory).put(ConfirmDialog.class, (Provider) confirmDialogInjectorFactory).put(SimpleDialog.class,
                (Provider) simpleDialogInjectorFactory).put(CrashFragment.class, (Provider) crashFragmentInjectorFactory).put(DashboardFragment.class,
                (Provider) dashboardFragmentInjectorFactory).put(DashboardEmptyFragment.class, (Provider) dashboardEmptyFragmentInjectorFactory).put(DisconnectVpnDialog.class,
                (Provider) disconnectVpnDialogInjectorFactory).put(ErrorInternetFragment.class, (Provider) errorInternetFragmentInjectorFactory).put(ScannerErrorFragment.class,
                (Provider) scannerErrorFragmentInjectorFactory).put(ScannerInstructionFragment.class, (Provider) scannerInstructionFragmentInjectorFactory).put(ScannerFragment.class,
                (Provider) scannerFragmentInjectorFactory).build();

    }

    // Runs once, from the constructor. The eleven stateless builder providers are created first.
    // The dependency providers follow in an order where each factory receives fields that are
    // already set, since a field read before its assignment would pass null into the factory.
    private void initialize(final App app) {

        // Every get builds a new MainActivitySubcomponentBuilder, so each MainActivity injection
        // gets its own subcomponent and its own set of view-model providers.
        this.mainActivityInjectorFactory = new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivityModule.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };

        // The confirm, simple and disconnect dialog builders lead to subcomponents that hold no
        // provider fields of their own.
        this.confirmDialogInjectorFactory = new Provider<ConfirmDialogModule.ConfirmDialogSubcomponent.Builder>() {
            @Override
            public ConfirmDialogModule.ConfirmDialogSubcomponent.Builder get() {
                return new ConfirmDialogSubcomponentBuilder();
            }
        };

        this.simpleDialogInjectorFactory = new Provider<SimpleDialogModule.SimpleDialogSubcomponent.Builder>() {
            @Override
            public SimpleDialogModule.SimpleDialogSubcomponent.Builder get() {
                return new SimpleDialogSubcomponentBuilder();
            }
        };

        // This provider and the other fragment builder providers lead to subcomponents that each
        // rebuild the same five view-model providers over the shared component fields.
        this.crashFragmentInjectorFactory = new Provider<CrashFragmentModule.CrashFragmentSubcomponent.Builder>() {
            @Override
            public CrashFragmentModule.CrashFragmentSubcomponent.Builder get() {
                return new CrashFragmentSubcomponentBuilder();
            }
        };

        this.dashboardFragmentInjectorFactory = new Provider<DashboardFragmentModule.DashboardFragmentSubcomponent.Builder>() {
            @Override
            public DashboardFragmentModule.DashboardFragmentSubcomponent.Builder get() {
                return new DashboardFragmentSubcomponentBuilder();
            }
        };

        this.dashboardEmptyFragmentInjectorFactory = new Provider<DashboardEmptyFragmentModule.DashboardEmptyFragmentSubcomponent.Builder>() {
            @Override
            public DashboardEmptyFragmentModule.DashboardEmptyFragmentSubcomponent.Builder get() {
                return new DashboardEmptyFragmentSubcomponentBuilder();
            }
        };

        // Its subcomponent reaches the component's disconnectVpnPresenter method during injection,
        // rather than holding a provider of its own.
        this.disconnectVpnDialogInjectorFactory = new Provider<DisconnectVpnDialogModule.DisconnectVpnDialogSubcomponent.Builder>() {
            @Override
            public DisconnectVpnDialogModule.DisconnectVpnDialogSubcomponent.Builder get() {
                return new DisconnectVpnDialogSubcomponentBuilder();
            }
        };

        this.errorInternetFragmentInjectorFactory = new Provider<ErrorInternetFragmentModule.ErrorInternetFragmentSubcomponent.Builder>() {
            @Override
            public ErrorInternetFragmentModule.ErrorInternetFragmentSubcomponent.Builder get() {
                return new ErrorInternetFragmentSubcomponentBuilder();
            }
        };

        this.scannerErrorFragmentInjectorFactory = new Provider<ScannerErrorFragmentModule.ScannerErrorFragmentSubcomponent.Builder>() {
            @Override
            public ScannerErrorFragmentModule.ScannerErrorFragmentSubcomponent.Builder get() {
                return new ScannerErrorFragmentSubcomponentBuilder();
            }
        };

        this.scannerInstructionFragmentInjectorFactory = new Provider<ScannerInstructionFragmentModule.ScannerInstructionFragmentSubcomponent.Builder>() {
            @Override
            public ScannerInstructionFragmentModule.ScannerInstructionFragmentSubcomponent.Builder get() {
                return new ScannerInstructionFragmentSubcomponentBuilder();
            }
        };

        // The last of the eleven builder providers; the class it serves is also the last key in
        // injectorMap.
        this.scannerFragmentInjectorFactory = new Provider<ScannerFragmentModule.ScannerFragmentSubcomponent.Builder>() {
            @Override
            public ScannerFragmentModule.ScannerFragmentSubcomponent.Builder get() {
                return new ScannerFragmentSubcomponentBuilder();
            }
        };

        // Every get returns this same App. The factories on the following lines that need the App
        // capture this provider, either directly or through legacyConfigProvider.
        this.application = InstanceFactory.create(app);
        // Not wrapped in DoubleCheck, so nothing is cached at this level. The CrashViewModel
        // provider of each subcomponent draws from it.
        this.crashNavigatorProvider = CrashModule_ProvideActionsFactory.create((Provider) application);
        // DoubleCheck caches the first result using double-checked locking, giving one
        // VpnProfileManager per component. It must be assigned before the five providers below
        // that take it.
        this.legacyConfigProvider = DoubleCheck.provider(VpnManagerModule_ProvideManagerFactory.create(application));
        // This provider, dashboardStateProvider, dashboardRouterProvider and
        // dashboardStorageProvider all wrap the same memoized VpnProfileManager provider.
        this.dashboardRepository = ProfileListUseCaseFactory.create(legacyConfigProvider);
        this.dashboardStateProvider = DisconnectUseCaseFactory.create(legacyConfigProvider);
        // Built from the App rather than from the profile manager, so it does not depend on the
        // preceding line.
        this.dashboardSettingsProvider = AppActionFactory.create(application);
        this.dashboardRouterProvider = ConnectUseCaseFactory.create(legacyConfigProvider);
        // Like crashNavigatorProvider and dashboardDetailProvider, this passes the App provider
        // through a raw cast.
        this.dashboardPresenterProvider = NavigatorProviderFactory.create((Provider) application);
        this.dashboardStorageProvider = VpnUtils_ProvideProfilesFactory.create(legacyConfigProvider);
        // Feeds only DashboardEmptyPresenterFactory; DashboardPresenterFactory does not take it.
        this.dashboardDetailProvider = DashboardModule_ProvideActionsFactory.create((Provider) application);
        // Takes no inputs, so its position in this sequence does not matter. DoubleCheck makes the
        // VpnCertificateApi a single instance per component.
        this.scannerDataSourceProvider = DoubleCheck.provider(ServiceLocatorModule_ProvideRepositoryFactory.create());
        // Comes last because it needs both application and legacyConfigProvider to be assigned
        // already.
        this.scannerRepositoryProvider = ScannerModule_ProvideInteractorFactory.create(application, legacyConfigProvider);

    }

    // Creates a new DispatchingAndroidInjector over a freshly built injectorMap on every call.
    // Every inject path in this component calls it, so each injection rebuilds both the map and
    // the injector.
    private dagger.android.DispatchingAndroidInjector<Object> dispatchingInjector() {
        // The empty map fills the string-keyed parameter, so lookups go by class alone, through
        // injectorMap.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    // Gives the App the injector through which activities and fragments reach their subcomponent
    // builders by class.
    private App injectApp(App instance) {

        // Sets the dispatching injector into the App's androidInjector member and leaves the rest
        // of the instance untouched.
        dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
        return instance;
    }

    // Calls the module's provide method directly with the stored App on every call, with no
    // provider or cache in between. Each DisconnectVpnDialog injection therefore receives whatever
    // that method returns on that call.
    private DisconnectVpnInteractor disconnectVpnPresenter() {
        return DisconnectVpnModule_ProvideInteractorFactory.proxyProvideDisconnectVpnInteractor(app);
    }

    // Public entry declared by AppSubcomponent. It delegates to injectApp and discards the
    // returned instance.
    @Override
    public void inject(App app) {

        injectApp(app);
    }

    // Static nested class, because it needs no component state. Its app method is the only place
    // the private constructor is called.
    private static final class AppComponentFactory implements AppSubcomponent.Builder {
        @Override
        public AppSubcomponent app(App app) {

            // A null App throws NullPointerException here, so no component is ever built without
            // one.
            Preconditions.checkNotNull(app);
            return new AppComponent(app);
        }
    }

    // An inner class, so it can construct the inner subcomponent, which reads the enclosing
    // component's provider fields. Every builder below follows the same pattern.
    private final class MainActivitySubcomponentBuilder implements MainActivityModule.MainActivitySubcomponent.Builder {
        @Override
        public MainActivitySubcomponent create(MainActivity activity) {

            // A null activity fails here, before any provider is built. Each builder below applies
            // the same check to its dialog or fragment.
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponent(activity);
        }
    }

    // Leads to a subcomponent whose injection sets only the dispatching injector.
    private final class ConfirmDialogSubcomponentBuilder implements ConfirmDialogModule.ConfirmDialogSubcomponent.Builder {
        @Override
        public ConfirmDialogSubcomponent create(ConfirmDialog dialog) {

            Preconditions.checkNotNull(dialog);
            return new ConfirmDialogSubcomponent(dialog);
        }
    }

    private final class SimpleDialogSubcomponentBuilder implements SimpleDialogModule.SimpleDialogSubcomponent.Builder {
        @Override
        public SimpleDialogSubcomponent create(SimpleDialog dialog) {

            Preconditions.checkNotNull(dialog);
            return new SimpleDialogSubcomponent(dialog);
        }
    }

    // Here and in the other fragment builders, create returns a subcomponent that has already run
    // initialize, so its view-model providers exist before inject is called.
    private final class CrashFragmentSubcomponentBuilder implements CrashFragmentModule.CrashFragmentSubcomponent.Builder {
        @Override
        public CrashFragmentSubcomponent create(CrashFragment fragment) {

            Preconditions.checkNotNull(fragment);
            return new CrashFragmentSubcomponent(fragment);
        }
    }

    private final class DashboardFragmentSubcomponentBuilder implements DashboardFragmentModule.DashboardFragmentSubcomponent.Builder {
        @Override
        public DashboardFragmentSubcomponent create(DashboardFragment fragment) {

            Preconditions.checkNotNull(fragment);
            return new DashboardFragmentSubcomponent(fragment);
        }
    }

    private final class DashboardEmptyFragmentSubcomponentBuilder implements DashboardEmptyFragmentModule.DashboardEmptyFragmentSubcomponent.Builder {
        @Override
        public DashboardEmptyFragmentSubcomponent create(DashboardEmptyFragment fragment) {

            Preconditions.checkNotNull(fragment);
            return new DashboardEmptyFragmentSubcomponent(fragment);
        }
    }

    // Leads to the only subcomponent that injects a DisconnectVpnInteractor.
    private final class DisconnectVpnDialogSubcomponentBuilder implements DisconnectVpnDialogModule.DisconnectVpnDialogSubcomponent.Builder {
        @Override
        public DisconnectVpnDialogSubcomponent create(DisconnectVpnDialog dialog) {

            Preconditions.checkNotNull(dialog);
            return new DisconnectVpnDialogSubcomponent(dialog);
        }
    }

    private final class ErrorInternetFragmentSubcomponentBuilder implements ErrorInternetFragmentModule.ErrorInternetFragmentSubcomponent.Builder {
        @Override
        public ErrorInternetFragmentSubcomponent create(ErrorInternetFragment fragment) {

            Preconditions.checkNotNull(fragment);
            return new ErrorInternetFragmentSubcomponent(fragment);
        }
    }

    private final class ScannerErrorFragmentSubcomponentBuilder implements ScannerErrorFragmentModule.ScannerErrorFragmentSubcomponent.Builder {
        @Override
        public ScannerErrorFragmentSubcomponent create(ScannerErrorFragment fragment) {

            Preconditions.checkNotNull(fragment);
            return new ScannerErrorFragmentSubcomponent(fragment);
        }
    }

    private final class ScannerInstructionFragmentSubcomponentBuilder implements ScannerInstructionFragmentModule.ScannerInstructionFragmentSubcomponent.Builder {
        @Override
        public ScannerInstructionFragmentSubcomponent create(ScannerInstructionFragment fragment) {

            Preconditions.checkNotNull(fragment);
            return new ScannerInstructionFragmentSubcomponent(fragment);
        }
    }

    // The last fragment builder; its subcomponent is wired exactly like the other fragment ones.
    private final class ScannerFragmentSubcomponentBuilder implements ScannerFragmentModule.ScannerFragmentSubcomponent.Builder {
        @Override
        public ScannerFragmentSubcomponent create(ScannerFragment fragment) {

            Preconditions.checkNotNull(fragment);
            return new ScannerFragmentSubcomponent(fragment);
        }
    }

    // Holds five providers built in initialize: four are values in the view-model map, and
    // scannerRepository is only an input to scannerViewModel. Injection also passes the shared
    // VpnProfileManager to the activity.
    private final class MainActivitySubcomponent implements MainActivityModule.MainActivitySubcomponent {
        private Provider<CrashViewModel> crashViewModel;
        private Provider<DashboardViewModel> dashboardViewModel;
        private Provider<DashboardEmptyPresenter> dashboardSettingsViewModel;
        private Provider<AccountRepository> scannerRepository;
        private Provider<ScannerViewModel> scannerViewModel;

        private MainActivitySubcomponent(MainActivity activity) {

            initialize(activity);
        }

        /**
         * Eight entries keyed by ViewModel class. The MainScreen, ErrorInternet, ScannerError and
         * ScannerStub providers come from their factories on each call, and the crash, dashboard,
         * dashboard-empty and scanner providers come from this subcomponent's fields.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(MainScreen.class, (Provider) MainScreenFactory.getInstance()).put(CrashViewModel.class, (Provider) crashViewModel).put(DashboardViewModel.class,
                    (Provider) dashboardViewModel).put(DashboardEmptyPresenter.class, (Provider) dashboardSettingsViewModel).put(ErrorInternetViewModel.class,
                    (Provider) ErrorInternetViewModelFactory.create()).put(ScannerErrorViewModel.class, (Provider) ScannerErrorViewModelFactory.getInstance()).put(ScannerStubViewModel.class,
                    (Provider) ScannerStubViewModelFactory.getInstance()).put(ScannerViewModel.class, (Provider) scannerViewModel).build();
        }

        /**
         * Builds a new factory over a new map on every call. Only injectMainActivity calls it,
         * once per injection.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        /**
         * Order matters only for the last pair: scannerRepository must be assigned before
         * scannerViewModel reads it. Every other line reads only fields of the enclosing
         * component, which are already set.
         */
        private void initialize(final MainActivity activity) {

            // Each CrashViewModel is built from the component's crashNavigatorProvider.
            this.crashViewModel = CrashViewModelFactory.create(crashNavigatorProvider);
            // Combines the six dashboard providers with the values of VpnStatusModule.create() and
            // VpnTrafficModule.create(), which are obtained once here per subcomponent.
            this.dashboardViewModel = DashboardPresenterFactory.create(dashboardRepository, dashboardStateProvider, dashboardSettingsProvider, dashboardRouterProvider, dashboardPresenterProvider,
                    dashboardStorageProvider, VpnStatusModule.create(), VpnTrafficModule.create());
            // Shares the certificate-list provider with the dashboard view model, but takes
            // dashboardDetailProvider instead of the other five dashboard providers.
            this.dashboardSettingsViewModel = DashboardEmptyPresenterFactory.create(dashboardRepository, dashboardDetailProvider);
            // Rebuilt in each subcomponent, but every instance is backed by the one memoized
            // VpnCertificateApi.
            this.scannerRepository = AccountRepositoryFactory.create(scannerDataSourceProvider);
            // Combines this subcomponent's repository provider with the component-wide
            // AccountLookup provider.
            this.scannerViewModel = ScannerViewModelFactory.create(scannerRepository, scannerRepositoryProvider);

        }

        /**
         * Sets three members in turn: the dispatching injector, a view-model factory built for
         * this injection, and the navigator.
         */
        private MainActivity injectMainActivity(MainActivity instance) {

            // Uses the support DaggerAppCompatActivity members injector. Dialogs use the
            // DaggerDialogFragment one and fragments use the DaggerFragment one.
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            // The factory wraps a map built from this subcomponent's providers at the moment of
            // injection.
            AppActivityInjector.setViewModelFactory(instance, viewModelFactory());
            // get on the memoized provider creates the VpnProfileManager on the first call from
            // anywhere and returns the cached one afterwards. The dashboard use cases and
            // AccountLookup therefore work on this same object.
            ActivityNavigatorInjector.injectNavigator(instance, legacyConfigProvider.get());
            return instance;
        }

        /**
         * Delegates to injectMainActivity and discards the returned instance.
         */
        @Override
        public void inject(MainActivity activity) {

            injectMainActivity(activity);
        }
    }

    // Holds no providers. Injection only sets the dispatching injector on the dialog.
    private final class ConfirmDialogSubcomponent implements ConfirmDialogModule.ConfirmDialogSubcomponent {
        private ConfirmDialogSubcomponent(ConfirmDialog dialog) {
        }

        /**
         * Returns the same instance it receives, after setting its injector member.
         */
        private ConfirmDialog injectConfirmDialog(ConfirmDialog instance) {

            // Uses the same dialog-fragment members injector as SimpleDialog and
            // DisconnectVpnDialog.
            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            return instance;
        }

        @Override
        public void inject(ConfirmDialog dialog) {

            injectConfirmDialog(dialog);
        }
    }

    // Same shape as ConfirmDialogSubcomponent: construction keeps nothing, and injection sets only
    // the dispatching injector.
    private final class SimpleDialogSubcomponent implements SimpleDialogModule.SimpleDialogSubcomponent {
        private SimpleDialogSubcomponent(SimpleDialog dialog) {
        }

        private SimpleDialog injectSimpleDialog(SimpleDialog instance) {

            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            return instance;
        }

        @Override
        public void inject(SimpleDialog dialog) {

            injectSimpleDialog(dialog);
        }
    }

    // Builds the same five providers and the same eight-entry map as MainActivitySubcomponent.
    // Injection sets the view-model factory through AppFragmentInjector and passes no navigator.
    private final class CrashFragmentSubcomponent implements CrashFragmentModule.CrashFragmentSubcomponent {
        private Provider<CrashViewModel> crashViewModel;
        private Provider<DashboardViewModel> dashboardViewModel;
        private Provider<DashboardEmptyPresenter> dashboardSettingsViewModel;
        private Provider<AccountRepository> scannerRepository;
        private Provider<ScannerViewModel> scannerViewModel;

        private CrashFragmentSubcomponent(CrashFragment fragment) {

            initialize(fragment);
        }

        /**
         * Same eight keys as the activity's map, so this fragment's factory can serve any of those
         * view models, not just the crash one.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(MainScreen.class, (Provider) MainScreenFactory.getInstance()).put(CrashViewModel.class, (Provider) crashViewModel).put(DashboardViewModel.class,
                    (Provider) dashboardViewModel).put(DashboardEmptyPresenter.class, (Provider) dashboardSettingsViewModel).put(ErrorInternetViewModel.class,
                    (Provider) ErrorInternetViewModelFactory.create()).put(ScannerErrorViewModel.class, (Provider) ScannerErrorViewModelFactory.getInstance()).put(ScannerStubViewModel.class,
                    (Provider) ScannerStubViewModelFactory.getInstance()).put(ScannerViewModel.class, (Provider) scannerViewModel).build();
        }

        /**
         * A new factory and map on each call; only injectCrashFragment calls it.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        /**
         * Same order and inputs as MainActivitySubcomponent.initialize. The dashboard line again
         * obtains fresh VpnStatusModule and VpnTrafficModule values for this subcomponent.
         */
        private void initialize(final CrashFragment fragment) {

            this.crashViewModel = CrashViewModelFactory.create(crashNavigatorProvider);
            this.dashboardViewModel = DashboardPresenterFactory.create(dashboardRepository, dashboardStateProvider, dashboardSettingsProvider, dashboardRouterProvider, dashboardPresenterProvider,
                    dashboardStorageProvider, VpnStatusModule.create(), VpnTrafficModule.create());
            this.dashboardSettingsViewModel = DashboardEmptyPresenterFactory.create(dashboardRepository, dashboardDetailProvider);
            this.scannerRepository = AccountRepositoryFactory.create(scannerDataSourceProvider);
            this.scannerViewModel = ScannerViewModelFactory.create(scannerRepository, scannerRepositoryProvider);

        }

        /**
         * Sets the dispatching injector before the view-model factory, the same order used by
         * every fragment subcomponent.
         */
        private CrashFragment injectCrashFragment(CrashFragment instance) {

            // Fragments take the support DaggerFragment members injector.
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            // AppFragmentInjector is the fragment counterpart of AppActivityInjector and receives
            // a factory over this subcomponent's providers.
            AppFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Delegates to injectCrashFragment and discards the returned instance.
         */
        @Override
        public void inject(CrashFragment fragment) {

            injectCrashFragment(fragment);
        }
    }

    // Wired identically to CrashFragmentSubcomponent. Being a separate instance, it holds its own
    // view-model providers, which still sit on the shared component providers.
    private final class DashboardFragmentSubcomponent implements DashboardFragmentModule.DashboardFragmentSubcomponent {
        private Provider<CrashViewModel> crashViewModel;
        private Provider<DashboardViewModel> dashboardViewModel;
        private Provider<DashboardEmptyPresenter> dashboardSettingsViewModel;
        private Provider<AccountRepository> scannerRepository;
        private Provider<ScannerViewModel> scannerViewModel;

        private DashboardFragmentSubcomponent(DashboardFragment fragment) {

            initialize(fragment);
        }

        /**
         * Built on every viewModelFactory call, so the ErrorInternetViewModelFactory.create()
         * result inside it is obtained again each time.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(MainScreen.class, (Provider) MainScreenFactory.getInstance()).put(CrashViewModel.class, (Provider) crashViewModel).put(DashboardViewModel.class,
                    (Provider) dashboardViewModel).put(DashboardEmptyPresenter.class, (Provider) dashboardSettingsViewModel).put(ErrorInternetViewModel.class,
                    (Provider) ErrorInternetViewModelFactory.create()).put(ScannerErrorViewModel.class, (Provider) ScannerErrorViewModelFactory.getInstance()).put(ScannerStubViewModel.class,
                    (Provider) ScannerStubViewModelFactory.getInstance()).put(ScannerViewModel.class, (Provider) scannerViewModel).build();
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        /**
         * Runs from the constructor, so the five provider fields are set before inject can reach
         * viewModelMap.
         */
        private void initialize(final DashboardFragment fragment) {

            this.crashViewModel = CrashViewModelFactory.create(crashNavigatorProvider);
            // The dashboard fragment's view model draws on the same memoized VpnProfileManager as
            // every other subcomponent's.
            this.dashboardViewModel = DashboardPresenterFactory.create(dashboardRepository, dashboardStateProvider, dashboardSettingsProvider, dashboardRouterProvider, dashboardPresenterProvider,
                    dashboardStorageProvider, VpnStatusModule.create(), VpnTrafficModule.create());
            this.dashboardSettingsViewModel = DashboardEmptyPresenterFactory.create(dashboardRepository, dashboardDetailProvider);
            this.scannerRepository = AccountRepositoryFactory.create(scannerDataSourceProvider);
            this.scannerViewModel = ScannerViewModelFactory.create(scannerRepository, scannerRepositoryProvider);

        }

        /**
         * Injection mirrors the other fragments: the dispatching injector, then a view-model
         * factory.
         */
        private DashboardFragment injectDashboardFragment(DashboardFragment instance) {

            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            AppFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(DashboardFragment fragment) {

            injectDashboardFragment(fragment);
        }
    }

    // Wired identically to the other fragment subcomponents, including the full eight-entry map.
    private final class DashboardEmptyFragmentSubcomponent implements DashboardEmptyFragmentModule.DashboardEmptyFragmentSubcomponent {
        private Provider<CrashViewModel> crashViewModel;
        private Provider<DashboardViewModel> dashboardViewModel;
        private Provider<DashboardEmptyPresenter> dashboardSettingsViewModel;
        private Provider<AccountRepository> scannerRepository;
        private Provider<ScannerViewModel> scannerViewModel;

        /**
         * initialize runs before the builder returns this subcomponent.
         */
        private DashboardEmptyFragmentSubcomponent(DashboardEmptyFragment fragment) {

            initialize(fragment);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(MainScreen.class, (Provider) MainScreenFactory.getInstance()).put(CrashViewModel.class, (Provider) crashViewModel).put(DashboardViewModel.class,
                    (Provider) dashboardViewModel).put(DashboardEmptyPresenter.class, (Provider) dashboardSettingsViewModel).put(ErrorInternetViewModel.class,
                    (Provider) ErrorInternetViewModelFactory.create()).put(ScannerErrorViewModel.class, (Provider) ScannerErrorViewModelFactory.getInstance()).put(ScannerStubViewModel.class,
                    (Provider) ScannerStubViewModelFactory.getInstance()).put(ScannerViewModel.class, (Provider) scannerViewModel).build();
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        /**
         * Same provider order as the other subcomponents: scannerRepository is assigned before
         * scannerViewModel, which consumes it.
         */
        private void initialize(final DashboardEmptyFragment fragment) {

            this.crashViewModel = CrashViewModelFactory.create(crashNavigatorProvider);
            this.dashboardViewModel = DashboardPresenterFactory.create(dashboardRepository, dashboardStateProvider, dashboardSettingsProvider, dashboardRouterProvider, dashboardPresenterProvider,
                    dashboardStorageProvider, VpnStatusModule.create(), VpnTrafficModule.create());
            this.dashboardSettingsViewModel = DashboardEmptyPresenterFactory.create(dashboardRepository, dashboardDetailProvider);
            this.scannerRepository = AccountRepositoryFactory.create(scannerDataSourceProvider);
            this.scannerViewModel = ScannerViewModelFactory.create(scannerRepository, scannerRepositoryProvider);

        }

        /**
         * Sets the dispatching injector, then the view-model factory.
         */
        private DashboardEmptyFragment injectDashboardEmptyFragment(DashboardEmptyFragment instance) {

            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            AppFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(DashboardEmptyFragment fragment) {

            injectDashboardEmptyFragment(fragment);
        }
    }

    // Holds no providers. Its only extra dependency comes from the enclosing component's
    // disconnectVpnPresenter at injection time.
    private final class DisconnectVpnDialogSubcomponent implements DisconnectVpnDialogModule.DisconnectVpnDialogSubcomponent {
        private DisconnectVpnDialogSubcomponent(DisconnectVpnDialog dialog) {
        }

        /**
         * Sets the dispatching injector first and then the interactor, both through static
         * injector helpers.
         */
        private DisconnectVpnDialog injectDisconnectVpnDialog(DisconnectVpnDialog instance) {

            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            // disconnectVpnPresenter calls the module method anew for each injection, using the
            // App stored on the component.
            DialogInjector.injectInteractor(instance, disconnectVpnPresenter());
            return instance;
        }

        @Override
        public void inject(DisconnectVpnDialog dialog) {

            injectDisconnectVpnDialog(dialog);
        }
    }

    // Wired identically to the other fragment subcomponents. Its ErrorInternetViewModel entry uses
    // ErrorInternetViewModelFactory.create() rather than a field of this subcomponent.
    private final class ErrorInternetFragmentSubcomponent implements ErrorInternetFragmentModule.ErrorInternetFragmentSubcomponent {
        private Provider<CrashViewModel> crashViewModel;
        private Provider<DashboardViewModel> dashboardViewModel;
        private Provider<DashboardEmptyPresenter> dashboardSettingsViewModel;
        private Provider<AccountRepository> scannerRepository;
        private Provider<ScannerViewModel> scannerViewModel;

        private ErrorInternetFragmentSubcomponent(ErrorInternetFragment fragment) {

            initialize(fragment);
        }

        /**
         * The ErrorInternetViewModel provider here comes straight from its factory, so it does not
         * depend on initialize.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(MainScreen.class, (Provider) MainScreenFactory.getInstance()).put(CrashViewModel.class, (Provider) crashViewModel).put(DashboardViewModel.class,
                    (Provider) dashboardViewModel).put(DashboardEmptyPresenter.class, (Provider) dashboardSettingsViewModel).put(ErrorInternetViewModel.class,
                    (Provider) ErrorInternetViewModelFactory.create()).put(ScannerErrorViewModel.class, (Provider) ScannerErrorViewModelFactory.getInstance()).put(ScannerStubViewModel.class,
                    (Provider) ScannerStubViewModelFactory.getInstance()).put(ScannerViewModel.class, (Provider) scannerViewModel).build();
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        /**
         * Builds the same five providers as the other fragment subcomponents, from the same
         * component fields.
         */
        private void initialize(final ErrorInternetFragment fragment) {

            this.crashViewModel = CrashViewModelFactory.create(crashNavigatorProvider);
            this.dashboardViewModel = DashboardPresenterFactory.create(dashboardRepository, dashboardStateProvider, dashboardSettingsProvider, dashboardRouterProvider, dashboardPresenterProvider,
                    dashboardStorageProvider, VpnStatusModule.create(), VpnTrafficModule.create());
            this.dashboardSettingsViewModel = DashboardEmptyPresenterFactory.create(dashboardRepository, dashboardDetailProvider);
            this.scannerRepository = AccountRepositoryFactory.create(scannerDataSourceProvider);
            this.scannerViewModel = ScannerViewModelFactory.create(scannerRepository, scannerRepositoryProvider);

        }

        /**
         * Sets the dispatching injector, then the view-model factory.
         */
        private ErrorInternetFragment injectErrorInternetFragment(ErrorInternetFragment instance) {

            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            AppFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(ErrorInternetFragment fragment) {

            injectErrorInternetFragment(fragment);
        }
    }

    // Wired identically to the other fragment subcomponents. Its ScannerErrorViewModel entry comes
    // from ScannerErrorViewModelFactory.getInstance().
    private final class ScannerErrorFragmentSubcomponent implements ScannerErrorFragmentModule.ScannerErrorFragmentSubcomponent {
        private Provider<CrashViewModel> crashViewModel;
        private Provider<DashboardViewModel> dashboardViewModel;
        private Provider<DashboardEmptyPresenter> dashboardSettingsViewModel;
        private Provider<AccountRepository> scannerRepository;
        private Provider<ScannerViewModel> scannerViewModel;

        private ScannerErrorFragmentSubcomponent(ScannerErrorFragment fragment) {

            initialize(fragment);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(MainScreen.class, (Provider) MainScreenFactory.getInstance()).put(CrashViewModel.class, (Provider) crashViewModel).put(DashboardViewModel.class,
                    (Provider) dashboardViewModel).put(DashboardEmptyPresenter.class, (Provider) dashboardSettingsViewModel).put(ErrorInternetViewModel.class,
                    (Provider) ErrorInternetViewModelFactory.create()).put(ScannerErrorViewModel.class, (Provider) ScannerErrorViewModelFactory.getInstance()).put(ScannerStubViewModel.class,
                    (Provider) ScannerStubViewModelFactory.getInstance()).put(ScannerViewModel.class, (Provider) scannerViewModel).build();
        }

        /**
         * A new factory over a new map, built once per injection by injectScannerErrorFragment.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        /**
         * Builds the same five providers, with scannerRepository again assigned before
         * scannerViewModel.
         */
        private void initialize(final ScannerErrorFragment fragment) {

            this.crashViewModel = CrashViewModelFactory.create(crashNavigatorProvider);
            this.dashboardViewModel = DashboardPresenterFactory.create(dashboardRepository, dashboardStateProvider, dashboardSettingsProvider, dashboardRouterProvider, dashboardPresenterProvider,
                    dashboardStorageProvider, VpnStatusModule.create(), VpnTrafficModule.create());
            this.dashboardSettingsViewModel = DashboardEmptyPresenterFactory.create(dashboardRepository, dashboardDetailProvider);
            this.scannerRepository = AccountRepositoryFactory.create(scannerDataSourceProvider);
            this.scannerViewModel = ScannerViewModelFactory.create(scannerRepository, scannerRepositoryProvider);

        }

        /**
         * Sets the dispatching injector, then the view-model factory.
         */
        private ScannerErrorFragment injectScannerErrorFragment(ScannerErrorFragment instance) {

            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            AppFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(ScannerErrorFragment fragment) {

            injectScannerErrorFragment(fragment);
        }
    }

    // Wired identically to the other fragment subcomponents, with the same eight view-model keys.
    private final class ScannerInstructionFragmentSubcomponent implements ScannerInstructionFragmentModule.ScannerInstructionFragmentSubcomponent {
        private Provider<CrashViewModel> crashViewModel;
        private Provider<DashboardViewModel> dashboardViewModel;
        private Provider<DashboardEmptyPresenter> dashboardSettingsViewModel;
        private Provider<AccountRepository> scannerRepository;
        private Provider<ScannerViewModel> scannerViewModel;

        private ScannerInstructionFragmentSubcomponent(ScannerInstructionFragment fragment) {

            initialize(fragment);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(MainScreen.class, (Provider) MainScreenFactory.getInstance()).put(CrashViewModel.class, (Provider) crashViewModel).put(DashboardViewModel.class,
                    (Provider) dashboardViewModel).put(DashboardEmptyPresenter.class, (Provider) dashboardSettingsViewModel).put(ErrorInternetViewModel.class,
                    (Provider) ErrorInternetViewModelFactory.create()).put(ScannerErrorViewModel.class, (Provider) ScannerErrorViewModelFactory.getInstance()).put(ScannerStubViewModel.class,
                    (Provider) ScannerStubViewModelFactory.getInstance()).put(ScannerViewModel.class, (Provider) scannerViewModel).build();
        }

        /**
         * A new factory over a new map, built once per injection.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        /**
         * Same dependency order as every other subcomponent's initialize.
         */
        private void initialize(final ScannerInstructionFragment fragment) {

            this.crashViewModel = CrashViewModelFactory.create(crashNavigatorProvider);
            this.dashboardViewModel = DashboardPresenterFactory.create(dashboardRepository, dashboardStateProvider, dashboardSettingsProvider, dashboardRouterProvider, dashboardPresenterProvider,
                    dashboardStorageProvider, VpnStatusModule.create(), VpnTrafficModule.create());
            this.dashboardSettingsViewModel = DashboardEmptyPresenterFactory.create(dashboardRepository, dashboardDetailProvider);
            this.scannerRepository = AccountRepositoryFactory.create(scannerDataSourceProvider);
            this.scannerViewModel = ScannerViewModelFactory.create(scannerRepository, scannerRepositoryProvider);

        }

        /**
         * Sets the dispatching injector, then the view-model factory.
         */
        private ScannerInstructionFragment injectScannerInstructionFragment(ScannerInstructionFragment instance) {

            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            AppFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void inject(ScannerInstructionFragment fragment) {

            injectScannerInstructionFragment(fragment);
        }
    }

    // Wired identically to the other fragment subcomponents. Its ScannerViewModel provider
    // combines a repository over the shared VpnCertificateApi with the component's AccountLookup
    // provider.
    private final class ScannerFragmentSubcomponent implements ScannerFragmentModule.ScannerFragmentSubcomponent {
        private Provider<CrashViewModel> crashViewModel;
        private Provider<DashboardViewModel> dashboardViewModel;
        private Provider<DashboardEmptyPresenter> dashboardSettingsViewModel;
        private Provider<AccountRepository> scannerRepository;
        private Provider<ScannerViewModel> scannerViewModel;

        private ScannerFragmentSubcomponent(ScannerFragment fragment) {

            initialize(fragment);
        }

        /**
         * ScannerViewModel is the last of the eight entries and the only one that depends on
         * scannerRepository.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(MainScreen.class, (Provider) MainScreenFactory.getInstance()).put(CrashViewModel.class, (Provider) crashViewModel).put(DashboardViewModel.class,
                    (Provider) dashboardViewModel).put(DashboardEmptyPresenter.class, (Provider) dashboardSettingsViewModel).put(ErrorInternetViewModel.class,
                    (Provider) ErrorInternetViewModelFactory.create()).put(ScannerErrorViewModel.class, (Provider) ScannerErrorViewModelFactory.getInstance()).put(ScannerStubViewModel.class,
                    (Provider) ScannerStubViewModelFactory.getInstance()).put(ScannerViewModel.class, (Provider) scannerViewModel).build();
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        /**
         * scannerRepository must be assigned before scannerViewModel, which reads it as its first
         * argument.
         */
        private void initialize(final ScannerFragment fragment) {

            this.crashViewModel = CrashViewModelFactory.create(crashNavigatorProvider);
            this.dashboardViewModel = DashboardPresenterFactory.create(dashboardRepository, dashboardStateProvider, dashboardSettingsProvider, dashboardRouterProvider, dashboardPresenterProvider,
                    dashboardStorageProvider, VpnStatusModule.create(), VpnTrafficModule.create());
            this.dashboardSettingsViewModel = DashboardEmptyPresenterFactory.create(dashboardRepository, dashboardDetailProvider);
            this.scannerRepository = AccountRepositoryFactory.create(scannerDataSourceProvider);
            this.scannerViewModel = ScannerViewModelFactory.create(scannerRepository, scannerRepositoryProvider);

        }

        /**
         * Sets the dispatching injector, then the view-model factory over this subcomponent's map.
         */
        private ScannerFragment injectScannerFragment(ScannerFragment instance) {

            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
            AppFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Delegates to injectScannerFragment and discards the returned instance.
         */
        @Override
        public void inject(ScannerFragment fragment) {

            injectScannerFragment(fragment);
        }
    }
}
