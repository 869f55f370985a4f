package com.a.a;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the shrunk name of a redux-store helper (no registry serves it). a(...) turns a
 * stream of actions into a stream of states: it emits the initial state, folds each action from
 * the input or from a side effect into the state with the reducer and emits the result, then hands
 * the action to every side effect, which may answer with more actions.
 */
public final class b_2 {
    private b_2() {
    }

    public static <S, A> Observable<S> a(final Observable<A> actions, final S initialState,
            final List<? extends Function2<? super Observable<A>, ? super Function0<S>, ? extends Observable<? extends A>>> sideEffects,
            final Function2<? super S, ? super A, ? extends S> reducer) {
        return Observable.create(emitter -> {
            final Object[] state = {initialState};
            final Subject<A> reduced = PublishSubject.<A>create().toSerialized();
            final CompositeDisposable disposables = new CompositeDisposable();
            emitter.setDisposable(disposables);
            final Consumer<A> reduce = action -> {
                synchronized (state) {
                    @SuppressWarnings("unchecked") S next = reducer.invoke((S) state[0], action);
                    state[0] = next;
                    emitter.onNext(next);
                }
                reduced.onNext(action);
            };
            emitter.onNext(initialState);
            for (Function2<? super Observable<A>, ? super Function0<S>, ? extends Observable<? extends A>> sideEffect : sideEffects) {
                @SuppressWarnings("unchecked") Function0<S> currentState = new b.e.a.a_2<S>() { public S a() { return (S) state[0]; } };
                disposables.add(((Observable<A>) sideEffect.invoke(reduced, currentState)).subscribe(reduce, emitter::onError));
            }
            disposables.add(actions.subscribe(reduce, emitter::onError, emitter::onComplete));
        });
    }
}
