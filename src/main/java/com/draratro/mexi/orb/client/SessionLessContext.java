package com.draratro.mexi.orb.client;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stateless context. This instance is used for one-shot ORB request. Cookies are not used with this
 * context.
 */
final class SessionLessContext extends PeerContext {

    /**
     * Shared empty, unmodifiable list, so a caller cannot add cookies that would show up in other
     * one-shot requests.
     */
    private static final List<HttpCookie> DUMMY_COOKIES = Collections.unmodifiableList(new ArrayList<HttpCookie>());

    /**
     * Holds no state, so one instance serves every session-less request.
     */
    private static final SessionLessContext INSTANCE = new SessionLessContext();

    private SessionLessContext() {
    }

    public static SessionLessContext getInstance() {
        return INSTANCE;
    }

    @Override
    public List<HttpCookie> getCookies() {
        return DUMMY_COOKIES;
    }

    @Override
    public void updateCookies(Map<String, List<String>> headers) {
        // no-op
    }

    @Override
    public List<HttpCookie> getCookies(URI uri) {
        return DUMMY_COOKIES;
    }
}
