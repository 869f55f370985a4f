package com.google.firebase.e;

/**
 * Returns the version string of {@code b.d_2.a}, or null when that class is not available.
 */
public final class e {
    public static String a() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }
}
