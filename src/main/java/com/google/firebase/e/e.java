package com.google.firebase.e;

/**
 * Returns the version string of Kotlin's {@code KotlinVersion.CURRENT}, or null when that class is
 * not available.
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
