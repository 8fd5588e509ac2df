/*
 * Bare mutable holder for one long startTime, with no behavior.
 */
package com.draratro.playmemories.mobile.analytics.app;

public final class SvrConnection
{
    public long startTime;
}
