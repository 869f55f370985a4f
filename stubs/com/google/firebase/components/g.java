package com.google.firebase.components;

/**
 * Stand-in for the shrunk name of firebase-components' ComponentFactory; a() is create(container).
 * firebase-common and firebase-components are served, but LibraryVersion and the registrar's
 * getRegisteredVersions() are package-private in com.google.firebase.platforminfo, so the kept
 * publisher in com.google.firebase.e can't run through them (nor through the components that carry
 * them).
 */
public interface g<T> {
    T a(e container);
}
