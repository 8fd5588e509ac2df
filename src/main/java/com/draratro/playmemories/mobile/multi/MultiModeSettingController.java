/*
 * Drives the multi-camera screen's switch-mode button and the dialog that changes the shooting
 * mode on every connected camera at once. The controller registers with the camera manager
 * singleton, and mListener is attached to each camera's web-API events so that an AvailableApiList
 * change recomputes the button's enabled and visible state. Clicking the button builds a
 * SwitchModeDialog from the union of modes the cameras advertise. Picking a mode posts one
 * main-thread task per camera; each task stops liveview, sets ShootMode asynchronously and, for
 * six listed modes, resumes liveview in the property callback. mRunningTask tracks cameras whose
 * switch is pending, and each close path of the dialog broadcasts a dismissed event through
 * EventRooter.
 */
package com.draratro.playmemories.mobile.multi;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.draratro.playmemories.mobile.CameraNotificationToastUtil;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.multishoot.IOperatorCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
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
 * Uses ICameraManager.ICameraManagerListener to attach and detach mListener as cameras are added
 * and removed; the discovery, primary-camera and topology callbacks do nothing here.
 */
public final class MultiModeSettingController implements ICameraManager.ICameraManagerListener
{
    /**
     * Must be an Activity, because setContext and the click handler cast it. The key listener
     * further casts it to MultiLiveviewActivity.
     */
    Context mContext;
    /**
     * Holds the manager's map keys of cameras with a mode switch in flight. Being a set, a key
     * added twice by quick repeated picks is cleared by a single remove.
     */
    final HashSet<String> mRunningTask;
    /**
     * Bound to the main looper, so per-camera switch tasks run on the UI thread in the order they
     * were posted.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered per camera for AvailableApiList only; the error and setup callbacks are
     * intentionally empty.
     */
    final IWebApiEventListener mListener = new IWebApiEventListener()
    {

        public final void errorOccurred(Camera camera, EnumErrorCode enumerrorcode)
        {
        }

        public final void notifyEvent(BaseCamera camera, EnumWebApiEvent enumwebapievent, Object obj)
        {
            // Only AvailableApiList acts; any other event that reaches this listener falls through
            // to default and is ignored.
            switch (enumwebapievent)
            {
            default:
                break;

            case AvailableApiList:
                AdbLog.debug$552c4e01();
                updateEnability();
                updateVisibility();
                break;
            }
        }

        public final void setupFailed(Camera camera, EnumErrorCode enumerrorcode)
        {
        }

        public final void setupSucceeded(Camera camera)
        {
        }

    };
    /**
     * Looked up by setContext; updateEnability and updateVisibility dereference it, so setContext
     * must have run first, which the constructor guarantees.
     */
    private ImageButton mSwitchModeButton;
    /**
     * Non-null from the click that creates a dialog until a close path resets it, and the click
     * handler uses that to refuse opening a second dialog.
     */
    SwitchModeDialog mSwitchModeDialog;
    /**
     * Receives outcome reports: failures that carry a message id raise a toast for that camera
     * through CameraNotificationToastUtil, and successes are only logged. In this class only the
     * two setValue methods are called, from the shoot-mode property callback.
     */
    final IOperatorCallback mOperatorCallback = new IOperatorCallback()
    {
        public final void setValueFailed(Camera camera, IPropertyKey ipropertykey, EnumMessageId enummessageid)
        {
            (new StringBuilder("IOperatorCallback setValueFailed camera = ")).append(camera.toString()).append(" item = ").append(ipropertykey.toString()).append(" message = ").append(enummessageid.toString());
            AdbLog.debug$552c4e01();
            CameraNotificationToastUtil.showMessage(camera, enummessageid);
        }

        public final void setValueSucceeded$5f21aeae(Camera camera, IPropertyKey ipropertykey)
        {
            (new StringBuilder("IOperatorCallback setValueSucceeded camera = ")).append(camera.toString()).append(" item = ").append(ipropertykey.toString());
            AdbLog.debug$552c4e01();
        }

        public final void shootFailed(Camera camera, EnumCameraOneShotOperation enumcameraoneshotoperation, EnumMessageId enummessageid)
        {
            (new StringBuilder("IOperatorCallback shootFailed camera = ")).append(camera.toString()).append(" operation = ").append(enumcameraoneshotoperation.toString()).append(" message = ").append(enummessageid.toString());
            AdbLog.debug$552c4e01();
            CameraNotificationToastUtil.showMessage(camera, enummessageid);
        }

        // Unlike the other failure methods, this one accepts a null message id; it then only logs
        // and shows no toast.
        public final void shootFailed(Camera camera, EnumCameraStartStopOperation enumcamerastartstopoperation, EnumMessageId enummessageid)
        {
            if(enummessageid != null)
            {
                (new StringBuilder("IOperatorCallback shootFailed camera = ")).append(camera.toString()).append(" operation = ").append(enumcamerastartstopoperation.toString()).append(" message = ").append(enummessageid.toString());
                AdbLog.debug$552c4e01();
                CameraNotificationToastUtil.showMessage(camera, enummessageid);
            } else
            {
                (new StringBuilder("IOperatorCallback shootFailed camera = ")).append(camera.toString()).append(" operation = ").append(enumcamerastartstopoperation.toString());
                AdbLog.debug$552c4e01();
            }
        }

        public final void shootSucceeded$73737c(Camera camera, EnumCameraOneShotOperation enumcameraoneshotoperation)
        {
            (new StringBuilder("IOperatorCallback shootSucceeded camera = ")).append(camera.toString()).append(" operation = ").append(enumcameraoneshotoperation.toString());
            AdbLog.debug$552c4e01();
        }

        public final void shootSucceeded$5c3e5c0(Camera camera, EnumCameraStartStopOperation enumcamerastartstopoperation)
        {
            (new StringBuilder("IOperatorCallback shootSucceeded camera = ")).append(camera.toString()).append(" operation = ").append(enumcamerastartstopoperation.toString());
            AdbLog.debug$552c4e01();
        }

    };

    /**
     * Registers as a manager listener before setContext, so cameras that arrive later get
     * mListener through cameraAdded, while setContext attaches it to cameras already present. The
     * context must be an Activity whose layout holds the switch-mode button.
     */
    public MultiModeSettingController(Context context)
    {
        mSwitchModeDialog = null;
        mRunningTask = new HashSet<>();
        CameraManagerUtil.getInstance().addListener(this);
        setContext(context);
    }

    /**
     * Builds the union of every camera's mAvailableShootMode. The LinkedHashSet drops duplicates
     * and keeps first-seen order, which later decides the dialog slot each mode takes. Example:
     * camera A offers still and movie, camera B offers movie and looprec, giving still, movie,
     * looprec with size 3. A camera without event or shoot-mode data hits the assert branch and
     * adds nothing; with no cameras the set is empty.
     */
    static HashSet<EnumShootMode> getAllCameraCandidateShootMode()
    {
        AdbLog.debug$552c4e01();
        LinkedHashSet<EnumShootMode> hashset = new LinkedHashSet<>();
        for(String key : CameraManagerUtil.getInstance().getCameras().keySet())
        {
            // The manager map is fetched again per key rather than iterated as entries; a null
            // value is caught by the check below.
            Camera camera = (Camera)CameraManagerUtil.getInstance().getCameras().get(key);
            if(camera == null || camera.mWebApiEvent == null || camera.mWebApiEvent.mShootMode == null)
            {
                AdbAssert.shouldNeverReachHere$552c4e01();
            } else
            {
                EnumShootMode aenumshootmode[] = camera.mWebApiEvent.mShootMode.mAvailableShootMode;
                new StringBuilder("modeList size = ").append(aenumshootmode.length);
                AdbLog.debug$552c4e01();
                Collections.addAll(hashset, aenumshootmode);
            }
        }

        return hashset;
    }

    /**
     * Enables the button unconditionally and returns true only when it had been disabled, so the
     * result reports whether the enabled state changed: disabled before gives true, enabled before
     * gives false.
     */
    final boolean updateEnability()
    {
        boolean wasEnabled = mSwitchModeButton.isEnabled();
        mSwitchModeButton.setEnabled(true);
        return !wasEnabled;
    }

    /**
     * Shows the button only when the cameras together offer at least two distinct modes, since
     * with one or none there is nothing to switch to. Returns true only when the visibility
     * actually changed.
     */
    final boolean updateVisibility()
    {
        boolean changed = true;
        int oldVisibility = mSwitchModeButton.getVisibility();
        // Counts distinct modes, not cameras: two cameras that both offer only still give a set of
        // size 1, so the button is hidden.
        if(getAllCameraCandidateShootMode().size() < 2)
        {
            AdbLog.information$552c4e01();
            mSwitchModeButton.setVisibility(View.GONE);
            if(oldVisibility == View.GONE)
            {
                changed = false;
            }
        } else
        {
            AdbLog.information$552c4e01();
            mSwitchModeButton.setVisibility(View.VISIBLE);
            if(oldVisibility == View.VISIBLE)
            {
                changed = false;
            }
        }
        return changed;
    }

    /**
     * Subscribes only to AvailableApiList, and null cameras are ignored. The button is not
     * refreshed here; that waits for the camera's first AvailableApiList event.
     */
    public final void cameraAdded(BaseCamera camera)
    {
        if(camera != null)
        {
            camera.getWebApiEvent().addListener(mListener, EnumSet.of(EnumWebApiEvent.AvailableApiList));
        }
    }

    public final void cameraFailedToConnect()
    {
    }

    /**
     * Detaches mListener from the departing camera; button state is not recomputed at this point.
     */
    public final void cameraRemoved(BaseCamera camera, ICameraManager.EnumRemovalReason enumremovalreason)
    {
        if(camera != null)
        {
            camera.getWebApiEvent().removeListener(mListener);
        }
    }

    /**
     * Binds the controller to an activity: finds the button, hides it, installs the click handler,
     * attaches mListener to every camera already known, then computes the initial enabled and
     * visible state.
     */
    public final void setContext(Context context)
    {
        mContext = context;
        mSwitchModeButton = (ImageButton)((Activity)mContext).findViewById(R.id.multi_camera_property_button);
        // Hidden until updateVisibility at the end of this method decides from the cameras' modes.
        mSwitchModeButton.setVisibility(View.GONE);
        mSwitchModeButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view)
            {
                // Opens at most one dialog at a time and never on an activity that is finishing.
                if(mSwitchModeDialog == null && mContext != null && !((Activity)mContext).isFinishing())
                {
                    mSwitchModeDialog = new SwitchModeDialog(mContext);
                    SwitchModeDialog switchmodedialog = mSwitchModeDialog;
                    // The candidate set is taken at click time, so the dialog reflects the modes
                    // the cameras currently advertise.
                    HashSet<EnumShootMode> hashset = getAllCameraCandidateShootMode();
                    // One listener is shared by every mode button in the dialog; the clicked
                    // view's id tells which mode was chosen.
                    View.OnClickListener onclicklistener = new View.OnClickListener() {

                        public final void onClick(View view)
                        {
                            if(mSwitchModeDialog != null)
                            {
                                mSwitchModeDialog.dismiss();
                                mSwitchModeDialog = null;
                                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                            }
                            // Runs whether or not a dialog was still open, so a dismissed event is
                            // always sent, and two are sent when the dialog was open.
                            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                            // Runs after the dialog has closed, and uses the id of the button that
                            // was pressed.
                            onSwitchMode(view.getId());
                        }

                        // Fans the request out as one posted task per non-null camera, each
                        // capturing its own key and camera. The key enters mRunningTask before
                        // posting, so it is pending even before the task runs.
                        private void onSwitchMode(final int id)
                        {
                            for(String key : CameraManagerUtil.getInstance().getCameras().keySet())
                            {
                                final Camera camera = (Camera)CameraManagerUtil.getInstance().getCameras().get(key);
                                if(camera != null)
                                {
                                    mRunningTask.add(key);
                                    // Posting defers the work until this click handler returns;
                                    // tasks then run one after another on the main thread.
                                    mHandler.post(new Runnable() {

                                        public final void run()
                                        {
                                            // Map the pressed button id to its shoot mode
                                            EnumShootMode enumshootmode = EnumShootMode.Empty;
                                            // An id that matches no case leaves the mode as Empty
                                            // after the assert, and that Empty value is then
                                            // compared with the camera's current mode.
                                            switch(id)
                                            {
                                            case 2131492884:
                                                enumshootmode = EnumShootMode.audio;
                                                break;

                                            case 2131492885:
                                                enumshootmode = EnumShootMode.super_slow_rec;
                                                break;

                                            case 2131492886:
                                                enumshootmode = EnumShootMode.intervalstill;
                                                break;

                                            case 2131492887:
                                                enumshootmode = EnumShootMode.looprec;
                                                break;

                                            case 2131492888:
                                                enumshootmode = EnumShootMode.movie;
                                                break;

                                            case 2131492889:
                                                enumshootmode = EnumShootMode.still;
                                                break;

                                            case 2131492890:
                                                enumshootmode = EnumShootMode.slow_and_quick;
                                                break;

                                            default:
                                                AdbAssert.notImplemented();
                                                break;
                                            }
                                            // When the camera is already in the requested mode, no
                                            // request is made, liveview is untouched and the key
                                            // is cleared at once.
                                            if(enumshootmode == camera.mWebApiEvent.mShootMode.mCurrentShootMode)
                                            {
                                                mRunningTask.remove(key);
                                            } else
                                            {
                                                // Liveview is stopped before the change and
                                                // restarted only by the set callbacks below for six
                                                // listed modes. Switching to audio, for example,
                                                // stops liveview; setValueSucceeded then gets audio,
                                                // takes the default branch and does not resume.
                                                camera.mDdXml.getLiveviewController().stop();
                                                IPropertyKeyCallback ipropertykeycallback = new IPropertyKeyCallback() {

                                                    // The get callbacks only clear the pending key; a
                                                    // setValue request is what this callback is created
                                                    // for.
                                                    public final void getValueFailed(BaseCamera basecamera, IPropertyKey ipropertykey, EnumErrorCode enumerrorcode)
                                                    {
                                                        mRunningTask.remove(key);
                                                    }

                                                    public final void getValueSucceeded(BaseCamera basecamera, IPropertyKey ipropertykey, IPropertyValue ipropertyvalue, IPropertyValue aipropertyvalue[])
                                                    {
                                                        mRunningTask.remove(key);
                                                    }

                                                    public final void setValueFailed(BaseCamera basecamera, IPropertyKey ipropertykey, EnumErrorCode enumerrorcode)
                                                    {
                                                        // Whether liveview resumes after a failure depends
                                                        // on the value EnumCameraProperty.ShootMode reports
                                                        // as current, not on the requested mode; the failure
                                                        // is then reported with SetPropertyFailed, which
                                                        // shows a toast.
                                                        switch((EnumShootMode)EnumCameraProperty.ShootMode.getCurrentValue())
                                                        {
                                                        default:
                                                            break;

                                                        case still:
                                                        case movie:
                                                        case looprec:
                                                        case intervalstill:
                                                        case super_slow_rec:
                                                        case slow_and_quick:
                                                            camera.mDdXml.getLiveviewController().resume();
                                                            break;
                                                        }
                                                        mRunningTask.remove(key);
                                                        mOperatorCallback.setValueFailed(camera, ipropertykey, EnumMessageId.SetPropertyFailed);
                                                    }

                                                    public final void setValueSucceeded(BaseCamera basecamera, IPropertyKey ipropertykey, IPropertyValue ipropertyvalue)
                                                    {
                                                        // On success, the value that was set decides the
                                                        // resume: any of the six listed modes restarts
                                                        // liveview, and anything else leaves it stopped.
                                                        switch((EnumShootMode)ipropertyvalue)
                                                        {
                                                        default:
                                                            break;

                                                        case still:
                                                        case movie:
                                                        case looprec:
                                                        case intervalstill:
                                                        case super_slow_rec:
                                                        case slow_and_quick:
                                                            camera.mDdXml.getLiveviewController().resume();
                                                            break;
                                                        }
                                                        mRunningTask.remove(key);
                                                        mOperatorCallback.setValueSucceeded$5f21aeae(camera, ipropertykey);
                                                    }
                                                };
                                                // The set is asynchronous. One of the callbacks
                                                // above later removes key from mRunningTask.
                                                camera.mCameraProperty.getProperty(EnumCameraProperty.ShootMode).setValue(ipropertykeycallback, enumshootmode);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    };
                    // Population and showing are skipped when the dialog's context is gone or
                    // finishing.
                    if(switchmodedialog.mContext != null && !((Activity)switchmodedialog.mContext).isFinishing())
                    {
                        // Mode slots are filled only while the dialog's mode map is empty, so the
                        // slot assignment below is done once per dialog instance.
                        if(switchmodedialog.mModes.isEmpty())
                        {
                            // Hides one layout slot for each real mode, meaning every value except
                            // Empty and Unknown. So mLayouts needs at least that many entries,
                            // with i counting the slots hidden.
                            int i = 0;
                            EnumShootMode aenumshootmode[] = EnumShootMode.values();
                            int j = aenumshootmode.length;
                            for(int k = 0; k < j; k++)
                            {
                                EnumShootMode enumshootmode = aenumshootmode[k];
                                if(enumshootmode != EnumShootMode.Empty && enumshootmode != EnumShootMode.Unknown)
                                {
                                    LinearLayout linearlayout = (LinearLayout)switchmodedialog.findViewById(SwitchModeDialog.mLayouts[i]);
                                    linearlayout.setVisibility(View.GONE);
                                    i++;
                                }
                            }

                            // Assigns slots in candidate order, so the m-th candidate gets
                            // mLayouts[m]; for still, movie, looprec that is slots 0, 1 and 2. The
                            // static maps supply the button, drawable, selected-drawable and text
                            // ids for each mode.
                            int m = 0;
                            for(EnumShootMode enumshootmode2 : hashset)
                            {
                                switchmodedialog.mModes.put(enumshootmode2, switchmodedialog.new Mode(SwitchModeDialog.mLayouts[m], SwitchModeDialog.mButtons.get(enumshootmode2).intValue(), SwitchModeDialog.mDrawables.get(enumshootmode2).intValue(), SwitchModeDialog.mDrawableSelecteds.get(enumshootmode2).intValue(), SwitchModeDialog.mTexts.get(enumshootmode2).intValue(), onclicklistener));
                                m++;
                            }
                        }
                        // Gives every mode button its plain drawable rather than the selected one,
                        // so no mode starts out highlighted.
                        for(EnumShootMode enumshootmode1 : switchmodedialog.mModes.keySet())
                        {
                            SwitchModeDialog.Mode mode = switchmodedialog.mModes.get(enumshootmode1);
                            mode.mButton.setCompoundDrawablesWithIntrinsicBounds(mode.mDrawable, 0, 0, 0);
                        }

                        // Shows a mode's layout and button only when that mode is among the
                        // candidates, found by a linear scan of the set; any other mode is set to
                        // GONE.
                        for(EnumShootMode enumshootmode1 : switchmodedialog.mModes.keySet())
                        {
                            Iterator<EnumShootMode> iterator3 = hashset.iterator();
                            boolean isCandidate;
                            while(true)
                            {
                                if(!iterator3.hasNext())
                                {
                                    isCandidate = false;
                                    break;
                                }
                                if(enumshootmode1 == iterator3.next())
                                {
                                    isCandidate = true;
                                    break;
                                }
                            }
                            int visibility;
                            if(isCandidate)
                            {
                                visibility = View.VISIBLE;
                            } else
                            {
                                visibility = View.GONE;
                            }
                            switchmodedialog.mModes.get(enumshootmode1).mLayout.setVisibility(visibility);
                            switchmodedialog.mModes.get(enumshootmode1).mButton.setVisibility(visibility);
                        }

                        // Shown only after every slot has its drawable and visibility set.
                        switchmodedialog.show();
                    }
                    // A cancel closes the dialog the same way a pick does, but changes no camera
                    // mode.
                    mSwitchModeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        public final void onCancel(DialogInterface dialoginterface)
                        {
                            if(mSwitchModeDialog != null)
                            {
                                mSwitchModeDialog.dismiss();
                                mSwitchModeDialog = null;
                                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                            }
                            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                        }
                    });
                    mSwitchModeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                        public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
                        {
                            // Back and Menu both close the dialog and are consumed. Other keys go
                            // to the activity as down or up so its key handling keeps working while
                            // the dialog has focus. mContext must be a MultiLiveviewActivity.
                            if(i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MENU)
                            {
                                if(mSwitchModeDialog != null)
                                {
                                    mSwitchModeDialog.dismiss();
                                    mSwitchModeDialog = null;
                                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                                }
                                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
                                return true;
                            }
                            // Keys other than Back and Menu are forwarded by action; any action
                            // other than down or up is reported as not handled.
                            switch(keyevent.getAction())
                            {
                            case KeyEvent.ACTION_DOWN:
                                return ((MultiLiveviewActivity)mContext).onKeyDown(i, keyevent);

                            case KeyEvent.ACTION_UP:
                                return ((MultiLiveviewActivity)mContext).onKeyUp(i, keyevent);

                            default:
                                return false;
                            }
                        }
                    });
                    // Sent whenever this branch runs, after the cancel and key listeners are
                    // attached.
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogShowed, null, true, EnumCameraGroup.All);
                }
            }
        });
        AdbLog.debug$552c4e01();
        // Attaches mListener for AvailableApiList to every camera already in the manager; cameras
        // added later get it through cameraAdded.
        for(Iterator iterator = CameraManagerUtil.getInstance().getCameras().keySet().iterator(); iterator.hasNext(); ((Camera)CameraManagerUtil.getInstance().getCameras().get((String)iterator.next())).mWebApiEvent.addListener(mListener, EnumSet.of(EnumWebApiEvent.AvailableApiList)));
        // Sets the button's initial state from the cameras already connected, without waiting for
        // an AvailableApiList event.
        updateEnability();
        updateVisibility();
    }

    /**
     * Discovery reports are not used by this controller.
     */
    @Override
    public final void cameraFound(final DeviceDescription ddXml) {
    }

    /**
     * Primary-camera changes do not affect the switch-mode button.
     */
    @Override
    public final void primaryCameraChanged(final BaseCamera camera) {
    }

    /**
     * No topology-switch result is supplied; null is returned to the manager.
     */
    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager manager) {
        return null;
    }
}
