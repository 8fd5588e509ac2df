/*
 * Hosts the multi-camera live view screen: onCreate sets the content view and keeps the screen on
 * in fullscreen, onResume builds the live view, mode setting and shoot controllers, and onPause
 * releases them by hand in that same order. Each controller gets this activity as its context and
 * finds its views in it, so after a configuration change the content view is set again and every
 * controller is given the activity anew. Focus and camera hardware keys go to the shoot
 * controller's ShootingCommander as operations 0 to 3, with per-key down flags so a held key sends
 * one press and one release.
 */
package com.draratro.playmemories.mobile.multi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.device.NfcUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public class MultiLiveviewActivity extends CommonActivity {
    /**
     * Built anew in every onResume and released in onPause, so each resume works with fresh
     * controllers.
     */
    private MultiLiveviewController mLiveviewController;
    private MultiModeSettingController mSettingController;
    private MultiShootController mShootController;

    public void onCreate(Bundle savedInstanceState) {
        AdbLog.verbose$16da05f7("MULTI");
        super.onCreate(savedInstanceState);
        setContentView(2130903145);
        // onDestroy clears the keep-screen-on flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void onStart() {
        AdbLog.verbose$16da05f7("MULTI");
        super.onStart();
    }

    public void onResume() {
        AdbLog.verbose$16da05f7("MULTI");
        super.onResume();
        // The live view controller registers with the camera manager and finishes this activity if
        // no cameras are connected.
        this.mLiveviewController = new MultiLiveviewController(this);
        this.mSettingController = new MultiModeSettingController(this);
        this.mShootController = new MultiShootController(this);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        AdbLog.verbose$16da05f7("MULTI");
        super.onConfigurationChanged(newConfig);
        // The content view is set again so the layout fits the new configuration; setContext makes
        // each controller look up the new views, and the live view controller also rebuilds all
        // tiles.
        setContentView(2130903145);
        this.mLiveviewController.setContext(this);
        this.mSettingController.setContext(this);
        this.mShootController.setContext(this);
    }

    public void onPause() {
        AdbLog.verbose$16da05f7("MULTI");
        super.onPause();
        // The teardown undoes what the constructors set up: tiles stopped, view and context
        // references dropped, and manager listeners removed.
        MultiLiveviewController multiLiveviewController = this.mLiveviewController;
        AdbLog.trace();
        multiLiveviewController.stopLiveviews();
        multiLiveviewController.mContext = null;
        multiLiveviewController.mLinearLayout = null;
        multiLiveviewController.mLine1 = null;
        multiLiveviewController.mLine2 = null;
        CameraManagerUtil.getInstance().removeListener(multiLiveviewController);
        MultiModeSettingController multiModeSettingController = this.mSettingController;
        AdbLog.debug$552c4e01();
        // The mode setting listener is removed from every camera the manager currently holds.
        for (String key : CameraManagerUtil.getInstance().getCameras().keySet()) {
            ((Camera) CameraManagerUtil.getInstance().getCameras().get(key)).mWebApiEvent.removeListener(multiModeSettingController.mListener);
        }
        CameraManagerUtil.getInstance().removeListener(multiModeSettingController);
        multiModeSettingController.mContext = null;
        MultiShootController multiShootController = this.mShootController;
        CameraManagerUtil.getInstance().removeListener(multiShootController);
        multiShootController.mContext = null;
        multiShootController.mShootButton = null;
        // The commander exists only once shooting is set up; it is marked destroyed and then its
        // operators are cleared through crearOperators.
        if (multiShootController.mShootingCommander != null) {
            ShootingCommander shootingCommander = multiShootController.mShootingCommander;
            shootingCommander.mDestroyed = true;
            shootingCommander.crearOperators();
        }
    }

    public void onStop() {
        AdbLog.verbose$16da05f7("MULTI");
        super.onStop();
    }

    public void onDestroy() {
        AdbLog.verbose$16da05f7("MULTI");
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onNewIntent(Intent intent) {
        AdbLog.verbose$16da05f7("MULTI");
        super.onNewIntent(intent);
        // A new intent only shows the NFC toast; its contents are not used.
        NfcUtil.showNfcToast(this);
    }

    public void onBackPressed() {
        // Only a back press that App reports as just after an earlier one finishes all function
        // contexts; a single press does nothing, and super is not called.
        if (!isFinishing() && App.getInstance().isJustAfterBackPressed()) {
            ContextManager.getInstance().finishAllFunctionContexts();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        event.toString();
        AdbLog.information$552c4e01();
        // Without a shooting commander the focus or camera key is not consumed and returns false.
        if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            MultiShootController multiShootController = this.mShootController;
            if (multiShootController.mShootingCommander != null) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_CAMERA:
                        // Auto-repeated down events while the key is held are consumed without
                        // sending again; only the first sends operation 1.
                        if (!multiShootController.mCameraKeyDown) {
                            multiShootController.mCameraKeyDown = true;
                            multiShootController.mShootingCommander.execute(1, multiShootController.mOperatorCallback);
                            break;
                        }
                        break;
                    case KeyEvent.KEYCODE_FOCUS:
                        if (!multiShootController.mFocusKeyDown) {
                            multiShootController.mFocusKeyDown = true;
                            // Codes sent: focus press 0, camera press 1, camera release 2, focus
                            // release 3.
                            multiShootController.mShootingCommander.execute(0, multiShootController.mOperatorCallback);
                            break;
                        }
                        break;
                }
            } else {
                result = false;
            }
        } else {
            // Keys other than focus and camera keep the default handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            MultiShootController multiShootController = this.mShootController;
            if (multiShootController.mShootingCommander != null) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_CAMERA:
                        // Release is acted on when a press was sent, or when FLAG_FROM_SYSTEM is
                        // set and FLAG_CANCELED is clear. Otherwise false is returned.
                        if (multiShootController.mCameraKeyDown || ((event.getFlags() & KeyEvent.FLAG_FROM_SYSTEM) != 0 && (event.getFlags() & KeyEvent.FLAG_CANCELED) == 0)) {
                            // The flag is cleared before sending so the next press sends operation
                            // 1 again.
                            multiShootController.mCameraKeyDown = false;
                            multiShootController.mShootingCommander.execute(2, multiShootController.mOperatorCallback);
                            break;
                        } else {
                            return false;
                        }
                    case KeyEvent.KEYCODE_FOCUS:
                        if (multiShootController.mFocusKeyDown || ((event.getFlags() & KeyEvent.FLAG_FROM_SYSTEM) != 0 && (event.getFlags() & KeyEvent.FLAG_CANCELED) == 0)) {
                            // The flag is cleared before sending so the next press sends operation
                            // 0 again.
                            multiShootController.mFocusKeyDown = false;
                            multiShootController.mShootingCommander.execute(3, multiShootController.mOperatorCallback);
                            break;
                        } else {
                            return false;
                        }
                }
            } else {
                result = false;
            }
        } else {
            // Keys other than focus and camera keep the default handling.
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }
}
