/*
 * Plays short sound effects through a five-stream SoundPool. Sounds are loaded in onCreate into an
 * enum-to-id cache and played with playSound only outside multi-camera mode. The pool is released
 * on destroy.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.annotation.TargetApi;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;

import java.util.HashMap;

public final class SoundEffectController extends AbstractAggregatedController {
    final SoundPool mSoundPool;

    private final HashMap<EnumSoundEffect, Integer> mSoundCache = new HashMap<EnumSoundEffect, Integer>();

    @TargetApi(21)
    public SoundEffectController(final Activity activity) {
        super(activity);

        // From API 21 the pool uses notification audio attributes; older systems use the ring
        // stream. Both allow up to 5 streams.
        if(BuildImage.isLollipopOrLater()) {
            final AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
            mSoundPool = new SoundPool.Builder()
                .setAudioAttributes(attr)
                .setMaxStreams(5)
                .build();
        } else {
            mSoundPool = new SoundPool(5, AudioManager.STREAM_RING, 0);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // load returns the sound id immediately while decoding continues, so a play right after
        // onCreate may produce no sound.
        mSoundCache.put(EnumSoundEffect.Command, mSoundPool.load(mActivity, 2131099648, 1));
        mSoundCache.put(EnumSoundEffect.Notice, mSoundPool.load(mActivity, 2131099649, 1));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        (new Thread(new Runnable() {
            @Override
            public final void run() {
                mSoundPool.release();
            }
        })).start();
    }

    public final void playSound(final EnumSoundEffect target) {
        // Sounds are muted whenever the camera manager reports multi mode.
        if(!CameraManagerUtil.isMultiMode()) {
            final Integer soundId = mSoundCache.get(target);
            // The id is null for any effect that onCreate did not load.
            if (soundId != null) {
                // Plays at full left and right volume with priority 1, no loop and normal rate.
                mSoundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1);
            }
        }
    }
}
