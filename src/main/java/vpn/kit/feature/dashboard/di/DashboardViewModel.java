/*
 * Runs the dashboard screen as a loop over one action relay. Actions from the UI, from three
 * outside callbacks and from the epics themselves all enter through inputRelay. The relay, a
 * starting DashboardState, eight epics and ReduceFunction are combined into the state stream. The
 * certificate epics run their use cases on the io scheduler and post Initialize back in, so each
 * load, enable, disable or delete ends with a fresh certificate list. Enable and disable failures
 * go out as one-shot VpnError effects, and the navigation actions are passed on to a
 * StatusListener.
 */
package vpn.kit.feature.dashboard.di;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import vpn.kit.common.model.callback.CertificateCallback;
import vpn.kit.common.model.callback.StateCallback;
import vpn.kit.common.model.callback.TrafficCallback;
import vpn.kit.common.model.data.Certificate2;
import vpn.kit.common.model.data.ConnectionState;
import vpn.kit.common.model.data.ConnectionTraffic;
import vpn.kit.common.model.holder.CertificateCallbackHolder;
import vpn.kit.common.model.holder.StateCallbackHolder;
import vpn.kit.common.model.holder.TrafficCallbackHolder;
import vpn.kit.common.relay.RelayFactory;
import vpn.kit.common.ui.base.BaseViewModel;
import vpn.kit.feature.dashboard.usecase.DeleteCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.DisableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.EnableCertificateUseCase;
import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.feature.dashboard.listener.StatusListener;

public final class DashboardViewModel extends BaseViewModel{

    /**
     * The four use cases are called only from the epics, and each result is subscribed on the io
     * scheduler so the relay's thread is not blocked by the work.
     */
    private final GetCertificatesUseCase getCertificatesInteractor;
    private final EnableCertificateUseCase enableCertificateInteractor;
    private final DisableCertificateUseCase disableCertificateInteractor;
    private final DeleteCertificateUseCase deleteCertificateInteractor;

    /**
     * Receives the navigation calls from the goto epics: onError for GotoCrash, onReady for
     * GotoDashboardEmpty, onStart for GotoScanning and onStop for GotoDiscovery.
     */
    private final StatusListener dashboardNavigator;

    /**
     * This is the single entry point for actions, shared by the UI, the outside callbacks and the
     * epics that post follow-up actions. A PublishRelay has no terminal event, so no error can
     * close it, and it delivers each action only to observers subscribed at the time of accept.
     */
    private final PublishRelay<DashboardAction> inputRelay = RelayFactory.Companion.create();
    /**
     * One-shot errors kept out of DashboardState. In this class they are posted by the enable and
     * disable epics when their use case fails.
     */
    private final PublishRelay<VpnError> effectRelay = RelayFactory.Companion.create();

    /**
     * Built once in the constructor and shared by every reader of getState.
     */
    private final Observable<DashboardState> state;

    /**
     * Returned as a Relay so callers push actions with accept. The callbacks and the epics reach
     * the relay through this same getter.
     */
    public final com.jakewharton.rxrelay2.Relay<DashboardAction> getActionInput() {
        return inputRelay;
    }

    /**
     * Returned with the Observable type, so callers can subscribe to effects but have no accept
     * method to emit them.
     */
    public final Observable<VpnError> getEffects() {
        return effectRelay;
    }

    public final Observable<DashboardState> getState() {
        return state;
    }

    /**
     * All arguments are used at once. The use cases and the navigator are kept for the epics,
     * while the three callback holders are used only here to register callbacks and are not
     * stored.
     */
    public DashboardViewModel(GetCertificatesUseCase getCertificatesInteractor, EnableCertificateUseCase enableCertificateInteractor, DisableCertificateUseCase disableCertificateInteractor, DeleteCertificateUseCase deleteCertificateInteractor, StatusListener dashboardNavigator, CertificateCallbackHolder connectedCertificateInteractor, StateCallbackHolder connectionStateInteractor, TrafficCallbackHolder connectionTrafficInteractor) {
        this.getCertificatesInteractor = getCertificatesInteractor;
        this.enableCertificateInteractor = enableCertificateInteractor;
        this.disableCertificateInteractor = disableCertificateInteractor;
        this.deleteCertificateInteractor = deleteCertificateInteractor;
        this.dashboardNavigator = dashboardNavigator;

        // The state stream is assembled from the input relay, a new DashboardState as the starting
        // value, the epics in this list and ReduceFunction as the reducer. distinctUntilChanged
        // then drops any state that equals the one just emitted. A new epic takes effect only once
        // its factory call is added to this list.
        Observable reduxState = com.a.a.b_2.a((Observable)inputRelay, new DashboardState(), (java.util.List) CollectionsKt.listOf(new Function2[]{this.initializeEpic(), this.enableCertificateEpic(), this.disableCertificateEpic(), this.deleteCertificateEpic(), this.gotoCrashEpic(), this.gotoDashboardEpic(), this.gotoScanningEpic(), this.gotoDiscoveryEpic()}), (Function2) ReduceFunction.INSTANCE).distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(reduxState, "inputRelay.reduxStore(\n \u2026 ).distinctUntilChanged()");
        this.state = reduxState;
        // Posts the first Initialize. initializeEpic is the only epic here that handles it, and it
        // turns it into a certificate load.
        this.getActionInput().accept(DashboardAction.Initialize.INSTANCE);

        // An outside certificate change first posts the new enabled certificate, then posts
        // Initialize so the full list is loaded again from the use case. The two accepts happen in
        // this order on the callback's thread.
        connectedCertificateInteractor.setCallback(new CertificateCallback() {
            @Override
            public void onCertificateChanged(Certificate2 certificate) {
                Intrinsics.checkParameterIsNotNull(certificate, "certificate");
                getActionInput().accept(new DashboardAction.EnabledCertificateChanged(certificate));
                getActionInput().accept(DashboardAction.Initialize.INSTANCE);
            }
        });
        // A connection state change follows the same two steps: it records the new
        // ConnectionState, then posts Initialize to reload the certificates.
        connectionStateInteractor.setCallback(new StateCallback() {
            @Override
            public void onStateChanged(ConnectionState newState) {
                Intrinsics.checkParameterIsNotNull(newState, "newState");
                getActionInput().accept(new DashboardAction.ConnectionStateChanged(newState));
                getActionInput().accept(DashboardAction.Initialize.INSTANCE);
            }
        });
        // A traffic update only posts the new figures. Unlike the two callbacks above, it posts no
        // Initialize and so causes no reload.
        connectionTrafficInteractor.setCallback(new TrafficCallback() {
            @Override
            public void onTrafficChanged(ConnectionTraffic traffic) {
                Intrinsics.checkParameterIsNotNull(traffic, "traffic");
                getActionInput().accept(new DashboardAction.ConnectionTrafficChanged(traffic));
            }
        });
    }

    /**
     * Answers each Initialize by loading all certificates on the io scheduler, then mapping the
     * list through LoadCertificatesMapper. A non-empty list becomes EnabledCertificateChanged
     * followed by DisabledCertificatesChanged, and an empty list becomes GotoDashboardEmpty.
     * Because flatMap subscribes to each load as it arrives, several Initialize actions close
     * together start overlapping loads, and their results can arrive in any order.
     */
    private final Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>> initializeEpic() {
        return (Function2) (new Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>>() {
            @Override
            public final Observable<DashboardAction> invoke(Observable<DashboardAction> actions, Function0<DashboardState> stateAccessor) {
                Intrinsics.checkParameterIsNotNull(actions, "actions");
                Intrinsics.checkParameterIsNotNull(stateAccessor, "<anonymous parameter 1>");
                Observable result = actions.ofType((Class)DashboardAction.Initialize.class).flatMap((Function)(new Function() {
                    @Override
                    public Object apply(Object value) {
                        // The raw Function interface calls this bridge, which casts the value and
                        // forwards it to the typed apply below.
                        return this.apply((DashboardAction.Initialize)value);
                    }

                    public final Observable apply(DashboardAction.Initialize it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // The load runs on the scheduler given here. Errors are reported from the
                        // error hook and end only this load, not the store.
                        return getCertificatesInteractor.execute().subscribeOn(Schedulers.io()).doOnError((Consumer)(new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                com.jakewharton.rxrelay2.Relay<DashboardAction> input = getActionInput();
                                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                // A failed load becomes a GotoCrash action. gotoCrashEpic then
                                // passes its Throwable to the navigator's onError.
                                input.accept(new DashboardAction.GotoCrash(it));
                            }
                        })).flatMapObservable((Function) LoadCertificatesMapper.INSTANCE).onErrorResumeNext(Observable.empty());
                    }
                }) );
                Intrinsics.checkExpressionValueIsNotNull(result, "actions.ofType<Initializ\u2026          }\n            }");
                return result;
            }
        });
    }

    /**
     * Answers EnableCertificate by running the enable use case for the action's certificate on the
     * io scheduler. On success, EnableCertificateCompletionMapper emits Initialize so the list
     * reloads. On failure, a StartVpnError goes to the effect relay and onErrorResumeNext ends
     * only this attempt, so later EnableCertificate actions are still handled.
     */
    private final Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>> enableCertificateEpic() {
        return (Function2) (new Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction.Initialize>>() {
            @Override
            public final Observable<DashboardAction.Initialize> invoke(Observable<DashboardAction> actions, Function0<DashboardState> stateAccessor) {
                Intrinsics.checkParameterIsNotNull(actions, "actions");
                Intrinsics.checkParameterIsNotNull(stateAccessor, "<anonymous parameter 1>");
                Observable result = actions.ofType((Class)DashboardAction.EnableCertificate.class).flatMap((Function)(new Function() {
                    @Override
                    public Object apply(Object value) {
                        return this.apply((DashboardAction.EnableCertificate)value);
                    }

                    public final Observable apply(DashboardAction.EnableCertificate action) {
                        Intrinsics.checkParameterIsNotNull(action, "action");
                        return getEnableCertificateInteractor(DashboardViewModel.this).execute(action.getCertificate()).subscribeOn(Schedulers.io()).doOnError((Consumer)(new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                // This reads the relay through the static accessor because the
                                // code runs inside a nested anonymous class.
                                PublishRelay<VpnError> relay = getEffectRelay(DashboardViewModel.this);
                                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                relay.accept(new VpnError.StartVpnError(it));
                            }
                        })).flatMapObservable((Function)EnableCertificateCompletionMapper.INSTANCE).onErrorResumeNext(Observable.empty());
                    }
                }) );
                Intrinsics.checkExpressionValueIsNotNull(result, "actions.ofType<EnableCer\u2026itialize) }\n            }");
                return result;
            }
        });
    }

    /**
     * Mirrors the enable epic with the disable use case. Success reloads through Initialize, and
     * failure is reported as StopVpnError on the effect relay.
     */
    private final Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>> disableCertificateEpic() {
        return (Function2) (new Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction.Initialize>>() {
            @Override
            public final Observable<DashboardAction.Initialize> invoke(Observable<DashboardAction> actions, Function0<DashboardState> stateAccessor) {
                Intrinsics.checkParameterIsNotNull(actions, "actions");
                Intrinsics.checkParameterIsNotNull(stateAccessor, "<anonymous parameter 1>");
                Observable result = actions.ofType((Class)DashboardAction.DisableCertificate.class).flatMap((Function)(new Function() {
                    @Override
                    public Object apply(Object value) {
                        return this.apply((DashboardAction.DisableCertificate)value);
                    }

                    public final Observable apply(DashboardAction.DisableCertificate action) {
                        Intrinsics.checkParameterIsNotNull(action, "action");
                        return getDisableCertificateInteractor(DashboardViewModel.this).execute(action.getCertificate()).subscribeOn(Schedulers.io()).doOnError((Consumer)(new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                PublishRelay<VpnError> relay = getEffectRelay(DashboardViewModel.this);
                                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                relay.accept(new VpnError.StopVpnError(it));
                            }
                        })).flatMapObservable((Function)DisableCertificateCompletionMapper.INSTANCE).onErrorResumeNext(Observable.empty());
                    }
                }) );
                Intrinsics.checkExpressionValueIsNotNull(result, "actions.ofType<DisableCe\u2026itialize) }\n            }");
                return result;
            }
        });
    }

    /**
     * Answers DeleteCertificate by running the delete use case on the io scheduler and emitting
     * Initialize through DeleteCertificateCompletionMapper when it completes. This chain has no
     * doOnError, so a failed delete posts neither an effect nor a GotoCrash; onErrorResumeNext
     * just ends that one delete quietly.
     */
    private final Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>> deleteCertificateEpic() {
        return (Function2) (new Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>>() {
            @Override
            public final Observable<DashboardAction> invoke(Observable<DashboardAction> actions, Function0<DashboardState> stateAccessor) {
                Intrinsics.checkParameterIsNotNull(actions, "actions");
                Intrinsics.checkParameterIsNotNull(stateAccessor, "<anonymous parameter 1>");
                Observable result = actions.ofType((Class)DashboardAction.DeleteCertificate.class).flatMap((Function)(new Function() {
                    @Override
                    public Object apply(Object value) {
                        return this.apply((DashboardAction.DeleteCertificate)value);
                    }

                    public final Observable apply(final DashboardAction.DeleteCertificate action) {
                        Intrinsics.checkParameterIsNotNull(action, "action");
                        // doOnSubscribe sits below subscribeOn, so its callback runs on the thread
                        // handling the DeleteCertificate action, before the delete is scheduled on
                        // the io scheduler. The DisableCertificate it posts is then handled by
                        // disableCertificateEpic as its own io task, and the delete does not wait
                        // for it to finish.
                        return getDeleteCertificateInteractor(DashboardViewModel.this).execute(action.getCertificate()).subscribeOn(Schedulers.io()).doOnSubscribe((Consumer)(new Consumer<Disposable>() {
                            @Override
                            public final void accept(Disposable disposable) {
                                // Deleting the active certificate disables it first
                                if (action.getCertificate().isActive()) {
                                    com.jakewharton.rxrelay2.Relay<DashboardAction> input = getActionInput();
                                    input.accept(new DashboardAction.DisableCertificate(action.getCertificate()));
                                }

                            }
                        })).flatMapObservable((Function)DeleteCertificateCompletionMapper.INSTANCE).onErrorResumeNext(Observable.empty());
                    }
                }) );
                Intrinsics.checkExpressionValueIsNotNull(result, "actions.ofType<DeleteCer\u2026itialize) }\n            }");
                return result;
            }
        });
    }

    /**
     * Reacts to GotoCrash with a navigator call in doOnNext, then maps the action to an empty
     * observable. This epic therefore feeds no action back into the relay, and the same shape is
     * used by the other three goto epics.
     */
    private final Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>> gotoCrashEpic() {
        return (Function2) (new Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>>() {
            @Override
            public final Observable<DashboardAction> invoke(Observable<DashboardAction> actions, Function0<DashboardState> stateAccessor) {
                Intrinsics.checkParameterIsNotNull(actions, "actions");
                Intrinsics.checkParameterIsNotNull(stateAccessor, "<anonymous parameter 1>");
                Observable result = actions.ofType((Class)DashboardAction.GotoCrash.class).doOnNext((Consumer)(new Consumer<DashboardAction.GotoCrash>() {
                    @Override
                    public final void accept(DashboardAction.GotoCrash it) {
                        // Passes on the Throwable carried by the action. For a failed load, that
                        // is the error caught by initializeEpic's error hook.
                        getDashboardNavigator(DashboardViewModel.this).onError(it.getError());
                    }
                })).flatMap((Function)GotoCrashMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(result, "actions.ofType<GotoCrash\u2026mpty<DashboardAction>() }");
                return result;
            }
        });
    }

    /**
     * Reached when a load returns an empty certificate list, because LoadCertificatesMapper emits
     * GotoDashboardEmpty in that case. It calls onReady and emits nothing further.
     */
    private final Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>> gotoDashboardEpic() {
        return (Function2) (new Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>>() {
            @Override
            public final Observable<DashboardAction> invoke(Observable<DashboardAction> actions, Function0<DashboardState> stateAccessor) {
                Intrinsics.checkParameterIsNotNull(actions, "actions");
                Intrinsics.checkParameterIsNotNull(stateAccessor, "<anonymous parameter 1>");
                Observable result = actions.ofType((Class)DashboardAction.GotoDashboardEmpty.class).doOnNext((Consumer)(new Consumer<DashboardAction.GotoDashboardEmpty>() {
                    @Override
                    public final void accept(DashboardAction.GotoDashboardEmpty it) {
                        getDashboardNavigator(DashboardViewModel.this).onReady();
                    }
                })).flatMap((Function)GotoDashboardMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(result, "actions.ofType<GotoDashb\u2026mpty<DashboardAction>() }");
                return result;
            }
        });
    }

    /**
     * GotoScanning only triggers the navigator's onStart; GotoScanningMapper returns empty, so no
     * follow-up action is produced.
     */
    private final Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>> gotoScanningEpic() {
        return (Function2) (new Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>>() {
            @Override
            public final Observable<DashboardAction> invoke(Observable<DashboardAction> actions, Function0<DashboardState> stateAccessor) {
                Intrinsics.checkParameterIsNotNull(actions, "actions");
                Intrinsics.checkParameterIsNotNull(stateAccessor, "<anonymous parameter 1>");
                Observable result = actions.ofType((Class)DashboardAction.GotoScanning.class).doOnNext((Consumer)(new Consumer<DashboardAction.GotoScanning>() {
                    @Override
                    public final void accept(DashboardAction.GotoScanning it) {
                        getDashboardNavigator(DashboardViewModel.this).onStart();
                    }
                })).flatMap((Function)GotoScanningMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(result, "actions.ofType<GotoScann\u2026mpty<DashboardAction>() }");
                return result;
            }
        });
    }

    /**
     * GotoDiscovery only triggers the navigator's onStop; GotoDiscoveryMapper returns empty, so no
     * follow-up action is produced.
     */
    private final Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>> gotoDiscoveryEpic() {
        return (Function2) (new Function2<Observable<DashboardAction>, Function0<DashboardState>, Observable<? extends DashboardAction>>() {
            @Override
            public final Observable<DashboardAction> invoke(Observable<DashboardAction> actions, Function0<DashboardState> stateAccessor) {
                Intrinsics.checkParameterIsNotNull(actions, "actions");
                Intrinsics.checkParameterIsNotNull(stateAccessor, "<anonymous parameter 1>");
                Observable result = actions.ofType((Class)DashboardAction.GotoDiscovery.class).doOnNext((Consumer)(new Consumer<DashboardAction.GotoDiscovery>() {
                    @Override
                    public final void accept(DashboardAction.GotoDiscovery it) {
                        getDashboardNavigator(DashboardViewModel.this).onStop();
                    }
                })).flatMap((Function)GotoDiscoveryMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(result, "actions.ofType<GotoDisco\u2026mpty<DashboardAction>() }");
                return result;
            }
        });
    }

    /**
     * Static accessors that return a view model's private fields as they are. The nested anonymous
     * classes in the epics use these accessors to reach the fields.
     */
    public static final GetCertificatesUseCase getCertificatesInteractor(DashboardViewModel viewModel) {
        return viewModel.getCertificatesInteractor;
    }

    public static final EnableCertificateUseCase getEnableCertificateInteractor(DashboardViewModel viewModel) {
        return viewModel.enableCertificateInteractor;
    }

    public static final PublishRelay<VpnError> getEffectRelay(DashboardViewModel viewModel) {
        return viewModel.effectRelay;
    }

    public static final DisableCertificateUseCase getDisableCertificateInteractor(DashboardViewModel viewModel) {
        return viewModel.disableCertificateInteractor;
    }

    public static final DeleteCertificateUseCase getDeleteCertificateInteractor(DashboardViewModel viewModel) {
        return viewModel.deleteCertificateInteractor;
    }

    public static final StatusListener getDashboardNavigator(DashboardViewModel viewModel) {
        return viewModel.dashboardNavigator;
    }
}
