/*
 * Hosts the WebAPI multi-camera screen. onCreate builds one XpMultiController for all cameras and
 * adds child controllers that share its message dialog, activity circle and sound effect, choosing
 * tab-based or page-based ones by whether AP multi mode is on. Each lifecycle call and
 * configuration change is forwarded to that controller after the matching super call. Menu items
 * and key presses reach the controller first and fall back to the framework only when it does not
 * consume them. The keep-screen-on flag set in onCreate is cleared in onDestroy.
 */
package com.draratro.playmemories.mobile.multi.xp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.DisplayButton;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.HardwareKey;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.ShootingPanel;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffect;
import com.draratro.playmemories.mobile.multi.xp.controller.Tab;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.page.CameraApMultiGuideDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.page.PageContainer;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The WebAPI multi-camera screen. XpMultiController is the root of its controllers and gets the
 * activity's lifecycle, keys and menu items. In AP multi mode the cameras are shown in group tabs;
 * in camera AP and tethering multi mode one page holds all cameras.
 */
public class XpMultiActivity extends CommonActivity {
    /**
     * Root of the controller tree, created in onCreate; every later callback in this activity uses
     * it.
     */
    public XpMultiController mController;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        StringsKt__AppendableKt.trace();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_activity_layout);
        // The screen stays on while live views run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mController = new XpMultiController(this, EnumCameraGroup.All);
        // Back dismisses a shown message; a menu key is taken while one is shown.
        final MessageDialog messageDialog = new MessageDialog(this, EnumSet.noneOf(EnumWebApiEvent.class), EnumSet.of(EnumEventRooter.BackKeyDown, EnumEventRooter.MenuKeyDown), EnumCameraGroup.All);
        // The same MessageDialog is also passed to Tab, ShootingPanel and PageContainer, so they
        // all report through one dialog.
        mController.mMessageDialog = messageDialog;
        mController.add(messageDialog);
        final ActivityCircle activityCircle = new ActivityCircle(this, EnumCameraGroup.All);
        mController.add(activityCircle);
        final SoundEffect soundEffect = new SoundEffect(this);
        mController.add(soundEffect);
        final HardwareKey hardwareKey = new HardwareKey(this, EnumCameraGroup.All);
        hardwareKey.mApp = App.mInstance;
        mController.add(hardwareKey);
        mController.add(new DisplayButton(this, EnumCameraGroup.All));
        // In AP multi mode Tab and ShootingPanel get the same TabLayoutActionMode instance and so
        // share the group-edit state; other modes get the guide dialog, which PageContainer also
        // receives.
        if (CameraManagerUtil.isApMultiMode()) {
            final TabLayoutActionMode tabLayoutActionMode = new TabLayoutActionMode();
            mController.add(new Tab(this, messageDialog, activityCircle, soundEffect, new GridViewActionMode(this), tabLayoutActionMode));
            mController.add(new ShootingPanel(this, messageDialog, activityCircle, soundEffect, tabLayoutActionMode));
        } else {
            final CameraApMultiGuideDialog guideDialog = new CameraApMultiGuideDialog(this, EnumCameraGroup.All);
            mController.add(guideDialog);
            mController.add(new PageContainer(this, messageDialog, guideDialog));
            mController.add(new ShootingPanel(this, messageDialog, activityCircle, soundEffect));
        }
        // The controller's onCreate is called only after every child above has been added.
        mController.onCreate();
    }

    @Override
    public void onStart() {
        StringsKt__AppendableKt.trace();
        super.onStart();
        mController.onStart();
        // Unregistered in XpMultiController.onStop.
        WifiControlUtil.getInstance().registerCallback(mController);
    }

    @Override
    public void onResume() {
        StringsKt__AppendableKt.trace();
        super.onResume();
        mController.onResume();
    }

    @Override
    public void onPause() {
        StringsKt__AppendableKt.trace();
        super.onPause();
        mController.onPause();
    }

    @Override
    public void onStop() {
        StringsKt__AppendableKt.trace();
        super.onStop();
        mController.onStop();
    }

    @Override
    public void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        mController.onDestroy();
        // Cleared after the controllers are destroyed, undoing the flag added in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        StringsKt__AppendableKt.trace();
        super.onConfigurationChanged(newConfig);
        // The controllers find their views again in onConfigurationChanged.
        setContentView(R.layout.multi_activity_layout);
        mController.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The framework's item handling runs only when the controller returns false.
        return mController.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // A key the controller consumes never reaches the default activity handling; onKeyUp below
        // follows the same order.
        return mController.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        return mController.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // HardwareKey decides whether back closes the screen.
        mController.onBackPressed();
    }
}
