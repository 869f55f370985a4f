package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shrunk name of firebase-components' Component: a() is builder(type), and the
 * builder's a(..) adds a dependency or sets the factory, c() builds. firebase-common and
 * firebase-components are served, but LibraryVersion and the registrar's getRegisteredVersions()
 * are package-private in com.google.firebase.platforminfo, so the kept publisher in
 * com.google.firebase.e can't run through them (nor through the components that carry them).
 */
public final class b_2<T> {
    private final Class<T> type;
    private final List<n> dependencies;
    private final g<T> factory;

    private b_2(Class<T> type, List<n> dependencies, g<T> factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> Builder<T> a(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final List<n> dependencies = new ArrayList<>();
        private g<T> factory;

        Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> a(n dependency) {
            // Firebase rejects a dependency on the built type.
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> a(g<T> factory) {
            this.factory = factory;
            return this;
        }

        /**
         * A null factory builds here; Firebase throws.
         */
        public b_2<T> c() {
            return new b_2<>(type, dependencies, factory);
        }
    }
}
