package com.google.firebase.e;

/**
 * Stand-in for the shrunk name of the unserved firebase LibraryVersion: a() is the library's name,
 * b() its version.
 */
public abstract class f {
    public abstract String a();

    public abstract String b();
}
