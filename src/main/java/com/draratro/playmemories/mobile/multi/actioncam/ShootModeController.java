/*
 * Drives the shoot-mode switch button on a multi-camera screen. The button is shown only while the
 * connected cameras together offer at least two shoot modes, and a tap opens a dialog that lists
 * the union of those modes. Picking a mode dismisses the dialog. For each camera it then posts a
 * main-thread task that stops live view, sets the ShootMode property and resumes live view for
 * non-audio modes once the camera answers. The button state is recomputed whenever a camera
 * reports an AvailableApiList event, through mListener, which is attached to existing cameras in
 * setContext and to later ones in cameraAdded.
 */
package com.draratro.playmemories.mobile.multi.actioncam;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.multishoot.IOperatorCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.CameraNotificationToastUtil;
import com.draratro.playmemories.mobile.common.dialog.SwitchModeDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Registered with the camera manager for the All group, so the add and remove callbacks keep
 * mListener attached to each connected camera.
 */
public final class ShootModeController implements ICameraManager.ICameraManagerListener {
    /**
     * Must be an Activity, because setContext and the click handlers cast it; the dialog key
     * listener further casts it to AcMultiActivity.
     */
    Context mContext;
    private ImageButton mSwitchModeButton;
    /**
     * Non-null only while a dialog is open; the click handler opens a new dialog only when this is
     * null, and each dismiss path sets it back to null.
     */
    SwitchModeDialog mSwitchModeDialog;
    /**
     * Keys of cameras whose mode switch has been posted but not yet answered. A key is added
     * before posting and removed in every callback, or at once when the camera is already in the
     * chosen mode.
     */
    final HashSet<String> mRunningTask = new HashSet<String>();
    /**
     * Bound to the main looper, so the per-camera switch tasks run on the UI thread after the
     * current click handling returns.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Registers for camera manager events before binding to the activity, so a camera added later
     * also gets mListener through cameraAdded.
     */
    public ShootModeController(final Context context) {
        CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, this);
        setContext(context);
    }

    /**
     * Binds to the activity's switch_mode button and installs the dialog-opening click handler. It
     * then attaches mListener to every camera already known and sets the initial enabled and
     * visible state. Throws ClassCastException when context is not an Activity.
     */
    public final void setContext(final Context context) {
        this.mContext = context;
        this.mSwitchModeButton = (ImageButton) ((Activity) this.mContext).findViewById(R.id.switch_mode);
        // Starts hidden until updateVisibility below finds at least two candidate modes.
        this.mSwitchModeButton.setVisibility(View.GONE);
        this.mSwitchModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                ShootModeController controller = ShootModeController.this;
                // Prevents a second dialog on repeated taps and prevents opening one on a
                // finishing activity.
                if (controller.mSwitchModeDialog == null && controller.mContext != null && !((Activity) controller.mContext).isFinishing()) {
                    controller.mSwitchModeDialog = new SwitchModeDialog(controller.mContext);
                    SwitchModeDialog switchModeDialog = controller.mSwitchModeDialog;
                    // Computed once per tap; both the slot assignment and the visibility pass
                    // below use this snapshot.
                    HashSet<EnumShootMode> allCameraCandidateShootMode = getAllCameraCandidateShootMode();
                    // Shared by every mode button in the dialog; the tapped view's id selects the
                    // mode.
                    View.OnClickListener listener = new View.OnClickListener() {

                        @Override
                        public final void onClick(final View v) {
                            ShootModeController controller = ShootModeController.this;
                            // Clears the dialog reference so that a later tap on the switch button
                            // can open a new dialog.
                            if (controller.mSwitchModeDialog != null) {
                                controller.mSwitchModeDialog.dismiss();
                                controller.mSwitchModeDialog = null;
                                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                            }
                            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                            // Captured before the loop so that every posted task maps the same
                            // tapped button.
                            final int id = v.getId();
                            // Each camera in the All group gets its own task; a key mapped to null
                            // is skipped and gets no entry in mRunningTask.
                            for (final String key : CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).keySet()) {
                                final Camera camera = (Camera) CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).get(key);
                                if (camera != null) {
                                    controller.mRunningTask.add(key);
                                    // Posted rather than run inline, so the switch starts after
                                    // the dialog dismissal has finished; tasks run in posting
                                    // order on the main thread.
                                    controller.mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Map the tapped dialog button to its shoot mode
                                            final EnumShootMode mode;
                                            switch (id) {
                                            case R.id.switch_audio_btn:
                                                mode = EnumShootMode.audio;
                                                break;
                                            case R.id.switch_looprec_btn:
                                                mode = EnumShootMode.looprec;
                                                break;
                                            case R.id.switch_photo_btn:
                                                mode = EnumShootMode.still;
                                                break;
                                            case R.id.switch_movie_btn:
                                                mode = EnumShootMode.movie;
                                                break;
                                            case R.id.switch_interval_btn:
                                                mode = EnumShootMode.intervalstill;
                                                break;
                                            case R.id.switch_hfr_btn:
                                                mode = EnumShootMode.super_slow_rec;
                                                break;
                                            case R.id.switch_sandq_btn:
                                                mode = EnumShootMode.slow_and_quick;
                                                break;
                                            // An id outside the seven mode buttons asserts and
                                            // yields Empty, which is then compared with the
                                            // camera's current mode like any other value.
                                            default:
                                                AdbAssert.notImplemented();
                                                mode = EnumShootMode.Empty;
                                                break;
                                            }
                                            // Only cameras not already in the chosen mode are
                                            // switched, and live view is stopped before the
                                            // property is set. Example: with camera A in still and
                                            // camera B in movie, tapping the photo button switches
                                            // B only and just releases A's key.
                                            if (mode != camera.mWebApiEvent.mShootMode.mCurrentShootMode) {
                                                camera.mDdXml.getLiveviewController().stop();
                                                // The chosen mode is passed as the value to set; the
                                                // get callbacks only release the camera's key.
                                                camera.mCameraProperty.getProperty(EnumCameraProperty.ShootMode).setValue(new IPropertyKeyCallback() {
                                                    @Override
                                                    public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey item, final IPropertyValue currentValue, final IPropertyValue[] valueCandidate) {
                                                        controller.mRunningTask.remove(key);
                                                    }

                                                    @Override
                                                    public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey item, final EnumErrorCode code) {
                                                        controller.mRunningTask.remove(key);
                                                    }

                                                    @Override
                                                    public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey item, final IPropertyValue param) {
                                                        // Live view resumes for the six listed modes; audio
                                                        // and any other mode leave it stopped.
                                                        switch ((EnumShootMode) param) {
                                                        case still:
                                                        case movie:
                                                        case looprec:
                                                        case intervalstill:
                                                        case super_slow_rec:
                                                        case slow_and_quick:
                                                            camera.mDdXml.getLiveviewController().resume();
                                                            break;
                                                        default:
                                                        }
                                                        controller.mRunningTask.remove(key);
                                                        // Reported to mOperatorCallback, which only logs a
                                                        // success.
                                                        controller.mOperatorCallback.setValueSucceeded$5f21aeae(camera, item);
                                                    }

                                                    @Override
                                                    public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey item, final EnumErrorCode code) {
                                                        // Resumption here depends on the mode the property
                                                        // reports as current, not on the requested one. So a
                                                        // camera that stayed in audio keeps live view
                                                        // stopped.
                                                        final EnumShootMode currentShootMode = (EnumShootMode) camera.mCameraProperty.getProperty(EnumCameraProperty.ShootMode).getCurrentValue();
                                                        switch (currentShootMode) {
                                                        case still:
                                                        case movie:
                                                        case looprec:
                                                        case intervalstill:
                                                        case super_slow_rec:
                                                        case slow_and_quick:
                                                            camera.mDdXml.getLiveviewController().resume();
                                                            break;
                                                        default:
                                                        }
                                                        controller.mRunningTask.remove(key);
                                                        // The error code is replaced by SetPropertyFailed,
                                                        // which mOperatorCallback shows as a message for
                                                        // this camera.
                                                        controller.mOperatorCallback.setValueFailed(camera, item, EnumMessageId.SetPropertyFailed);
                                                    }
                                                }, mode);
                                            } else {
                                                // The camera is already in the chosen mode, so there
                                                // is nothing to set and its key is released at once.
                                                controller.mRunningTask.remove(key);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    };
                    // The dialog is filled and shown only while its own context is an activity
                    // that is not finishing; the listeners below are set either way.
                    if (switchModeDialog.mContext != null && !((Activity) switchModeDialog.mContext).isFinishing()) {
                        // Slots are assigned only while the mode map is empty, so modes keep the
                        // slots given on that pass.
                        if (switchModeDialog.mModes.isEmpty()) {
                            int i = 0;
                            // First hides one layout slot for each real mode (every value except
                            // Empty and Unknown), so slots left without a candidate stay hidden.
                            // This needs mLayouts to have at least that many entries.
                            for (final EnumShootMode mode : EnumShootMode.values()) {
                                if (mode != EnumShootMode.Empty && mode != EnumShootMode.Unknown) {
                                    ((LinearLayout) switchModeDialog.findViewById(SwitchModeDialog.mLayouts[i])).setVisibility(View.GONE);
                                    i++;
                                }
                            }
                            // Candidates take slots in the set's insertion order: slot 0 goes to
                            // the first mode of the first camera, and so on. Each candidate needs
                            // entries in the button, drawable, selected-drawable and text tables,
                            // or intValue throws.
                            final Iterator<EnumShootMode> candidateModeIterator = allCameraCandidateShootMode.iterator();
                            int j = 0;
                            while (candidateModeIterator.hasNext()) {
                                final EnumShootMode candidate = candidateModeIterator.next();
                                switchModeDialog.mModes.put(candidate, switchModeDialog. new Mode(SwitchModeDialog.mLayouts[j], SwitchModeDialog.mButtons.get(candidate).intValue(), SwitchModeDialog.mDrawables.get(candidate).intValue(), SwitchModeDialog.mDrawableSelecteds.get(candidate).intValue(), SwitchModeDialog.mTexts.get(candidate).intValue(), listener));
                                j++;
                            }
                        }
                        // Resets every button to its unselected drawable before the dialog is
                        // shown.
                        final Iterator<EnumShootMode> modeKeyIterator = switchModeDialog.mModes.keySet().iterator();
                        while (modeKeyIterator.hasNext()) {
                            final EnumShootMode shootMode = modeKeyIterator.next();
                            final SwitchModeDialog.Mode mode = switchModeDialog.mModes.get(shootMode);
                            mode.mButton.setCompoundDrawablesWithIntrinsicBounds(mode.mDrawable, 0, 0, 0);
                        }
                        // Shows a mode's layout and button only when the mode is in this tap's
                        // candidate set, found by a linear scan; other modes are hidden.
                        for (final EnumShootMode shootMode : switchModeDialog.mModes.keySet()) {
                            final Iterator<EnumShootMode> candidateIterator = allCameraCandidateShootMode.iterator();
                            boolean available = false;
                            while (candidateIterator.hasNext()) {
                                if (shootMode == candidateIterator.next()) {
                                    available = true;
                                    break;
                                }
                            }
                            final int visibility = available ? View.VISIBLE : View.GONE;
                            switchModeDialog.mModes.get(shootMode).mLayout.setVisibility(visibility);
                            switchModeDialog.mModes.get(shootMode).mButton.setVisibility(visibility);
                        }
                        switchModeDialog.show();
                    }
                    // Cancel takes the same dismiss path as a mode tap, without any mode switch.
                    controller.mSwitchModeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public final void onCancel(DialogInterface dialog) {
                            if (controller.mSwitchModeDialog != null) {
                                controller.mSwitchModeDialog.dismiss();
                                controller.mSwitchModeDialog = null;
                                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                            }
                            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                        }
                    });
                    // Back and Menu close the dialog and are consumed. Other keys are forwarded to
                    // the activity's onKeyDown or onKeyUp by action, and any other action is
                    // reported as unhandled.
                    controller.mSwitchModeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                            boolean bRet = false;
                            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
                                if (controller.mSwitchModeDialog != null) {
                                    controller.mSwitchModeDialog.dismiss();
                                    controller.mSwitchModeDialog = null;
                                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                                }
                                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                                bRet = true;
                            } else {
                                switch (event.getAction()) {
                                case KeyEvent.ACTION_DOWN:
                                    return ((AcMultiActivity) controller.mContext).onKeyDown(keyCode, event);
                                case KeyEvent.ACTION_UP:
                                    return ((AcMultiActivity) controller.mContext).onKeyUp(keyCode, event);
                                default:
                                }
                            }
                            return bRet;
                        }

                    });
                    // Sent after the listeners are set, whether or not the dialog was shown.
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogShowed, null, true, EnumCameraGroup.All);
                 }
            }
        });
        AdbLog.debug();

        // Attaches mListener to each camera already connected; cameras added later get it in
        // cameraAdded.
        for (String string : CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).keySet()) {
            CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).get(string).getWebApiEvent().addListener(this.mListener, EnumSet.of(EnumWebApiEvent.AvailableApiList));
        }

        this.updateEnability();
        this.updateVisibility();
    }

    /**
     * Always enables the button and returns true only when it was disabled before the call.
     */
    final boolean updateEnability() {
        final boolean isEnabled = mSwitchModeButton.isEnabled();
        this.mSwitchModeButton.setEnabled(true);
        return !isEnabled;
    }

    /**
     * Builds the union of the available shoot modes of every camera that has event data. The
     * LinkedHashSet drops duplicates and keeps first-seen order, so cameras offering [still,
     * movie] and [movie, audio] give [still, movie, audio]. A camera without event data asserts
     * and adds nothing, and with no cameras the set is empty.
     */
    static HashSet<EnumShootMode> getAllCameraCandidateShootMode() {
        AdbLog.debug();
        final HashSet<EnumShootMode> _shootModeList = new LinkedHashSet<EnumShootMode>();
        for (final String key : CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).keySet()) {
            final Camera camera = (Camera) CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).get(key);
            if (camera != null && camera.mWebApiEvent != null && camera.mWebApiEvent.mShootMode != null) {
                final EnumShootMode[] shootModeList = camera.mWebApiEvent.mShootMode.mAvailableShootMode;
                AdbLog.debug("modeList size = " + shootModeList.length);
                Collections.addAll(_shootModeList, shootModeList);
            } else {
                AdbAssert.shouldNeverReachHere();
            }
        }
        return _shootModeList;
    }

    final boolean updateVisibility() {
        final int visibility = mSwitchModeButton.getVisibility();
        // Fewer than two distinct modes leave nothing to switch between, so the button hides; this
        // includes the empty set when no camera is connected. Returns whether the visibility
        // changed: visible before and one mode now gives true.
        if (getAllCameraCandidateShootMode().size() < 2) {
            AdbLog.information();
            mSwitchModeButton.setVisibility(View.GONE);
            return visibility != View.GONE;
        }
        AdbLog.information();
        mSwitchModeButton.setVisibility(View.VISIBLE);
        return visibility != View.VISIBLE;
    }

    /**
     * Receives the results of the mode switches posted from the dialog. Successes are only logged;
     * failures are logged and their message is shown for the camera.
     */
    final IOperatorCallback mOperatorCallback = new IOperatorCallback() {
        @Override
        public final void setValueSucceeded$5f21aeae(Camera camera, IPropertyKey item) {
            AdbLog.debug("IOperatorCallback setValueSucceeded camera = " + camera.toString() + " item = " + item.toString());
        }
        @Override
        public final void setValueFailed(Camera camera, IPropertyKey item, EnumMessageId message) {
            AdbLog.debug("IOperatorCallback setValueFailed camera = " + camera.toString() + " item = " + item.toString() + " message = " + message.toString());
            CameraNotificationToastUtil.showMessage(camera, message);
        }

        @Override
        public final void shootSucceeded$73737c(Camera camera, EnumCameraOneShotOperation operation) {
            AdbLog.debug("IOperatorCallback shootSucceeded camera = " + camera.toString() + " operation = " + operation.toString());
        }
        @Override
        public final void shootFailed(Camera camera, EnumCameraOneShotOperation operation, EnumMessageId message) {
            AdbLog.debug("IOperatorCallback shootFailed camera = " + camera.toString() + " operation = " + operation.toString() + " message = " + message.toString());
            CameraNotificationToastUtil.showMessage(camera, message);
        }

        @Override
        public final void shootSucceeded$5c3e5c0(Camera camera, EnumCameraStartStopOperation operation) {
            AdbLog.debug("IOperatorCallback shootSucceeded camera = " + camera.toString() + " operation = " + operation.toString());
        }
        // Start-stop failures may carry a null message; in that case only a log line is written
        // and nothing is shown.
        @Override
        public final void shootFailed(Camera camera, EnumCameraStartStopOperation operation, EnumMessageId message) {
            if (message != null) {
                AdbLog.debug("IOperatorCallback shootFailed camera = " + camera.toString() + " operation = " + operation.toString() + " message = " + message.toString());
                CameraNotificationToastUtil.showMessage(camera, message);
            } else {
                AdbLog.debug("IOperatorCallback shootFailed camera = " + camera.toString() + " operation = " + operation.toString());
            }
        }
    };

    /**
     * Re-evaluates the switch button whenever a camera reports AvailableApiList; other events and
     * the error and setup callbacks are ignored.
     */
    final IWebApiEventListener mListener = new IWebApiEventListener() {
        @Override
        public final void errorOccurred(Camera camera, EnumErrorCode error) {
        }
        @Override
        public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object param) {
            switch (event) {
            case AvailableApiList:
                AdbLog.debug();
                updateEnability();
                updateVisibility();
                break;
            default:
            }
        }
        @Override
        public final void setupFailed(Camera camera, EnumErrorCode error) {
        }
        @Override
        public final void setupSucceeded(Camera camera) {
        }

    };

    /**
     * Gives each new camera mListener so that its available modes feed the button state.
     */
    @Override
    public final void cameraAdded(BaseCamera camera){
        if (camera != null) {
            camera.getWebApiEvent().addListener(this.mListener, EnumSet.of(EnumWebApiEvent.AvailableApiList));
        }
    }
    /**
     * Detaches mListener from a removed camera so that it no longer drives the button.
     */
    @Override
    public final void cameraRemoved(BaseCamera camera, ICameraManager.EnumRemovalReason reason){
        if (camera != null) {
            camera.getWebApiEvent().removeListener(this.mListener);
        }
    }
    @Override
    public final void cameraFailedToConnect() {}
    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager manager) {return null;}

    @Override
    public final void cameraFound(final DeviceDescription ddXml) {
    }

    @Override
    public final void primaryCameraChanged(final BaseCamera camera) {
    }
}
