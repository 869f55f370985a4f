package javax.a;

import javax.inject.Provider;

/**
 * Stand-in for the shrunk name of javax.inject.Provider: b() is get(). An implementation writes
 * either one, and the other hands on to it.
 */
public interface a_2<T> extends Provider<T> {
    default T b() {
        return get();
    }

    @Override
    default T get() {
        return b();
    }
}
