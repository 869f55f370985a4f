package vpn.kit.feature.crash.presentation;

import a.a.e_2;

import b.a.g;
import b.e.b.h;
import b.e.b.i;

import vpn.kit.common.relay.Relays;
import vpn.kit.common.ui.base.BaseViewModel;
import vpn.kit.feature.crash.navigation.CrashNavigator;

/**
 * Feeds actions into a store that starts from an empty CrashState, is reduced by CrashReducer and
 * runs the effect from createEffects.
 */
public final class CrashViewModel extends BaseViewModel {
    private final com.b.a.b_2<CrashAction> actions;
    private final e_2<CrashState> state;
    private final com.b.a.b_2<CrashEvent> events;
    private final CrashNavigator navigator;
    /**
     * The only effect: each GotoFinish calls navigator.finish() and is then mapped to an empty
     * stream, so no new action is fed back into the store.
     */
    private final b.e.a.c_2<e_2<CrashAction>, b.e.a.a_2<CrashState>, e_2<? extends CrashAction>> createEffects() {
        final class GotoFinishMapper extends i implements b.e.a.c_2 {
            GotoFinishMapper() {
                super(2);
            }

            public final e_2<CrashAction> a(e_2<CrashAction> actions, b.e.a.a_2<CrashState> stateFn) {
                h.b(actions, "actions");
                // This effect ignores the state argument.
                h.b(stateFn, "<anonymous parameter 1>");
                e_2 goToFinish = actions.b(CrashAction.GotoFinish.class);
                h.a(goToFinish, "ofType(R::class.java)");
                e_2 finishActions = goToFinish.a((a.a.d.d_2) new a.a.d.d_2<CrashAction.GotoFinish>() {
                    @Override
                    public final void a(CrashAction.GotoFinish action) {
                        // Runs once per GotoFinish, so repeated clicks call finish repeatedly.
                        CrashViewModel.access$getNavigator$p(CrashViewModel.this).finish();
                    }
                })
                       .b((a.a.d.e) EmptyOnGotoFinish.INSTANCE);
                h.a(finishActions, "actions.ofType<GotoFinis\u2026le.empty<CrashAction>() }");
                return finishActions;
            }

            @Override
            public Object a(Object o, Object o1) {
                return a((e_2) o, (b.e.a.a_2) o1);
            }
        }
        return (b.e.a.c_2) new GotoFinishMapper();
    }

    /**
     * Lets the nested effect class reach the private navigator.
     */
    public static final CrashNavigator access$getNavigator$p(CrashViewModel viewModel) {
        return viewModel.navigator;
    }

    /**
     * Exposed as a consumer type so callers can only push actions.
     */
    public final a.a.d.d_2<CrashAction> getActions() {
        return (a.a.d.d_2) actions;
    }

    public final e_2<CrashEvent> getEvents() {
        return (e_2) events;
    }

    public final e_2<CrashState> getState() {
        return state;
    }

    /**
     * Order matters: navigator and actions must be set before the store is built, because
     * createEffects and the store read them.
     */
    public CrashViewModel(CrashNavigator crashNavigator) {
        super();
        h.b(crashNavigator, "crashNavigator");
        this.navigator = crashNavigator;
        this.actions = Relays.Companion.create();
        this.events = Relays.Companion.create();
        e_2 stateStream = com.a.a.b_2.a((e_2) this.actions, new CrashState(), g.a(this.createEffects()), (b.e.a.c_2) CrashReducerReference.INSTANCE)
                .f();
        h.a(stateStream, "inputRelay.reduxStore(\n \u2026 ).distinctUntilChanged()");
        this.state = stateStream;
    }
}
