/*
 * Sends the ContentDirectory GetSortCapabilities request, which takes no arguments, and reports
 * the sort criteria string parsed by SortCapabilitiesParser. It always uses RetrySoapExecuter with
 * the given cancel flag. The guards match BrowseDirectChildren: a destroyed action returns
 * silently, and a busy one gets IllegalRequest. Otherwise mIsExecuting is set, and the handler
 * clears it on both paths. Unlike BrowseDirectChildren, run does not check the callback for null.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.draratro.playmemories.mobile.cds.action.parser.SortCapabilitiesParser;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.common.soap.RetrySoapExecuter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.StringReader;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;

public final class GetSortCapabilities implements Runnable {
    public final ISoapActionCallback mCallback;

    public final SoapAction mAction;

    public final AtomicBoolean mCancel;

    /**
     * This initializer runs before the constructor body. The handler reads mCallback and mAction
     * only when invoked, and by then they are assigned.
     */
    public final ISoapUtilCallback mSoapUtilCallback = new ISoapUtilCallback() {

        @Override
        public void onExecuted(final String result) {
            StringsKt__AppendableKt.anonymousTrace$1("ISoapUtilCallback");
            mAction.mIsExecuting = false;

            final StringReader reader = new StringReader(result);
            // Set only once parsing succeeds. An exception thrown from actionExecuted therefore
            // reaches the catch without a second failure report, and only the assertion runs.
            boolean parsed = false;
            try {
                final XmlPullParser parser = Xml.newPullParser();
                parser.setInput(reader);
                final String sortCriteria = SortCapabilitiesParser.parse(parser);
                parsed = true;
                // actionExecuted runs inside the try. Any exception, including one from the
                // callback itself, reaches the catch; one from parsing is reported as
                // IllegalResponse.
                mCallback.actionExecuted(sortCriteria);
            } catch (final Exception e) {
                if (!parsed) {
                    mCallback.actionFailed(EnumErrorCode.IllegalResponse);
                }
                AdbAssert.shouldNeverReachHere();
            } finally {
                reader.close();
            }
        }

        @Override
        public void onExecutionFailed() {
            StringsKt__AppendableKt.anonymousTrace("ISoapUtilCallback");
            mAction.mIsExecuting = false;
            mCallback.actionFailed(EnumErrorCode.TransportError);
        }
    };

    public GetSortCapabilities(final ISoapActionCallback callback, final SoapAction action, final AtomicBoolean cancel) {
        mCallback = callback;
        mAction = action;
        mCancel = cancel;
    }

    @Override
    public void run() {
        if (mAction.mDestroyed) {
            return;
        }

        if (!AdbAssert.isFalse(mAction.mIsExecuting)) {
            mCallback.actionFailed(EnumErrorCode.IllegalRequest);
            return;
        }

        StringsKt__AppendableKt.trace();
        mAction.mIsExecuting = true;

        final String url = mAction.mControlUrl;
        // The envelope is fixed and carries the same URN as SoapAction.SERVICE_TYPE.
        final String targetAction = SoapAction.ACTION_TYPE_GET_SORT_CAPABILITIES;
        //@formatter:off
        final String requestEnvelope = "<?xml version=\"1.0\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
                "<s:Body>" +
                "<u:GetSortCapabilities xmlns:u=\"urn:schemas-upnp-org:service:ContentDirectory:1\">" +
                "</u:GetSortCapabilities>" +
                "</s:Body>" +
                "</s:Envelope>";
        //@formatter:on
        final ISoapUtilCallback callback = mSoapUtilCallback;

        // A retrying executer is used whether or not mCancel is null. The flag is passed as it is.
        final RetrySoapExecuter executer2 = new RetrySoapExecuter(url, targetAction, requestEnvelope, callback, mCancel);
        // reads GUIUtil's listener so that GUIUtil is initialized
        final Object touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // run returns at once, and the result arrives through mSoapUtilCallback.
        ThreadUtil.runOnThreadPool(executer2);
    }
}
