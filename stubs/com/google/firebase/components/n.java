package com.google.firebase.components;

/**
 * Stand-in for the shrunk name of firebase-components' Dependency; b() is setOf(type), a need for
 * every registered instance of that type. firebase-common and firebase-components are served, but
 * LibraryVersion and the registrar's getRegisteredVersions() are package-private in
 * com.google.firebase.platforminfo, so the kept publisher in com.google.firebase.e can't run
 * through them (nor through the components that carry them).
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
