package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for the shrunk name of the unserved firebase-components ComponentContainer; b() is
 * setOf(), every registered instance of the given type.
 */
public interface e {
    <T> Set<T> b(Class<T> type);
}
