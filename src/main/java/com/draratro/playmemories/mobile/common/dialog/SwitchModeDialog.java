package com.draratro.playmemories.mobile.common.dialog;

import android.app.Dialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SwitchModeDialog extends Dialog {
    static {
        // Each mode needs one entry in all four maps. The maps share keys, and LinkedHashMap keeps
        // the insertion order still, movie, interval, audio, loop, HFR, slow and quick.
        final HashMap<EnumShootMode, Integer> ids = new LinkedHashMap<>();
        final HashMap<EnumShootMode, Integer> icons = new LinkedHashMap<>();
        final HashMap<EnumShootMode, Integer> selectedIcons = new LinkedHashMap<>();
        final HashMap<EnumShootMode, Integer> titles = new LinkedHashMap<>();
        ids.put(EnumShootMode.still, R.id.switch_photo_btn);
        ids.put(EnumShootMode.movie, R.id.switch_movie_btn);
        ids.put(EnumShootMode.intervalstill, R.id.switch_interval_btn);
        ids.put(EnumShootMode.audio, R.id.switch_audio_btn);
        ids.put(EnumShootMode.looprec, R.id.switch_looprec_btn);
        ids.put(EnumShootMode.super_slow_rec, R.id.switch_hfr_btn);
        ids.put(EnumShootMode.slow_and_quick, R.id.switch_sandq_btn);
        icons.put(EnumShootMode.still, R.drawable.icon_shooting_mode_still);
        icons.put(EnumShootMode.movie, R.drawable.icon_shooting_mode_movie);
        icons.put(EnumShootMode.intervalstill, R.drawable.icon_shooting_mode_interval);
        icons.put(EnumShootMode.audio, R.drawable.icon_shooting_mode_audio);
        icons.put(EnumShootMode.looprec, R.drawable.icon_shooting_mode_looprec);
        icons.put(EnumShootMode.super_slow_rec, R.drawable.icon_shooting_mode_hfr);
        icons.put(EnumShootMode.slow_and_quick, R.drawable.icon_shooting_mode_sandq);
        selectedIcons.put(EnumShootMode.still, R.drawable.icon_shooting_mode_still_selected);
        selectedIcons.put(EnumShootMode.movie, R.drawable.icon_shooting_mode_movie_selected);
        selectedIcons.put(EnumShootMode.intervalstill, R.drawable.icon_shooting_mode_interval_selected);
        selectedIcons.put(EnumShootMode.audio, R.drawable.icon_shooting_mode_audio_selected);
        selectedIcons.put(EnumShootMode.looprec, R.drawable.icon_shooting_mode_looprec_selected);
        selectedIcons.put(EnumShootMode.super_slow_rec, R.drawable.icon_shooting_mode_hfr_selected);
        selectedIcons.put(EnumShootMode.slow_and_quick, R.drawable.icon_shooting_mode_sandq_selected);
        titles.put(EnumShootMode.still, R.string.STRID_FUNC_SHOOTINGMODE_PHOTO);
        titles.put(EnumShootMode.movie, R.string.STRID_FUNC_SHOOTINGMODE_MOVIE);
        titles.put(EnumShootMode.intervalstill, R.string.STRID_time_lapse_capture);
        titles.put(EnumShootMode.audio, R.string.STRID_FUNC_AUDIO);
        titles.put(EnumShootMode.looprec, R.string.STRID_func_shootingmode_looprec);
        titles.put(EnumShootMode.super_slow_rec, R.string.STRID_MODE_HFR);
        titles.put(EnumShootMode.slow_and_quick, R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK);
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        throw null;
    }

    protected SwitchModeDialog() {
        super(null);
    }
}
