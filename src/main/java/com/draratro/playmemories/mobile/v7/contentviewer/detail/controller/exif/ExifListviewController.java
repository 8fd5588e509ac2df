/*
 * Toggles an EXIF details list over the detail screen from a toolbar info item. Showing the list
 * hides the file information panel, shows the footer and restarts the detail controller's hide
 * animation at once. In single camera mode it also counts the use for analytics. Hiding the list
 * gives the panel back through showFileInfo. The list is looked up again after each configuration
 * change and reopened if it was shown. mLocalContentViewerDetailController must be set before the
 * item is clicked, and mAdapter before onDestroy.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.exif;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.zxing.oned.EANManufacturerOrgSupport;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.ExifListviewAdapter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.AbstractContentViewerDetailController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.LocalContentViewerDetailController;

import kotlin.text.StringsKt__AppendableKt;

public class ExifListviewController extends AbstractController
  implements MenuItem.OnMenuItemClickListener
{
  public ExifListviewAdapter mAdapter;
  public EANManufacturerOrgSupport mExifInformationManager;
  public ListView mListview;
  public LocalContentViewerDetailController mLocalContentViewerDetailController;
  /**
   * Whether the list is showing; it outlives rebinding so bindView can restore the list.
   */
  public boolean mShown;

  public ExifListviewController(Activity activity, BaseCamera camera, EnumCameraGroup cameraGroup)
  {
    super(activity, camera, cameraGroup);
  }

  public final void bindView()
  {
    this.mListview = ((ListView)this.mActivity.findViewById(R.id.listview));
    // The same adapter object is attached to the newly found list view, so the rebound list reuses
    // the adapter rather than a new one.
    this.mListview.setAdapter(this.mAdapter);
    // A list that was open before rebinding is shown again by a task posted to the UI thread.
    if (this.mShown)
    {
      Runnable showAgain = new Runnable()
      {
        public final void run()
        {
          ExifListviewController.this.show();
        }
      };
      ThreadUtil.postToUiThread(showAgain);
    }
  }

  public final void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    bindView();
  }

  public final void onCreate()
  {
    super.onCreate();
    bindView();
  }

  public final boolean onCreateOptionsMenu(Menu menu)
  {
    super.onCreateOptionsMenu(menu);
    MenuItem item = menu.add(0, R.id.exif_menu_item, 0, "");
    item.setShowAsAction(2);
    item.setIcon(R.drawable.btn_exif_info);
    item.setTitle(R.string.STRID_icon_info_images);
    item.getIcon().mutate().setAlpha(255);
    // Clicks go to onMenuItemClick; because it returns true, the activity's onOptionsItemSelected
    // is not called for this item.
    item.setOnMenuItemClickListener(this);
    return true;
  }

  public final void onDestroy()
  {
    super.onDestroy();
    // Dismisses the adapter's rating dialog so it is not left open over the destroyed screen.
    this.mAdapter.mRatingDialog.mDialog.dismiss();
  }

  public final boolean onMenuItemClick(MenuItem item)
  {
    if (this.mShown)
    {
      StringsKt__AppendableKt.trace();
      // The hidden list takes no layout space.
      this.mListview.setVisibility(View.GONE);
      this.mShown = false;
      this.mLocalContentViewerDetailController.showFileInfo();
    }
    else
    {
      // The file panel keeps its space while the list covers it.
      this.mLocalContentViewerDetailController.mFileInformationLayout.setVisibility(View.INVISIBLE);
      show();
      this.mLocalContentViewerDetailController.mLayoutForFooter.setVisibility(View.VISIBLE);
      AbstractContentViewerDetailController detailController = this.mLocalContentViewerDetailController;
      // Removing first keeps at most one pending hide; the zero delay runs it on a later turn of
      // the handler instead of right now.
      detailController.mHandler.removeCallbacks(detailController.mHideAnimationRunnable);
      detailController.mHandler.postDelayed(detailController.mHideAnimationRunnable, 0);
      // Use of the EXIF list is counted only in single mode.
      if (CameraManagerUtil.isSingleMode())
      {
        StringsKt__AppendableKt.trace();
        Tracker.Holder.sInstance.count(EnumVariable.QvUseFrequencyOfExifInformation);
      }
    }
    return true;
  }

  public final void show()
  {
    StringsKt__AppendableKt.trace();
    this.mListview.setVisibility(View.VISIBLE);
    this.mShown = true;
  }
}
