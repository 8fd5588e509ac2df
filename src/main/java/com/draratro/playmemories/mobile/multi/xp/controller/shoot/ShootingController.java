/*
 * Keeps one handler per shooting mode and forwards camera and key events to whichever handler
 * matches the mode currently derived from the web API event aggregator. changeShootingMode is the
 * single place where the active handler changes. On a change it releases the old handler, marks
 * and binds the new one, refreshes its camera status and posts the new EnumShootingMode on the
 * default EventBus. Camera-manager callbacks are received between onStart and onStop, unless a
 * topology switch has already unregistered them. onDestroy tears down every handler.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot;

import android.app.Activity;
import android.content.res.Configuration;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffectController;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AbstractAggregatedShootMode;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class ShootingController extends AbstractAggregatedController implements ICameraManager.ICameraManagerListener {
    /**
     * Filled once in the constructor with a fixed set of five handlers, one instance per mode.
     */
    private final Map<EnumShootingMode, AbstractAggregatedShootMode> mShootModes;
    /**
     * Null until the first changeShootingMode, so event paths check it before use.
     */
    private AbstractAggregatedShootMode mCurrentShootMode;
    /**
     * True when topologySwitchStarted already removed the camera-manager listener, telling onStop
     * not to remove it again; it is cleared in onStart.
     */
    private boolean mIsTopologySwitched;

    public ShootingController(final Activity aActivity, final SoundEffectController aSoundEffect, final ActivityCircle aActivityCircle, final MessageDialog aMessageDialog) {
        // The first set matches the web API events registered in onCreate; the second lists the
        // key events that reach notifyEvent and are passed to the current mode.
        super(aActivity, EnumSet.of(//
                EnumWebApiEvent.ShootMode, //
                EnumWebApiEvent.CameraStatus, //
                EnumWebApiEvent.ContShootingMode, //
                EnumWebApiEvent.AvailableApiList, //
                EnumWebApiEvent.ShutterSpeed), //
                EnumSet.of(//
                        EnumEventRooter.DisplayOffButtonDown, //
                        EnumEventRooter.FocusKeyDown, //
                        EnumEventRooter.FocusKeyUp, //
                        EnumEventRooter.CameraKeyDown, //
                        EnumEventRooter.CameraKeyUp));
        mShootModes = EnumShootingMode.createInstances(aActivity, aSoundEffect, aActivityCircle, aMessageDialog);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // On the first call mCurrentShootMode is null, so this also selects the initial mode
        // before the web API listener is added.
        bindView();

        mWebApiEvent.addListener(this, EnumSet.of(//
                EnumWebApiEvent.ShootMode, //
                EnumWebApiEvent.CameraStatus, //
                EnumWebApiEvent.ContShootingMode, //
                EnumWebApiEvent.AvailableApiList, //
                EnumWebApiEvent.ShutterSpeed));
    }

    @Override
    public void onConfigurationChanged(final Configuration aNewConfig) {
        super.onConfigurationChanged(aNewConfig);

        // Only rebinds views; the mode is not recomputed because the current handler is already
        // set.
        bindView();
    }

    @Override
    public void onStart() {
        super.onStart();

        CameraManagerUtil.getInstance().addListener(this);
        mIsTopologySwitched = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        if (!mIsTopologySwitched) {
            CameraManagerUtil.getInstance().removeListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mWebApiEvent.removeListener(this);

        // StillMode is always a key in the map, so this lookup never yields null. Autofocus is
        // cancelled before every handler, the still one included, is destroyed.
        final AbstractAggregatedShootMode aStill = mShootModes.get(EnumShootingMode.StillMode);
        aStill.cancelAutoFocus();

        for (final AbstractAggregatedShootMode shootMode : mShootModes.values()) {
            shootMode.destroy();
        }
    }

    private void bindView() {
        // Lazily selects a mode so the bindView call below never sees null.
        if (mCurrentShootMode == null) {
            changeShootingMode();
        }
        mCurrentShootMode.bindView();
    }

    private void changeShootingMode() {
        AdbLog.trace();

        final AbstractAggregatedShootMode oldShootMode = mCurrentShootMode;

        final EnumShootingMode shootingMode = EnumShootingMode.getCurrentShootingMode$6f34d73a(mWebApiEvent);
        mCurrentShootMode = mShootModes.get(shootingMode);
        // The map holds one instance per mode, so the same mode yields the same handler. For
        // example, a ShutterSpeed event while still stays StillMode, and then nothing below runs
        // and nothing is posted.
        final boolean isModeChanged = oldShootMode == null || !oldShootMode.equals(mCurrentShootMode);
        if (isModeChanged) {
            if (oldShootMode != null) {
                // The previous handler is released before the new one is marked in use, so only
                // the current handler is in use afterward.
                oldShootMode.setInUse(false);
            }

            AdbLog.trace$1b4f7664();
            mCurrentShootMode.setInUse(true);
            mCurrentShootMode.bindView();
            mCurrentShootMode.onCameraStatusChanaged();

            // Posted only when the mode actually changed, giving subscribers the new
            // EnumShootingMode value.
            EventBus.getDefault().post(shootingMode);
        }
    }

    @Override
    public void notifyAggregatedEvent(final EnumWebApiEvent aEnumCameraApi) {
        // Events arriving after destruction are dropped.
        if (mDestroyed) {
            return;
        }
        switch (aEnumCameraApi) {
        // These events only re-run mode selection; the handler changes only if the derived mode
        // differs.
        case ShootMode:
        case ContShootingMode:
        case ShutterSpeed:
            changeShootingMode();
            break;
        case CameraStatus:
            if (mCurrentShootMode != null) {
                mCurrentShootMode.onCameraStatusChanaged();
            }
            break;
        case AvailableApiList:
            // The current handler hears about the API list change first; the mode is then
            // recomputed, which may replace that handler.
            if (mCurrentShootMode != null) {
                mCurrentShootMode.onAvailableApiChanaged();
            }
            changeShootingMode();
            break;
        default:
            break;
        }
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter aEnumEventRooter, final Object aObject) {
        boolean result = false;
        if (!mDestroyed) {
            if (mCurrentShootMode != null) {
                // Returns false when destroyed or when no mode has been selected yet, meaning the
                // event was not consumed.
                result = mCurrentShootMode.notifyEvent(aEnumEventRooter, aObject);
            }
        }
        return result;
    }

    @Override
    public void moreThanOneSetupSucceeded() {
        changeShootingMode();
    }

    @Override
    public void cameraFailedToConnect() {
        // Do nothing.
    }

    @Override
    public void cameraAdded(final Camera aCamera) {
        AdbLog.trace$1b4f7664();

        // The mode change, which binds views, is posted to the UI thread rather than run on the
        // callback's thread.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                changeShootingMode();
            }
        });
    }

    @Override
    public void cameraRemoved(final Camera aCamera, final ICameraManager.EnumRemovalReason aReason) {
        AdbLog.trace$1b4f7664();

        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                // Same as cameraAdded: removing a camera can change the aggregated mode, so
                // selection is re-run on the UI thread.
                changeShootingMode();
            }
        });
    }

    @Override
    public ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager aManager) {
        // Unregisters early and records it so onStop does not unregister a second time; the switch
        // result is null.
        CameraManagerUtil.getInstance().removeListener(this);
        mIsTopologySwitched = true;
        return null;
    }
}
