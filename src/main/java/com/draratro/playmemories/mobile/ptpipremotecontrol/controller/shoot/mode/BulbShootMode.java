/*
 * Bulb variant of the switchable shoot mode. destroy marks the mode destroyed and removes it from
 * the camera's shooting-state listeners. updateVisibility hides the shutter button and shows the
 * switch track except in group edit. It then picks the thumb drawable from device type,
 * orientation and state, or the bulb icon in multi mode, and finally updates the range and track
 * background.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.qr.QrUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class BulbShootMode extends AbstractSwitchableShootMode {

    public BulbShootMode(final BaseCamera camera, final Activity activity, final View view, final TabLayoutActionMode gridViewActionMode) {
        super(camera, activity, view, gridViewActionMode);
    }

    @Override
    public final void destroy() {
        // Sets the flag directly instead of calling the base destroy, then unregisters from the
        // shooting listeners.
        this.mDestroyed = true;
        final ShootingState shootingState = this.mCamera.getShootingState();
        StringsKt__AppendableKt.trace$1();
        shootingState.mIsShootingListeners.remove(this);
    }

    @Override
    public final void updateVisibility() {
        // Does nothing until the mode is in use and bindView has found all three views.
        if (!this.mIsEnabled || this.mActButton == null || this.mSwitchTrack == null || this.mSwitchThumb == null) {
            return;
        }

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BulbShootMode.this.mActButton.setVisibility(View.GONE);
                if (isGroupEditMode()) {
                    BulbShootMode.this.mSwitchTrack.setVisibility(View.GONE);
                }else{
                    BulbShootMode.this.mSwitchTrack.setVisibility(View.VISIBLE);
                }
                synchronized (this) {
                    // Stores the thumb's current layout params in mThumbParam.
                    BulbShootMode.this.mThumbParam = (RelativeLayout.LayoutParams)BulbShootMode.this.mSwitchThumb.getLayoutParams();
                }
                if( !isMultiMode() ){
                    BulbShootMode.this.mTrackIcon = (ImageView) BulbShootMode.this.mActivity.findViewById(R.id.cont_sw_track_icon);
                    BulbShootMode.this.mTrackIcon.setImageDrawable(null);

                    int iResource;
                    // The _l drawables apply when the device is not a tablet and is either not a
                    // phone or not in portrait. Example: a phone in landscape gets _l, while a
                    // phone in portrait or a tablet gets the plain drawable. Idle picks stby and
                    // any other state picks on.
                    if ((!QrUtil.isTablet()) && ((!QrUtil.isPhone()) || (!GUIUtil.isPortrait()))) {
                        if (BulbShootMode.this.mState == State.Idle) {
                            iResource = R.drawable.btn_capture_bulb_stby_l;
                        } else {
                            iResource = R.drawable.btn_capture_bulb_on_l;
                        }
                    } else {
                        if (BulbShootMode.this.mState == State.Idle) {
                            iResource = R.drawable.btn_capture_bulb_stby;
                        } else {
                            iResource = R.drawable.btn_capture_bulb_on;
                        }
                    }
                    BulbShootMode.this.mSwitchThumb.setBackgroundResource(iResource);

                }else{ // For WJ Multi
                    // Multi mode shows this mode's icon on the track instead of changing the thumb
                    // background.
                    BulbShootMode.this.mTrackIcon = (ImageView) BulbShootMode.this.mView.findViewById(R.id.multi_cont_sw_track_icon);
                    BulbShootMode.this.mTrackIcon.setImageResource(getIconResourceId());
                }
            }
        });

        // These run on the calling thread right after posting, so they may run before the Runnable
        // above.
        setRange();
        // The flag is cleared before changeTrackBackground is called.
        this.mbChangedTrackBackground = false;
        changeTrackBackground();
    }

    @Override
    public final int getIconResourceId() {
        // Bulb icon shown on the multi-mode track.
        return R.drawable.icon_bulb_capture;
    }
}
