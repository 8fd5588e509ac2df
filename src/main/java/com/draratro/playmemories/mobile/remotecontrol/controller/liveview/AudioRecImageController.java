/*
 * Switches the live view between normal drawing and audio-recording drawing, and shows a sound
 * icon while the shoot mode is audio. The mode comes either from a change event or, after setup,
 * from the mode stored on mWebApiEvent. Both paths set mIsAudioMode and call updateVisibility. The
 * two views are looked up in onCreate and onConfigurationChanged. updateVisibility has no null
 * check, so it relies on those lookups having run first.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.liveview.Liveview;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class AudioRecImageController extends AbstractController {
    /**
     * True only when the current shoot mode is audio.
     */
    public boolean mIsAudioMode;
    public Liveview mLiveView;
    public ImageView mSoundIcon;

    @Override
    public final void errorOccurred(Camera camera, EnumErrorCode error) {
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj) {
        if (this.mDestroyed) {
            return;
        }
        switch (event.ordinal()) {
            case 24:
                EnumShootMode shootMode = ((ShootMode) obj).mCurrentShootMode;
                StringsKt__AppendableKt.trace$1();
                // Any mode other than audio clears the flag, which hides the icon.
                this.mIsAudioMode = shootMode == EnumShootMode.audio;
                updateVisibility();
                return;
            default:
                event.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both views are looked up again after a configuration change, so the references point at
        // the views now in the activity.
        this.mSoundIcon = (ImageView) this.mActivity.findViewById(R.id.sound_icon);
        this.mLiveView = (Liveview) this.mActivity.findViewById(R.id.live_view);
        updateVisibility();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mSoundIcon = (ImageView) this.mActivity.findViewById(R.id.sound_icon);
        this.mLiveView = (Liveview) this.mActivity.findViewById(R.id.live_view);
        updateVisibility();
    }

    @Override
    public final void setupFailed(Camera camera, EnumErrorCode error) {
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        // The flag is stored even before the views are bound. The null check then skips drawing,
        // and onCreate applies the stored flag when it runs.
        this.mIsAudioMode = this.mWebApiEvent.mShootMode.mCurrentShootMode == EnumShootMode.audio;
        if (this.mLiveView == null) {
            return;
        }
        updateVisibility();
    }

    public final void updateVisibility() {
        StringsKt__AppendableKt.trace$1();
        // The live view and the icon are both driven by the same flag, so they always change
        // together.
        this.mLiveView.setDrawAudioRecImage(this.mIsAudioMode);
        if (this.mIsAudioMode) {
            this.mSoundIcon.setVisibility(View.VISIBLE);
        } else {
            this.mSoundIcon.setVisibility(View.GONE);
        }
    }

    public AudioRecImageController(Activity activity, EnumSet controllerIds) {
        super(activity, controllerIds);
    }
}
