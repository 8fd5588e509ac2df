/*
 * Shows the manual focus panel and keeps its buttons and seek bar in step with the camera's focal
 * position. isAvailable decides whether manual focus can be used. update then hides the panel, or
 * shows it with each button enabled according to whether focus is at a limit and the seek bar
 * scaled to the focal range. onCreate, configuration changes, setup success and two event kinds
 * all reach update only through updateOnTablet, so on a phone this class never calls update.
 * mButtons and mSeekBar must be set before update runs with true.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.manualfocus;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FocalPosition;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

// Manual Focusを行う
public final class ManualFocusController extends AbstractController {
    public ManualFocusButtons mButtons;
    public RelativeLayout mManualFocusLayout;
    public ManualFocusSeekBar mSeekBar;
    /**
     * Set by bindView; until then update does nothing, since mManualFocusLayout is still null.
     */
    public volatile boolean mViewBinded;

    public ManualFocusController(final Activity activity, final EnumSet set) {
        super(activity, set);
    }

    public final void bindView() {
        StringsKt__AppendableKt.trace();

        // タブレット向けデザインのフォント設定
        if (QrUtil.isTablet()) {
            ((TextView)this.mActivity.findViewById(R.id.setting_table_manual_focus)).setTypeface(Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/SST-Roman.otf"));
        }
        this.mManualFocusLayout = (RelativeLayout)this.mActivity.findViewById(R.id.remote_control_activity_manual_focus_layout);
        this.mViewBinded = true;
    }

    public final boolean isAvailable() {
        // Needs a non-null, valid focal position plus at least one of actChangeFocalPosition or
        // actShiftFocalPosition.
        return this.mWebApiEvent.mFocalPosition != null && this.mWebApiEvent.mFocalPosition.isValid() && (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actChangeFocalPosition) || this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actShiftFocalPosition));
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        if (this.mDestroyed) {
            return;
        }
        final int ordinal = enumWebApiEvent.ordinal();
        // Only two event kinds are expected here; any other trips the assertion and is ignored
        // without a refresh.
        if (ordinal != 0 && ordinal != 70) {
            enumWebApiEvent.toString();
            AdbAssert.shouldNeverReachHere();
            return;
        }
        this.updateOnTablet();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.bindView();
        this.updateOnTablet();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.bindView();
        this.updateOnTablet();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StringsKt__AppendableKt.trace();
        // Tablets keep the panel INVISIBLE, so it still holds its space in the layout; phones use
        // GONE, which removes it from the layout.
        if (QrUtil.isTablet()) {
            this.mManualFocusLayout.setVisibility(View.INVISIBLE);
            return;
        }
        this.mManualFocusLayout.setVisibility(View.GONE);
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (this.mDestroyed) {
            return;
        }
        this.updateOnTablet();
    }

    /**
     * available says whether manual focus is available. Nothing happens until bindView has run.
     */
    public final void update(final boolean available) {
        if (!this.mViewBinded) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        if (!available) {
            StringsKt__AppendableKt.trace();
            if (QrUtil.isTablet()) {
                this.mManualFocusLayout.setVisibility(View.INVISIBLE);
                return;
            }
            this.mManualFocusLayout.setVisibility(View.GONE);
        }
        else {
            final FocalPosition focalPosition = this.mWebApiEvent.mFocalPosition;
            final ManualFocusButtons mButtons = this.mButtons;
            if (AdbAssert.isNotNull(mButtons.mNearButton) && AdbAssert.isNotNull(mButtons.mFarButton) && AdbAssert.isTrue(focalPosition.isValid())) {
                StringsKt__AppendableKt.trace$1();
                final int mCurrentFocalPosition = focalPosition.mCurrentFocalPosition;
                // Example with min 0 and max 100: at 0 the near button is disabled and unpressed
                // while far stays enabled; at 100 the reverse; at 40 both are enabled. Pressed is
                // cleared on the disabled button so it is not left drawn as pressed.
                if (mCurrentFocalPosition == focalPosition.mMin) {
                    mButtons.mNearButton.setPressed(false);
                    mButtons.mNearButton.setEnabled(false);
                    mButtons.mFarButton.setEnabled(true);
                }
                else if (mCurrentFocalPosition == focalPosition.mMax) {
                    mButtons.mNearButton.setEnabled(true);
                    mButtons.mFarButton.setEnabled(false);
                    mButtons.mFarButton.setPressed(false);
                }
                else {
                    mButtons.mNearButton.setEnabled(true);
                    mButtons.mFarButton.setEnabled(true);
                }
            }
            StringsKt__AppendableKt.trace();
            // The panel is made visible even when the focal position is invalid; in that case the
            // buttons and seek bar keep their previous state.
            if (this.mManualFocusLayout.getVisibility() != View.VISIBLE) {
                this.mManualFocusLayout.setVisibility(View.VISIBLE);
            }
            final ManualFocusSeekBar mSeekBar = this.mSeekBar;
            final ManualFocusLabels mLabels = mSeekBar.mLabels;
            if (AdbAssert.isNotNull(mSeekBar.mSeekBar)) {
                final boolean valid = focalPosition.isValid();
                final int mMin = focalPosition.mMin;
                if (AdbAssert.isTrue(valid)) {
                    StringsKt__AppendableKt.trace$1();
                    // The seek bar counts from min: with min 10, max 60 and current 35, it gets
                    // max 50 and progress 25.
                    mSeekBar.mSeekBar.setMax(focalPosition.mMax - mMin);
                    mSeekBar.mSeekBar.setProgress(focalPosition.mCurrentFocalPosition - mMin);
                    // Disabled so that it only shows the position and cannot be dragged.
                    mSeekBar.mSeekBar.setEnabled(false);
                    mLabels.removeLabels();
                    mLabels.update();
                }
            }
            // While a button is held, the ACTION_DOWN handling has stopped the seek bar animation
            // and made it visible, so starting the animation is left to the release.
            if (!this.mButtons.mOnTouchListener.mIsButtonDown) {
                this.mSeekBar.showWithAnimation();
            }
        }
    }

    public final void updateOnTablet() {
        if (!QrUtil.isTablet()) {
            return;
        }
        this.update(this.isAvailable());
    }
}
