/*
 * Drives the empty dashboard screen: views push DashboardEmptyAction values into the relay from
 * getActions, and the constructor wires that relay, an initial DashboardEmptyState, two effects
 * and ReduceFunction into the stream exposed by getState. The scanning effect calls the
 * navigator's onConnect for each GotoScanningAction; the refresh effect loads certificates on the
 * io scheduler and calls onDisconnect when the list is non-empty. Neither effect emits follow-up
 * actions and the reducer returns the state it is given, so the navigator calls are what the
 * actions achieve.
 */
package vpn.kit.feature.dashboard.empty;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import b.e.b.h;
import b.e.b.i;

import java.util.Collection;
import java.util.List;

import vpn.kit.common.model.data.Certificate2;
import vpn.kit.common.relay.RelayFactory;
import vpn.kit.common.ui.base.BaseViewModel;
import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.feature.dashboard.listener.VpnActionListener;

public final class DashboardEmptyPresenter extends BaseViewModel {
  private final Observable<DashboardEmptyState> state;
  /**
   * Input of the state pipeline and, through getActions, the view's handle for sending actions.
   */
  private final PublishRelay<DashboardEmptyAction> actionsRelay;
  /**
   * Exposed by getEvents but never written to by this class.
   */
  private final PublishRelay<DashboardEmptyEvent> eventRelay;
  private final VpnActionListener navigator;
  private final GetCertificatesUseCase interactor;

  // Opens scanning through the navigator; emits no further actions
  private final b.e.a.c_2<Observable<DashboardEmptyAction>,
          Function0<DashboardEmptyState>, Observable<? extends DashboardEmptyAction>> scanningActionEffect() {
    final class ScanningActionEffect extends i implements b.e.a.c_2 {
      ScanningActionEffect() {
        super(2);
      }
      public final Observable<DashboardEmptyAction> a(
              Observable<DashboardEmptyAction> actions,
              Function0<DashboardEmptyState> stateAccessor) {
        h.b(actions, "actions");
        h.b(stateAccessor, "<anonymous parameter 1>");
        // ofType drops every action other than GotoScanningAction.
        Observable scanning = actions.ofType(DashboardEmptyAction.GotoScanningAction.class);
        h.a(scanning, "ofType(R::class.java)");
        // The navigator is called as a side effect in doOnNext, then ScanningActionMapper maps
        // each action to an empty Observable, so this effect never feeds an action back into the
        // pipeline.
        Observable effect = scanning.doOnNext((Consumer) (new Consumer<DashboardEmptyAction.GotoScanningAction>() {
            @Override
            public final void accept(DashboardEmptyAction.GotoScanningAction action) {
              DashboardEmptyPresenter
                      .getNavigator(DashboardEmptyPresenter.this).onConnect();
            }

        })).flatMap((Function) ScanningActionMapper.INSTANCE);
        h.a(effect, "actions.ofType<GotoScann\u2026DashboardEmptyAction>() }");
        return effect;
      }

      @Override
      public Object a(Object actions, Object stateAccessor) {
        return a((Observable) actions, (Function0) stateAccessor);
      }
    }

    return (b.e.a.c_2)(new ScanningActionEffect());
  }

  // Reloads the certificates and leaves the empty screen once any exist; emits no further actions
  private final b.e.a.c_2<Observable<DashboardEmptyAction>,
          Function0<DashboardEmptyState>, Observable<? extends DashboardEmptyAction>> refreshEffect() {
    final class RefreshEffect extends i implements b.e.a.c_2 {
      RefreshEffect() {
        super(2);
      }
      public final Observable<DashboardEmptyAction> a(
              Observable<DashboardEmptyAction> actions,
              Function0<DashboardEmptyState> stateAccessor) {
        h.b(actions, "actions");
        h.b(stateAccessor, "<anonymous parameter 1>");
        Observable refreshes = actions.ofType(DashboardEmptyAction.Refresh.class);
        h.a(refreshes, "ofType(R::class.java)");
        // flatMap starts a load for every Refresh without cancelling earlier ones, so rapid
        // refreshes can run in parallel and each may call onDisconnect.
        Observable effect = refreshes
                .flatMap((Function) (new Function() {
                  public final Observable apply(DashboardEmptyAction.Refresh it) {
                      h.b(it, "it");
                      // The load is subscribed on the io scheduler; an error signalled by the
                      // returned Single becomes an empty list through RefreshErrorMapper, so such
                      // failures neither break the action stream nor trigger navigation.
                      return DashboardEmptyPresenter
                              .getInteractor(DashboardEmptyPresenter.this)
                              .execute()
                              .subscribeOn(Schedulers.io())
                              .onErrorResumeNext((Function) RefreshErrorMapper.INSTANCE)
                              .doOnSuccess((Consumer) (new Consumer() {
                          @Override
                          public void accept(Object certificates) {
                              // Untyped bridge that casts to List and forwards to the typed accept
                              // below.
                              this.accept((List) certificates);
                            }

                            public final void accept(List<Certificate2> certificates) {
                                h.a(certificates, "it");

                                // This runs on an io thread because no observeOn follows
                                // subscribeOn, so the navigator is called off the main thread;
                                // e.g. two certificates loaded leads to onDisconnect, while zero,
                                // including the fallback after a failure, leaves the screen as is.
                                if (!((Collection) certificates).isEmpty()) {
                                      DashboardEmptyPresenter.getNavigator(DashboardEmptyPresenter.this).onDisconnect();
                                }

                            }
                      })).flatMapObservable((Function) RefreshSuccessMapper.INSTANCE);
                    }

                  @Override
                  public Object apply(Object action) {
                      return apply((DashboardEmptyAction.Refresh) action);
                  }

                }));
        h.a(effect, "actions.ofType<Refresh>(\u2026Action>() }\n            }");
        return effect;
      }

      @Override
      public Object a(Object actions, Object stateAccessor) {
        return a((Observable) actions, (Function0) stateAccessor);
      }
    }

    return (b.e.a.c_2)(new RefreshEffect());
  }

  /**
   * Returned as a Relay so the view can push actions, while state and events are exposed only as
   * Observables.
   */
  public final com.jakewharton.rxrelay2.Relay<DashboardEmptyAction> getActions() {
    return this.actionsRelay;
  }

  public final Observable<DashboardEmptyEvent> getEvents() {
    return this.eventRelay;
  }

  public final Observable<DashboardEmptyState> getState() {
    return this.state;
  }

  public DashboardEmptyPresenter(GetCertificatesUseCase getCertificatesInteractor,
                                 VpnActionListener dashboardEmptyNavigator) {
    super();
    h.b(getCertificatesInteractor, "getCertificatesInteractor");
    h.b(dashboardEmptyNavigator, "dashboardEmptyNavigator");
    this.interactor = getCertificatesInteractor;
    this.navigator = dashboardEmptyNavigator;
    this.actionsRelay = RelayFactory.Companion.create();
    this.eventRelay = RelayFactory.Companion.create();
    // Combines the action relay, a fresh DashboardEmptyState, the scanning and refresh effects in
    // that order, and ReduceFunction; since reduce returns the same instance and
    // DashboardEmptyState keeps Object identity equality, distinctUntilChanged drops every state
    // after the first that reaches it.
    Observable store = com.a.a.b_2.a((Observable)this.actionsRelay, new DashboardEmptyState(),
            (List) CollectionsKt.listOf(new b.e.a.c_2[]{this.scanningActionEffect(), this.refreshEffect()}),
            (b.e.a.c_2) ReduceFunction.INSTANCE
            ).distinctUntilChanged();
    h.a(store, "inputRelay.reduxStore(\n \u2026 ).distinctUntilChanged()");
    this.state = store;
  }

  /**
   * The local effect classes read the private navigator and interactor through these static
   * accessors at emission time.
   */
  public static final VpnActionListener getNavigator(DashboardEmptyPresenter presenter) {
    return presenter.navigator;
  }

  public static final GetCertificatesUseCase getInteractor(DashboardEmptyPresenter presenter) {
    return presenter.interactor;
  }
}
