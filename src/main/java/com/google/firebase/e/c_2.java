/*
 * Singleton factory used by the registration in b_2.b(); a(e) builds each b_2 from the given
 * container through b_2.access$400.
 */
package com.google.firebase.e;

/**
 * Factory that creates the {@link b_2} component.
 */
final class c_2 implements com.google.firebase.components.g {
    private static final c_2 a = new c_2();

    private c_2() {}

    public static com.google.firebase.components.g a() {
        return a;
    }

    @Override
    public Object a(com.google.firebase.components.e e) {
        return b_2.access$400(e);
    }
}
