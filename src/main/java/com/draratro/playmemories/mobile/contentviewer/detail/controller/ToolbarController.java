/*
 * Binds the activity's toolbar as its support action bar and can slide it up out of view. In
 * LocalContents mode the up button uses the index-view icon. On a configuration change the toolbar
 * is bound again, and if it was hidden it is re-hidden.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.contentviewer.detail.EnumDisplayMode;

import kotlin.text.StringsKt__AppendableKt;

public final class ToolbarController extends AbstractController {

    /**
     * Read in bindView, so it must be set before onCreate or a configuration change for the up
     * indicator to apply.
     */
    public EnumDisplayMode mDisplayMode;
    /**
     * hide sets this to false. onConfigurationChanged reads it to decide whether to hide the
     * rebound toolbar.
     */
    public boolean mIsToolbarShown;
    public Toolbar mToolbar;

    public ToolbarController(final Activity activity) {
        super(activity);
    }

    public final void bindView() {
        final Activity activity = mActivity;
        final Toolbar toolbar = (Toolbar) activity.findViewById(R.id.tool_bar);
        mToolbar = toolbar;
        ((AppCompatActivity)activity).setSupportActionBar(toolbar);
        final ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if(mDisplayMode == EnumDisplayMode.LocalContents){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_index_view);
        }
    }

    /**
     * ツールバーを隠します。
     */
    public final void hide() {
        StringsKt__AppendableKt.trace();
        // Any running toolbar animation is cancelled first so the new one starts from the current
        // position.
        mToolbar.animate().cancel();
        // The toolbar moves up by its own height, for example 168 pixels becomes a translationY of
        // -168, which places it just above its laid-out position.
        mToolbar.animate().translationY(-1 * mToolbar.getHeight()).setInterpolator(new AccelerateInterpolator(2f));
        mIsToolbarShown = false;
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-finds the toolbar and sets the action bar again after the configuration change.
        bindView();

        if (!mIsToolbarShown) {
            // The toolbar is made invisible so it is not seen before the posted hide runs.
            mToolbar.setVisibility(View.INVISIBLE);
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            };
            // hide is posted to the UI thread rather than called directly.
            ThreadUtil.postToUiThread(runnable);
        }
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        bindView();
    }
}
