/*
 * Fetches one batch of leaf containers, at most eight, into the shared object cache. run takes the
 * shared ZeroThreadedTaskScheduler slot, or puts itself in the Tertiary queue if the slot is busy.
 * It then skips positions that are already cached from mStart onward and issues GetLeafContainers
 * for the rest of the window. The SOAP callback writes each returned container at mPosition plus
 * its list index, reformats the date title, records the child count and releases the slot. While
 * the SOAP request is pending, run has returned but the slot is still held.
 */
package com.draratro.playmemories.mobile.cds.browse;

import android.text.format.DateFormat;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.cds.action.GetLeafContainers;
import com.draratro.playmemories.mobile.cds.action.GetLeafContainersCallback;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.cds.cache.CdsContainerCache;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContainerInBackground implements Runnable {
    
    /**
     * Cache index of the first requested container; run sets it before the request and the
     * callback reads it.
     */
    public int mPosition;
    
    public final CdsObjectBrowseParameters mParam;
    
    public final String mParentId;
    
    public final String mSortCriteria;
    
    public final int mStart;
    
    /**
     * Exclusive upper bound on positions; it limits the skip loop and the start position, but not
     * the requested count.
     */
    public final int mLast;

    public final ISoapActionCallback mSoapActionCallback;

    public final int mMaxCount;

    public GetContainerInBackground(int start, int last, CdsObjectBrowseParameters param, String parentId, String sortCriteria) {
        this.mSoapActionCallback = new ISoapActionCallback() {
            @Override
            public final void actionExecuted(Object result) {
                // When destroyed, the callback returns without touching the cache, the error or
                // the scheduler.
                if (GetContainerInBackground.this.mParam.mDestroyed.get()) {
                    return;
                }
                List list = (List) result;
                StringsKt__AppendableKt.anonymousTrace("ISoapActionCallback");
                // Results are written only while the count flag is still set; after
                // cancelBrowseAndClearCaches they are discarded and the slot is released at the
                // end.
                if (AdbAssert.isTrue(GetContainerInBackground.this.mParam.mIsGetContainersCountThreadRunning.get())) {
                    // An empty result sets IllegalState.
                    if (AdbAssert.isTrue(list.size() > 0)) {
                        StringsKt__AppendableKt.trace();
                        int i = 0;
                        while (true) {
                            if (i >= list.size()) {
                                GetContainerInBackground.this.mParam.mActiveObject.release("GetContainerInBackground");
                                return;
                            }
                            CdsObjectCache objectCache = GetContainerInBackground.this.mParam.mObjectCache;
                            int containersCount;
                            if (objectCache.mDestroyed) {
                                containersCount = 0;
                            } else {
                                CdsContainerCache containerCache = objectCache.mContainerCache;
                                StringsKt__AppendableKt.trace();
                                ICdsContainer[] cachedContainers = containerCache.mCachedContainerArray;
                                // The size is -1 when no array exists and 0 when the cache is
                                // destroyed, so the bound check below then fails at once.
                                containersCount = cachedContainers == null ? -1 : cachedContainers.length;
                            }
                            // A result that runs past the cache array stops the writes and sets
                            // IllegalState. For example, with mPosition 6, an array length of 8
                            // and 3 results, slots 6 and 7 are filled, then 8 < 8 fails.
                            if (!AdbAssert.isTrue(GetContainerInBackground.this.mPosition + i < containersCount)) {
                                break;
                            }
                            // A slot that is already filled keeps its cached container and is not
                            // overwritten.
                            if (objectCache.getContainer(GetContainerInBackground.this.mPosition + i) == null) {
                                BrowseResponseContainer browseResponseContainer = (BrowseResponseContainer) list.get(i);
                                CdsContainer cdsContainer = new CdsContainer(GetContainerInBackground.this.mParam.mCdsRoot, browseResponseContainer, GetContainerInBackground.this.mParam.mBrowser);
                                Date date;
                                try {
                                    // The title is parsed as a yyyy-MM-dd date with the US locale.
                                    // If parsing fails, the assertion fires and the current date
                                    // is used instead.
                                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(cdsContainer.mContainer.mTitle);
                                } catch (ParseException e) {
                                    AdbAssert.shouldNeverReachHere$1();
                                    date = new GregorianCalendar().getTime();
                                }
                                // The title is reformatted with the device's date format, obtained
                                // through App.mInstance.
                                cdsContainer.mTitle = DateFormat.getDateFormat(App.mInstance).format(date);
                                objectCache.setContainer(GetContainerInBackground.this.mPosition + i, cdsContainer);
                                objectCache.setContentsCount(((BrowseResponseContainer) list.get(i)).mChildCount, cdsContainer);
                            }
                            i++;
                        }
                    }
                    GetContainerInBackground.this.mParam.mError = EnumErrorCode.IllegalState;
                }
                GetContainerInBackground.this.mParam.mActiveObject.release("GetContainerInBackground");
            }

            @Override
            public final void actionFailed(EnumErrorCode errorCode) {
                if (GetContainerInBackground.this.mParam.mDestroyed.get()) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("ISoapActionCallback");
                if (AdbAssert.isTrue(GetContainerInBackground.this.mParam.mIsGetContainersCountThreadRunning.get())) {
                    GetContainerInBackground.this.mParam.mError = errorCode;
                }
                GetContainerInBackground.this.mParam.mActiveObject.release("GetContainerInBackground");
            }
        };
        new StringBuilder("start:").append(start);
        new StringBuilder("last:").append(last);
        StringsKt__AppendableKt.trace$1();
        this.mStart = start;
        this.mLast = last;
        this.mMaxCount = 8;
        this.mParam = param;
        this.mParentId = parentId;
        this.mSortCriteria = sortCriteria;
    }

    @Override
    public final void run() {
        StringsKt__AppendableKt.trace();
        CdsObjectBrowseParameters param = this.mParam;
        // If the slot is busy, the task is added to the scheduler's Tertiary queue and returns
        // without doing anything else.
        if (param.mActiveObject.acquire("GetContainerInBackground")) {
            StringsKt__AppendableKt.trace();
            if (!AdbAssert.isTrue(param.mIsGetContainersCountThreadRunning.get())) {
                param.mActiveObject.release("GetContainerInBackground");
                return;
            }
        }
        else {
            param.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Tertiary);
            return;
        }
        // i keeps mStart so that the count can subtract the cached positions that were skipped.
        int i = this.mStart;
        int j = this.mStart;
        // Skip over containers that are already cached.
        while ((j < this.mStart + this.mMaxCount) && (j < this.mLast) && (this.mParam.mObjectCache.getContainer(j) != null)) {
            j++;
        }
        // If the whole window is cached or j reaches mLast, no request is made and the slot is
        // released below.
        if ((j < this.mStart + this.mMaxCount) && (j < this.mLast)) {
            this.mPosition = j;
            SoapAction soapAction = this.mParam.mSoapAction;
            StringsKt__AppendableKt.trace();
            String parentId = this.mParentId;
            ISoapActionCallback callback = this.mSoapActionCallback;
            String sortCriteria = this.mSortCriteria;
            // For example, with mStart 16, mLast 30 and slots 16 and 17 cached, j is 18 and the
            // count is 8-(18-16)=6, requesting 18 through 23. With mLast 20 the count is still 6,
            // although only two positions lie below mLast.
            GetLeafContainers getLeafContainers = new GetLeafContainers(callback, soapAction, parentId, j, this.mMaxCount - (j - i), sortCriteria);
            getLeafContainers.mSoapUtilCallback = new GetLeafContainersCallback(getLeafContainers);
            getLeafContainers.run();
            return;
        }
        this.mParam.mActiveObject.release("GetContainerInBackground");
    }
}
