package com.google.firebase.e;

/**
 * Stand-in for the shrunk name of the unserved firebase UserAgentPublisher; a() is getUserAgent().
 */
public interface h {
    String a();
}
