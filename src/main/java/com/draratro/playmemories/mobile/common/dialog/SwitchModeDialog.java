/*
 * Holds the per-mode resources for a shoot-mode picker and builds its buttons at run time. Four
 * static maps, filled in one static block, give the button id, normal icon, selected icon and
 * title string for each of seven shoot modes. The constructor installs the dialog layout. Each
 * Mode then finds its slot in that layout, adds a Button to it and passes clicks on to the
 * caller's listener.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Lets the user pick a shoot mode. The caller fills mModes with one Mode per mode it offers, each in
 * its own slot of mLayouts, and learns the choice from its click listener through the button's id
 * (mButtons).
 */
public class SwitchModeDialog extends Dialog {
    /** The slots, one per shoot mode other than Empty and Unknown. */
    public static final int[] mLayouts = {R.id.switch_mode_layout1, R.id.switch_mode_layout2, R.id.switch_mode_layout3,
            R.id.switch_mode_layout4, R.id.switch_mode_layout5, R.id.switch_mode_layout6, R.id.switch_mode_layout7};
    /**
     * Declared as HashMap but built as LinkedHashMap, so iteration follows the put order still,
     * movie, intervalstill, audio, looprec, super_slow_rec, slow_and_quick.
     */
    public static final HashMap<EnumShootMode, Integer> mButtons;
    public static final HashMap<EnumShootMode, Integer> mDrawables;
    public static final HashMap<EnumShootMode, Integer> mDrawableSelecteds;
    public static final HashMap<EnumShootMode, Integer> mTexts;

    static {
        // All four maps get the same seven keys in the same order, which matches the seven slots
        // in mLayouts. For example, movie maps to R.id.switch_movie_btn, icon_shooting_mode_movie,
        // icon_shooting_mode_movie_selected and STRID_FUNC_SHOOTINGMODE_MOVIE.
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
        mButtons = ids;
        mDrawables = icons;
        mDrawableSelecteds = selectedIcons;
        mTexts = titles;
    }

    public final Context mContext;
    /**
     * A LinkedHashMap, so iteration follows the order in which callers add modes.
     */
    public final HashMap<EnumShootMode, Mode> mModes = new LinkedHashMap<>();

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public SwitchModeDialog(Context context) {
        super(context);
        mContext = context;
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain every id in mLayouts, since Mode looks its slot up in this
        // content.
        setContentView(R.layout.switch_mode_dialog_layout);
    }

    /** One mode's button, put into its slot. A press shows the selected icon, then tells the listener. */
    public final class Mode {
        public final LinearLayout mLayout;
        public final Button mButton;
        public final int mDrawable;
        public final int mDrawableSelected;

        public Mode(int layoutId, int buttonId, int drawable, int drawableSelected, int text, final View.OnClickListener listener) {
            // Uses the dialog's findViewById, so it needs the content set in the constructor; an
            // id missing from the layout yields null, and the addView below then throws.
            mLayout = (LinearLayout) findViewById(layoutId);
            mDrawable = drawable;
            mDrawableSelected = drawableSelected;
            mButton = new Button(getContext());
            // The mButtons id, so the listener can tell the modes apart by the view it receives.
            mButton.setId(buttonId);
            mButton.setText(text);
            // The icon sits left of the text; a 0 means no drawable on the other three sides.
            mButton.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected icon is set before the listener runs; nothing in this class
                    // switches the button back to mDrawable.
                    mButton.setCompoundDrawablesWithIntrinsicBounds(mDrawableSelected, 0, 0, 0);
                    listener.onClick(v);
                }
            });
            // The button fills the slot's width and is only as tall as its content.
            mLayout.addView(mButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
