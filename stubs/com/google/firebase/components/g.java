package com.google.firebase.components;

/**
 * Stand-in for the shrunk name of the unserved firebase-components ComponentFactory; a() is
 * create(container).
 */
public interface g<T> {
    T a(e container);
}
