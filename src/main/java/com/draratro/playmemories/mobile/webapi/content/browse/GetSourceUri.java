/*
 * Second step of the availability chain: it asks for the source list under a given scheme URI and
 * stores the first source URI in the shared parameters. It then sets the content-count-available
 * flag and calls notifyObjectBrowserAvailable, which informs listeners of success or of the
 * recorded error. A cookie created in run() must still be in the shared set for either callback to
 * act.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.GetSourceList;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import kotlin.text.StringsKt__AppendableKt;

public final class GetSourceUri implements Runnable {
    public long mCookie;

    public final String mSchemeUri;

    public final BrowseParameters mParam;

    public GetSourceUri(final String schemeUri, final BrowseParameters param) {
        StringsKt__AppendableKt.trace$1();
        mSchemeUri = schemeUri;
        mParam = param;
    }

    public void run() {
        StringsKt__AppendableKt.trace();
        mCookie = mParam.mCookies.create();
        AvContentOperation operations = mParam.mOperations;
        operations.getClass();
        StringsKt__AppendableKt.trace();
        new GetSourceList(mGetSourceListCallback, operations, mSchemeUri).run();
    }

    public final IAvContentOperationCallback mGetSourceListCallback = new IAvContentOperationCallback() {

        @Override
        public void operationExecuted() {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted(final Object[] results) {
            if (mParam.mDestroyed.get()) {
                return;
            }
            if (!AdbAssert.isTrue(mParam.mCookies.remove(mCookie))) {
                return;
            }
            // An empty list records IllegalState and returns without setting the flag or notifying
            // listeners.
            if (!AdbAssert.isTrue(results.length > 0)) {
                mParam.mError = EnumErrorCode.IllegalState;
                return;
            }

            mParam.mSourceUri = (String) results[0];

            // The flag must be set before the notify call, because notifyObjectBrowserAvailable
            // returns without informing listeners unless it is true.
            mParam.mIsGetContentCountAvailable.set(true);
            mParam.mBrowser.notifyObjectBrowserAvailable();
        }

        @Override
        public void executionFailed(final EnumErrorCode error) {
            // Unlike the success path, failure does not check the destroyed flag; only the cookie
            // decides whether the reply is handled.
            if (!AdbAssert.isTrue(mParam.mCookies.remove(mCookie))) {
                return;
            }

            mParam.mError = error;
            mParam.mIsGetContentCountAvailable.set(true);
            mParam.mBrowser.notifyObjectBrowserAvailable();
        }

        @Override
        public void operationExecuted(final Object result) {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted(final Object result, final Object withCookie) {
            AdbAssert.notImplemented();
        }

        @Override
        public void executionFailed(final Object withCookie, final EnumErrorCode error) {
            AdbAssert.notImplemented();
        }
    };
}
