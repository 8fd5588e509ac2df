/*
 * Browse request that reports one container from the response. The constructor installs the
 * response handler into mSoapUtilCallback, so an instance can run with no further setup. The
 * handler clears the shared flag, calls retrieveContainer, and reports a null result as
 * IllegalResponse. Subclasses override retrieveContainer to pick a different container, while the
 * handler stays the same.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.draratro.playmemories.mobile.cds.action.parser.CdsContainerParser;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.IOException;
import java.io.StringReader;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetRootContainer extends BrowseDirectChildren {

    public GetRootContainer(final ISoapActionCallback callback, final SoapAction action, final String objectId) {
        // Defaults are start 0, count 8 and an empty sort, which yields an empty
        // <SortCriteria></SortCriteria> element.
        this(callback, action, objectId, 0, 8, "");
    }

    public GetRootContainer(final ISoapActionCallback callback, final SoapAction action, final String objectId, final int startingIndex, final int requestedCount, final String sortCriteria) {
        super(callback, action, objectId, startingIndex, requestedCount, sortCriteria);
        // retrieveContainer is called through the instance, so a subclass override such as
        // GetIntermediateContainer's is the one the handler uses.
        mSoapUtilCallback = new ISoapUtilCallback() {

            @Override
            public void onExecuted(final String result) {
                StringsKt__AppendableKt.anonymousTrace$1("ISoapUtilCallback");
                // The flag is reset before parsing so the callback may start another action on the
                // same SoapAction.
                mAction.mIsExecuting = false;

                final BrowseResponseContainer container = retrieveContainer(result);
                if (container == null) {
                    mCallback.actionFailed(EnumErrorCode.IllegalResponse);
                    return;
                }
                mCallback.actionExecuted(container);
            }

            @Override
            public void onExecutionFailed() {
                StringsKt__AppendableKt.anonymousTrace("ISoapUtilCallback");
                mAction.mIsExecuting = false;
                mCallback.actionFailed(EnumErrorCode.TransportError);
            }
        };
    }

    /**
     * Returns at the first container start tag and ignores any later ones. With containers A then
     * B, the result is A. It returns null when no container exists or parsing fails.
     */
    public BrowseResponseContainer retrieveContainer(final String result) {
        final XmlPullParser parser = Xml.newPullParser();
        final StringReader reader = new StringReader(result);
        try {
            parser.setInput(reader);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("container")) { // container タグ
                        final CdsContainerParser containerParser = new CdsContainerParser();
                        final BrowseResponseContainer container = containerParser.parse(parser);
                        return container;
                    }
                }
            }
        } catch (final XmlPullParserException e) {
            AdbAssert.shouldNeverReachHere();
        } catch (final IOException e) {
            AdbAssert.shouldNeverReachHere();
        } finally {
            reader.close();
        }
        return null;
    }
}
