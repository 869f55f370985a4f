package com.google.firebase.e;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the shrunk name of the unserved firebase GlobalLibraryVersionRegistrar: b() is
 * getInstance(), a() the registered versions.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Set<f> versions = new LinkedHashSet<>();

    public static d_2 b() {
        return INSTANCE;
    }

    public Set<f> a() {
        return versions;
    }
}
