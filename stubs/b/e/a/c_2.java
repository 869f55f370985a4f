package b.e.a;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the shrunk name of Kotlin's Function2: a(p1, p2) is invoke(p1, p2). An
 * implementation writes either one, and the other hands on to it.
 */
public interface c_2<P1, P2, R> extends Function2<P1, P2, R> {
    /**
     * Overriding neither recurses; Function2 demands invoke.
     */
    default R a(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }

    @Override
    default R invoke(P1 p1, P2 p2) {
        return a(p1, p2);
    }
}
