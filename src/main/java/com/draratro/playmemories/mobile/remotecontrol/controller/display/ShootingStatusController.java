/*
 * Keeps one status TextView in step with the camera's shooting state. notifyEvent stores a new
 * status, or formats a time count into mCurrentTime, and then calls updateTextVisibility. That
 * method reads the status again from mWebApiEvent and picks one label, colour and text for the
 * view. The view is looked up in onCreate and onConfigurationChanged, and nothing is drawn until
 * one of them has set mViewBinded.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.display;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShutterSpeed;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

import org.apache.commons.imaging.formats.png.ColorType$EnumUnboxingLocalUtility;

public final class ShootingStatusController extends AbstractController {
    /**
     * Last status seen. updateTextVisibility overwrites it with the status held by mWebApiEvent
     * each time it runs.
     */
    public EnumCameraStatus mCurrentCameraStatus;
    /**
     * Time text appended after the recording or bulb label. An empty string means no time follows
     * the label.
     */
    public String mCurrentTime;
    public TextView mTextView;
    /**
     * Set after the view lookup. While it is false, updateTextVisibility returns at once, so
     * events that arrive earlier only update the stored fields.
     */
    public boolean mViewBinded;

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent cameraEvent, Object param) {
        CameraStatus cameraStatus;
        // Events that arrive after destroy are ignored, so the view is never touched.
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        switch (cameraEvent.ordinal()) {
            case 1:
                cameraStatus = (CameraStatus) param;
                // Only a changed status causes a redraw. A repeat of the stored status returns
                // without touching the view.
                if (!this.mCurrentCameraStatus.equals(cameraStatus.mCurrentStatus)) {
                    this.mCurrentCameraStatus = cameraStatus.mCurrentStatus;
                    updateTextVisibility();
                    return;
                }
                return;
            case 31:
                updateTextVisibility();
                return;
            case 51:
                int secondsTime = ((Integer) param).intValue();
                StringsKt__AppendableKt.trace$1();
                // A negative count clears the time, so the label is shown with nothing after it.
                if (secondsTime < 0) {
                    this.mCurrentTime = "";
                } else {
                    // Splits the seconds into hours, minutes and seconds. For example, 3725 gives
                    // hours 1, minutes (3725-3600)/60 = 1 and sec 5, shown as 01:01:05.
                    int hours = secondsTime / 60 / 60;
                    int minutes = (secondsTime - (hours * 3600)) / 60;
                    int sec = (secondsTime - (hours * 3600)) - (minutes * 60);
                    // The hours field holds two digits. From 360000 seconds upward, hours reaches
                    // 100 and the fixed text >99:59:59 is shown instead.
                    if (hours < 100) {
                        this.mCurrentTime = String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(sec));
                    } else {
                        this.mCurrentTime = ">99:59:59";
                    }
                }
                updateTextVisibility();
                return;
            case 52:
                int seconds = ((Integer) param).intValue();
                // This count is not split into hours and minutes. The helper's result is stored as
                // the time text.
                if (seconds < 0) {
                    this.mCurrentTime = "";
                } else {
                    this.mCurrentTime = ColorType$EnumUnboxingLocalUtility.m(seconds, "");
                }
                updateTextVisibility();
                return;
            case 58:
                int totalSuperSlowRecRemainingSecond = ((Integer) param).intValue();
                StringsKt__AppendableKt.trace$1();
                if (totalSuperSlowRecRemainingSecond < 0) {
                    this.mCurrentTime = "";
                } else {
                    // Uses the same split and the same 99-hour cap as above, applied to
                    // totalSuperSlowRecRemainingSecond.
                    int hours2 = totalSuperSlowRecRemainingSecond / 60 / 60;
                    int minutes2 = (totalSuperSlowRecRemainingSecond - (hours2 * 3600)) / 60;
                    int sec2 = (totalSuperSlowRecRemainingSecond - (hours2 * 3600)) - (minutes2 * 60);
                    if (hours2 < 100) {
                        this.mCurrentTime = String.format("%02d:%02d:%02d", Integer.valueOf(hours2), Integer.valueOf(minutes2), Integer.valueOf(sec2));
                    } else {
                        this.mCurrentTime = ">99:59:59";
                    }
                }
                updateTextVisibility();
                return;
            // Only the ordinals listed above are expected. Any other event reaches the assertion
            // and leaves the view unchanged.
            default:
                cameraEvent.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    public ShootingStatusController(Activity activity, EnumSet enumSet) {
        super(activity, enumSet);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The view is looked up again after a configuration change, so later updates go to the
        // view now in the activity. It is then redrawn at once.
        this.mTextView = (TextView) this.mActivity.findViewById(R.id.current_status);
        this.mViewBinded = true;
        updateTextVisibility();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Binds the view and draws it straight away, so it shows the status already held by
        // mWebApiEvent.
        this.mTextView = (TextView) this.mActivity.findViewById(R.id.current_status);
        this.mViewBinded = true;
        updateTextVisibility();
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        if (this.mDestroyed) {
            return;
        }
        // Redraws after setup so the label matches the camera state reported when it connects.
        updateTextVisibility();
    }

    /**
     * Branch order decides which label wins: recording first, then bulb capture, then the three
     * super-slow states. Only the first match is drawn.
     */
    public final void updateTextVisibility() {
        if (!this.mViewBinded) {
            return;
        }
        this.mCurrentCameraStatus = this.mWebApiEvent.getCameraStatus();
        StringsKt__AppendableKt.trace$1();
        // Hidden by default. Each matching branch below makes it visible again.
        this.mTextView.setVisibility(View.GONE);
        if (this.mCurrentCameraStatus.isRecording()) {
            StringsKt__AppendableKt.trace$1();
            this.mTextView.setVisibility(View.VISIBLE);
            this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.red));
            this.mTextView.setText(this.mActivity.getString(R.string.STRID_CMN_MOVIEREC) + " " + this.mCurrentTime);
        } else if (this.mCurrentCameraStatus == EnumCameraStatus.StillCapturing && this.mWebApiEvent != null && this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.stopBulbShooting) && EnumShutterSpeed.isBulb(EnumCameraProperty.ShutterSpeed.getCurrentValue())) {
            this.mTextView.setVisibility(View.VISIBLE);
            this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.red));
            this.mTextView.setText(this.mActivity.getString(R.string.STRID_AMC_STR_07253) + " " + this.mCurrentTime);
        } else if (this.mCurrentCameraStatus == EnumCameraStatus.SuperSlowRecStandby) {
            this.mTextView.setVisibility(View.VISIBLE);
            this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.stby));
            this.mTextView.setText(this.mActivity.getString(R.string.STRID_STBY));
        } else if (this.mCurrentCameraStatus == EnumCameraStatus.SuperSlowRecBuffering) {
            this.mTextView.setVisibility(View.VISIBLE);
            this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.buffering));
            this.mTextView.setText(this.mActivity.getString(R.string.STRID_BUFFERING));
        } else if (this.mCurrentCameraStatus == EnumCameraStatus.SuperSlowRecRecording) {
            this.mTextView.setVisibility(View.VISIBLE);
            this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.red));
            this.mTextView.setText(this.mActivity.getString(R.string.STRID_CMN_MOVIEREC));
        } else {
            this.mTextView.setText("");
            if (this.mCurrentCameraStatus == EnumCameraStatus.IDLE) {
                this.mCurrentTime = "";
            }
        }
    }
}
