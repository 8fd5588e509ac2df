/*
 * Builds the preview mode screen once from the layout and the primary camera. The
 * PreviewModeController is the root of the screen, and four children are placed in its list:
 * messages, live view, operation icons and the back button. The message and icon children are also
 * stored in the controller's own fields. After onCreate, every lifecycle, configuration and key
 * call from Android goes on to that one controller, each time after the matching super call.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview.LiveviewScreenController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.preview.BackToRemoteController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.preview.OperationIconsController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.preview.PreviewModeController;

/**
 * The preview mode screen opened from the remote screen's menu: the live view alone, with
 * operation icons shown on a tap and a close button back to the remote screen. Lifecycle and key
 * calls go to the PreviewModeController and the children it holds.
 */
public class PreviewModeActivity extends CommonActivity {
    /**
     * Set in onCreate; every later callback uses it without a null check, so it relies on onCreate
     * having run.
     */
    public PreviewModeController mController;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdbLog.trace();
        // The layout is set before any controller is built, so views can be looked up by then.
        setContentView(R.layout.ptpip_preview_mode_activity_layout);
        // One camera instance is shared by the root controller and every child.
        final BaseCamera camera = CameraManagerUtil.getInstance().getPrimaryCamera();
        mController = new PreviewModeController(this, camera, EnumCameraGroup.All);
        final MessageController messageController = new MessageController(this, camera);
        // The message child is stored in the controller's field and also added to its list.
        mController.mMessageController = messageController;
        mController.mControllers.add(messageController);
        // The live view child gets null for its last two arguments.
        mController.mControllers.add(new LiveviewScreenController(this, camera, null, null));
        final OperationIconsController operationIconsController = new OperationIconsController(this, camera, EnumCameraGroup.All);
        // The icons child is also stored in a field of its own as well as in the list.
        mController.mOperationIconsController = operationIconsController;
        mController.mControllers.add(operationIconsController);
        mController.mControllers.add(new BackToRemoteController(this, camera, EnumCameraGroup.All));
        // onCreate is called only after all four children are in mControllers.
        mController.onCreate();
    }

    /**
     * Each lifecycle method calls super first and then the controller.
     */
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
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mController.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The controller sees each key first; the platform's default handling runs only when it
        // returns false, so a key it consumes never reaches CommonActivity.
        return mController.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        return mController.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }
}
