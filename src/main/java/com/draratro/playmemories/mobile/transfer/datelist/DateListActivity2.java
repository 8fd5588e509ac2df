/*
 * Hosts a DateListFragment under the tag "DateListActivity2" and ties Pull mode tracking to its
 * lifetime: reset and started in onCreate, stopped in onDestroy. Back presses never call super;
 * they shut the app down through AppRootHolder and WifiManagerHolder only when the fragment's app
 * object reports canFinish, and otherwise do nothing. New intents go to DeviceUtil with the
 * fragment's host activity.
 */
package com.draratro.playmemories.mobile.transfer.datelist;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;

import com.draratro.playmemories.mobile.AppRootHolder;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.tracking.mode.ModeTracker;
import com.draratro.playmemories.mobile.tracking.mode.TrackedMode;
import com.draratro.playmemories.mobile.wifi.control.WifiManagerHolder;

public class DateListActivity2 extends CommonActivity {

    // ライフサイクル

    // Activityが最初に生成されるとき
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        AppLog.debug("PULL", "DateListActivity2:onCreate()");
        super.onCreate(savedInstanceState);

        final FragmentManager fm = getSupportFragmentManager();
        // Added only on a fresh start, so after recreation the fragment restored by the manager is
        // found by the same tag.
        if (savedInstanceState == null && fm.findFragmentByTag("DateListActivity2") == null) {
            final DateListFragment f = new DateListFragment();
            fm.beginTransaction().add(f, "DateListActivity2").commit();
        }

        setContentView(R.layout.datelist);
        // Runs on each creation, including recreation after a configuration change, so each
        // instance starts tracking from a reset state.
        ModeTracker.reset(TrackedMode.Pull);
        ModeTracker.start(TrackedMode.Pull);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, pairing with the start in onCreate.
        ModeTracker.stop(TrackedMode.Pull);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AppLog.debug("PULL", "DateListActivity2:onBackPressed()");
        final DateListFragment f = (DateListFragment) getSupportFragmentManager().findFragmentByTag("DateListActivity2");
        // When canFinish is false the press is swallowed and the screen stays; when true this
        // activity is not finished directly here, the two holders' finish calls are made instead.
        if (f.app.canFinish()) {
            AppRootHolder.getInstance().finish();
            WifiManagerHolder.getInstance().finish();
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        AppLog.debug("PULL", "DateListActivity2:onNewIntent()");
        final DateListFragment f = (DateListFragment) getSupportFragmentManager().findFragmentByTag("DateListActivity2");
        // The intent itself is not passed and setIntent is not called.
        DeviceUtil.handleNewIntent(f.getActivity());
    }

    @Override
    protected void onPause() {
        AppLog.debug("PULL", "DateListActivity2:onPause()");
        super.onPause();
    }

    @Override
    protected void onResume() {
        AppLog.debug("PULL", "DateListActivity2:onResume()");
        super.onResume();
    }
}
