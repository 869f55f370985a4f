package com.google.firebase.components;

/**
 * Stand-in for the shrunk name of the unserved firebase-components Dependency; b() is setOf(type),
 * a need for every registered instance of that type.
 */
public final class n {
    private final Class<?> type;

    private n(Class<?> type) {
        this.type = type;
    }

    public static n b(Class<?> type) {
        return new n(type);
    }
}
