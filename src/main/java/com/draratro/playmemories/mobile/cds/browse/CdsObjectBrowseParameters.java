/*
 * Bundles the state a CdsObjectBrowser shares with the browse tasks it creates: the scheduler that
 * tasks use as a single-holder gate, the worker scheduler, the object cache, the SOAP action, the
 * error code that tasks write and the browser reads, and the flags that control whether tasks may
 * keep filling the cache.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CdsObjectBrowseParameters {
    public ZeroThreadedTaskScheduler mActiveObject;
    public CdsObjectBrowser mBrowser;
    public CdsRoot mCdsRoot;
    /**
     * The browser's constructor stores its own AtomicBoolean instances here, so a flag set through
     * the browser is seen by every task holding this object.
     */
    public AtomicBoolean mDestroyed;
    public EnumErrorCode mError;
    public AtomicBoolean mIsGetContainersCountThreadRunning;
    public AtomicBoolean mIsGetContentCountAvailable;
    public CdsObjectCache mObjectCache;
    public SoapAction mSoapAction;
    public String mSortCriteria;
    public MultiThreadedTaskScheduler mTaskExecuter;
}
