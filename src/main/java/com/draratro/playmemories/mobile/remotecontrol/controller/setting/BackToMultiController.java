/*
 * Shows a tappable panel that, in multi mode, leaves the remote-control screen for the
 * multi-camera screen; the panel is labelled with the primary camera's number. The views are
 * looked up in onCreate and again after a configuration change, and update redraws the panel from
 * the current mode and camera list. In multi mode the controller listens for camera additions and
 * removals between onStart and onStop, and each change reruns update on the UI thread. update
 * finishes the activity once no camera remains.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.MultiActivityStarter;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;

import kotlin.text.StringsKt__AppendableKt;

public final class BackToMultiController extends AbstractController implements ICameraManager.ICameraManagerListener
{
    /**
     * Set by a tap so that repeated taps start the multi screen only once; update clears it.
     */
    public boolean mFinishRequested;
    /**
     * True once a topology switch has already removed the listener, so onStop skips the second
     * removal. onStart clears it again in multi mode.
     */
    public boolean mIsTopologySwitched;
    public RelativeLayout mRelativeLayout;
    public TextView mTextView;

    public BackToMultiController(final Activity activity)
    {
        super(activity);
    }

    @Override
    public void cameraAdded(final BaseCamera baseCamera)
    {

        // Before onCreate has found the views there is nothing to redraw.
        if (mDestroyed || mRelativeLayout == null) {
            return;
        }
        // update changes views, which Android allows only on the UI thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                update();
            }
        });
    }

    @Override
    public void cameraFailedToConnect()
    {
    }

    @Override
    public void cameraFound(final DeviceDescription deviceDescription)
    {
    }

    @Override
    public void cameraRemoved(final BaseCamera baseCamera, final ICameraManager.EnumRemovalReason enumRemovalReason)
    {

        if (mDestroyed || mRelativeLayout == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                update();
            }
        });
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        mRelativeLayout = (RelativeLayout)mActivity.findViewById(R.id.remote_control_activity_back_to_multi_layout);
        mTextView = (TextView)mActivity.findViewById(R.id.remote_control_activity_back_to_multi_text);
        update();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mRelativeLayout = (RelativeLayout)mActivity.findViewById(R.id.remote_control_activity_back_to_multi_layout);
        mTextView = (TextView)mActivity.findViewById(R.id.remote_control_activity_back_to_multi_text);
        update();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Listening starts only in multi mode. Clearing the flag here lets the next onStop remove
        // the listener even if an earlier switch had set the flag.
        if (CameraManagerUtil.isMultiMode()) {
            CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, this);
            mIsTopologySwitched = false;
        }
        update();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (CameraManagerUtil.isMultiMode() && !mIsTopologySwitched) {
            CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);
        }
    }

    @Override
    public void primaryCameraChanged(final BaseCamera baseCamera)
    {

    }

    /**
     * Stops listening as soon as a topology switch begins, and returns null as the switch result.
     */
    @Override
    public ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager abstractCameraManager) {
        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);
        mIsTopologySwitched = true;
        return null;
    }

    public final void update()
    {

        if (mDestroyed || mRelativeLayout == null) {
            return;
        }
        // In single mode the panel is hidden and its click listener dropped, so no tap can open
        // the multi screen.
        if (CameraManagerUtil.isSingleMode())
        {
            mRelativeLayout.setVisibility(View.GONE);
            mRelativeLayout.setOnClickListener((View.OnClickListener)null);
            return;
        }
        // In multi mode with no cameras left, the activity closes itself instead of showing the
        // panel.
        if (CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 0)
        {
            mActivity.finish();
            return;
        }
        mFinishRequested = false;
        mRelativeLayout.setVisibility(View.VISIBLE);
        mRelativeLayout.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public void onClick(final View view)
            {
                final Activity activity = mActivity;
                // A second tap, or a tap while the activity is already finishing, is ignored.
                if (mFinishRequested || activity.isFinishing()) {
                    return;
                }
                // Liveview drawing is stopped for all groups before the multi activity starts and
                // this one finishes.
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStopDrawingLiveview, null, true, EnumCameraGroup.All);
                mFinishRequested = true;
                new MultiActivityStarter(activity).startActivity();
                activity.finish();
            }
        });
        final BaseCamera primaryCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        final int cameraNumber = CameraManagerUtil.getInstance().getCameraNumber(primaryCamera);
        StringsKt__AppendableKt.trace$1();
        // Example: if the primary camera's number is 2, the label reads No.2.
        mTextView.setText((CharSequence)("No." + cameraNumber));
    }
}
