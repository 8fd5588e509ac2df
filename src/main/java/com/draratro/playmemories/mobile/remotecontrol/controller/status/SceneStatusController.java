/*
 * Shows what the camera reports it has recognised as two icons: one for the scene, the other for
 * steadiness or, failing that, motion. Recognition events redraw both and briefly blink each icon
 * whose part changed since the last drawn recognition, while creation, layout rebuilds and camera
 * setup redraw from the recognition cached in mWebApiEvent without blinking. Both icons are hidden
 * when getEvent is not in the available API list, when no recognition is known, or when shoot mode
 * or exposure mode is Unknown, Empty or unreadable. mLastDisplayedScene carries the blink
 * comparison from one call to the next.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumMotionRecogniton;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.EnumSceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.EnumSteadyRecogniton;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class SceneStatusController extends AbstractController {

    public ImageView mImageView1;
    /**
     * Second icon: the steady state, or the motion state when no steady state is reported.
     */
    public ImageView mImageView2;
    /**
     * Recognition from the last call that reached the drawing steps; calls that hide both icons
     * early leave it unchanged, so the next blink compares against it.
     */
    public SceneRecognition mLastDisplayedScene;

    public SceneStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> enumSetEventListened) {
        super(activity, enumSetEventListened);
    }

    /**
     * The one expected event carries the new recognition and is drawn with blinking enabled.
     */
    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventListened, final Object objChanged) {
        if (this.mDestroyed || this.mImageView1 == null || this.mImageView2 == null) {
            return;
        }
        switch (eventListened.ordinal()) {
            case 8:
                update((SceneRecognition) objChanged, true);
                break;
            default:
                eventListened.toString(); AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // The configuration change brings a new layout, so both views are looked up again and
        // redrawn from the cached recognition without blinking.
        this.mImageView1 = (ImageView) this.mActivity.findViewById(R.id.setting_table_scene1);
        this.mImageView2 = (ImageView) this.mActivity.findViewById(R.id.setting_table_scene2);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView1 = (ImageView) this.mActivity.findViewById(R.id.setting_table_scene1);
        this.mImageView2 = (ImageView) this.mActivity.findViewById(R.id.setting_table_scene2);
        update();
    }

    /**
     * Camera setup redraws from the cached recognition the same way, without blinking.
     */
    @Override
    public final void setupSucceeded(final Camera camera) {
        if (this.mDestroyed || this.mImageView1 == null || this.mImageView2 == null) {
            return;
        }
        update();
    }

    /**
     * No blink is requested, but mLastDisplayedScene is still updated, so a later event carrying
     * the same recognition will not blink.
     */
    public final void update() {
        if (this.mDestroyed || this.mImageView1 == null || this.mImageView2 == null) {
            return;
        }

        if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            this.mImageView1.setVisibility(View.INVISIBLE);
            this.mImageView2.setVisibility(View.INVISIBLE);
            return;
        }

        final SceneRecognition sceneRecognition = this.mWebApiEvent.mSceneRecognition;
        if (sceneRecognition != null) {
            update(sceneRecognition, false);
        } else {
            this.mImageView1.setVisibility(View.INVISIBLE);
            this.mImageView2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * animation selects whether changed icons blink. Each gate below hides both icons and returns
     * before mLastDisplayedScene is set.
     */
    public final void update(final SceneRecognition sceneRecognition, final boolean animation) {
        final ImageView imageView1 = this.mImageView1;
        final ImageView imageView2 = this.mImageView2;
        if (this.mDestroyed || imageView1 == null || imageView2 == null) {
            return;
        }

        // The getEvent check is repeated here because notifyEvent calls this method directly,
        // bypassing update().
        if (sceneRecognition == null || this.mWebApiEvent == null
                || !this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            return;
        }

        // Both modes start as Unknown, so a property that cannot be read, or reads null, counts as
        // Unknown and hides the icons.
        EnumShootMode currentShootMode = EnumShootMode.Unknown;
        EnumExposureMode currentExposureMode = EnumExposureMode.Unknown;
        final EnumCameraProperty cameraPropertyShootMode = EnumCameraProperty.ShootMode;
        if (cameraPropertyShootMode.canGetValue() && cameraPropertyShootMode.getCurrentValue() != null) {
            currentShootMode = (EnumShootMode) cameraPropertyShootMode.getCurrentValue();
        }

        if (currentShootMode == EnumShootMode.Unknown || currentShootMode == EnumShootMode.Empty) {
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            return;
        }

        final EnumCameraProperty cameraPropertyExposureMode = EnumCameraProperty.ExposureMode;
        if (cameraPropertyExposureMode.canGetValue() && cameraPropertyExposureMode.getCurrentValue() != null) {
            currentExposureMode = (EnumExposureMode) cameraPropertyExposureMode.getCurrentValue();
        }

        if (currentExposureMode == EnumExposureMode.Unknown || currentExposureMode == EnumExposureMode.Empty) {
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            return;
        }

        final EnumSceneRecognition enumSceneRecognition = sceneRecognition.mSceneRecognition;
        // None and Unknown mean nothing to show; any other scene value picks a drawable by
        // ordinal.
        if (enumSceneRecognition != EnumSceneRecognition.None && enumSceneRecognition != EnumSceneRecognition.Unknown) {
            imageView1.setVisibility(View.VISIBLE);
            switch (sceneRecognition.mSceneRecognition.ordinal()) {
                case 4:
                    imageView1.setImageResource(R.drawable.icon_recognition_backlight);
                    break;
                case 7:
                    imageView1.setImageResource(R.drawable.icon_recognition_backlight_portrait);
                    break;
                case 3:
                    imageView1.setImageResource(R.drawable.icon_recognition_night_scene);
                    break;
                case 8:
                    imageView1.setImageResource(R.drawable.icon_recognition_night_portrait);
                    break;
                case 5:
                    imageView1.setImageResource(R.drawable.icon_recognition_landscape);
                    break;
                case 9:
                    imageView1.setImageResource(R.drawable.icon_recognition_portrait);
                    break;
                case 6:
                    imageView1.setImageResource(R.drawable.icon_recognition_macro);
                    break;
                case 11:
                    imageView1.setImageResource(R.drawable.icon_recognition_spotlight);
                    break;
                case 12:
                    imageView1.setImageResource(R.drawable.icon_recognition_low_light);
                    break;
                case 13:
                    imageView1.setImageResource(R.drawable.icon_recognition_infant);
                    break;
                // Ordinals 10 and 14 share the magnifying glass drawable.
                case 10:
                case 14:
                    imageView1.setImageResource(R.drawable.icon_recognition_magnifying_glass);
                    break;
                case 15:
                    imageView1.setImageResource(R.drawable.icon_recognition_underwater);
                    break;
                // An ordinal with no drawable hides the scene icon after calling
                // AdbAssert.shouldNeverReachHere.
                default:
                    AdbAssert.shouldNeverReachHere();
                    imageView1.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            imageView1.setVisibility(View.INVISIBLE);
        }

        // Hidden first so it stays hidden when neither a steady nor a motion state is reported.
        imageView2.setVisibility(View.INVISIBLE);
        final EnumSteadyRecogniton steadyRecognition = sceneRecognition.mSteadyRecognition;
        final EnumMotionRecogniton motionRecognition = sceneRecognition.mMotionRecognition;
        // A reported steady state wins: motion is consulted only when steadiness is None or
        // Unknown.
        if (steadyRecognition != EnumSteadyRecogniton.None && steadyRecognition != EnumSteadyRecogniton.Unknown) {
            imageView2.setVisibility(View.VISIBLE);
            switch (sceneRecognition.mSteadyRecognition.ordinal()) {
                case 4:
                    imageView2.setImageResource(R.drawable.icon_recognition_tripod);
                    break;
                case 3:
                    imageView2.setImageResource(R.drawable.icon_recognition_walking);
                    break;
                // An unmatched steady ordinal hides the icon without calling the assert, unlike
                // the motion and scene defaults.
                default:
                    imageView2.setVisibility(View.INVISIBLE);
                    break;
            }
        } else if (motionRecognition != EnumMotionRecogniton.None && motionRecognition != EnumMotionRecogniton.Unknown) {
            imageView2.setVisibility(View.VISIBLE);
            switch (motionRecognition.ordinal()) {
                case 3:
                    imageView2.setImageResource(R.drawable.icon_recognition_motion);
                    break;
                case 4:
                    imageView2.setImageResource(R.drawable.icon_recognition_motion_bright);
                    break;
                case 5:
                    imageView2.setImageResource(R.drawable.icon_recognition_motion_dark);
                    break;
                default:
                    AdbAssert.shouldNeverReachHere();
                    imageView2.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        // blink the icons whose recognition changed since the last displayed scene
        if (animation && this.mLastDisplayedScene != null) {
            // With no last scene, as on the first event after creation, nothing blinks. A 100 ms
            // fade from 1 to 0 repeated 5 times in REVERSE gives 6 runs: three fade-out-and-back
            // pairs over about 600 ms, ending opaque.
            final Animation fadeOut = new AlphaAnimation(1, 0); // to change visibility from visible to invisible
            fadeOut.setDuration(100); // 0.1秒間
            fadeOut.setRepeatCount(5);
            fadeOut.setRepeatMode(Animation.REVERSE);
            // The scene icon blinks only when it is showing and its scene value differs from the
            // last drawn one.
            if (imageView1.getVisibility() == View.VISIBLE && sceneRecognition.mSceneRecognition != this.mLastDisplayedScene.mSceneRecognition) {
                imageView1.startAnimation(fadeOut);
            }
            // The second icon blinks when either its motion or steady value changed, even if only
            // the one not displayed did.
            if (imageView2.getVisibility() == View.VISIBLE
                    && (motionRecognition != this.mLastDisplayedScene.mMotionRecognition || steadyRecognition != this.mLastDisplayedScene.mSteadyRecognition)) {
                imageView2.startAnimation(fadeOut);
            }
        }
        // Stored on every pass that gets this far, with or without blinking.
        this.mLastDisplayedScene = sceneRecognition;
    }
}
