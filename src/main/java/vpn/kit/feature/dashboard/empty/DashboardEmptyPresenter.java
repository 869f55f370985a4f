package vpn.kit.feature.dashboard.empty;

import a.a.d.d_2;
import a.a.d.e;
import a.a.e_2;

import b.a.g;
import b.e.b.h;
import b.e.b.i;

import java.util.Collection;
import java.util.List;

import vpn.kit.common.model.data.Certificate2;
import vpn.kit.common.relay.RelayFactory;
import vpn.kit.common.ui.base.BaseViewModel;
import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.feature.dashboard.listener.VpnActionListener;

/**
 * Empty-dashboard screen model. Actions go into a relay, the store folds them into state, and the
 * effects call the navigator.
 */
public final class DashboardEmptyPresenter extends BaseViewModel {
  private final e_2<DashboardEmptyState> state;
  private final com.b.a.b_2<DashboardEmptyAction> actionsRelay;
  private final com.b.a.b_2<DashboardEmptyEvent> refreshRelay;
  private final VpnActionListener navigator;
  private final GetCertificatesUseCase interactor;

  // Opens scanning through the navigator; emits no further actions
  private final b.e.a.c_2<e_2<DashboardEmptyAction>,
          b.e.a.a_2<DashboardEmptyState>, e_2<? extends DashboardEmptyAction>> scanningActionEffect() {
    final class ScanningActionEffect extends i implements b.e.a.c_2 {
      ScanningActionEffect() {
        super(2);
      }
      public final e_2<DashboardEmptyAction> a(
              e_2<DashboardEmptyAction> actions,
              b.e.a.a_2<DashboardEmptyState> stateAccessor) {
        h.b(actions, "actions");
        h.b(stateAccessor, "<anonymous parameter 1>");
        // Only GotoScanningAction passes this filter; other action types are ignored by this
        // effect.
        e_2 scanning = actions.b(DashboardEmptyAction.GotoScanningAction.class);
        h.a(scanning, "ofType(R::class.java)");
        e_2 effect = scanning.a((d_2) (new d_2<DashboardEmptyAction.GotoScanningAction>() {
            @Override
            public final void a(DashboardEmptyAction.GotoScanningAction action) {
              DashboardEmptyPresenter
                      .getNavigator(DashboardEmptyPresenter.this).onConnect();
            }

        })).b((e) ScanningActionMapper.INSTANCE);
        h.a(effect, "actions.ofType<GotoScann\u2026DashboardEmptyAction>() }");
        return effect;
      }

      @Override
      public Object a(Object actions, Object stateAccessor) {
        return a((e_2) actions, (b.e.a.a_2) stateAccessor);
      }
    }

    return (b.e.a.c_2)(new ScanningActionEffect());
  }

  // Reloads the certificates and leaves the empty screen once any exist; emits no further actions
  private final b.e.a.c_2<e_2<DashboardEmptyAction>,
          b.e.a.a_2<DashboardEmptyState>, e_2<? extends DashboardEmptyAction>> refreshEffect() {
    final class RefreshEffect extends i implements b.e.a.c_2 {
      RefreshEffect() {
        super(2);
      }
      public final e_2<DashboardEmptyAction> a(
              e_2<DashboardEmptyAction> actions,
              b.e.a.a_2<DashboardEmptyState> stateAccessor) {
        h.b(actions, "actions");
        h.b(stateAccessor, "<anonymous parameter 1>");
        e_2 refreshes = actions.b(DashboardEmptyAction.Refresh.class);
        h.a(refreshes, "ofType(R::class.java)");
        // Each Refresh starts its own certificate load, and the results of overlapping loads are
        // merged.
        e_2 effect = refreshes
                .b((e) (new e() {
                  public final e_2 a(DashboardEmptyAction.Refresh it) {
                      h.b(it, "it");
                      return DashboardEmptyPresenter
                              .getInteractor(DashboardEmptyPresenter.this)
                              .execute()
                              .a(a.a.i.a_2.c())
                              .d((e) RefreshErrorMapper.INSTANCE)
                              .b((d_2) (new d_2() {
                          @Override
                          public void a(Object certificates) {
                              this.a((List) certificates);
                            }

                            public final void a(List<Certificate2> certificates) {
                                h.a(certificates, "it");

                                // With an empty list, including the fallback after an error, the
                                // user stays on the empty screen.
                                if (!((Collection) certificates).isEmpty()) {
                                      DashboardEmptyPresenter.getNavigator(DashboardEmptyPresenter.this).onDisconnect();
                                }

                            }
                      })).b((e) RefreshSuccessMapper.INSTANCE);
                    }

                  @Override
                  public Object a(Object action) {
                      return a((DashboardEmptyAction.Refresh) action);
                  }

                }));
        h.a(effect, "actions.ofType<Refresh>(\u2026Action>() }\n            }");
        return effect;
      }

      @Override
      public Object a(Object actions, Object stateAccessor) {
        return a((e_2) actions, (b.e.a.a_2) stateAccessor);
      }
    }

    return (b.e.a.c_2)(new RefreshEffect());
  }

  /**
   * Exposes the relay as a consumer, so the view can only push actions into it.
   */
  public final d_2<DashboardEmptyAction> getActions() {
    return (d_2)this.actionsRelay;
  }

  /**
   * No events are ever pushed into this relay by the code here.
   */
  public final e_2<DashboardEmptyEvent> getRefreshes() {
    return (e_2)this.refreshRelay;
  }

  public final e_2<DashboardEmptyState> getState() {
    return this.state;
  }

  public DashboardEmptyPresenter(GetCertificatesUseCase getCertificatesInteractor,
                                 VpnActionListener dashboardEmptyNavigator) {
    super();
    h.b(getCertificatesInteractor, "getCertificatesInteractor");
    h.b(dashboardEmptyNavigator, "dashboardEmptyNavigator");
    this.interactor = getCertificatesInteractor;
    this.navigator = dashboardEmptyNavigator;
    // The relays must exist before the store is built below, because the store subscribes to
    // actionsRelay.
    this.actionsRelay = RelayFactory.Companion.create();
    this.refreshRelay = RelayFactory.Companion.create();
    // Starting state is an empty DashboardEmptyState. Both effects receive the same action stream,
    // and repeated equal states are dropped.
    e_2 store = com.a.a.b_2.a((e_2)this.actionsRelay, new DashboardEmptyState(),
            g.a(new b.e.a.c_2[]{this.scanningActionEffect(), this.refreshEffect()}),
            (b.e.a.c_2) ReduceFunction.INSTANCE
            ).f();
    h.a(store, "inputRelay.reduxStore(\n \u2026 ).distinctUntilChanged()");
    this.state = store;
  }

  /**
   * Static accessors let the inner effect classes reach the private fields.
   */
  public static final VpnActionListener getNavigator(DashboardEmptyPresenter presenter) {
    return presenter.navigator;
  }

  public static final GetCertificatesUseCase getInteractor(DashboardEmptyPresenter presenter) {
    return presenter.interactor;
  }
}
