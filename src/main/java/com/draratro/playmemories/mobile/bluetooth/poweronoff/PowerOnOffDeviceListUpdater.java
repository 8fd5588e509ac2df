/*
 * Runnable that copies the given device list into a new ArrayList, installs the copy as the
 * adapter's list and refreshes the rows. It then shows the empty-state text only when the list is
 * empty and no non-empty list has ever been shown. It touches views, so it belongs on the UI
 * thread.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff;

import android.view.View;

import java.util.ArrayList;

public final class PowerOnOffDeviceListUpdater implements Runnable {
    public final PowerOnOffDeviceListAdapter listAdapter;
    public final ArrayList deviceList;

    public PowerOnOffDeviceListUpdater(final PowerOnOffDeviceListAdapter deviceListAdapter, final ArrayList deviceList) {
        this.listAdapter = deviceListAdapter;
        this.deviceList = deviceList;
    }

    @Override
    public void run() {
        // Copying means later changes to the caller's list do not alter the rows until the next
        // run.
        this.listAdapter.mDeviceList = new ArrayList(this.deviceList);

        this.listAdapter.notifyDataSetChanged();
        boolean isEmpty = this.listAdapter.mDeviceList.isEmpty();
        if(!isEmpty){
            this.listAdapter.mIsDisplayedList = true;
        }
        if(this.listAdapter.mIsDisplayedList){
            isEmpty = false;
        }
        this.listAdapter.mTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
