/*
 * Owns the detail screen's toolbar: it binds the bar as the support action bar with an index-view
 * up icon, and it slides the bar off the top when hidden. After a configuration change it looks
 * the toolbar up again. If the bar was hidden, it keeps the bar invisible and reapplies the hide
 * from a task posted to the UI thread.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

public final class ToolbarController extends AbstractController
{
  /**
   * Set false by hide; onConfigurationChanged reads it to decide whether the rebound bar must be
   * hidden again.
   */
  public boolean mIsToolbarShown;
  public Toolbar mToolbar;

  public ToolbarController(Activity activity, BaseCamera camera, EnumCameraGroup cameraGroup)
  {
    super(activity, camera, cameraGroup);
  }

  public final void bindView()
  {
    Activity activity = this.mActivity;
    this.mToolbar = ((Toolbar)activity.findViewById(R.id.tool_bar));
    ((AppCompatActivity)activity).setSupportActionBar(this.mToolbar);
    ActionBar actionBar = ((AppCompatActivity)activity).getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(R.drawable.icon_index_view);
  }

  public final void hide()
  {
    StringsKt__AppendableKt.trace();
    // Cancels any running toolbar animation first, so a half-done slide does not fight the new
    // one.
    this.mToolbar.animate().cancel();
    // Moves the bar up by its full height, e.g. -56 for a 56-pixel bar, putting it just above the
    // screen; the accelerating curve starts slow and ends fast.
    this.mToolbar.animate().translationY(-this.mToolbar.getHeight()).setInterpolator(new AccelerateInterpolator(2.0F));
    this.mIsToolbarShown = false;
  }

  public final void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // Looks the toolbar up again and re-registers it as the action bar, since the view held before
    // the change may no longer be the one on screen.
    bindView();
    if (!this.mIsToolbarShown)
    {
      // It hides the bar at once, so it does not flash in before the slide-up runs.
      this.mToolbar.setVisibility(View.INVISIBLE);
      Runnable hideAfterLayout = new Runnable()
      {
        public final void run()
        {
          ToolbarController.this.hide();
        }
      };
      // Runs later on the UI thread rather than inline, so the slide starts after the current
      // configuration work has finished.
      ThreadUtil.postToUiThread(hideAfterLayout);
    }
  }

  public final void onCreate()
  {
    super.onCreate();
    bindView();
  }
}
