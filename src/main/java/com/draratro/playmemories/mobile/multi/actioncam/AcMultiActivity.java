/*
 * Shows live views of all connected cameras on one screen and maps the hardware camera and focus
 * keys onto shooting commands. Each onResume builds three controllers: one for the live-view
 * layout, one for shoot mode and one for shoot commands. onConfigurationChanged reloads the layout
 * and rebinds them, and onPause tears each one down by detaching its listeners and nulling its
 * view and context references. Flags on the shoot controller pair each key press with one start
 * command and one release command.
 */
package com.draratro.playmemories.mobile.multi.actioncam;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.NfcUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public class AcMultiActivity extends CommonActivity {
    /**
     * These are null before the first onResume, and the handlers below use them without a null
     * check; every onResume replaces them.
     */
    private AcMultiController mLiveviewController;
    private ShootModeController mSettingController;
    private ShootCommandController mShootController;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AdbLog.verbose$16da05f7("XP_MULTI");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_multi);
        // The screen stays on while live views run; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fullscreen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onStart() {
        AdbLog.verbose$16da05f7("XP_MULTI");
        super.onStart();
    }

    @Override
    public void onResume() {
        AdbLog.verbose$16da05f7("XP_MULTI");
        super.onResume();

        // The AcMultiController constructor subscribes to the camera manager and finishes this
        // activity at once if the manager lists no cameras.
        this.mLiveviewController = new AcMultiController(this);
        this.mSettingController = new ShootModeController(this);
        this.mShootController = new ShootCommandController(this);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        AdbLog.verbose$16da05f7("XP_MULTI");
        super.onConfigurationChanged(newConfig);
        // Reinflating the layout replaces every view, so each controller must look its views up
        // again; AcMultiController's setContext also rebuilds the tiles and its receivers.
        setContentView(R.layout.activity_ac_multi);
        this.mLiveviewController.setContext(this);
        this.mSettingController.setContext(this);
        this.mShootController.setContext(this);
    }

    @Override
    public void onPause() {
        AdbLog.verbose$16da05f7("XP_MULTI");
        super.onPause();

        // The live-view controller is torn down in its constructor's reverse order: tiles stopped,
        // views dropped, manager listener removed so cameraAdded and cameraRemoved stop arriving,
        // then per-camera receivers unregistered.
        AcMultiController liveviewController = this.mLiveviewController;
        AdbLog.trace();
        liveviewController.stopLiveviews();
        liveviewController.mContext = null;
        liveviewController.mLinearLayout = null;
        liveviewController.mLine1 = null;
        liveviewController.mLine2 = null;
        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, liveviewController);
        liveviewController.unregisterCameras();

        ShootModeController settingController = this.mSettingController;
        AdbLog.debug$552c4e01();
        // The settings listener is detached from every camera the manager lists now, and the
        // camera map is fetched again for each key.
        for (String key : CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).keySet()) {
            ((Camera) CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).get(key)).mWebApiEvent
                    .removeListener(settingController.mListener);
        }
        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, settingController);
        settingController.mContext = null;

        ShootCommandController shootController = this.mShootController;
        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, shootController);
        shootController.mContext = null;
        shootController.mShootButton = null;
        // The commander may be null, so it is only marked destroyed and has its operators cleared
        // when one exists.
        if (shootController.mShootingCommander != null) {
            ShootingCommander shootingCommander = shootController.mShootingCommander;
            shootingCommander.mDestroyed = true;
            shootingCommander.crearOperators();
        }
    }

    @Override
    public void onStop() {
        AdbLog.verbose$16da05f7("XP_MULTI");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        AdbLog.verbose$16da05f7("XP_MULTI");
        super.onDestroy();
        // This clears the keep-screen-on flag that onCreate set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        AdbLog.verbose$16da05f7("XP_MULTI");
        super.onNewIntent(intent);
        // An intent arriving at the running activity only shows the NFC toast and is not otherwise
        // processed.
        NfcUtil.showNfcToast(this);
    }

    @Override
    public void onBackPressed() {
        // The press only acts when App reports isJustAfterBackPressed, and otherwise it is
        // ignored; super.onBackPressed is never called, so the screen closes only through
        // finishAllFunctionContexts.
        if (!isFinishing() && App.getInstance().isJustAfterBackPressed()) {
            ContextManager.getInstance().finishAllFunctionContexts();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Command codes sent to the commander: 0 focus down, 1 camera down, 2 camera up, 3 focus
        // up.
        boolean result = true;
        event.toString();
        AdbLog.information$552c4e01();
        // Only the camera and focus keys are handled here; any other key goes to the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_FOCUS && keyCode != KeyEvent.KEYCODE_CAMERA) {
            result = super.onKeyDown(keyCode, event);
        }
        else if (this.mShootController.mShootingCommander != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_CAMERA:
                    // The flag turns a held key's repeated down events into one command: the first
                    // down sends 1, and repeats are ignored until onKeyUp clears the flag.
                    if (!this.mShootController.mCameraKeyDown) {
                        this.mShootController.mCameraKeyDown = true;
                        this.mShootController.mShootingCommander.execute(1, this.mShootController.mOperatorCallback);
                    }
                    break;

                case KeyEvent.KEYCODE_FOCUS:
                    // The focus key works the same way with its own flag, so a held focus key
                    // sends 0 once.
                    if (!this.mShootController.mFocusKeyDown) {
                        this.mShootController.mFocusKeyDown = true;
                        this.mShootController.mShootingCommander.execute(0, this.mShootController.mOperatorCallback);
                    }
                    break;

                // keyCode is always camera or focus here, so this case never runs.
                default:
                    result = false;
                    break;
            }
        }
        else {
            // With no commander, both keys return false without reaching super.
            result = false;
        }
        return result;
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // Release events use the same split: other keys go to super, and without a commander
        // camera and focus return false.
        boolean result = true;
        if (keyCode != KeyEvent.KEYCODE_FOCUS && keyCode != KeyEvent.KEYCODE_CAMERA) {
            result = super.onKeyUp(keyCode, event);
        }
        else if (this.mShootController.mShootingCommander != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_CAMERA:
                    // A release counts when a press was sent, or when the system flag is set and
                    // the cancel flag is not; otherwise false is returned.
                    if (this.mShootController.mCameraKeyDown || ((event.getFlags() & KeyEvent.FLAG_FROM_SYSTEM) != 0 && (event.getFlags() & KeyEvent.FLAG_CANCELED) == 0)) {
                        // Clearing the flag first lets the next press send 1 again; for example, a
                        // release with the flag false but FLAG_FROM_SYSTEM set and FLAG_CANCELED
                        // clear still sends 2.
                        this.mShootController.mCameraKeyDown = false;
                        this.mShootController.mShootingCommander.execute(2, this.mShootController.mOperatorCallback);
                    }
                    else {
                        result = false;
                    }
                    break;

                case KeyEvent.KEYCODE_FOCUS:
                    // This mirrors the camera case with the focus flag, and a qualifying release
                    // sends 3.
                    if (this.mShootController.mFocusKeyDown || ((event.getFlags() & KeyEvent.FLAG_FROM_SYSTEM) != 0 && (event.getFlags() & KeyEvent.FLAG_CANCELED) == 0)) {
                        this.mShootController.mFocusKeyDown = false;
                        this.mShootController.mShootingCommander.execute(3, this.mShootController.mOperatorCallback);
                    }
                    else {
                        result = false;
                    }
                    break;

                default:
                    result = false;
                    break;
            }
        }
        else {
            result = false;
        }
        return result;
    }
}
