/*
 * Holds the crash screen's action-to-state flow. Actions come in through the actions relay, and
 * the state stream is built from them, an initial CrashState, one GotoFinish effect and
 * CrashReducer. Events leave through a second relay. The effect turns each GotoFinish into a
 * navigator.finish call and feeds no actions back.
 */
package vpn.kit.feature.crash.presentation;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import b.e.b.h;
import b.e.b.i;

import vpn.kit.common.relay.RelayFactory;
import vpn.kit.common.ui.base.BaseViewModel;
import vpn.kit.feature.crash.navigation.CrashNavigator;

public final class CrashViewModel extends BaseViewModel {
    private final PublishRelay<CrashAction> actions;
    private final Observable<CrashState> state;
    private final PublishRelay<CrashEvent> events;
    private final CrashNavigator navigator;
    /**
     * Builds the effect as a function of the action stream and a state supplier; the constructor
     * hands it over in a one-element list.
     */
    private final b.e.a.c_2<Observable<CrashAction>, b.e.a.a_2<CrashState>, Observable<? extends CrashAction>> createEffects() {
        final class GotoFinishMapper extends i implements b.e.a.c_2 {
            GotoFinishMapper() {
                super(2);
            }

            public final Observable<CrashAction> a(Observable<CrashAction> actions, b.e.a.a_2<CrashState> stateFn) {
                h.b(actions, "actions");
                h.b(stateFn, "<anonymous parameter 1>");
                Observable goToFinish = actions.ofType(CrashAction.GotoFinish.class);
                h.a(goToFinish, "ofType(R::class.java)");
                // finish runs as a side effect for each GotoFinish, and then EmptyOnGotoFinish
                // maps that action to an empty Observable. For example, one GotoFinish gives one
                // finish call and zero new actions.
                Observable finishActions = goToFinish.doOnNext((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<CrashAction.GotoFinish>() {
                    @Override
                    public final void accept(CrashAction.GotoFinish action) {
                        CrashViewModel.access$getNavigator$p(CrashViewModel.this).finish();
                    }
                })
                       .flatMap((io.reactivex.functions.Function) EmptyOnGotoFinish.INSTANCE);
                h.a(finishActions, "actions.ofType<GotoFinis\u2026le.empty<CrashAction>() }");
                return finishActions;
            }

            @Override
            public Object a(Object o, Object o1) {
                return a((Observable) o, (b.e.a.a_2) o1);
            }
        }
        return (b.e.a.c_2) new GotoFinishMapper();
    }

    /**
     * Lets the local effect class read the private navigator at each GotoFinish.
     */
    public static final CrashNavigator access$getNavigator$p(CrashViewModel viewModel) {
        return viewModel.navigator;
    }

    /**
     * Callers push their actions into the store through this relay.
     */
    public final PublishRelay<CrashAction> getActions() {
        return actions;
    }

    public final Observable<CrashEvent> getEvents() {
        // Typed as Observable, so subscribers cannot push events through this getter.
        return (Observable) events;
    }

    public final Observable<CrashState> getState() {
        return state;
    }

    public CrashViewModel(CrashNavigator crashNavigator) {
        super();
        h.b(crashNavigator, "crashNavigator");
        this.navigator = crashNavigator;
        this.actions = RelayFactory.Companion.create();
        this.events = RelayFactory.Companion.create();
        // Built from the action relay, a fresh CrashState as the start, the single effect and
        // CrashReducerReference. distinctUntilChanged uses the equals that CrashState inherits
        // from Object, so it drops only back-to-back emissions of the same instance, which the
        // reducer yields for GotoFinish.
        Observable stateStream = com.a.a.b_2.a((Observable) this.actions, new CrashState(), (java.util.List) CollectionsKt.listOf(this.createEffects()), (b.e.a.c_2) CrashReducerReference.INSTANCE)
                .distinctUntilChanged();
        h.a(stateStream, "inputRelay.reduxStore(\n \u2026 ).distinctUntilChanged()");
        this.state = stateStream;
    }
}
