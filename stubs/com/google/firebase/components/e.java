package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for the shrunk name of firebase-components' ComponentContainer; b() is setOf(), every
 * registered instance of the given type. firebase-common and firebase-components are served, but
 * LibraryVersion and the registrar's getRegisteredVersions() are package-private in
 * com.google.firebase.platforminfo, so the kept publisher in com.google.firebase.e can't run
 * through them (nor through the components that carry them).
 */
public interface e {
    <T> Set<T> b(Class<T> type);
}
