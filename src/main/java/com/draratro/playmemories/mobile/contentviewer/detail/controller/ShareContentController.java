/*
 * Adds a share action to the options menu and turns a tap into an app-picker flow for the file on
 * the current page. A tap greys out the button. If a Wi-Fi connection is active and the "do not
 * show again" preference is unset, a checkbox dialog asks first. Otherwise the picker opens at
 * once. Once an app is picked, onSelect attaches the file's content URI to that app's intent,
 * wraps it for DashBoardActivity and starts it. Dialog buttons and dismissal re-enable the button.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.core.view.MenuItemCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.AppListDialog;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.share.DashBoardActivity;
import com.draratro.playmemories.mobile.share.DashBoardUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

public final class ShareContentController extends AbstractController implements AppListDialog.IAppListDialogListener{
    /**
     * Set in onCreateOptionsMenu. setEnableShareButton dereferences it, so the menu has to exist
     * first.
     */
    public Menu mMenu;
    /**
     * Mirrors the dialog checkbox. It is reset to false each time the dialog opens and saved when
     * OK is pressed.
     */
    public boolean mIsChecked;
    public final ContentViewerMessageController mMessageController;
    /**
     * Set by the detail controller on each page flip. An empty or null value shows
     * FetchImageFailed instead of sharing.
     */
    public String mFilePath;

    public ShareContentController(final ContentViewerDetailActivity activity, final ContentViewerMessageController messageController) {
        super(activity);
        mMessageController = messageController;
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // ShareMenuの生成
        final MenuItem shareItem = menu.add(Menu.NONE ,R.id.share_menu_item ,
                Menu.NONE, "");
        MenuItemCompat.setShowAsAction(shareItem,MenuItem.SHOW_AS_ACTION_ALWAYS);
        shareItem.setIcon(R.drawable.ic_share);
        shareItem.setTitle(R.string.STRID_cmn_join);
        // mutate keeps the alpha change on this icon instance rather than on shared drawable
        // state. 255 is fully opaque.
        shareItem.getIcon().mutate().setAlpha(255);
        mMenu = menu;
        return true;
    }

    @Override
    public final void onDismiss() {
        setEnableShareButton(true);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() != R.id.share_menu_item) {
            return super.onOptionsItemSelected(item);
        } else {
            // ShareボタンのOn/Offを切り替える
            setEnableShareButton(false);
            if(mActivity.isFinishing() || mDestroyed) {
                return true;
            } else if(TextUtils.isEmpty(mFilePath)) {
                // The message is posted through ThreadUtil so it is shown on the UI thread.
                final Runnable run = new Runnable() {

                    @Override
                    public void run() {
                        mMessageController.show(EnumMessageId.FetchImageFailed);
                    }
                };
                ThreadUtil.runOnUiThread(run);
                return true;
            }
            // Defaults to false, so the confirmation appears until the user checks the box and
            // presses OK.
            final boolean doNotShowAgain = SharedPreferenceReaderWriter.getInstance(mActivity).getBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.toString(), false);
            // The dialog only appears when the preference is unset and Wi-Fi is connected.
            // Otherwise the flow goes straight to the picker.
            if (!doNotShowAgain && WifiControlUtil.getInstance().getWifiControlState().isConnected()) {
                // 切断確認ダイアログの表示: する、しない or キャンセル <-- チェックボックス
                final String message = mActivity.getString(R.string.STRID_open_app_afterdisconnect);
                final String chkMessage = mActivity.getString(R.string.do_not_show_again);
                final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                        mIsChecked = isChecked;
                    }
                };
                final String okText = mActivity.getString(R.string.ok);
                final DialogInterface.OnClickListener okClicked = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        final boolean value = mIsChecked;
                        // The checkbox state is written only on OK. Cancel leaves the preference
                        // unchanged.
                        SharedPreferenceReaderWriter.getInstance(mActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.toString(), value);
                        shareAppSelectMode(mFilePath);
                        setEnableShareButton(true);
                    }
                };
                final String cancelText = mActivity.getString(R.string.btn_cancel);
                final DialogInterface.OnClickListener cancelClicked = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        setEnableShareButton(true);
                    }
                };
                mIsChecked = false;
                new CommonCheckBoxDialog(mActivity, null, message, chkMessage, listener, mIsChecked, okText, okClicked, cancelText, cancelClicked, null).show();
            } else {
                shareAppSelectMode(mFilePath);
            }
        }
        return true;
    }

    @Override
    public final void onSelect(final Intent intent) {
        // mFilePath is read when the app is picked, so it is the current value at that moment.
        final Uri contentUri = LocalContents.getInstance(mActivity).getContentUri(mFilePath);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // The picked app's intent goes to the dashboard, which adds the hashtags and hands it on.
        final Intent intentToDashBoard = new Intent(mActivity, DashBoardActivity.class);
        DashBoardUtil.setShareIntent(intentToDashBoard, intent);
        mActivity.startActivity(intentToDashBoard);
    }

    public final void setEnableShareButton(final boolean enable) {
        final MenuItem shareItem = mMenu.findItem(R.id.share_menu_item);
        if (shareItem == null) {
            return;
        }
        shareItem.setEnabled(enable);

        if (enable) {
            shareItem.getIcon().mutate().setAlpha(255);
        } else {
            // 127 is about half of 255, so a disabled button looks dimmed.
            shareItem.getIcon().mutate().setAlpha(127);
        }
    }

    public final void shareAppSelectMode(final String filePath) {
        try {
            final String mimeType = LocalContents.getInstance(mActivity).getMimeType(filePath);
            // With no MIME type for the path, no picker is created.
            if (AdbAssert.isNotNull(mimeType)) {
                new AppListDialog(mActivity, 1, mimeType, this);
            }
        } catch (final Exception e) {
            // Any failure resolving the type or building the dialog ends the activity.
            AdbAssert.shouldNeverReachHereOnException();
            mActivity.finish();
        }
    }
}
