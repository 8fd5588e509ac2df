/*
 * Hosts a DateIndexFragment under the tag "DateIndexActivity2" and hands back presses and new
 * intents to it. onCreate adds the fragment only on a fresh start when the manager holds none, so
 * a restored activity keeps the fragment the manager recreated. Both handlers look the fragment up
 * by that same tag and so rely on onCreate having added it.
 */
package com.draratro.playmemories.mobile.transfer.dateindex;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AppLog;

public class DateIndexActivity2 extends CommonActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        AppLog.debug("PULL", "DateIndexActivity2:onCreate()");
        super.onCreate(savedInstanceState);

        final FragmentManager fm = getSupportFragmentManager();
        // The fragment is added with no container id, so it has no place in the layout and is
        // reached only through its tag.
        if (savedInstanceState == null && fm.findFragmentByTag("DateIndexActivity2") == null) {
            final DateIndexFragment f = new DateIndexFragment();
            fm.beginTransaction().add(f, "DateIndexActivity2").commit();
        }
        setContentView(R.layout.dateindex);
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
        AppLog.debug("PULL", "DateIndexActivity2:onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AppLog.debug("PULL", "DateIndexActivity2:onBackPressed()");
        final DateIndexFragment fragment = (DateIndexFragment) getSupportFragmentManager().findFragmentByTag("DateIndexActivity2");
        // super is not called, so whether the activity closes on back is left entirely to the
        // fragment.
        fragment.handleBackPressed();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        AppLog.debug("PULL", "DateIndexActivity2:onNewIntent()");
        final DateIndexFragment fragment = (DateIndexFragment) getSupportFragmentManager().findFragmentByTag("DateIndexActivity2");
        AppLog.debug("PULL", "DateIndexFragment:onNewIntent()");
        // Only the fragment's host activity, which is this activity, is passed on; the new intent
        // is neither passed nor stored with setIntent, so getIntent still returns the earlier one.
        DeviceUtil.handleNewIntent(fragment.getActivity());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
