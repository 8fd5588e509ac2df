/*
 * Base for client database work units run against a Realm: subclasses implement execute and
 * notifyListener, and shared atomic flags let another thread cancel or interrupt a run, with init
 * clearing both.
 */
package com.draratro.playmemories.mobile.database.transaction;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractClientDbTransaction {
    public boolean mIsInterruptionAllowed;
    public final AtomicBoolean mIsCancelled = new AtomicBoolean();
    public final AtomicBoolean mIsInterrupted = new AtomicBoolean();

    public abstract boolean execute(Realm realm);

    public void init() {
        mIsCancelled.set(false);
        mIsInterrupted.set(false);
    }

    public abstract void notifyListener();

    public final boolean isCancelled() {
        return mIsCancelled.get();
    }

    public AbstractClientDbTransaction() {
        mIsInterruptionAllowed = false;
        init();
    }
}
