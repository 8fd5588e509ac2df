/*
 * Picks one shooting operator for the camera's current shoot mode and runs that operator's pending
 * function once the camera reports a status that allows it. Web API events come in through
 * notifyEvent, and only in multi mode. A ShootMode event rebuilds the active operator from
 * mWebApiEvent. A CameraStatus event stores the new status and then tries to execute. A PictureUrl
 * event sends the URL down the postview path. The postview download callbacks toggle mDownloading,
 * which holds execution back while a download runs and retries it however the download ends.
 */
package com.draratro.playmemories.mobile.camera.multishoot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.multishoot.operator.AbstractShootOperator;
import com.draratro.playmemories.mobile.camera.multishoot.operator.AudioRecOperator;
import com.draratro.playmemories.mobile.camera.multishoot.operator.ContShootOperator;
import com.draratro.playmemories.mobile.camera.multishoot.operator.IntervalRecOperator;
import com.draratro.playmemories.mobile.camera.multishoot.operator.LoopRecOperator;
import com.draratro.playmemories.mobile.camera.multishoot.operator.MovieRecOperator;
import com.draratro.playmemories.mobile.camera.multishoot.operator.SingleShootOperator;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.camera.postview.ReviewSettingsUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

public final class ShootingOperator implements IPostviewDownloaderListener, IWebApiEventListener
{
    /**
     * Gives the current shoot mode and the available APIs. It must be set before a ShootMode event
     * arrives, because setShootOperator reads it without a null check.
     */
    public WebApiEvent mWebApiEvent;

    /**
     * One operator per mode is built up front and reused, so a mode change only re-points
     * mShootOperator and resets the chosen instance.
     */
    public final AbstractShootOperator mSingleShootOperator;

    public final AbstractShootOperator mContShootOperator;

    public final AbstractShootOperator mMovieRecOperator;

    public final AbstractShootOperator mIntervalRecOperator;

    public final AbstractShootOperator mAudioRecOperator;

    public final AbstractShootOperator mLoopRecOperator;

    /**
     * Operator for the current mode. It is null when the event carries no shoot mode or an
     * unexpected one, and null turns executeFunction into a no-op.
     */
    public AbstractShootOperator mShootOperator;

    public IOperatorCallback mOperatorCallback;

    /**
     * True from downloadStarted until the download completes, fails or is cancelled; while it is
     * true, executeFunction does nothing.
     */
    private boolean mDownloading;

    public PostviewDownloader mPostViewDownloader;
    public Camera mCamera;
    /**
     * Starts as Unknown, so an operator with non-empty wait sets keeps waiting until the first
     * real status arrives.
     */
    public EnumCameraStatus mCameraStatus = EnumCameraStatus.Unknown;

    public ShootingOperator() {
        mSingleShootOperator = new SingleShootOperator();
        mContShootOperator = new ContShootOperator();
        mMovieRecOperator = new MovieRecOperator();
        mIntervalRecOperator = new IntervalRecOperator();
        mAudioRecOperator = new AudioRecOperator();
        mLoopRecOperator = new LoopRecOperator();
    }

    /**
     * After mapping the mode to an operator, resets that operator, which discards any function
     * still pending from before the mode change.
     */
    public final void setShootOperator() {
        ShootMode shootMode = mWebApiEvent.mShootMode;
        if (shootMode == null) {
            mShootOperator = null;
            return;
        }

        EnumShootMode currentShootMode = shootMode.mCurrentShootMode;
        AdbLog.trace$1b4f7664();
        switch (currentShootMode) {
            case still: {
                // Still mode uses the continuous operator whenever either continuous-shooting API
                // is listed as available, and the single-shot operator otherwise.
                if (mWebApiEvent.isAvailable(EnumWebApi.startContShooting)
                        || mWebApiEvent.isAvailable(EnumWebApi.stopContShooting)) {
                    mShootOperator = mContShootOperator;
                } else {
                    mShootOperator = mSingleShootOperator;
                }
                break;
            }
            case movie: {
                mShootOperator = mMovieRecOperator;
                break;
            }
            case intervalstill: {
                mShootOperator = mIntervalRecOperator;
                break;
            }
            case audio: {
                mShootOperator = mAudioRecOperator;
                break;
            }
            case looprec: {
                mShootOperator = mLoopRecOperator;
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere$552c4e01();
                mShootOperator = null;
                break;
            }
        }

        // Gives the operator the event it checks API availability against, then clears its pending
        // function and wait sets.
        if (null != mShootOperator) {
            mShootOperator.setWebApiEvent(mWebApiEvent);
            mShootOperator.initialize();
        }
    }

    /**
     * canExecute may itself drop the pending function, and execute clears it after running, so
     * each pending function runs at most once.
     */
    public final void executeFunction() {
        if (null != mShootOperator && !mDownloading) {
            if (mShootOperator.canExecute(mCameraStatus)) {
                mShootOperator.execute(mOperatorCallback, this);
            }
        }
    }

    /**
     * Publishes the picture URL to all camera groups, then downloads the postview only when the
     * saving option is On and a downloader is set. On, For2Sec and Off all take the same path, so
     * the display time is only checked here and changes nothing.
     */
    final void processActTakePictureUrl(String pictureUrl) {
        AdbLog.debug$552c4e01();

        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.PictureUrlReturned, pictureUrl, true, EnumCameraGroup.All);

        EnumPostviewDisplayTime dispTime = ReviewSettingsUtil.getPostviewDisplayTime();
        switch (dispTime) {
            case On:
            case For2Sec:
            case Off: {
                EnumPostviewSavingOption option = ReviewSettingsUtil.getPostviewSavingOption();
                switch (option) {
                    case On: {
                        if (mPostViewDownloader != null) {
                            mPostViewDownloader.process(pictureUrl, false);
                        }
                        break;
                    }
                    case Off: {
                        break;
                    }
                    default: {
                        AdbAssert.shouldNeverReachHere$552c4e01();
                    }
                }
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere$552c4e01();
            }
        }
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
    }

    @Override
    public final void setupFailed(final Camera camera, final EnumErrorCode error) {
    }

    /**
     * The status is stored before the dispatch, so executeFunction, called for the same
     * CameraStatus event, already sees the new value.
     */
    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object parameter) {
        AdbLog.trace$1b4f7664();
        if (!CameraManagerUtil.isMultiMode()) {
            return;
        }

        switch (event) {
            case CameraStatus: {
                CameraStatus info = (CameraStatus) parameter;
                mCameraStatus = info.mCurrentStatus;
                break;
            }
        }

        switch (event) {
            case CameraStatus: {
                executeFunction();
                break;
            }
            case PictureUrl: {
                String pictureUrl = (String) parameter;
                processActTakePictureUrl(pictureUrl);
                break;
            }
            case ShootMode: {
                setShootOperator();
                break;
            }
            // Any event type other than the three handled above lands on this assertion, so a new
            // event type needs its own case.
            default: {
                AdbAssert.shouldNeverReachHere$552c4e01();
                break;
            }
        }
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode error) {
    }

    /**
     * Cancel, completion and failure all clear the flag and retry, so a function that became
     * pending during the download is tried against the last known status.
     */
    @Override
    public final void downloadCancelled(boolean isCancelAll) {
        mDownloading = false;
        executeFunction();
    }

    @Override
    public final void downloadCompleted(boolean existFailedData, String[] failedFileName) {
        mDownloading = false;
        executeFunction();
    }

    @Override
    public final void downloadedFileName(String fileName) {
    }

    @Override
    public final void downloadFailed(EnumMessageId withoutPermissionErrMsgId, boolean isRootDirCreationFailure) {
        mDownloading = false;
        executeFunction();
    }

    @Override
    public final void downloading(long downloadedByte, long totalByte) {
    }

    /**
     * Keeps executeFunction blocked until one of the ending callbacks clears the flag.
     */
    @Override
    public final void downloadStarted(int downloadCount) {
        mDownloading = true;
    }

    @Override
    public final void downloadStartedOneItem(int itemNumber, final RecyclingBitmapDrawable recyclingBitmapDrawable) {
    }
}
