/*
 * On the first onStart of a single-camera session, picks at most one downloaded news item that
 * carries a display dialog, is not marked never-show-again and whose conditions match the primary
 * camera, then shows it in a check-box dialog. The chosen item is kept in mNews and the check box
 * state in mNeverShowAgain; the open and close buttons write that state back to NewsManager, while
 * cancel only closes. Opening the news shows the processing dialog, stops the live view, starts
 * NewsDetailActivity with the item's GUID, finishes the current activity and disconnects from the
 * camera. OneTimeDialogHistory keeps the dialog from appearing again once shown.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.displaydialog.DisplayDialog;
import com.draratro.playmemories.mobile.info.news.NeverShowAgainIds;
import com.draratro.playmemories.mobile.info.news.NewsManager;
import com.draratro.playmemories.mobile.info.newsview.detail.NewsDetailActivity;
import com.draratro.playmemories.mobile.remotecontrol.OneTimeDialogHistory;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

public final class NewsDialogController extends AbstractController {
    public CommonCheckBoxDialog mDialog;
    /**
     * Cleared in the constructor in multi-camera mode and after the first onStart in any case, so
     * selection runs at most once per controller.
     */
    public boolean mIsFirstTime = true;
    /**
     * Mirrors the check box and is read only by the open and close listeners.
     */
    public boolean mNeverShowAgain;
    /**
     * The item picked in onStart. dismiss() does not clear it, so the open listener can still read
     * its GUID after closing the dialog.
     */
    public InfoData mNews;
    public final NewsManager mNewsManager = NewsManager.getInstance();
    public final OneTimeDialogHistory mOneTimeDialogHistory;
    public final ProcessingController mProcessingDialog;

    /**
     * Both collaborators are passed in: the processing dialog is shown when the news is opened,
     * and the history records that the news dialog appeared.
     */
    public NewsDialogController(RemoteControlActivity activity, ProcessingController processingDialogController, OneTimeDialogHistory oneTimeDialogHistory) {
        super(activity);
        this.mProcessingDialog = processingDialogController;
        this.mOneTimeDialogHistory = oneTimeDialogHistory;
        if (CameraManagerUtil.isMultiMode()) {
            this.mIsFirstTime = false;
        }
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        // Closes any dialog, broadcasting NewsDialogDismissed, before the base class teardown
        // runs.
        dismiss();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        StringsKt__AppendableKt.trace();
        if (this.mIsFirstTime) {
            if (!this.mDestroyed && !this.mActivity.isFinishing()) {
                // The history stores controller classes, so once this class has been added the
                // dialog is skipped for as long as that history object is used.
                boolean alreadyShowed = ((HashSet) this.mOneTimeDialogHistory.mHistory).contains(NewsDialogController.class);
                if (!alreadyShowed) {
                    NewsManager newsManager = this.mNewsManager;
                    InfoData selectedNews = null;
                    // Walks the news list and reads the never-show-again ids while holding the
                    // NewsManager monitor.
                    synchronized (newsManager) {
                        for (InfoData news : newsManager.mNewsLists.get()) {
                            DisplayDialog dd = news.getDisplayDialog();
                            if (dd != null) {
                                NeverShowAgainIds neverShowAgainIds = newsManager.mNeverShowAgainIds;
                                String guid = news.getGuid();
                                ArrayList<String> guidList = neverShowAgainIds.mGuidList;
                                StringsKt__AppendableKt.trace$1();
                                // Items whose GUID is in the never-show-again list are skipped
                                // before any device check.
                                if (!guidList.contains(guid)) {
                                    // Targeting is matched against the primary camera's device
                                    // description. When that description is not available, canFire
                                    // receives all nulls and decides on its own.
                                    DigitalImagingDescription did = CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml;
                                    boolean canFire;
                                    if (did.mIsAvailable) {
                                        DeviceInfo deviceInfo = did.mDeviceInfo;
                                        String category = deviceInfo.mCategory;
                                        String modelName = deviceInfo.mModelName;
                                        String firmwareVersion = deviceInfo.mFirmwareVersion;
                                        ArrayList<InstalledPlayMemoriesCameraApps> installedCameraApps = deviceInfo.mInstalledCameraAppsList;
                                        canFire = dd.canFire(category, modelName, firmwareVersion, installedCameraApps);
                                    } else {
                                        canFire = dd.canFire(null, null, null, null);
                                    }
                                    if (canFire) {
                                        // Selection keeps the highest mScore and breaks ties by
                                        // later download time; the first eligible item is taken
                                        // outright. Traced: with selected score 5, a new 7
                                        // replaces it; with 7, a new 5 keeps it; with 5 and 5, the
                                        // new item replaces only if it was downloaded later, so
                                        // equal times keep the earlier-listed item.
                                        boolean replaceSameScoreNews = true;
                                        if (selectedNews != null) {
                                            int existingScore = selectedNews.getDisplayDialog().mScore;
                                            StringsKt__AppendableKt.trace$1();
                                            int newScore = news.getDisplayDialog().mScore;
                                            StringsKt__AppendableKt.trace$1();
                                            if (existingScore < newScore) {
                                            } else if (existingScore != newScore) {
                                                replaceSameScoreNews = false;
                                            } else {
                                                if (NewsManager.getDownloadedTimeMills(selectedNews) < NewsManager.getDownloadedTimeMills(news)) {
                                                } else {
                                                    replaceSameScoreNews = false;
                                                }
                                            }
                                        }
                                        if (replaceSameScoreNews) {
                                            selectedNews = news;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Null when nothing qualified. In that case no dialog is shown, but
                    // mIsFirstTime is still cleared below.
                    this.mNews = selectedNews;
                    if (this.mNews != null) {
                        DisplayDialog dialog = this.mNews.getDisplayDialog();
                        Activity activity = this.mActivity;
                        String title = dialog.mTitle;
                        StringsKt__AppendableKt.trace$1();
                        String body = dialog.mDescription;
                        StringsKt__AppendableKt.trace$1();
                        // The body gets a newline and a second line from a string resource, and
                        // both are shown together as the dialog description.
                        String description = new StringBuilder().append(body).append("\n").append(this.mActivity.getString(R.string.STRID_disconnect_wifi_with_camera)).toString();
                        String checkBoxText = this.mActivity.getString(R.string.do_not_show_again);
                        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.mOnCheckedChangeListener;
                        String openButtonText = this.mActivity.getString(R.string.STRID_gallery_button);
                        DialogInterface.OnClickListener onClickListener = this.mOnOpenClickListener;
                        String closeButtonText = this.mActivity.getString(R.string.STRID_close);
                        // Wires the field listeners into the dialog: the check box into
                        // mNeverShowAgain, plus the open button, the close button and cancel.
                        this.mDialog = new CommonCheckBoxDialog(activity, title, description, checkBoxText, onCheckedChangeListener, Boolean.FALSE, openButtonText, onClickListener, closeButtonText, this.mOnCloseClickListenr, this.mOnCancelListenr);
                        this.mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (HardwareKeyController.isCameraButton(keyCode)) {
                                    // Closes the dialog through dismiss().
                                    // Returning false lets the camera key be handled elsewhere
                                    // too.
                                    NewsDialogController.this.dismiss();
                                    return false;
                                }
                                return false;
                            }
                        });
                        // Once the dialog is up, the show is broadcast and this class is added to
                        // the one-time history, so later controllers sharing that history skip the
                        // dialog.
                        this.mDialog.show();
                        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.NewsDialogShowed, null, true, EnumCameraGroup.All);
                        ((HashSet) this.mOneTimeDialogHistory.mHistory).add(NewsDialogController.class);
                    }
                }
            }
            // Cleared even when the dialog was skipped or the activity was finishing, so a later
            // onStart never retries.
            this.mIsFirstTime = false;
        }
        super.onStart();
    }

    /**
     * Does nothing when no dialog is up, so NewsDialogDismissed is broadcast once per shown dialog
     * even when listeners and onDestroy both call this.
     */
    public final void dismiss() {
        if (this.mDialog == null) {
            return;
        }
        this.mDialog.dismiss();
        this.mDialog = null;
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.NewsDialogDismissed, null, true, EnumCameraGroup.All);
    }

    /**
     * Only records the choice; nothing is saved until open or close is pressed.
     */
    public final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            NewsDialogController.this.mNeverShowAgain = isChecked;
        }
    };
    public final DialogInterface.OnClickListener mOnOpenClickListener = new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The processing dialog is shown before the news dialog closes, so it is already up
            // while the activity switches.
            NewsDialogController.this.mProcessingDialog.show();
            NewsDialogController.this.dismiss();
            // The never-show-again choice is saved before leaving, using mNews, which dismiss()
            // leaves intact.
            if (NewsDialogController.this.mNeverShowAgain) {
                NewsDialogController.this.mNewsManager.setNeverShowAgain(NewsDialogController.this.mNews);
            }
            InfoData news = NewsDialogController.this.mNews;
            StringsKt__AppendableKt.trace$1();
            // Live view drawing is stopped before the detail activity starts. The current activity
            // is then finished and the camera connection dropped, so back from the detail screen
            // does not lead to this activity.
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStopDrawingLiveview, null, true, EnumCameraGroup.All);
            Activity activity = NewsDialogController.this.mActivity;
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            // The detail activity receives the item under the "GUID" extra key.
            intent.putExtra("GUID", news.getGuid());
            activity.startActivity(intent);
            activity.finish();
            WifiControlUtil.getInstance().disconnectFromCamera();
        }
    };
    public final DialogInterface.OnClickListener mOnCloseClickListenr = new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Applies the same save rule as open, but stays in the activity.
            NewsDialogController.this.dismiss();
            if (NewsDialogController.this.mNeverShowAgain) {
                NewsDialogController.this.mNewsManager.setNeverShowAgain(NewsDialogController.this.mNews);
            }
        }
    };
    public final DialogInterface.OnCancelListener mOnCancelListenr = new DialogInterface.OnCancelListener() {
        @Override
        public final void onCancel(DialogInterface dialog) {
            // Cancel only closes; the check box choice is not saved on this path.
            NewsDialogController.this.dismiss();
        }
    };
}
