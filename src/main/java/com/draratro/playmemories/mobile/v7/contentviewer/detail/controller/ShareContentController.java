/*
 * Drives the share action of the detail viewer: it adds a share item to the options menu and, when
 * that item is tapped, greys it out. It then shows the message controller if no file path is set.
 * It warns in a checkbox dialog if Wi-Fi control reports a connection and the user has not opted
 * out. Otherwise it goes straight to an app chooser for the file's MIME type. The chosen app's
 * intent gets the file's content URI and is routed through the dashboard activity.
 * setEnableShareButton relies on mMenu, which only onCreateOptionsMenu stores, so the menu must
 * exist before the item is toggled.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.AppListDialog;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.share.DashBoardActivity;
import com.draratro.playmemories.mobile.share.DashBoardUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.v7.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

public final class ShareContentController extends AbstractController
  implements AppListDialog.IAppListDialogListener
{
  /**
   * Tick state of the warning dialog's checkbox; reset to false before each dialog and written to
   * the do-not-show-again preference only when OK is pressed.
   */
  public boolean mIsChecked;
  public final ContentViewerMessageController mMessageController;
  public String mFilePath;
  /**
   * Kept from onCreateOptionsMenu so setEnableShareButton can find the share item later.
   */
  public Menu mMenu;

  public ShareContentController(ContentViewerDetailActivity activity, BaseCamera camera, ContentViewerMessageController messageController)
  {
    super(activity, camera, EnumCameraGroup.All);
    this.mMessageController = messageController;
  }

  public final boolean onCreateOptionsMenu(Menu menu)
  {
    super.onCreateOptionsMenu(menu);
    MenuItem item = menu.add(0, R.id.share_menu_item, 0, "");
    // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the item on the bar rather than in the
    // overflow.
    item.setShowAsAction(2);
    item.setIcon(R.drawable.ic_share);
    item.setTitle(R.string.STRID_icon_share);
    // mutate gives this item its own drawable state, so changing the alpha does not alter other
    // users of the same icon; 255 is fully opaque.
    item.getIcon().mutate().setAlpha(255);
    this.mMenu = menu;
    return true;
  }

  public final void onDismiss()
  {
    setEnableShareButton(true);
  }

  public final boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() != R.id.share_menu_item)
    {
      return super.onOptionsItemSelected(item);
    }
    // Disabled before any branch so repeated taps cannot start a second share while a dialog is
    // up; the dialog buttons and onDismiss turn it back on.
    setEnableShareButton(false);
    // A finishing or destroyed screen gets no dialog; returning true still marks the tap as
    // handled.
    if ((this.mActivity.isFinishing()) || (this.mDestroyed))
    {
      return true;
    }
    Runnable showMessage;
    // With no file to share, only the message is shown and the chooser is skipped.
    if (TextUtils.isEmpty(this.mFilePath))
    {
      showMessage = new Runnable()
      {
        public final void run()
        {
          ShareContentController.this.mMessageController.show();
        }
      };
      ThreadUtil.runOnUiThread(showMessage);
      return true;
    }
    // While connected to the camera, warn before handing off to another app unless the user opted out
    if ((!SharedPreferenceReaderWriter.getInstance(this.mActivity).getBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.toString(), false)) && (WifiControlUtil.getInstance().getWifiControlState().isConnected()))
    {
      Context context = this.mActivity;
      final String message = context.getString(R.string.STRID_open_app_afterdisconnect);
      final String checkBoxText = context.getString(R.string.do_not_show_again);
      final String positiveText = context.getString(R.string.ok);
      DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener()
      {
        public final void onClick(DialogInterface dialog, int which)
        {
          dialog.dismiss();
          // The tick state is written even when it is false, so pressing OK with the box unticked
          // keeps the warning on for next time.
          SharedPreferenceReaderWriter.getInstance(ShareContentController.this.mActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.toString(), ShareContentController.this.mIsChecked);
          ShareContentController.this.shareAppSelectMode(ShareContentController.this.mFilePath);
          ShareContentController.this.setEnableShareButton(true);
        }
      };
      String negativeText = context.getString(R.string.btn_cancel);
      DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener()
      {
        public final void onClick(DialogInterface dialog, int which)
        {
          dialog.dismiss();
          ShareContentController.this.setEnableShareButton(true);
        }
      };
      // Starts each dialog with the box unticked, whatever was chosen last time.
      this.mIsChecked = false;
      new CommonCheckBoxDialog(this.mActivity, null, message, checkBoxText, new CompoundButton.OnCheckedChangeListener()
      {
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
          ShareContentController.this.mIsChecked = isChecked;
        }
      }
      , Boolean.valueOf(this.mIsChecked), positiveText, positiveListener, negativeText, negativeListener, null).show();
    }
    else
    {
      // Opted out or not connected: the chooser opens with no warning.
      shareAppSelectMode(this.mFilePath);
    }
    return true;
  }

  /**
   * Takes the intent of the app picked in the chooser and attaches the current file's content URI
   * as EXTRA_STREAM before passing it on.
   */
  public final void onSelect(Intent intent)
  {
    Activity activity = this.mActivity;
    intent.putExtra("android.intent.extra.STREAM", LocalContents.getInstance(activity).getContentUri(this.mFilePath));
    // The picked app's intent goes to the dashboard, which adds the hashtags and hands it on.
    Intent intentToDashBoard = new Intent(activity, DashBoardActivity.class);
    DashBoardUtil.setShareIntent(intentToDashBoard, intent);
    activity.startActivity(intentToDashBoard);
  }

  /**
   * Greys the share item to about half opacity (alpha 127 of 255) when disabled and restores full
   * opacity when enabled; does nothing if the menu lacks the item.
   */
  public final void setEnableShareButton(boolean enabled)
  {
    MenuItem item = this.mMenu.findItem(R.id.share_menu_item);
    if (item == null)
    {
      return;
    }
    item.setEnabled(enabled);
    if (enabled)
    {
      item.getIcon().mutate().setAlpha(255);
    }
    else
    {
      item.getIcon().mutate().setAlpha(127);
    }
  }

  public final void shareAppSelectMode(String filePath)
  {
    Activity activity = this.mActivity;
    try
    {
      // A failing lookup throws into the catch, which closes the whole detail screen.
      String mimeType = LocalContents.getInstance(activity).getMimeType(filePath);
      // The chooser is created only when the MIME type passes the not-null check; otherwise
      // nothing opens and the method returns.
      if (AdbAssert.isNotNull(mimeType))
        new AppListDialog(activity, 1, mimeType, this);
      return;
    }
    catch (Exception e)
    {
      AdbAssert.shouldNeverReachHere();
      activity.finish();
    }
  }
}
