/*
 * Handles the response for GetLeafContainers. It clears the shared executing flag, parses every
 * container element in document order, and reports the list. When no container was found it
 * reports IllegalResponse instead, so a successful report always carries at least one container. A
 * transport failure is reported as TransportError.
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
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GetLeafContainersCallback implements ISoapUtilCallback {
    public final GetLeafContainers mContainers;

    public GetLeafContainersCallback(final GetLeafContainers containers) {
        mContainers = containers;
    }

    @Override
    public void onExecuted(final String result) {
        StringsKt__AppendableKt.anonymousTrace$1("ISoapUtilCallback");
        // The flag is cleared before parsing and reporting, so a callback that issues a follow-up
        // Browse on the same SoapAction is not refused.
        mContainers.mAction.mIsExecuting = false;

        final List<BrowseResponseContainer> containers = new ArrayList<BrowseResponseContainer>();
        final XmlPullParser parser = Xml.newPullParser();
        final StringReader reader = new StringReader(result);
        try {
            parser.setInput(reader);
            // Unlike GetRootContainer, the loop does not stop at the first container.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("container")) { // container タグ
                        final CdsContainerParser containerParser = new CdsContainerParser();
                        final BrowseResponseContainer container = containerParser.parse(parser);
                        containers.add(container);
                    }
                }
            }
        } catch (final XmlPullParserException e) {
            // A parse error keeps what was gathered. If two containers are parsed and the rest is
            // malformed, a list of two is reported as success. An error before the first container
            // leads to IllegalResponse.
            AdbAssert.shouldNeverReachHere();
        } catch (final IOException e) {
            AdbAssert.shouldNeverReachHere();
        } finally {
            reader.close();
        }

        if (containers.isEmpty()) {
            mContainers.mCallback.actionFailed(EnumErrorCode.IllegalResponse);
        } else {
            mContainers.mCallback.actionExecuted(containers);
        }
    }

    @Override
    public void onExecutionFailed() {
        StringsKt__AppendableKt.anonymousTrace("ISoapUtilCallback");
        mContainers.mAction.mIsExecuting = false;
        mContainers.mCallback.actionFailed(EnumErrorCode.TransportError);
    }
}
