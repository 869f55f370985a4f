/*
 * Builds DashboardViewModel instances for Dagger from eight providers: four certificate use cases,
 * a StatusListener and three callback holders. The static create wraps the providers in a factory;
 * get pulls one value from each provider and hands them to the static newInstance, which calls the
 * DashboardViewModel constructor. newInstance can also be called directly with ready-made values,
 * bypassing the providers.
 */
package vpn.kit.feature.dashboard.di;

import dagger.internal.Factory;

import vpn.kit.common.model.holder.CertificateCallbackHolder;
import vpn.kit.common.model.holder.StateCallbackHolder;
import vpn.kit.common.model.holder.TrafficCallbackHolder;
import vpn.kit.feature.dashboard.usecase.DeleteCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.DisableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.EnableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.feature.dashboard.listener.StatusListener;

public final class DashboardPresenterFactory implements Factory<DashboardViewModel> {
  private final javax.inject.Provider<GetCertificatesUseCase> interactorProvider;

  /**
   * Field names don't follow the types, so match by type: certificateLoaderProvider supplies the
   * DeleteCertificateUseCase, filterProvider the DisableCertificateUseCase, navigatorProvider the
   * EnableCertificateUseCase and emptyNavigatorProvider the StatusListener.
   */
  private final javax.inject.Provider<DeleteCertificateUseCase> certificateLoaderProvider;

  private final javax.inject.Provider<DisableCertificateUseCase> filterProvider;

  private final javax.inject.Provider<EnableCertificateUseCase> navigatorProvider;

  private final javax.inject.Provider<StatusListener> emptyNavigatorProvider;

  /**
   * analyticsProvider, errorMapperProvider and stateProvider supply the certificate, state and
   * traffic callback holders respectively.
   */
  private final javax.inject.Provider<CertificateCallbackHolder> analyticsProvider;

  private final javax.inject.Provider<StateCallbackHolder> errorMapperProvider;

  private final javax.inject.Provider<TrafficCallbackHolder> stateProvider;

  public DashboardPresenterFactory(
      javax.inject.Provider<GetCertificatesUseCase> interactorProvider,
      javax.inject.Provider<DeleteCertificateUseCase> certificateLoaderProvider,
      javax.inject.Provider<DisableCertificateUseCase> filterProvider,
      javax.inject.Provider<EnableCertificateUseCase> navigatorProvider,
      javax.inject.Provider<StatusListener> emptyNavigatorProvider,
      javax.inject.Provider<CertificateCallbackHolder> analyticsProvider,
      javax.inject.Provider<StateCallbackHolder> errorMapperProvider,
      javax.inject.Provider<TrafficCallbackHolder> stateProvider) {
    this.interactorProvider = interactorProvider;
    this.certificateLoaderProvider = certificateLoaderProvider;
    this.filterProvider = filterProvider;
    this.navigatorProvider = navigatorProvider;
    this.emptyNavigatorProvider = emptyNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.stateProvider = stateProvider;
  }

  public static DashboardViewModel newInstance(
      GetCertificatesUseCase interactor,
      DeleteCertificateUseCase certificateLoader,
      DisableCertificateUseCase filter,
      EnableCertificateUseCase navigator,
      StatusListener emptyNavigator,
      CertificateCallbackHolder analytics,
      StateCallbackHolder errorMapper,
      TrafficCallbackHolder state) {
    // Arguments go to the constructor in the order interactor, navigator, filter,
    // certificateLoader, not in this method's parameter order, so the EnableCertificateUseCase is
    // passed second and the DeleteCertificateUseCase fourth; reordering here only compiles if the
    // constructor's parameter types accept each value at its new position.
    return new DashboardViewModel(
        interactor,
        navigator,
        filter,
        certificateLoader,
        emptyNavigator,
        analytics,
        errorMapper,
        state);
  }

  /**
   * Same as calling the constructor: the providers are only stored, and no dependency is created
   * until get runs.
   */
  public static DashboardPresenterFactory create(
      javax.inject.Provider<GetCertificatesUseCase> interactorProvider,
      javax.inject.Provider<DeleteCertificateUseCase> certificateLoaderProvider,
      javax.inject.Provider<DisableCertificateUseCase> filterProvider,
      javax.inject.Provider<EnableCertificateUseCase> navigatorProvider,
      javax.inject.Provider<StatusListener> emptyNavigatorProvider,
      javax.inject.Provider<CertificateCallbackHolder> analyticsProvider,
      javax.inject.Provider<StateCallbackHolder> errorMapperProvider,
      javax.inject.Provider<TrafficCallbackHolder> stateProvider) {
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
   * Every call reads each provider again and builds a new DashboardViewModel; whether dependencies
   * are shared between view models depends on how each provider is scoped.
   */
  public DashboardViewModel get() {
    return newInstance(
        interactorProvider.get(),
        certificateLoaderProvider.get(),
        filterProvider.get(),
        navigatorProvider.get(),
        emptyNavigatorProvider.get(),
        analyticsProvider.get(),
        errorMapperProvider.get(),
        stateProvider.get());
  }
}
