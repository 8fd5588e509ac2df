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

/**
 * Switches the detail footer between the EXIF list and the file information panel through a menu
 * item.
 */
public class ExifListviewController extends AbstractController
  implements MenuItem.OnMenuItemClickListener
{
  public ExifListviewAdapter mAdapter;
  public EANManufacturerOrgSupport mExifInformationManager;
  public ListView mListview;
  public LocalContentViewerDetailController mLocalContentViewerDetailController;
  public boolean mShown;

  public ExifListviewController(Activity paramActivity, BaseCamera paramBaseCamera, EnumCameraGroup paramEnumCameraGroup)
  {
    super(paramActivity, paramBaseCamera, paramEnumCameraGroup);
  }

  public final void bindView()
  {
    this.mListview = ((ListView)this.mActivity.findViewById(R.id.listview));
    // mAdapter must be assigned before onCreate. onDestroy also dereferences it.
    this.mListview.setAdapter(this.mAdapter);
    if (this.mShown)
    {
      Runnable local1 = new Runnable()
      {
        public final void run()
        {
          ExifListviewController.this.show();
        }
      };
      // Posted after rebinding after a configuration change, so the new list view shows again if
      // it was open.
      ThreadUtil.postToUiThread(local1);
    }
  }

  public final void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
    bindView();
  }

  public final void onCreate()
  {
    super.onCreate();
    bindView();
  }

  public final boolean onCreateOptionsMenu(Menu paramMenu)
  {
    super.onCreateOptionsMenu(paramMenu);
    MenuItem localMenuItem = paramMenu.add(0, R.id.exif_menu_item, 0, "");
    // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
    localMenuItem.setShowAsAction(2);
    localMenuItem.setIcon(R.drawable.btn_exif_info);
    localMenuItem.setTitle(R.string.STRID_icon_info_images);
    localMenuItem.getIcon().mutate().setAlpha(255);
    localMenuItem.setOnMenuItemClickListener(this);
    return true;
  }

  public final void onDestroy()
  {
    super.onDestroy();
    ExifListviewAdapter localExifListviewAdapter = this.mAdapter;
    localExifListviewAdapter.mRatingDialog.mDialog.dismiss();
  }

  public final boolean onMenuItemClick(MenuItem paramMenuItem)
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
      AbstractContentViewerDetailController localAbstractContentViewerDetailController = this.mLocalContentViewerDetailController;
      localAbstractContentViewerDetailController.mHandler.removeCallbacks(localAbstractContentViewerDetailController.mHideAnimationRunnable);
      // Removing first leaves exactly one queued run. With a delay of 0 it runs on the next loop
      // pass.
      localAbstractContentViewerDetailController.mHandler.postDelayed(localAbstractContentViewerDetailController.mHideAnimationRunnable, 0);
      // Usage is counted only in single-camera mode.
      if (CameraManagerUtil.isSingleMode())
      {
        StringsKt__AppendableKt.trace();
        Tracker.Holder.sInstance.count(EnumVariable.QvUseFrequencyOfExifInformation);
      }
    }
    // Returning true consumes the click, so onOptionsItemSelected is not called for this item.
    return true;
  }

  public final void show()
  {
    StringsKt__AppendableKt.trace();
    this.mListview.setVisibility(View.VISIBLE);
    this.mShown = true;
  }
}
