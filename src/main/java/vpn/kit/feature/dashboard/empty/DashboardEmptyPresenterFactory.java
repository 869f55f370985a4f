/*
 * Dagger factory for DashboardEmptyPresenter: create stores the two providers, and get reads one
 * use case and one VpnActionListener from them and passes both to newInstance, which calls the
 * presenter constructor.
 */
package vpn.kit.feature.dashboard.empty;

import dagger.internal.Factory;

import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.feature.dashboard.listener.VpnActionListener;

public final class DashboardEmptyPresenterFactory implements Factory<DashboardEmptyPresenter> {
  private final javax.inject.Provider<GetCertificatesUseCase> interactorProvider;

  private final javax.inject.Provider<VpnActionListener>
          navigatorProvider;

  public DashboardEmptyPresenterFactory(
      javax.inject.Provider<GetCertificatesUseCase> interactorProvider,
      javax.inject.Provider<VpnActionListener>
              navigatorProvider) {
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static DashboardEmptyPresenter newInstance(
      GetCertificatesUseCase interactor,
      VpnActionListener
          navigator) {
    return new DashboardEmptyPresenter(interactor, navigator);
  }

  public static DashboardEmptyPresenterFactory create(
      javax.inject.Provider<GetCertificatesUseCase> interactorProvider,
      javax.inject.Provider<VpnActionListener> navigatorProvider) {
    return new DashboardEmptyPresenterFactory(interactorProvider, navigatorProvider);
  }

  /**
   * Each call builds a new presenter with its own relays and state pipeline; the providers decide
   * whether the use case and listener are shared between presenters.
   */
  public DashboardEmptyPresenter get() {
    return newInstance(interactorProvider.get(), navigatorProvider.get());
  }
}
