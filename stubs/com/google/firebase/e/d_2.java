package com.google.firebase.e;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the shrunk name of firebase-common's GlobalLibraryVersionRegistrar: b() is
 * getInstance(), a() the registered versions. firebase-common and firebase-components are served,
 * but LibraryVersion and the registrar's getRegisteredVersions() are package-private in
 * com.google.firebase.platforminfo, so the kept publisher in com.google.firebase.e can't run
 * through them.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Set<f> versions = new LinkedHashSet<>();

    public static d_2 b() {
        return INSTANCE;
    }

    public Set<f> a() {
        // Mutable here; Firebase returns an unmodifiable view.
        return versions;
    }
}
