/*
 * Builds one push-root container in the object cache through two chained SOAP calls. The first
 * asks for sort capabilities, and its string becomes the shared sort criteria. The second browses
 * "PushRoot" for a match count. That count becomes the contents of one container titled with the
 * current date. The synchronized run and mCalled keep one chain in flight per instance. mCalled is
 * cleared when the chain succeeds or fails, so run can start it again. Either outcome sets
 * mIsGetContentCountAvailable and notifies the browser.
 */
package com.draratro.playmemories.mobile.cds.browse;

import android.text.format.DateFormat;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.cds.action.GetSortCapabilities;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.GregorianCalendar;

import kotlin.text.StringsKt__AppendableKt;

public final class GetPushRootContainer implements Runnable {
    /**
     * True from run until the chain ends; a second run returns at once in the meantime.
     */
    public boolean mCalled;

    public final CdsObjectBrowseParameters mParam;

    public GetPushRootContainer(final CdsObjectBrowseParameters objectBrowseParameters) {
        StringsKt__AppendableKt.trace();
        this.mParam = objectBrowseParameters;
    }

    @Override
    public final synchronized void run() {
        if (this.mCalled) {
            return;
        }
        this.mCalled = true;

        StringsKt__AppendableKt.trace();

        final SoapAction soapAction = this.mParam.mSoapAction;
        StringsKt__AppendableKt.trace();
        new GetSortCapabilities(this.mGetSortCapabilitiesCallback, soapAction, soapAction.mCancel).run();
    }

    public final ISoapActionCallback mGetSortCapabilitiesCallback = new ISoapActionCallback() {
        @Override
        public void actionExecuted(final Object object) {
            // After teardown it returns and leaves mCalled true, so later run calls on this
            // instance do nothing.
            if (GetPushRootContainer.this.mParam.mDestroyed.get()) {
                return;
            }

            // A reply that is not a String goes down the same failure path as IllegalDataFormat,
            // clearing mCalled.
            if (!AdbAssert.isTrue(object instanceof String)) {
                GetPushRootContainer.this.onActionFailed(EnumErrorCode.IllegalDataFormat);
                return;
            }

            // Stored before the second call, so later item and container fetches that read
            // mSortCriteria use it.
            GetPushRootContainer.this.mParam.mSortCriteria = ((String) object);

            final SoapAction soapAction = GetPushRootContainer.this.mParam.mSoapAction;
            StringsKt__AppendableKt.trace();
            // The reply to this browse goes to mGetPushRootContainerCallback, which reads it as an
            // Integer total.
            final com.draratro.playmemories.mobile.cds.action.GetPushRootContainer pushRoot = new com.draratro.playmemories.mobile.cds.action.GetPushRootContainer(GetPushRootContainer.this.mGetPushRootContainerCallback, soapAction, "PushRoot", 0, 1, "");
            pushRoot.mSoapUtilCallback = new com.draratro.playmemories.mobile.cds.action.GetPushRootContainerCallback(pushRoot);
            pushRoot.run();
        }

        @Override
        public void actionFailed(final EnumErrorCode error) {
            GetPushRootContainer.this.onActionFailed(error);
        }
    };

    public final ISoapActionCallback mGetPushRootContainerCallback = new ISoapActionCallback() {
        @Override
        public void actionExecuted(final Object object) {
            if (GetPushRootContainer.this.mParam.mDestroyed.get()) {
                return;
            }

            GetPushRootContainer.this.mCalled = false;

            // Unboxing means a null reply would throw NullPointerException here.
            final int totalMatches = (Integer) object;

            StringsKt__AppendableKt.trace$1();

            // pushed Root Container 用のコンテナを 1 つ作成する
            GetPushRootContainer.this.mParam.mObjectCache.allocateContainerArray(1);
            GetPushRootContainer.this.mParam.mObjectCache.setContainerCount(1);

            // Set so GetLeafContainersCount goes on to report a count.
            GetPushRootContainer.this.mParam.mIsGetContainersCountThreadRunning.set(true);
            // Wraps totalMatches in a reply object so CdsContainer can be built like a browsed
            // container; its title is replaced just after.
            final BrowseResponseContainer response = new BrowseResponseContainer(totalMatches, "PushRoot", "PushRoot");
            final CdsContainer dateContainer = new CdsContainer(GetPushRootContainer.this.mParam.mCdsRoot, response, GetPushRootContainer.this.mParam.mBrowser);
            dateContainer.mTitle = DateFormat.getDateFormat(App.mInstance).format(new GregorianCalendar().getTime());
            GetPushRootContainer.this.mParam.mObjectCache.setContainer(0, dateContainer);
            GetPushRootContainer.this.mParam.mObjectCache.setContentsCount(response.mChildCount, dateContainer);

            GetPushRootContainer.this.mParam.mIsGetContentCountAvailable.set(true);

            GetPushRootContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
        }

        @Override
        public void actionFailed(final EnumErrorCode error) {
            GetPushRootContainer.this.onActionFailed(error);
        }
    };

    /**
     * Shared failure end for both calls: clears mCalled so run can start the chain again, stores
     * the error, and releases waiters.
     */
    private void onActionFailed(final EnumErrorCode error) {
        this.mCalled = false;
        this.mParam.mError = error;

        this.mParam.mIsGetContentCountAvailable.set(true);
        this.mParam.mBrowser.notifyObjectBrowserAvailable();
    }
}
