/*
 * Drives a progress circle in a grid item that is shown while the camera reports a busy status,
 * while a postview download runs, or before live view has started. Three flags feed update:
 * mClientBusy is set by the postview downloader callbacks, mServerBusy by camera status events,
 * and mLiveviewStarted by ComponentScreen through its onLiveviewStarted and onLiveviewStopped.
 * update posts the visibility change to the UI thread, so it can be called from any callback.
 * setCamera clears all three flags and resets the last known status.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.GridViewItem;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperation;

import java.util.EnumSet;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class ComponentActivityCircle extends AbstractController implements IPostviewDownloaderListener {
    /**
     * True from downloadStarted until the download completes, fails or is cancelled.
     */
    public boolean mClientBusy;
    public volatile boolean mBinded;
    /**
     * Last camera status seen. setCamera resets it to Unknown so that the next real status from
     * the new camera is treated as a change.
     */
    public EnumCameraStatus mCurrentStatus;
    /**
     * Written by the owning ComponentScreen; while false the circle stays visible.
     */
    public boolean mLiveviewStarted;
    public GridViewItem mItem;
    public ProgressBar mProgressBar;
    /**
     * True while the last handled camera status falls in the busy group.
     */
    public boolean mServerBusy;

    @Override
    public final void downloadStarted(int itemNum) {
        StringsKt__AppendableKt.trace$1();
        // Client-side work counts as busy, so the circle shows for the whole download.
        this.mClientBusy = true;
        update();
    }

    @Override
    public final void downloadStartedOneItem(int itemNum, RecyclingBitmapDrawable postView) {
    }

    @Override
    public final void downloadCompleted(boolean isFinished, String[] downloadedFiles) {
        StringsKt__AppendableKt.trace$1();
        this.mClientBusy = false;
        update();
    }

    @Override
    public final void downloadFailed(EnumMessageId enumMessageId, boolean showNextDownloadConfirmDialog) {
        StringsKt__AppendableKt.trace$1();
        this.mClientBusy = false;
        update();
    }

    @Override
    public final void downloadCancelled(boolean isFinished) {
        StringsKt__AppendableKt.trace$1();
        this.mClientBusy = false;
        update();
    }

    @Override
    public final void downloading(long totalDownloadByte, long downloadLimit) {
    }

    @Override
    public final void downloadedFileName(String fileName) {
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        StringsKt__AppendableKt.trace$1();
        switch (enumWebApiEvent) {
            case CameraStatus:
                onCameraStatusChanaged(((CameraStatus) obj).mCurrentStatus);
                return;
            default:
                enumWebApiEvent.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    public final void onCameraStatusChanaged(EnumCameraStatus currentStatus) {
        // A repeated status does nothing, so update runs only on a real change.
        if (this.mCurrentStatus != currentStatus) {
            this.mCurrentStatus = currentStatus;
            StringsKt__AppendableKt.trace$1();
            // Statuses are grouped by ordinal, so reordering the constants of EnumCameraStatus
            // changes which statuses count as busy.
            switch (this.mCurrentStatus.ordinal()) {
                // statuses in which the camera is busy
                case 2:
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 13:
                case 14:
                case 16:
                case 17:
                case 18:
                case 20:
                case 21:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                    // update is called only when the flag actually flips from idle to busy.
                    if (!this.mServerBusy) {
                        StringsKt__AppendableKt.trace$1();
                        this.mServerBusy = true;
                        StringsKt__AppendableKt.debug();
                        update();
                        return;
                    }
                    return;
                // statuses in which the camera is not busy
                case 4:
                case 11:
                case 15:
                case 19:
                case 22:
                case 28:
                case 29:
                case 30:
                case 31:
                    // update is called only when the flag actually flips from busy to idle.
                    if (this.mServerBusy) {
                        StringsKt__AppendableKt.trace$1();
                        this.mServerBusy = false;
                        StringsKt__AppendableKt.debug();
                        update();
                        return;
                    }
                    return;
                // busy unless continuous or bulb shooting can be started or stopped
                case 7:
                    // If either operation can be started or stopped, the camera counts as idle and
                    // the circle hides; only when all four checks are false does it count as busy.
                    ICameraStartStopOperation contShooting = this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.ContShooting);
                    ICameraStartStopOperation bulbShooting = this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.BulbShooting);
                    if (contShooting.canStart() || contShooting.canStop() || bulbShooting.canStart() || bulbShooting.canStop()) {
                        if (this.mServerBusy) {
                            this.mServerBusy = false;
                            StringsKt__AppendableKt.debug();
                            update();
                            return;
                        }
                        return;
                    } else if (!this.mServerBusy) {
                        this.mServerBusy = true;
                        StringsKt__AppendableKt.debug();
                        update();
                        return;
                    } else {
                        return;
                    }
                // Any ordinal not listed keeps mServerBusy as it was, while mCurrentStatus has
                // already taken the new value.
                default:
                    Objects.toString(this.mCurrentStatus);
                    AdbAssert.shouldNeverReachHere();
                    return;
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mProgressBar = (ProgressBar) this.mItem.mLayout.findViewById(R.id.multi_liveview_individual_circle);
        // mBinded is set only after the progress bar is found, so update calls made before this
        // point have no effect.
        this.mBinded = true;
        update();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches from the postview downloader of the camera held at the moment of destroy.
        this.mCamera.getPostViewDownloader().removeListener(this);
    }

    @Override
    public final void setCamera(BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        super.setCamera(camera);
        // With all flags cleared and mLiveviewStarted false, update shows the circle until live
        // view starts for the new camera.
        this.mServerBusy = false;
        this.mClientBusy = false;
        this.mCurrentStatus = EnumCameraStatus.Unknown;
        this.mLiveviewStarted = false;
        update();
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        StringsKt__AppendableKt.trace$1();
        // Applies the camera's current status. If that status equals mCurrentStatus, nothing
        // changes there, so update is called again to refresh the circle.
        onCameraStatusChanaged(this.mWebApiEvent.getCameraStatus());
        update();
    }

    public final void update() {
        if (!this.mDestroyed && this.mBinded) {
            new StringBuilder("clientBusy:").append(this.mClientBusy);
            new StringBuilder("serverBusy:").append(this.mServerBusy);
            new StringBuilder("liveviewStarted:").append(this.mLiveviewStarted);
            StringsKt__AppendableKt.trace$1();
            // The circle is visible if either busy flag is set or live view is not running. The
            // only case that hides it is clientBusy false, serverBusy false and liveviewStarted
            // true.
            if (this.mClientBusy || this.mServerBusy || !this.mLiveviewStarted) {
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // mDestroyed is checked again on the UI thread because the controller may
                        // be destroyed between posting and running.
                        if (ComponentActivityCircle.this.mDestroyed) {
                            return;
                        }
                        StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                        ComponentActivityCircle.this.mProgressBar.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (ComponentActivityCircle.this.mDestroyed) {
                            return;
                        }
                        StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                        ComponentActivityCircle.this.mProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * The caller supplies the subscribed web API events; notifyEvent handles only CameraStatus.
     */
    public ComponentActivityCircle(Activity activity, BaseCamera camera, EnumSet set, EnumCameraGroup group) {
        super(activity, camera, set, group);
    }
}
