/*
 * Broadcast receiver that puts the short status text taken from each received intent into the
 * controller's mTextView.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.LocationInfoTransferUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

public final class LocationInfoTransferController$1 extends BroadcastReceiver {
    public final LocationInfoTransferController this$0;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A null intent hits the assertion and leaves the text unchanged.
        if (intent == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }

        this$0.mTextView.setText(LocationInfoTransferUtil.getShortMessageFromIntent(intent));

    }

    public LocationInfoTransferController$1(final LocationInfoTransferController controller) {
        super();
        this.this$0 = controller;
    }
}
