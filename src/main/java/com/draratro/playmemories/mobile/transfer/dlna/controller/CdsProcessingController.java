/*
 * Drives a full-screen processing overlay that is visible while any EnumCdsProcess is registered
 * or the camera reports a busy status. show and dismiss edit the mProcesses set. notifyEvent turns
 * CameraStatus changes into mServerBusy and removes SetCameraFunction on a Success or Failure
 * CameraFunctionResult. Each change calls update, which posts an UpdateProcessingScreenRunnable so
 * the combined state is applied on the UI thread. dismissDirect hides the overlay and reports
 * ActivityCircleDismissed.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;

import java.util.EnumSet;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsProcessingController implements IWebApiEventListener
{
    public final CommonActivity mActivity;

    public final RelativeLayout mProcessingScreen;

    public final RelativeLayout mProcessingScreenCircle;

    /**
     * A set, so a process added twice is removed by a single dismiss; e.g. show(SetCameraFunction)
     * twice and then dismiss(SetCameraFunction) once leaves it empty.
     */
    public final Set<EnumCdsProcess> mProcesses;

    /**
     * Starts as Empty, so the first CameraStatus event with any other value counts as a change.
     */
    public EnumCameraStatus mCurrentStatus;

    /**
     * True from a status that starts the busy state until one that ends it;
     * UpdateProcessingScreenRunnable reads it together with mProcesses.
     */
    public boolean mServerBusy;

    public final WebApiEvent mWebApiEvent;

    public boolean mDestroyed;

    public CdsProcessingController(final CommonActivity activity, final WebApiEvent webApiEvent)
    {
        mProcesses = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();
        mCurrentStatus = EnumCameraStatus.Empty;

        mActivity = activity;
        mProcessingScreen = (RelativeLayout) mActivity.findViewById(R.id.processing_screen);
        mProcessingScreenCircle = (RelativeLayout) mActivity.findViewById(R.id.processing_screen_circle);
        // This first update runs before the listener is registered. Its Runnable sees no processes
        // and mServerBusy false, so it calls dismissDirect, which does nothing unless the overlay
        // is already visible.
        update();

        mWebApiEvent = webApiEvent;
        webApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.CameraFunctionResult));
    }

    /**
     * The set changes on the calling thread; the views change later on the UI thread through
     * update.
     */
    public void show(final EnumCdsProcess process)
    {
        StringsKt__AppendableKt.trace$1();

        mProcesses.add(process);

        update();
    }

    public void dismiss(final EnumCdsProcess process)
    {
        StringsKt__AppendableKt.trace$1();

        mProcesses.remove(process);

        update();
    }

    /**
     * Returns early when the overlay is not visible, so ActivityCircleDismissed is sent once per
     * hide. The circle view is set visible even as the outer screen goes, and the screen's touch
     * listener is removed.
     */
    public void dismissDirect()
    {
        if (mProcessingScreen.getVisibility() != View.VISIBLE) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        mProcessingScreenCircle.setVisibility(View.VISIBLE);
        mProcessingScreen.setVisibility(View.GONE);
        mProcessingScreen.setOnTouchListener(null);
        CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.ActivityCircleDismissed, mActivity, null);
    }

    /**
     * Every call posts a new Runnable, and each one reads the state current when it runs, not when
     * it was posted.
     */
    public void update()
    {
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.runOnUiThread(new UpdateProcessingScreenRunnable(this));
    }

    // IWebApiEventListener
    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object object)
    {
        if (mDestroyed) return;
        switch (event) {
            case CameraFunctionResult: {
                final EnumChangeCameraFunctionResult result = (EnumChangeCameraFunctionResult) object;
                // Other result values keep SetCameraFunction registered and the overlay up.
                if ((result == EnumChangeCameraFunctionResult.Success) || (result == EnumChangeCameraFunctionResult.Failure)) {
                    dismiss(EnumCdsProcess.SetCameraFunction);
                }
                break;
            }
            case CameraStatus: {
                CameraStatus cameraStatusParam = (CameraStatus) object;
                EnumCameraStatus status = cameraStatusParam.mCurrentStatus;
                // A repeated report of the same status does nothing.
                if (mCurrentStatus != status) {
                    StringsKt__AppendableKt.trace$1();
                    mCurrentStatus = status;
                    // statuses are matched by ordinal: 6 ends the busy state, 2-5 and 7-31 start it
                    switch (mCurrentStatus.ordinal()) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            // update is posted only when mServerBusy actually flips; e.g. ordinal
                            // 3 followed by ordinal 8 posts once.
                            if (!mServerBusy) {
                                mServerBusy = true;
                                update();
                            }
                            break;
                        }
                        case 6: {
                            if (mServerBusy) {
                                mServerBusy = false;
                                update();
                            }
                            break;
                        }
                        default: {
                            // Ordinals 0 and 1, or any above 31, land here with mServerBusy
                            // unchanged, although mCurrentStatus has already been updated.
                            AdbAssert.shouldNeverReachHere();
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere();
                break;
            }
        }
    }

    @Override
    public void errorOccurred(final Camera camera, final com.draratro.playmemories.mobile.webapi.EnumErrorCode code)
    {
    }

    @Override
    public void setupSucceeded(final Camera camera) {
    }

    @Override
    public void setupFailed(final Camera camera, final EnumErrorCode code) {
    }
}
