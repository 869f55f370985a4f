/*
 * Checks the user-agent string built from a component container whose set lookup answers two
 * name/version entries. The string is expected to list them in insertion order as name/version
 * joined by single spaces. An entry added afterwards to the collection from d_2.b().a() is
 * expected to appear after them on the next call.
 */
package com.google.firebase.e;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class UserAgentTest {

    /**
     * Builds an entry whose a() answers the name and b() the version, the two parts the expected
     * strings join as name/version.
     */
    private static f version(String name, String version) {
        return new f() {
            @Override
            public String a() {
                return name;
            }

            @Override
            public String b() {
                return version;
            }
        };
    }

    @Test
    public void joinsTheRegisteredVersionsThenTheGlobalOnes() {
        // LinkedHashSet keeps insertion order, and the expected string relies on that order:
        // fire-core before kotlin.
        Set<f> registered = new LinkedHashSet<>(Arrays.asList(version("fire-core", "19.3.0"), version("kotlin", "1.3.72")));
        // Ignores the requested type and hands back the same set for every lookup, so the
        // unchecked cast holds only while callers read it as entries.
        com.google.firebase.components.e container = new com.google.firebase.components.e() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> b(Class<T> type) {
                return (Set<T>) registered;
            }
        };

        assertEquals("fire-core/19.3.0 kotlin/1.3.72", ((h) c_2.a().a(container)).a());
        // The assertion after this add expects a freshly built string with the new entry last,
        // after both registered ones.
        d_2.b().a().add(version("fire-android", "30"));
        assertEquals("fire-core/19.3.0 kotlin/1.3.72 fire-android/30", ((h) c_2.a().a(container)).a());
    }
}
