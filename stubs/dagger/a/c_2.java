package dagger.a;

import dagger.internal.Factory;
import javax.a.a_2;

/** Stand-in for the shrunk name of dagger.internal.Factory, a provider whose b() is get(). */
public interface c_2<T> extends Factory<T>, a_2<T> {
}
