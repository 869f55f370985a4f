package com.google.firebase.e;

/**
 * Stand-in for the shrunk name of firebase-common's UserAgentPublisher; a() is getUserAgent().
 * firebase-common and firebase-components are served, but LibraryVersion and the registrar's
 * getRegisteredVersions() are package-private in com.google.firebase.platforminfo, so the kept
 * publisher in com.google.firebase.e can't run through them.
 */
public interface h {
    String a();
}
