/*
 * Response handler for GetPushRootContainer. It clears the shared executing flag, feeds the
 * response to getResultData so the count lands in mTotalMatches, and reports that count as a boxed
 * Integer. A transport failure is reported as TransportError.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.IOException;
import java.io.StringReader;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GetPushRootContainerCallback implements ISoapUtilCallback {
    public final GetPushRootContainer mContainer;

    public GetPushRootContainerCallback(final GetPushRootContainer containers) {
        mContainer = containers;
    }

    @Override
    public void onExecuted(final String result) {
        StringsKt__AppendableKt.anonymousTrace$1("ISoapUtilCallback");
        // The flag is cleared before parsing, so the callback can queue another request.
        mContainer.mAction.mIsExecuting = false;

        final XmlPullParser parser = Xml.newPullParser();
        final StringReader reader = new StringReader(result);
        try {
            parser.setInput(reader);
            mContainer.getResultData(parser);
        } catch (final XmlPullParserException e) {
            AdbAssert.shouldNeverReachHere();
        } catch (final IOException e) {
            AdbAssert.shouldNeverReachHere();
        } finally {
            reader.close();
        }
        // This report is made even after a parse error or when no TotalMatches element exists. In
        // that case it carries 0, or the value left by an earlier run.
        mContainer.mCallback.actionExecuted(mContainer.mTotalMatches);
    }

    @Override
    public void onExecutionFailed() {
        StringsKt__AppendableKt.anonymousTrace("ISoapUtilCallback");
        mContainer.mAction.mIsExecuting = false;
        mContainer.mCallback.actionFailed(EnumErrorCode.TransportError);
    }
}
