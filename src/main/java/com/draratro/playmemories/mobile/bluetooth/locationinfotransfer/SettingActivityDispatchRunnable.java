/*
 * Runnable that SettingActivity.onStart runs, either directly or from the location-off dialog's
 * button, to set the activity's SettingController and BluetoothDisabledListener fields.
 */
package com.draratro.playmemories.mobile.bluetooth.locationinfotransfer;

import com.draratro.playmemories.mobile.bluetooth.BluetoothDisabledListener;

// 画面開始時に設定画面のコントローラーを生成する
class SettingActivityDispatchRunnable implements Runnable {

    private final SettingActivity activity;

    SettingActivityDispatchRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.mController = new SettingController(this.activity);
        this.activity.mDisabledListener = new BluetoothDisabledListener(this.activity);
    }
}
