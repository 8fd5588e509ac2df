/*
 * Pairs a shared lock with a count of extra outstanding holders.
 */
package com.draratro.playmemories.mobile.lib;

class MutexObject
{
    public int refCount = 0;
    public final Object mutex = new Object();
}
