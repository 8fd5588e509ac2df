/*
 * Builds one camera's tile for a multi-camera screen: an inflated layout with the live view image,
 * a progress bar, the camera's numbered name and device icon, and icons for recording, shoot mode
 * and errors. The constructor inflates and fills the static parts and makes a tap on the image
 * select this camera and open remote control. startLiveviewDrawing then attaches the live view
 * drawable and the WebAPI event listener, and seeds the icons from state the camera already holds.
 * After that, events refresh the icons and each frame is posted to the UI thread, rotated by
 * mRotateAngle, which orientation events keep current.
 */
package com.draratro.playmemories.mobile.multi.actioncam;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.ReviewSettingsUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.view.RecyclingImageView;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivityStarter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraViewController
{
    Context mContext;

    ProgressBar mProgressBar;

    RecyclingImageView mRecyclingImageView;

    RelativeLayout mRelativeLayout;

    /**
     * Rotation passed to GUIUtil.rotateBitmap for every frame; it starts at 0. It is set by
     * orientation events and startLiveviewDrawing and read inside UI-thread runnables, so it is
     * kept in an AtomicInteger.
     */
    final AtomicInteger mRotateAngle = new AtomicInteger(0);

    Camera mCamera;

    /**
     * Receives the five events subscribed in startLiveviewDrawing and sends each one to the
     * matching update method.
     */
    final IWebApiEventListener mWebApiEventListener = new IWebApiEventListener()
    {
        public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent key, final Object param)
        {
            switch (key)
            {
                // Only the five subscribed events are expected here, so any other key is asserted
                // as unreachable.
                default:
                    AdbAssert.shouldNeverReachHere$552c4e01();
                    break;

                case ShootMode:
                    CameraViewController.this.updateShootMode(((ShootMode)param).mCurrentShootMode);
                    break;

                case CameraStatus:
                    CameraViewController.this.updateCameraStatus(((CameraStatus)param).mCurrentStatus);
                    break;

                // Both events share one handler: updateErrorDisplay ignores param and reads the
                // camera's current error and storage state again.
                case RecordableStorageNumber:
                case ContinuousError:
                    CameraViewController.this.updateErrorDisplay();
                    break;

                case LiveviewOrientation:
                    // A null payload keeps the previous angle.
                    if (param != null)
                        CameraViewController.this.mRotateAngle.set(((Integer)param).intValue());
                    break;
            }
        }

        public final void errorOccurred(Camera camera, EnumErrorCode error)
        {
        }

        public final void setupFailed(Camera camera, EnumErrorCode error)
        {
        }

        public final void setupSucceeded(Camera camera)
        {
        }
    };

    /**
     * Sink for live view frames once it is registered with the camera's live view controller; it
     * also shows or hides the progress bar as live view starts and stops.
     */
    final iLiveviewDrawable mLiveviewDrawable = new iLiveviewDrawable()
    {
        // The WebAPI live view brings bitmaps only.
        public final void draw(final LiveViewDataset dataset)
        {
            AdbAssert.notImplemented();
        }

        public final void draw(final Bitmap bitmap, ConcurrentHashMap<Integer, FrameData> priorFrameDataSet)
        {
            // Views may only be touched on the UI thread, so all frame handling is posted there.
            ThreadUtil.runOnUiThread(new Runnable()
            {
                public final void run()
                {
                    // A null or recycled bitmap is only logged. With no image view the bitmap is
                    // recycled, because nothing will display it. Otherwise the frame is rotated by
                    // the current angle and shown through a RecyclingBitmapDrawable.
                    if ((bitmap == null) || (bitmap.isRecycled()))
                        AdbLog.debug$16da05f7("LIVEVIEW");
                    else if (CameraViewController.this.mRecyclingImageView == null)
                        bitmap.recycle();
                    else
                        CameraViewController.this.mRecyclingImageView.setImageDrawable(new RecyclingBitmapDrawable(CameraViewController.this.mContext.getResources(), GUIUtil.rotateBitmap(bitmap, CameraViewController.this.mRotateAngle.get())));
                }
            });
        }

        public final void onErrorOccured(EnumMessageId id)
        {
        }

        public final void onLiveviewStarted()
        {
            AdbLog.trace();
            // The spinner is hidden while frames flow and shown again when live view stops.
            if (CameraViewController.this.mProgressBar != null)
                CameraViewController.this.mProgressBar.setVisibility(View.INVISIBLE);
        }

        public final void onLiveviewStopped()
        {
            AdbLog.trace();
            if (CameraViewController.this.mProgressBar != null)
                CameraViewController.this.mProgressBar.setVisibility(View.VISIBLE);
        }
    };

    /**
     * context must be an Activity, because the tap handler casts it to one.
     */
    public CameraViewController(Context context, Camera camera)
    {
        Object[] args = new Object[2];
        args[0] = context;
        args[1] = camera;
        AdbLog.trace$1b4f7664();
        this.mContext = context;
        this.mCamera = camera;
        AdbLog.trace();
        // Inflated with no parent; the caller adds mRelativeLayout to its own container.
        this.mRelativeLayout = ((RelativeLayout)((LayoutInflater)this.mContext.getSystemService("layout_inflater")).inflate(2130903162, null));
        this.mProgressBar = ((ProgressBar)this.mRelativeLayout.findViewById(2131558679));
        this.mRecyclingImageView = ((RecyclingImageView)this.mRelativeLayout.findViewById(2131558879));
        this.mRecyclingImageView.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                Activity activity = (Activity)CameraViewController.this.mContext;
                // A tap does nothing when the camera is disabled or the activity is already
                // finishing. Otherwise this camera becomes primary before remote control starts,
                // and the current activity closes.
                if ((CameraViewController.this.mCamera.isEnabled()) && (!activity.isFinishing()))
                {
                    CameraManagerUtil.getInstance().setPrimaryCamera(CameraViewController.this.mCamera);
                    new RemoteControlActivityStarter(activity).startActivity();
                    activity.finish();
                }
            }
        });
        // The image stays empty until the first frame arrives.
        this.mRecyclingImageView.setImageDrawable(null);
        TextView nameView = (TextView)this.mRelativeLayout.findViewById(2131558691);
        ImageView deviceIcon = (ImageView)this.mRelativeLayout.findViewById(2131558880);
        nameView.setText(CameraManagerUtil.getNumberedFriendlyName(this.mCamera));
        deviceIcon.setImageResource(GUIUtil.getDeviceResourceIdFromCategory(this.mCamera.getCameraCategory()));
    }

    /**
     * Call after construction. Until this runs the tile receives no frames and no events.
     */
    public final void startLiveviewDrawing()
    {
        AdbLog.trace();
        this.mCamera.mDdXml.getLiveviewController().setLiveviewDrawable(this.mLiveviewDrawable);
        AdbLog.trace();
        // EnumSet.of(first, rest...) builds the set of five events that the listener's switch
        // handles.
        EnumSet events = EnumSet.of(EnumWebApiEvent.LiveviewOrientation, new EnumWebApiEvent[] { EnumWebApiEvent.CameraStatus, EnumWebApiEvent.ShootMode, EnumWebApiEvent.RecordableStorageNumber, EnumWebApiEvent.ContinuousError });
        this.mCamera.mWebApiEvent.addListener(this.mWebApiEventListener, events);
        // Seeds each icon from values the camera has already cached, so the tile is right before
        // any new event arrives.
        if (this.mCamera.mWebApiEvent.getCameraStatus() != null)
            updateCameraStatus(this.mCamera.mWebApiEvent.getCameraStatus());
        if ((this.mCamera.mWebApiEvent.mShootMode != null) && (this.mCamera.mWebApiEvent.mShootMode.mCurrentShootMode != null))
            updateShootMode(this.mCamera.mWebApiEvent.mShootMode.mCurrentShootMode);
        // 0 is treated as "no orientation reported" and leaves the current angle, which is also 0
        // at start.
        if (this.mCamera.mWebApiEvent.mLiveviewOrientation.get() != 0)
            this.mRotateAngle.set(this.mCamera.mWebApiEvent.mLiveviewOrientation.get());
        updateErrorDisplay();
    }

    /**
     * Shows the recording icon only for the four recording statuses. For example, MovieRecording
     * makes it visible, while null or any other status hides it.
     */
    final void updateCameraStatus(EnumCameraStatus status)
    {
        Object[] args = new Object[1];
        args[0] = status;
        AdbLog.trace$1b4f7664();
        if (this.mRelativeLayout != null)
        {
            ImageView recIcon = (ImageView)this.mRelativeLayout.findViewById(2131558692);
            if (status == null)
            {
                recIcon.setVisibility(View.GONE);
            }
            else if ((status == EnumCameraStatus.AudioRecording) || (status == EnumCameraStatus.IntervalRecording) || (status == EnumCameraStatus.MovieRecording) || (status == EnumCameraStatus.LoopRecording))
            {
                recIcon.setVisibility(View.VISIBLE);
                recIcon.setImageResource(2130837917);
            }
            else
            {
                recIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * null, Empty and Unknown hide the mode icon. Any other mode shows the icon that GUIUtil maps
     * for the multi-camera screen.
     */
    final void updateShootMode(EnumShootMode mode)
    {
        Object[] args = new Object[1];
        args[0] = mode;
        AdbLog.trace$1b4f7664();
        ImageView imageView = (ImageView)this.mRelativeLayout.findViewById(2131558688);
        if ((mode == null) || (mode == EnumShootMode.Empty) || (mode == EnumShootMode.Unknown))
        {
            imageView.setVisibility(View.GONE);
        }
        else
        {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(GUIUtil.getShootModeIconForMultiScreen(mode));
        }
    }

    /**
     * Shows at most one warning in a shared slot. Overheating wins and returns early. Otherwise
     * the storage warning may appear, and if it does not, the slot is hidden.
     */
    final void updateErrorDisplay()
    {
        AdbLog.trace();
        ImageView imageView = (ImageView)this.mRelativeLayout.findViewById(2131558678);
        boolean overheating = false;
        // A null continuous error counts as not overheating.
        if (this.mCamera.mWebApiEvent.mContinuousError != null)
        {
            switch (this.mCamera.mWebApiEvent.mContinuousError)
            {
                case OverheatingWarning:
                    overheating = true;
                    break;
                default:
                    overheating = false;
                    break;
            }
        }
        if (overheating)
        {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(2130837860);
            return;
        }
        // Warn when postview saving is off and no storage is a recording target
        boolean noRecordTarget = false;
        // The storage check runs only when postview saving is Off and the camera lists
        // getStorageInformation. noRecordTarget starts true, so an empty storage map keeps the
        // warning. Any single entry with mRecordTarget clears it. For example, two storages with
        // one target means no warning.
        if ((ReviewSettingsUtil.getPostviewSavingOption() == EnumPostviewSavingOption.Off) && (this.mCamera.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getStorageInformation)))
        {
            noRecordTarget = true;
            HashMap<String, StorageInformation> storages = this.mCamera.mWebApiEvent.getRecordableStorageInformation();
            if (!storages.isEmpty())
            {
                boolean hasRecordTarget = false;
                for (Map.Entry<String, StorageInformation> entry : storages.entrySet())
                    if (entry.getValue().mRecordTarget)
                        hasRecordTarget = true;
                if (hasRecordTarget)
                    noRecordTarget = false;
            }
        }
        // When neither condition holds, the slot is hidden, which also clears an overheating icon
        // from an earlier call.
        if (noRecordTarget)
        {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(2130837862);
        }
        else
        {
            imageView.setVisibility(View.GONE);
        }
    }
}
