/*
 * Shows the multi-camera live view screen and sends the phone's hardware focus and camera keys to
 * the connected cameras. onResume builds three helpers around this activity,
 * onConfigurationChanged reloads the layout and reattaches them, and onPause unregisters them from
 * CameraManager and from each camera's web API events, then clears their back-references. The key
 * handlers keep per-key pressed flags on shutterKeyHandler, so one press and one release go to the
 * SendKeyTask for each hold. The screen is kept on from onCreate until onDestroy.
 */
package com.draratro.playmemories.mobile.remotecontrol.multi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.MultiModeDialogs;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManager;
import com.draratro.playmemories.mobile.common.device.DeviceRecovery;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.remotecontrol.multi.task.SendKeyTask;

import java.util.Set;

public class MultiLiveviewActivity extends CommonActivity
{
    /**
     * These three are created in onResume and detached in onPause, so onConfigurationChanged and
     * the key handlers rely on onResume having already run.
     */
    private LiveviewController liveviewController;
    private MultiModeSettingController multiModeSettingController;
    private ShutterKeyHandler shutterKeyHandler;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        AppLog.debug("MULTI", "onCreate()");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.multi_liveview_layout);

        // The keep-screen-on flag is cleared only in onDestroy, so the display stays lit through
        // pause and resume as well.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        d_().a().f();
    }

    @Override
    public void onStart()
    {
        AppLog.debug("MULTI", "onStart()");
        super.onStart();
    }

    @Override
    public void onResume()
    {
        AppLog.debug("MULTI", "onResume()");
        super.onResume();

        // インスタンス化
        liveviewController = new LiveviewController(this);
        multiModeSettingController = new MultiModeSettingController(this);
        shutterKeyHandler = new ShutterKeyHandler(this);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        AppLog.debug("MULTI", "onConfigurationChanged()");
        super.onConfigurationChanged(newConfig);

        // 再作成
        setContentView(R.layout.multi_liveview_layout);

        // Each reattach comes after setContentView, so every helper gets the activity only once
        // the new layout is in place.
        liveviewController.reattach(this);
        multiModeSettingController.reattach(this);
        shutterKeyHandler.reattach(this);
    }

    @Override
    public void onPause()
    {
        AppLog.debug("MULTI", "onPause()");
        super.onPause();

        AppLog.trace();
        // The liveview is stopped first, while its activity, layout, liveviews and handler are
        // still set. After that those fields are nulled so the paused controller no longer points
        // at this activity's views.
        liveviewController.stop();
        liveviewController.activity = null;
        liveviewController.layout = null;
        liveviewController.liveviews = null;
        liveviewController.handler = null;
        CameraManager.getInstance().removeListener(liveviewController);

        AppLog.info("MultiModeSettingController removeWebApiEventListener()");
        // Every camera known to CameraManager at pause time drops the settings controller's web
        // API listener before the controller itself is unregistered.
        for(String key : (Set<String>) CameraManager.getInstance().getCameras().keySet())
        {
            ((Camera) CameraManager.getInstance().getCameras().get(key)).webApiEvent.removeListener(multiModeSettingController.webApiEventListener);
        }
        CameraManager.getInstance().removeListener(multiModeSettingController);
        multiModeSettingController.activity = null;

        CameraManager.getInstance().removeListener(shutterKeyHandler);
        shutterKeyHandler.activity = null;
        shutterKeyHandler.layout = null;
        // The task exists only sometimes. When it does, it is flagged as cancelled and then
        // cancel() is called.
        if(shutterKeyHandler.sendKeyTask != null)
        {
            SendKeyTask sendKeyTask = shutterKeyHandler.sendKeyTask;
            sendKeyTask.cancelled = true;
            sendKeyTask.cancel();
        }
    }

    @Override
    public void onStop()
    {
        AppLog.debug("MULTI", "onStop()");
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        AppLog.debug("MULTI", "onDestroy()");
        super.onDestroy();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onNewIntent(final Intent intent)
    {
        AppLog.debug("MULTI", "onNewIntent()");
        super.onNewIntent(intent);

        DeviceRecovery.recover(this);
    }

    @Override
    public void onBackPressed()
    {
        // Back is ignored while finishing or when the app has the back key disabled. Otherwise it
        // goes to MultiModeDialogs, and the default back handling is never called.
        if(isFinishing() || !App.getInstance().isBackKeyEnabled())
            return;
        else
        {
            MultiModeDialogs.getInstance().onBackPressed();
            return;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        AppLog.debug(event.toString());

        // Only the focus and camera keys are handled here; every other key takes the default path.
        if(keyCode != KeyEvent.KEYCODE_FOCUS && keyCode != KeyEvent.KEYCODE_CAMERA)
            return super.onKeyDown(keyCode, event);

        // With no SendKeyTask, the shutter keys are left unconsumed and the method returns false.
        if(shutterKeyHandler.sendKeyTask != null)
        {
            switch(keyCode)
            {
            case KeyEvent.KEYCODE_CAMERA:
                // When the camera key is held, key-down repeats. The first event sets
                // cameraKeyPressed and sends 1; later repeats find the flag set and only return
                // true, so one press goes out per hold.
                if(!shutterKeyHandler.cameraKeyPressed)
                {
                    shutterKeyHandler.cameraKeyPressed = true;
                    shutterKeyHandler.sendKeyTask.sendKey(1, shutterKeyHandler.target);
                }
                return true;
            case KeyEvent.KEYCODE_FOCUS:
                if(!shutterKeyHandler.focusKeyPressed)
                {
                    shutterKeyHandler.focusKeyPressed = true;
                    // Focus follows the same one-press-per-hold rule and sends 0.
                    shutterKeyHandler.sendKeyTask.sendKey(0, shutterKeyHandler.target);
                }
                return true;
            default:
                break;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event)
    {
        if(keyCode != KeyEvent.KEYCODE_FOCUS && keyCode != KeyEvent.KEYCODE_CAMERA)
            return super.onKeyUp(keyCode, event);

        if(shutterKeyHandler.sendKeyTask != null)
        {
            switch(keyCode)
            {
            case KeyEvent.KEYCODE_CAMERA:
                // A release counts if a press was sent, or if it comes from the system and was
                // not canceled.
                if(shutterKeyHandler.cameraKeyPressed || ((event.getFlags() & KeyEvent.FLAG_FROM_SYSTEM) != 0 && (event.getFlags() & KeyEvent.FLAG_CANCELED) == 0))
                {
                    // The flag is cleared before 2 is sent, so the next key-down sends a fresh
                    // press.
                    shutterKeyHandler.cameraKeyPressed = false;
                    shutterKeyHandler.sendKeyTask.sendKey(2, shutterKeyHandler.target);
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_FOCUS:
                // Same release rule for the focus key, which sends 3.
                if(shutterKeyHandler.focusKeyPressed || ((event.getFlags() & KeyEvent.FLAG_FROM_SYSTEM) != 0 && (event.getFlags() & KeyEvent.FLAG_CANCELED) == 0))
                {
                    shutterKeyHandler.focusKeyPressed = false;
                    shutterKeyHandler.sendKeyTask.sendKey(3, shutterKeyHandler.target);
                    return true;
                }
                return false;
            default:
                break;
            }
        }
        return false;
    }
}
