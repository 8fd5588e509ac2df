/*
 * Plays short notification-style sound effects through a SoundPool. The pool is built in the
 * constructor, onCreate loads two clips and caches their IDs by EnumSoundEffect, playSound looks
 * those IDs up, and onDestroy releases the pool.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.XpMultiActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;

import java.util.HashMap;

public final class SoundEffect extends AbstractAggregatedController {
    public final SoundPool mSoundPool;
    public final HashMap<EnumSoundEffect, Integer> mSoundCache = new HashMap<EnumSoundEffect, Integer>();

    public SoundEffect(final XpMultiActivity activity) {
        super(activity, EnumCameraGroup.All);
        final AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        // At most five streams can play at the same time.
        mSoundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(5).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The returned sound ID is the value that playSound later passes to play.
        final Integer csound = Integer.valueOf(mSoundPool.load(mActivity, R.raw.designc_command, 1));
        mSoundCache.put(EnumSoundEffect.Command, csound);
        final Integer isoud = Integer.valueOf(mSoundPool.load(mActivity, R.raw.designc_notice, 1));
        mSoundCache.put(EnumSoundEffect.Notice, isoud);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pool on a new thread rather than the one calling onDestroy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mSoundPool.release();
            }
        }).start();
    }

    public void playSound(final EnumSoundEffect soundEffect) {
        // Plays nothing in multi mode, and nothing for an effect with no cached ID, such as one
        // that onCreate did not load.
        if (!CameraManagerUtil.isMultiMode()) {
            final Integer soundId = mSoundCache.get(soundEffect);
            if (soundId != null) {
                // Full volume on both channels, priority 1, loop 0 so it plays once, and normal
                // rate 1.0.
                mSoundPool.play(soundId.intValue(), 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }
    }
}
