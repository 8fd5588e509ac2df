/*
 * Drives the playback strip on a detail screen for streamed camera content: a play/pause button, a
 * seek bar and an elapsed/total time label. It listens to three sources. Transfer events swap in a
 * new player and reset the strip when content changes. Streaming callbacks from the player report
 * status, position, duration and errors. Camera Web API events report camera status. User actions
 * call play, pause or seek on the current player and set a preparing or seeking flag, which the
 * next status callback clears; while a flag is set, updateButtonEnability and
 * updateSeekBarEnability, both posted to the UI thread, keep the controls disabled.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer;
import com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingStatusListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class StreamingController implements IStreamingStatusListener, TransferEventRooter.ITransferEventListener, IWebApiEventListener {
    /**
     * Holds the current content cast to IStreamingPlayer, or null when the content is a still or
     * cannot play; every control handler and enability check tests it first.
     */
    public IStreamingPlayer mPlayer;
    /**
     * True from a successful onStartTrackingTouch until onStopTrackingTouch; while set, position
     * callbacks are ignored and the play/pause button is disabled.
     */
    public boolean mSeeking;
    public boolean mIsSeekSupported;
    public int mDuration;
    /**
     * Records that playback was running when a drag began, so the drag's end resumes it; a drag
     * started while paused leaves playback paused.
     */
    public boolean mPlayingOnStartTrackingTouch;
    /**
     * Set after a play request and cleared only by the status callback for ordinal 4 or 6, or by a
     * content change; until then both controls stay disabled.
     */
    public boolean mPreparingToPlay;
    /**
     * Set after a pause request and cleared by status callbacks for ordinals 2, 3, 5 or 6, or by a
     * content change.
     */
    public boolean mPreparingToPause;
    public boolean mDestroyed;
    /**
     * Latest camera status from Web API events; streaming errors are shown to the user only while
     * this is Streaming.
     */
    public EnumCameraStatus mCameraStatus;
    /**
     * Starts as Unknown, is reset to Unknown on each content change, and otherwise changes only in
     * currentStatusChanged.
     */
    public EnumStreamingStatus mPlaybackStatus = EnumStreamingStatus.Unknown;

    public final Activity mActivity;
    public final RelativeLayout mStreamingLayout;
    public final ImageButton mButton;
    public final SeekBar mSeekBar;
    public final TextView mPlaybackTime;
    public final TextView mDateTime;
    public final DetailViewController mController;
    public final MessageController2 mMessenger;
    public final WebApiEvent mEvent;

    /**
     * Sets mPreparingToPlay after issuing the request, which locks the controls until the player
     * reports the playing state. It also broadcasts Play to other transfer listeners. It does not
     * refresh the controls itself, so each caller calls the enability updaters afterwards.
     */
    private void play() {
        if (AdbAssert.isNotNull(mPlayer)) {
            StringsKt__AppendableKt.trace();
            mPlayer.play();

            mPreparingToPlay = true;

            TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Play, mActivity, null);
        }
    }

    public StreamingController(CommonActivity activity, DetailViewController controller, MessageController2 messenger, BaseCamera camera) {
        mActivity = activity;
        mController = controller;
        mMessenger = messenger;

        // Read before any views are looked up because the seek-support check further down needs
        // it.
        DigitalImagingDescription disc = camera.mDdXml.mDidXml;

        // Only ContentChanged is registered, so notifyEvent treats any other transfer event as
        // unexpected.
        TransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumTransferEventRooter.ContentChanged));

        mDateTime = (TextView)activity.findViewById(R.id.file_time);
        mStreamingLayout = (RelativeLayout)activity.findViewById(R.id.streaming_layout);

        mButton = (ImageButton)activity.findViewById(R.id.button);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Clicks do nothing after destruction or while the seek bar is being dragged.
                if (mDestroyed || !AdbAssert.isFalse(mSeeking)) {
                    return;
                }
                StringsKt__AppendableKt.trace();

                // Status ordinals 3 and 5 request play and ordinal 4 requests pause. Any other
                // status shows StreamingOtherError, since updateButtonEnability disables the
                // button for ordinals 0, 2 and 6.
                switch (StreamingController.this.mPlaybackStatus.ordinal()) {
                    case 3:
                    case 5:
                        StreamingController.this.play();
                        StreamingController.this.updateButtonEnability();
                        StreamingController.this.updateSeekBarEnability();
                        break;
                    case 4:
                        if (AdbAssert.isNotNull(StreamingController.this.mPlayer)) {
                            StringsKt__AppendableKt.trace();
                            StreamingController.this.mPlayer.pause();

                            // Locks the controls until a paused-type status arrives.
                            StreamingController.this.mPreparingToPause = true;
                        }
                        StreamingController.this.updateButtonEnability();
                        StreamingController.this.updateSeekBarEnability();
                        break;
                    default:
                        Objects.toString(StreamingController.this.mPlaybackStatus);
                        AdbAssert.shouldNeverReachHere();
                        StreamingController.this.mMessenger.show(EnumMessageId.StreamingOtherError, null);
                        break;
                }
            }
        });
        mButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent event) {
                // Pressing the button cancels the detail view's hide animation and releasing it
                // restarts the animation. Returning false leaves the event unconsumed, so the
                // click listener still fires.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        StreamingController.this.mController.cancelAnimation();
                        break;
                    case MotionEvent.ACTION_UP:
                        StreamingController.this.mController.startHideAnimation();
                        break;
                }
                return false;
            }
        });

        mPlaybackTime = (TextView)activity.findViewById(R.id.playback_time);
        mSeekBar = (SeekBar)activity.findViewById(R.id.seekbar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Only user drags seek. Programmatic setProgress calls from currentPositionChanged
                // happen while mSeeking is false, so they are filtered out here.
                if (!StreamingController.this.mSeeking || !AdbAssert.isNotNull(StreamingController.this.mPlayer)) {
                    return;
                }
                StringsKt__AppendableKt.trace$1();

                // Progress changes in a non-seekable status are dropped without updating the
                // label.
                if (!EnumStreamingStatus.sSeekableStatus.contains(StreamingController.this.mPlaybackStatus)) {
                    return;
                }

                if (AdbAssert.isNotNull(StreamingController.this.mPlayer)) {
                    CdsObjectBrowser$$ExternalSyntheticOutline0.m(progress, "position:");
                    // Each progress step during a drag sends a seek. The label is set directly
                    // because currentPositionChanged ignores positions while mSeeking is true.
                    StreamingController.this.mPlayer.seek(progress);

                    StreamingController.this.setPlaybackTime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                if (!AdbAssert.isNotNull(StreamingController.this.mPlayer)) {
                    return;
                }
                StringsKt__AppendableKt.trace$1();

                // A drag that starts while a play or pause request is pending is ignored. mSeeking
                // then stays false, so onProgressChanged and onStopTrackingTouch do nothing for
                // that whole drag.
                if (StreamingController.this.mSeeking || StreamingController.this.mPreparingToPlay || StreamingController.this.mPreparingToPause) {
                    return;
                }

                StreamingController.this.mController.cancelAnimation();

                StreamingController.this.mSeeking = true;
                StreamingController.this.updateButtonEnability();

                // Playback is paused for the duration of the drag and flagged for resumption when
                // the drag ends.
                if (StreamingController.this.mPlaybackStatus == EnumStreamingStatus.started) {
                    if (AdbAssert.isNotNull(StreamingController.this.mPlayer)) {
                        StringsKt__AppendableKt.trace();
                        StreamingController.this.mPlayer.pause();

                        StreamingController.this.mPreparingToPause = true;
                    }
                    StreamingController.this.mPlayingOnStartTrackingTouch = true;
                }
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // Returns early for drags that onStartTrackingTouch refused.
                if (!StreamingController.this.mSeeking || !AdbAssert.isNotNull(StreamingController.this.mPlayer)) {
                    return;
                }
                StringsKt__AppendableKt.trace();

                StreamingController.this.mController.startHideAnimation();

                StreamingController.this.mSeeking = false;

                // Resumes only if this drag paused playback, then clears the flag so the next drag
                // starts fresh.
                if (StreamingController.this.mPlayingOnStartTrackingTouch) {
                    StreamingController.this.play();
                    StreamingController.this.mPlayingOnStartTrackingTouch = false;
                }
                StreamingController.this.updateButtonEnability();
                StreamingController.this.updateSeekBarEnability();
            }
        });

        {
            // Seeking counts as supported only if the AvContentService lists seekStreamingPosition
            // with version "1.0". For example, versions {"1.0","1.1"} give true and {"1.1"} gives
            // false. A missing service or a missing method entry also gives false. The result is
            // fixed for the controller's lifetime.
            GetMethodTypes getMethodTypes = disc.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AvContentService);
            if (getMethodTypes == null) {
                mIsSeekSupported = false;
            } else {
                String[] avContentServiceVersions = getMethodTypes.get(EnumWebApi.seekStreamingPosition);
                if (avContentServiceVersions == null) {
                    mIsSeekSupported = false;
                } else {
                    Set<String> avContentServiceVersionSet = new HashSet<String>(Arrays.asList(avContentServiceVersions));
                    mIsSeekSupported = avContentServiceVersionSet.contains("1.0");
                }
            }
        }

        // Without seek support the seek bar is removed from layout and the time label is placed
        // directly right of the button, vertically centered, with no margins.
        if (!mIsSeekSupported) {
            StringsKt__AppendableKt.trace();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mSeekBar.setVisibility(View.GONE);

            params.setMargins(0, 0, 0, 0);
            params.addRule(RelativeLayout.RIGHT_OF, mButton.getId());
            params.addRule(RelativeLayout.CENTER_VERTICAL, mButton.getId());
            mPlaybackTime.setLayoutParams(params);
        }
        // Placeholder text that stays until a position or duration arrives.
        mPlaybackTime.setText("--:--:--");
        if (mIsSeekSupported) {
            mSeekBar.setProgress(0);
        }

        // The initial camera status is read before registering; later changes arrive through the
        // Web API notifyEvent.
        mEvent = camera.getWebApiEvent();
        mCameraStatus = mEvent.getCameraStatus();
        mEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
    }

    /**
     * Pads values below 10 with a leading zero: 5 becomes "05" and 42 stays "42". Values of 100 or
     * more are appended with all their digits.
     */
    public static void appendTime(final StringBuffer timeString, final int destTime) {
        if (destTime < 10) {
            timeString.append('0');
        }

        String timeStr = Integer.toString(destTime);

        timeString.append(timeStr);
    }

    /**
     * Treats its input as milliseconds, drops the sub-second part, and does not wrap hours.
     * Example: 3,725,000 gives totalSeconds 3725, totalMinutes 62 and hours 1, so minutes is 62 -
     * 60 = 2 and seconds is 3725 - 3600 - 120 = 5, which yields "01:02:05".
     */
    public static StringBuffer getPlaybackTime(final int milliseconds) {
        int totalSeconds = milliseconds / 1000;

        int totalMinutes = totalSeconds / 60;
        int totalHours = totalMinutes / 60;
        int hours = totalHours;
        int minutes = totalMinutes - totalHours * 60;
        int seconds = totalSeconds - totalHours * 3600 - minutes * 60;

        StringBuffer timeString = new StringBuffer();
        StreamingController.appendTime(timeString, hours);
        timeString.append(':');
        StreamingController.appendTime(timeString, minutes);
        timeString.append(':');
        StreamingController.appendTime(timeString, seconds);
        return timeString;
    }

    /**
     * Shows "current/total" only once a positive duration is known, for example
     * "00:00:05/00:01:30"; before that only the current time is shown.
     */
    public void setPlaybackTime(final int currentPosition) {
        StringBuffer playbackTime = getPlaybackTime(currentPosition);

        if (mDuration > 0) {
            playbackTime.append('/');
            playbackTime.append(getPlaybackTime(mDuration));
        }
        mPlaybackTime.setText(playbackTime);
    }

    @Override
    public void currentPositionChanged(final int totalSeconds) {
        if (mDestroyed) {
            return;
        }
        CdsObjectBrowser$$ExternalSyntheticOutline0.m(totalSeconds, "totalSeconds:");

        if (totalSeconds < 0) {
            return;
        }

        if (this.mSeeking || mPreparingToPause || mPreparingToPlay) {
            return;
        }

        if ((this.mPlaybackStatus != EnumStreamingStatus.started) && (this.mPlaybackStatus != EnumStreamingStatus.pausedByEdge)) {
            return;
        }

        setPlaybackTime(totalSeconds);

        if (mIsSeekSupported) {
            // The seek bar is enabled directly here, without going through
            // updateSeekBarEnability's checks.
            mSeekBar.setProgress(totalSeconds);
            mSeekBar.setEnabled(true);
        }
    }

    @Override
    public void currentStatusChanged(final EnumStreamingStatus status, final EnumStreamingStatusFactor factor) {
        if (mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        // Each branch stores the new status before calling the enability updaters, because their
        // posted runnables read mPlaybackStatus when they run. Button images are posted to the UI
        // thread, since this callback is not assumed to run there.
        switch (status.ordinal()) {
            case 2:
            case 5:
                mPreparingToPause = false;

                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mButton.setImageResource(R.drawable.btn_streaming_play);
                    }
                });

                this.mPlaybackStatus = status;
                this.updateButtonEnability();
                this.updateSeekBarEnability();
                return;

            case 3:
                // Ordinal 3 behaves like 2 and 5, and additionally broadcasts StreamingStarted to
                // other transfer listeners.
                TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.StreamingStarted, mActivity, null);

                mPreparingToPause = false;

                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mButton.setImageResource(R.drawable.btn_streaming_play);
                    }
                });

                this.mPlaybackStatus = status;
                this.updateButtonEnability();
                this.updateSeekBarEnability();
                return;

            case 4:
                // Ordinal 4 completes a play request, so only the play flag is cleared and the
                // button switches to the pause image.
                mPreparingToPlay = false;

                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mButton.setImageResource(R.drawable.btn_streaming_pause);
                    }
                });

                this.mPlaybackStatus = status;
                this.updateButtonEnability();
                this.updateSeekBarEnability();
                return;

            case 6:
                // Both flags are cleared so the controls are not left locked whichever request was
                // pending.
                mPreparingToPause = false;
                mPreparingToPlay = false;

                // With a player present, ordinal 6 stops it, resets the button image and
                // broadcasts Stop.
                if (AdbAssert.isNotNull(mPlayer)) {
                    StringsKt__AppendableKt.trace();
                    mPlayer.stop();

                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mButton.setImageResource(R.drawable.btn_streaming_play);
                        }
                    });

                    TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Stop, mActivity, null);
                }

                // The message is chosen from the factor, and only while the camera reports
                // Streaming; otherwise the status changes silently.
                if (mCameraStatus == EnumCameraStatus.Streaming) {
                    switch (factor) {
                        case fileError:
                            mMessenger.show(EnumMessageId.StreamingFileError, null);
                            break;
                        case mediaError:
                            mMessenger.show(EnumMessageId.StreamingMediaError, null);
                            break;
                        case otherError:
                            mMessenger.show(EnumMessageId.StreamingOtherError, null);
                            break;
                        default:
                            status.toString();
                            AdbAssert.shouldNeverReachHere();
                            mMessenger.show(EnumMessageId.UnknownError, null);
                            break;
                    }
                }

                this.mPlaybackStatus = status;
                this.updateButtonEnability();
                this.updateSeekBarEnability();
                return;

            default:
                status.toString();
                AdbAssert.shouldNeverReachHere();
                this.mPlaybackStatus = status;
                this.updateButtonEnability();
                this.updateSeekBarEnability();
                return;
        }
    }

    @Override
    public void errorOccurred(final Camera camera, final EnumErrorCode errorCode) {
        if (mDestroyed) {
            return;
        }

        if (errorCode == EnumErrorCode.TransportError || errorCode == EnumErrorCode.InternalServerError) {
            mMessenger.show(EnumMessageId.WifiDisconnected, null);
        } else if (errorCode == EnumErrorCode.IllegalDataFormat) {
            this.currentStatusChanged(EnumStreamingStatus.error, EnumStreamingStatusFactor.otherError);
        } else {
            mMessenger.show(EnumMessageId.CommunicationError, null);
        }
    }

    @Override
    public void getDurationCompleted(final int duration) {
        if (mDestroyed) {
            return;
        }
        CdsObjectBrowser$$ExternalSyntheticOutline0.m(duration, "duration:");
        // The duration also becomes the seek bar maximum, so progress values and reported
        // positions share one unit.
        this.mDuration = duration;
        // Resets the label to zero against the new total, for example "00:00:00/00:01:30".
        setPlaybackTime(0);

        if (mIsSeekSupported) {
            mSeekBar.setMax(this.mDuration);
            this.updateSeekBarEnability();
        }
    }

    @Override
    public void setupFailed(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public void setupSucceeded(final Camera camera) {
    }

    @Override
    public boolean notifyEvent(final EnumTransferEventRooter mTransEvent, final Activity activity, final Object item) {
        if (mDestroyed || !activity.equals(mActivity)) {
            return false;
        }

        switch (mTransEvent) {
            case ContentChanged:
                IRemoteContent content = (IRemoteContent)item;
                if (content != null) {
                    String dateTime = content.getTimeStamp();

                    mDateTime.setText(dateTime);

                    EnumContentType contentType = content.getContentType();
                    // Stills and unplayable content hide the strip and drop the player, which
                    // disables both controls. The date label's top margin is 30dp on tablets and
                    // 12dp on phones.
                    if (EnumContentType.sStill.contains(contentType) || !content.canPlay()) {
                        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (QrUtil.isTablet()) {
                            params.setMargins(0, QrUtil.dpToPixel(30), 0, 0);
                        } else {
                            params.setMargins(0, QrUtil.dpToPixel(12), 0, 0);
                        }
                        mDateTime.setLayoutParams(params);

                        mStreamingLayout.setVisibility(View.GONE);
                        mPlayer = null;
                    } else {
                        // Playable content uses a 22dp top margin on tablets and 12dp on phones.
                        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (QrUtil.isTablet()) {
                            params.setMargins(0, QrUtil.dpToPixel(22), 0, 0);
                        } else {
                            params.setMargins(0, QrUtil.dpToPixel(12), 0, 0);
                        }
                        mDateTime.setLayoutParams(params);

                        mStreamingLayout.setVisibility(View.VISIBLE);
                        // Duration, status, label, progress, image and all flags are reset before
                        // the new player is attached. Otherwise state from the previous content
                        // could lock or mislabel the controls.
                        mDuration = 0;

                        mPlaybackStatus = EnumStreamingStatus.Unknown;

                        mPlaybackTime.setText("--:--:--");
                        if (mIsSeekSupported) {
                            mSeekBar.setProgress(0);
                        }

                        mButton.setImageResource(R.drawable.btn_streaming_play);
                        mSeeking = false;
                        mPlayingOnStartTrackingTouch = false;
                        mPreparingToPause = false;
                        mPreparingToPlay = false;

                        // The content object itself is the player, so playable content must
                        // implement IStreamingPlayer.
                        mPlayer = (IStreamingPlayer)content;

                        this.updateSeekBarEnability();
                        this.updateButtonEnability();
                    }
                }
                break;
            default:
                mTransEvent.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
        }
        return true;
    }

    public void updateButtonEnability() {
        // The fields are read when the runnable runs on the UI thread, not when it is posted. The
        // checks go in order: no player, then a drag, then a pending request, then the status
        // ordinal.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                View btn = mButton;

                boolean enabled = true;

                if (mPlayer == null) {
                    enabled = false;
                } else if (mSeeking) {
                    enabled = false;
                } else if (mPreparingToPlay || mPreparingToPause) {
                    enabled = false;
                } else {
                    switch (mPlaybackStatus.ordinal()) {
                        case 0:
                        case 2:
                        case 6:
                            enabled = false;
                            break;
                        case 3:
                        case 4:
                        case 5:
                            enabled = true;
                            break;
                        // In this case the button keeps its current enabled state.
                        default:
                            // unexpected status: leave the button as it is
                            Objects.toString(mPlaybackStatus);
                            AdbAssert.shouldNeverReachHere();
                            return;
                    }
                }
                btn.setEnabled(enabled);
            }
        };
        ThreadUtil.runOnUiThread(r);
    }

    /**
     * Does nothing without seek support. Unlike the button, the seek bar ignores mSeeking, so it
     * stays enabled through a drag. It is enabled only with a player, no pending request, a
     * seekable status and a positive duration.
     */
    public void updateSeekBarEnability() {
        if (!mIsSeekSupported) {
            return;
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                View btn = mSeekBar;

                boolean enabled = true;

                if (mPreparingToPlay || mPreparingToPause) {
                    enabled = false;
                } else if (mPlayer == null) {
                    enabled = false;
                } else {
                    if (!EnumStreamingStatus.sSeekableStatus.contains(mPlaybackStatus)) {
                        enabled = false;
                    } else if (mDuration <= 0) {
                        enabled = false;
                    }
                }
                btn.setEnabled(enabled);
            }
        };
        ThreadUtil.runOnUiThread(r);
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent type, final Object eventParam) {
        CameraStatus status = (CameraStatus)eventParam;
        mCameraStatus = status.mCurrentStatus;
    }
}
