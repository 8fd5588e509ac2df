package com.draratro.mexi.orb.client;

import java.io.IOException;

import net.kazyx.wirespider.WebSocketFactory;

/**
 * ORB websocket client factory.
 */
class WebSocketFactoryManager {
    /* package */ WebSocketFactory mFactory;

    public WebSocketFactoryManager() {
    }

    /**
     * Destroy {@link WebSocketFactory}.
     */
    public synchronized void destroy() {
        // Safe to call repeatedly. Clearing the field lets the next getFactory build a new
        // instance.
        if (mFactory != null) {
            mFactory.destroy();
            mFactory = null;
        }
    }

    /**
     * Create or get {@link WebSocketFactory}. If not created, create instance.
     * 
     * @return Available factory.
     * @throws IOException Failed to create instance.
     */
    public synchronized WebSocketFactory getFactory() throws IOException {
        // Created lazily. Because the method is synchronized, concurrent callers get the same
        // instance.
        if (mFactory == null) {
            mFactory = new WebSocketFactory();
        }
        return mFactory;
    }
}
