/*
 * First step in making the browser available: it requests the camera's scheme list and passes the
 * first scheme to GetSourceUri, which then fetches the source and announces availability. A cookie
 * ties each reply to its request, and replies arriving after destruction or after the cookie is
 * gone are dropped. mCalled stops run() from sending a second request while one is outstanding.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import kotlin.text.StringsKt__AppendableKt;

public final class GetSchemeList implements Runnable {
    /**
     * True from run() until a reply is handled, and while it is set further run() calls return at
     * once.
     */
    public boolean mCalled;

    public long mCookie;

    public final BrowseParameters mParam;

    public GetSchemeList(final BrowseParameters param) {
        StringsKt__AppendableKt.trace();
        mParam = param;
    }

    public void run() {
        if (mCalled) {
            return;
        }
        mCalled = true;
        StringsKt__AppendableKt.trace();
        mCookie = mParam.mCookies.create();

        AvContentOperation operations = mParam.mOperations;
        operations.getClass();
        StringsKt__AppendableKt.trace();
        // The operation is built on the shared operations object and reports back through
        // mGetSchemeListCallback.
        new com.draratro.playmemories.mobile.webapi.content.operation.GetSchemeList(mGetSchemeListCallback, operations).run();
    }

    public final IAvContentOperationCallback mGetSchemeListCallback = new IAvContentOperationCallback() {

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
            // Cleared only once the reply is accepted, so a later run() can request the list
            // again.
            mCalled = false;

            if (AdbAssert.isTrue(results.length > 0)) {
                // Only the first scheme is used. For example, the results {"a", "b"} lead to
                // GetSourceUri for "a".
                new GetSourceUri((String) results[0], mParam).run();
            } else {
                // An empty list records IllegalState, but the availability flag is not set and
                // listeners are not notified on this path.
                mParam.mError = EnumErrorCode.IllegalState;
            }
        }

        @Override
        public void executionFailed(final EnumErrorCode error) {
            // The failure path clears mCalled before the destroyed and cookie checks, which the
            // success path does not.
            mCalled = false;
            if (mParam.mDestroyed.get()) {
                return;
            }
            if (!AdbAssert.isTrue(mParam.mCookies.remove(mCookie))) {
                return;
            }

            mParam.mError = error;
            // The flag is set even on failure, so notifyObjectBrowserAvailable passes its check
            // and listeners receive browserNotAvailable with the error.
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
