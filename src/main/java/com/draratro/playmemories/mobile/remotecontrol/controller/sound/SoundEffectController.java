/*
 * Plays short sound effects for the remote control screen. The constructor builds a SoundPool that
 * plays audio as notification usage and mixes up to five streams at once. onCreate loads two raw
 * resources and keeps the pool's sample IDs in mSoundCache, keyed by effect. playSound looks up
 * the effect's ID and plays it. The cache is filled only in onCreate, so a playSound call made
 * before onCreate finds no ID and plays nothing.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.sound;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;

import java.util.HashMap;

public final class SoundEffectController extends AbstractController {
    /**
     * Maps each effect to the sample ID returned by SoundPool.load; an effect that was never
     * loaded has no entry, and get returns null for it.
     */
    public final HashMap<EnumSoundEffect, Integer> mSoundCache = new HashMap<>();
    public final SoundPool mSoundPool;

    public SoundEffectController(final RemoteControlActivity activity) {
        super(activity);
        final AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        this.mSoundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(5).build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        final Activity activity = this.mActivity;
        final SoundPool soundPool = this.mSoundPool;
        // SoundPool.load decodes in the background and returns the ID at once, so a play request
        // made before decoding finishes can produce no sound.
        final Integer commandSoundId = Integer.valueOf(soundPool.load(activity, R.raw.designc_command, 1));
        this.mSoundCache.put(EnumSoundEffect.Command, commandSoundId);
        final Integer noticeSoundId = Integer.valueOf(soundPool.load(activity, R.raw.designc_notice, 1));
        this.mSoundCache.put(EnumSoundEffect.Notice, noticeSoundId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Release the pool off the calling thread.
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                SoundEffectController.this.mSoundPool.release();
            }
        };
        new Thread(r).start();
    }

    public final void playSound(final EnumSoundEffect soundEffect) {
        // Sound is muted whenever CameraManagerUtil.isMultiMode() is true, and an effect with no
        // cached ID is skipped without error.
        if (!CameraManagerUtil.isMultiMode()) {
            final Integer id = this.mSoundCache.get(soundEffect);
            if (id != null) {
                // Arguments are full left and right volume, priority 1, loop count 0 (play once)
                // and normal rate 1.0.
                this.mSoundPool.play(id.intValue(), 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }
    }
}
