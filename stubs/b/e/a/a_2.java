package b.e.a;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the shrunk name of Kotlin's Function0: a() is invoke(). An implementation writes
 * either one, and the other hands on to it.
 */
public interface a_2<R> extends Function0<R> {
    /**
     * Overriding neither recurses; Function0 demands invoke.
     */
    default R a() {
        return invoke();
    }

    @Override
    default R invoke() {
        return a();
    }
}
