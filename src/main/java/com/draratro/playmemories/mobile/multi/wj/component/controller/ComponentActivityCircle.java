/*
 * Shows or hides a progress circle over one grid item of the multi-camera live view. It listens to
 * the camera's postview downloader: a started download marks the client busy, and a finished,
 * cancelled or failed download clears that flag. Each change leads into update, which hands the
 * visibility change to the UI thread through ThreadUtil. The circle stays visible while the client
 * is busy or the live view has not started, and is hidden only when neither holds.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.component.GridViewItem;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

public final class ComponentActivityCircle extends AbstractController implements IPostviewDownloaderListener {
    public GridViewItem mItem;

    public ProgressBar mProgressBar;

    /**
     * True from download start until that download completes, is cancelled or fails; reset
     * whenever a new camera is attached.
     */
    public boolean mClientBusy;
    public boolean mLiveviewStarted;

    /**
     * Becomes true only after onCreate has found the progress bar. Until then update returns
     * early, so earlier callbacks do not touch a null view. Volatile so a write made on one thread
     * is seen by a callback on another.
     */
    public volatile boolean mBinded;

    public ComponentActivityCircle(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The bar is looked up in the item's layout, so mItem must be assigned before onCreate
        // runs.
        mProgressBar = (ProgressBar) mItem.mLayout.findViewById(R.id.multi_liveview_individual_circle);

        mBinded = true;
        update();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from the current camera's downloader so no later download events call update on
        // a destroyed controller.
        mCamera.getPtpIpPostviewDownloader().removeListener(this);
    }

    @Override
    public void setCamera(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();

        super.setCamera(camera);

        // A new camera starts with no download and no live view, so the circle shows until the
        // live view flag becomes true.
        mClientBusy = false;
        mLiveviewStarted = false;
        update();
    }

    @Override
    public void onDownloadStarted() {
        StringsKt__AppendableKt.trace$1();

        mClientBusy = true;
        update();
    }

    @Override
    public void onRegistered() {
        // do nothing.
    }

    @Override
    public void onDownloadNumberChanged(final long number) {
        // do nothing.
    }

    @Override
    public void onDownloaded() {
        StringsKt__AppendableKt.trace$1();

        mClientBusy = false;
        update();
    }

    @Override
    public void onProgressChanged(final long progressInBytes, final long totalInBytes, final String path) {
        // do nothing.
    }

    @Override
    public void onDownloadCancelled() {
        StringsKt__AppendableKt.trace$1();

        mClientBusy = false;
        update();
    }

    @Override
    public void onDownloadFailed(final EnumMessageId uiMessageId) {
        StringsKt__AppendableKt.trace$1();

        mClientBusy = false;
        update();
    }

    /**
     * Both flags are read and the branch is chosen on the calling thread; the queued runnable only
     * applies the visibility.
     */
    public void update() {
        if (mDestroyed) {
            return;
        }

        if (!mBinded) {
            return;
        }

        new StringBuilder("clientBusy:").append(mClientBusy);
        new StringBuilder("liveviewStarted:").append(mLiveviewStarted);
        StringsKt__AppendableKt.trace$1();

        // Busy takes precedence: busy with the live view started still shows the circle.
        if (mClientBusy) {
            ThreadUtil.postToUiThread(new Runnable() {

                @Override
                public void run() {
                    // Checked again inside the runnable, because destroy can happen between
                    // queuing and running.
                    if (mDestroyed) {
                        return;
                    }

                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");

                    mProgressBar.setVisibility(View.VISIBLE);
                }
            });
        } else if (!mLiveviewStarted) {
            ThreadUtil.postToUiThread(new Runnable() {

                @Override
                public void run() {
                    if (mDestroyed) {
                        return;
                    }

                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");

                    mProgressBar.setVisibility(View.VISIBLE);
                }
            });
        } else {
            ThreadUtil.postToUiThread(new Runnable() {

                @Override
                public void run() {
                    if (mDestroyed) {
                        return;
                    }

                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");

                    mProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }
}
