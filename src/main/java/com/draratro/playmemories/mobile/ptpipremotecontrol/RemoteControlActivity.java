/*
 * Shows the remote shooting layout and hands everything else to a single RemoteControlController
 * made for the primary camera. Lifecycle and configuration calls run super first and then the
 * controller. Key and menu-item calls try the controller first and fall back to the platform. The
 * back key and menu creation are left to the controller alone.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.RemoteControlController;

/**
 * The PTP-IP remote shooting screen. It shows ptpip_remote_control_activity_layout and hands
 * every lifecycle, key and menu call to the RemoteControlController, which holds the live view,
 * shooting, setting and status controllers for the primary camera.
 */
public class RemoteControlActivity extends CommonActivity {
    /**
     * Created in onCreate; the later callbacks dereference it without a null check.
     */
    public RemoteControlController mController;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdbLog.trace();
        // The layout is set before the controller is built, so views can be looked up when it
        // starts.
        setContentView(R.layout.ptpip_remote_control_activity_layout);
        final BaseCamera camera = CameraManagerUtil.getInstance().getPrimaryCamera();
        mController = new RemoteControlController(this, camera);
        mController.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mController.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mController.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mController.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity finishes on back only if the
        // controller finishes it.
        mController.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mController.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return mController.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        return mController.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The result is the controller's alone; when it returns false, Android shows no options
        // menu.
        return mController.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // super runs only for items the controller leaves unhandled.
        return mController.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
