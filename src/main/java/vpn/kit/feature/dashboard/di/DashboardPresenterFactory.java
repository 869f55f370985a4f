package vpn.kit.feature.dashboard.di;

import vpn.kit.common.model.holder.CertificateCallbackHolder;
import vpn.kit.common.model.holder.StateCallbackHolder;
import vpn.kit.common.model.holder.TrafficCallbackHolder;
import vpn.kit.feature.dashboard.usecase.DeleteCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.DisableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.EnableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.feature.dashboard.listener.StatusListener;

/**
 * Builds a DashboardViewModel from eight providers. Each get() asks every provider again, so
 * scoping is decided by the providers, not here.
 */
public final class DashboardPresenterFactory implements dagger.a.c_2 {
  private final javax.a.a_2<GetCertificatesUseCase> interactorProvider;

  private final javax.a.a_2<DeleteCertificateUseCase> certificateLoaderProvider;

  private final javax.a.a_2<DisableCertificateUseCase> filterProvider;

  private final javax.a.a_2<EnableCertificateUseCase> navigatorProvider;

  private final javax.a.a_2<StatusListener> emptyNavigatorProvider;

  private final javax.a.a_2<CertificateCallbackHolder> analyticsProvider;

  private final javax.a.a_2<StateCallbackHolder> errorMapperProvider;

  private final javax.a.a_2<TrafficCallbackHolder> stateProvider;

  /**
   * Parameter order must match newInstance and the DashboardViewModel constructor; the field names
   * do not match the types they hold, so match by type.
   */
  public DashboardPresenterFactory(
      javax.a.a_2<GetCertificatesUseCase> interactorProvider,
      javax.a.a_2<DeleteCertificateUseCase> certificateLoaderProvider,
      javax.a.a_2<DisableCertificateUseCase> filterProvider,
      javax.a.a_2<EnableCertificateUseCase> navigatorProvider,
      javax.a.a_2<StatusListener> emptyNavigatorProvider,
      javax.a.a_2<CertificateCallbackHolder> analyticsProvider,
      javax.a.a_2<StateCallbackHolder> errorMapperProvider,
      javax.a.a_2<TrafficCallbackHolder> stateProvider) {
    this.interactorProvider = interactorProvider;
    this.certificateLoaderProvider = certificateLoaderProvider;
    this.filterProvider = filterProvider;
    this.navigatorProvider = navigatorProvider;
    this.emptyNavigatorProvider = emptyNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * Arguments are passed straight through in the same order. Swapping two of the same type would
   * still compile, so keep the order in step with the constructor.
   */
  public static DashboardViewModel newInstance(
      GetCertificatesUseCase interactor,
      DeleteCertificateUseCase certificateLoader,
      DisableCertificateUseCase filter,
      EnableCertificateUseCase navigator,
      StatusListener emptyNavigator,
      CertificateCallbackHolder analytics,
      StateCallbackHolder errorMapper,
      TrafficCallbackHolder state) {
    return new DashboardViewModel(
        interactor,
        certificateLoader,
        filter,
        navigator,
        emptyNavigator,
        analytics,
        errorMapper,
        state);
  }

  public static DashboardPresenterFactory create(
      javax.a.a_2<GetCertificatesUseCase> interactorProvider,
      javax.a.a_2<DeleteCertificateUseCase> certificateLoaderProvider,
      javax.a.a_2<DisableCertificateUseCase> filterProvider,
      javax.a.a_2<EnableCertificateUseCase> navigatorProvider,
      javax.a.a_2<StatusListener> emptyNavigatorProvider,
      javax.a.a_2<CertificateCallbackHolder> analyticsProvider,
      javax.a.a_2<StateCallbackHolder> errorMapperProvider,
      javax.a.a_2<TrafficCallbackHolder> stateProvider) {
    return new DashboardPresenterFactory(
        interactorProvider,
        certificateLoaderProvider,
        filterProvider,
        navigatorProvider,
        emptyNavigatorProvider,
        analyticsProvider,
        errorMapperProvider,
        stateProvider);
  }

  /**
   * Builds a new view model on every call, fetching each dependency fresh from its provider at
   * that moment.
   */
  public DashboardViewModel get() {
    return newInstance(
        interactorProvider.b(),
        certificateLoaderProvider.b(),
        filterProvider.b(),
        navigatorProvider.b(),
        emptyNavigatorProvider.b(),
        analyticsProvider.b(),
        errorMapperProvider.b(),
        stateProvider.b());
  }

  /**
   * Untyped entry point of the provider interface; it delegates to get().
   */
  @Override
  public Object b() {
    return get();
  }
}
