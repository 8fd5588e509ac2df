/*
 * Handles the Browse response for GetItems. It clears the shared executing flag, parses every item
 * element with CdsItemParser into a list kept in document order, and reports that list through the
 * GetItems callback. A transport failure is reported as TransportError. An empty list is still
 * reported as success, unlike in GetLeafContainersCallback.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.draratro.playmemories.mobile.cds.action.parser.CdsItemParser;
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

public final class GetItemsCallback implements ISoapUtilCallback {
    public final GetItems mItems;

    public GetItemsCallback(final GetItems items) {
        mItems = items;
    }

    @Override
    public void onExecuted(final String result) {
        StringsKt__AppendableKt.anonymousTrace$1("ISoapUtilCallback");
        // The flag is cleared before reporting, so the callback can start the next request on the
        // same SoapAction without getting IllegalRequest.
        mItems.mAction.mIsExecuting = false;

        final List<Object> items = new ArrayList<Object>();
        final XmlPullParser parser = Xml.newPullParser();
        final StringReader reader = new StringReader(result);
        try {
            parser.setInput(reader);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("item")) {
                        final CdsItemParser itemParser = new CdsItemParser();
                        final Object item = itemParser.parse(parser);
                        items.add(item);
                        // Not Break
                    }
                }
            }
        } catch (final XmlPullParserException e) {
            // After a parse error, the items parsed so far are still reported through
            // actionExecuted as a success.
            AdbAssert.shouldNeverReachHere();
        } catch (final IOException e) {
            AdbAssert.shouldNeverReachHere();
        } finally {
            reader.close();
        }
        mItems.mCallback.actionExecuted(items);
    }

    @Override
    public void onExecutionFailed() {
        StringsKt__AppendableKt.anonymousTrace("ISoapUtilCallback");
        mItems.mAction.mIsExecuting = false;
        mItems.mCallback.actionFailed(EnumErrorCode.TransportError);
    }
}
