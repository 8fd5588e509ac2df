/*
 * Runnable that SettingActivity.onActivityResult runs after Bluetooth is enabled. It sets the same
 * two fields as SettingActivityDispatchRunnable, after onActivityResult has destroyed the old
 * instances.
 */
package com.draratro.playmemories.mobile.bluetooth.locationinfotransfer;

import com.draratro.playmemories.mobile.bluetooth.BluetoothDisabledListener;

// Bluetooth有効化後に設定画面のコントローラーを生成する
class SettingActivityRunnable implements Runnable {

    private final SettingActivity activity;

    SettingActivityRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.mController = new SettingController(this.activity);
        this.activity.mDisabledListener = new BluetoothDisabledListener(this.activity);
    }
}
