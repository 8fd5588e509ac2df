/*
 * Ignores both outcomes of a SOAP call, for notices such as X_TransferProgress whose reply is not
 * used.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;

public final class EmptySoapCallback implements ISoapUtilCallback {
    @Override
    public final void onExecutionFailed() {
    }

    @Override
    public final void onExecuted(String receivedData2) {
    }
}
