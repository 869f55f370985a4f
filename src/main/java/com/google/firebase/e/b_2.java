/*
 * Builds a user agent string once at construction by joining the set of f entries, then each a()
 * call appends entries from d_2's a() when that set is non-empty. b() registers the component with
 * c_2 as its factory.
 */
package com.google.firebase.e;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user agent string from the registered library versions.
 */
public class b_2 implements h {
    /**
     * Computed once in the constructor, so later changes to the set are not reflected here.
     */
    private final String a;
    private final d_2 b;

    b_2(Set<f> set, d_2 b) {
        a = a(set);
        this.b = b;
    }

    static h access$400(com.google.firebase.components.e container) {
        return new b_2(container.b(f.class), d_2.b());
    }

    /**
     * Joins each entry as name/version, separated by single spaces.
     */
    private static String a(Set<f> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<f> iterator = set.iterator();
        while (iterator.hasNext()) {
            f version = iterator.next();
            builder.append(version.a());
            builder.append('/');
            builder.append(version.b());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public static com.google.firebase.components.b_2<h> b() {
        return com.google.firebase.components.b_2.a(h.class).a(n.b(f.class)).a(c_2.a()).c();
    }

    @Override
    public String a() {
        // Skipping the empty case avoids a trailing space after the cached string.
        if (b.a().isEmpty()) {
            return a;
        }
        return a + " " + a(b.a());
    }
}
