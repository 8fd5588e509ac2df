/*
 * Forwards each lifecycle step, configuration change, back press, key, menu selection and message
 * of the remote screen to one RemoteControlController made in onCreate. On the way up (onCreate,
 * onStart, onResume) the superclass runs before the controller. On the way down (onPause, onStop,
 * onDestroy) the controller runs before the superclass.
 */
package com.draratro.playmemories.mobile.remotecontrol;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.remotecontrol.controller.RemoteControlController;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Remote shooting over the camera's WebAPI. The screen is built by RemoteControlController, which
 * gets every lifecycle call and key of this activity.
 */
public final class RemoteControlActivity extends CommonActivity implements EnumMessageId.IMessageShowable {
    /**
     * Null until onCreate; every other override dereferences it, so each relies on onCreate having
     * run.
     */
    public RemoteControlController mController;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringsKt__AppendableKt.trace();
        setContentView(R.layout.remote_control_activity_layout);
        mController = new RemoteControlController(this);
        mController.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        mController.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mController.onResume();
    }

    @Override
    public void onPause() {
        mController.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mController.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mController.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mController.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The superclass is never called here, so whether back closes the screen is left entirely
        // to the controller.
        mController.onBackPressed();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The superclass sees the key only when the controller returns false; key up and menu
        // items use the same short-circuit.
        return mController.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        return mController.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return mController.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(final EnumMessageId messageId) {
        // Reaches into the controller's mMessageController field rather than calling a controller
        // method.
        mController.mMessageController.showMessage(messageId);
    }
}
