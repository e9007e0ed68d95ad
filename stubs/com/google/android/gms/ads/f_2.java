/*
 * Stand-in for the ads SDK's request builder, a service that is not rebuilt here: it builds an
 * empty request.
 */
package com.google.android.gms.ads;

public class f_2 {

    /** An ad request; it carries nothing, as no ad is fetched. */
    public static final class Request {
    }

    /**
     * Builds the request.
     */
    public Request a() {
        return new Request();
    }
}
