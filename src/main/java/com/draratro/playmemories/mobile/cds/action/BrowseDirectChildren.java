/*
 * Builds a SOAP Browse request for the direct children of one object and hands it to the thread
 * pool. The result comes back later through mSoapUtilCallback, so that field must be set before
 * run. run uses the flags on the shared SoapAction. It does nothing once mDestroyed is set, and it
 * refuses the call while another request on the same SoapAction is still executing. Otherwise it
 * sets mIsExecuting, which each response callback in this package clears on both success and
 * failure. A non-null mCancel selects RetrySoapExecuter; otherwise a plain SoapExecuter is used.
 */
package com.draratro.playmemories.mobile.cds.action;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.common.soap.RetrySoapExecuter;
import com.draratro.playmemories.mobile.common.soap.SoapExecuter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public class BrowseDirectChildren implements Runnable {
    public final ISoapActionCallback mCallback;
    public final SoapAction mAction;
    public final String mTargetObjectId;
    public final int mStartingIndex;
    public final int mRequestedCount;
    public final String mSortCriteria;
    /**
     * GetRootContainer assigns this in its constructor. GetItems and GetPushRootContainer do not
     * set it themselves. Whatever it holds at run time is passed to the executer as is.
     */
    public ISoapUtilCallback mSoapUtilCallback;
    /**
     * When non-null, this flag is handed to RetrySoapExecuter. When null, run builds a plain
     * SoapExecuter instead.
     */
    public AtomicBoolean mCancel;

    public BrowseDirectChildren(final ISoapActionCallback callback, final SoapAction action, final String targetObjectId, final int startingIndex, final int requestedCount, final String sortCriteria) {
        mCallback = callback;
        mAction = action;
        mTargetObjectId = targetObjectId;
        mStartingIndex = startingIndex;
        mRequestedCount = requestedCount;
        mSortCriteria = sortCriteria;
    }

    /**
     * The four values are inserted verbatim, with no XML escaping, so objectId and sortCriteria
     * must already be safe XML text. For example, startingIndex 0 and requestedCount 8 give
     * <StartingIndex>0</StartingIndex><RequestedCount>8</RequestedCount>.
     */
    public static String getEnvelope(final int startingIndex, final int requestedCount, final String objectId, final String sortCriteria) {
        //@formatter:off
        return String.format(Locale.US,
                "<?xml version=\"1.0\"?>" +
                        "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
                        "<s:Body>" +
                        "<u:Browse xmlns:u=\"%s\">" +
                        "<ObjectID>%s</ObjectID>" +
                        "<BrowseFlag>BrowseDirectChildren</BrowseFlag>" +
                        "<Filter>*</Filter>" +
                        "<StartingIndex>%s</StartingIndex>" +
                        "<RequestedCount>%s</RequestedCount>" +
                        "<SortCriteria>%s</SortCriteria>" +
                        "</u:Browse>" +
                        "</s:Body>" +
                        "</s:Envelope>",
                SoapAction.SERVICE_TYPE, objectId, startingIndex, requestedCount, sortCriteria);
        //@formatter:on
    }

    @Override
    public final void run() {
        // A destroyed action returns silently, and no callback is made.
        if (mAction.mDestroyed) {
            return;
        }
        // Without a callback no outcome could be reported, so the run stops here when this check
        // fails.
        if (!AdbAssert.isNotNullThrow(mCallback)) {
            return;
        }
        // Only one request may be in flight per SoapAction. A second request is refused with
        // IllegalRequest and leaves the flag as it was.
        if (!AdbAssert.isFalse(mAction.mIsExecuting)) {
            mCallback.actionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        StringsKt__AppendableKt.trace();
        // The flag is set before dispatch so that a later run on the same SoapAction sees it until
        // the response callback resets it.
        mAction.mIsExecuting = true;

        SoapExecuter executer2;
        if (mCancel == null) {
            final String url = mAction.mControlUrl;
            final String targetAction = SoapAction.ACTION_TYPE_BROWSE;
            final String requestEnvelope = getEnvelope(mStartingIndex, mRequestedCount, mTargetObjectId, mSortCriteria);
            final ISoapUtilCallback callback = mSoapUtilCallback;
            executer2 = new SoapExecuter(url, targetAction, requestEnvelope, callback);
        } else {
            final String url = mAction.mControlUrl;
            final String targetAction = SoapAction.ACTION_TYPE_BROWSE;
            final String requestEnvelope = getEnvelope(mStartingIndex, mRequestedCount, mTargetObjectId, mSortCriteria);
            final ISoapUtilCallback callback = mSoapUtilCallback;
            executer2 = new RetrySoapExecuter(url, targetAction, requestEnvelope, callback, mCancel);
        }
        // reads GUIUtil's listener so that GUIUtil is initialized
        final Object touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // run returns before the request completes. Its outcome reaches mCallback only through
        // mSoapUtilCallback.
        ThreadUtil.runOnThreadPool(executer2);
    }
}
