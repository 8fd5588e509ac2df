package com.draratro.playmemories.mobile.analytics.app;

/**
 * The result of a connection, sent as the ConnectionResult parameter by
 * SvrConnectionTracker.trackSvrConnectionResult. No caller passes one yet.
 */
public enum EnumConnectionResultType {
}
