package b.e.a;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the shrunk name of Kotlin's Function1: a(p1) is invoke(p1). An implementation
 * writes either one, and the other hands on to it.
 */
public interface b_2<P1, R> extends Function1<P1, R> {
    /**
     * Overriding neither recurses; Function1 demands invoke.
     */
    default R a(P1 p1) {
        return invoke(p1);
    }

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
