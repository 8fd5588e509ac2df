package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;

/**
 * The mode for a camera shoot mode the app has no mode for: the button shows the still-capture
 * image, the switch is hidden, and no shooting starts.
 */
public final class NullShootMode extends AbstractShootMode {
    public NullShootMode(final BaseCamera camera, final Activity activity, final SoundEffectController sound, final EnumMessageId.IMessageShowable message, final ProcessingController processing) {
        super(camera, activity, sound, message, processing);
    }

    /** The multi-camera form: the mode's own view and group, no sound or processing controller. */
    public NullShootMode(final BaseCamera camera, final Activity activity, final EnumMessageId.IMessageShowable message, final View view, final EnumCameraGroup group, final TabLayoutActionMode tabLayoutActionMode) {
        super(camera, activity, null, message, null, view, group, tabLayoutActionMode);
    }

    @Override
    public final void startShooting(final IShootingCallback callback) {
    }

    @Override
    public final void stopShooting(final IShootingCallback callback) {
    }

    @Override
    public final void updateResource() {
        if (this.mIsEnabled && this.mActButton != null) {
            this.mActButton.setImageResource(R.drawable.btn_capture_still);
        }
    }

    @Override
    public final void updateVisibility() {
        if (this.mIsEnabled && this.mActButton != null && this.mSwitchTrack != null) {
            this.mSwitchTrack.setVisibility(View.GONE);
            this.mActButton.setVisibility(View.VISIBLE);
        }
    }
}
