/*
 * An Android screen that pages through the images of one date group from a connected camera, lets
 * the user copy or upload the selected ones, and can switch the camera to remote shooting.
 * onCreate finds the group whose date matches the "Date" extra, builds the pager and buttons, and
 * registers this activity with the data notifier, the DLNA event notifier and the current camera
 * event source; onDestroy undoes those registrations. Camera status changes, triggered errors and
 * fetch or connection failures arrive as callbacks that show dialogs, cancel a running copy,
 * finish the activity or return to the date index. The flags closing, copying, copyStopPending,
 * shouldRebrowse and destroyed are shared by these paths: closing stops new dialogs, and
 * copyStopPending puts off finishing until the copy task reports a full cancel. The caller gets
 * back the first content position and whether it should browse again.
 */
package com.draratro.playmemories.mobile.transfer.preview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.UiThread;
import com.draratro.playmemories.mobile.common.CopyError;
import com.draratro.playmemories.mobile.common.data.CopyItem;
import com.draratro.playmemories.mobile.common.data.CopyItemImage;
import com.draratro.playmemories.mobile.common.device.DeviceIntentHandler;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.dialog.AppListDialog;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.ProcessingDialog;
import com.draratro.playmemories.mobile.common.feature.FeatureManager;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.copyupload.CopyListener;
import com.draratro.playmemories.mobile.copyupload.CopyUploadDialog;
import com.draratro.playmemories.mobile.connection.CameraConnectionError;
import com.draratro.playmemories.mobile.connection.CameraEventAdapter;
import com.draratro.playmemories.mobile.connection.CameraEventSource;
import com.draratro.playmemories.mobile.connection.CameraEventSourceFactory;
import com.draratro.playmemories.mobile.dlna.DataListener;
import com.draratro.playmemories.mobile.dlna.DlnaEventListener;
import com.draratro.playmemories.mobile.dlna.DlnaEventType;
import com.draratro.playmemories.mobile.dlna.DlnaSettings;
import com.draratro.playmemories.mobile.dlna.QueryManager;
import com.draratro.playmemories.mobile.transfer.CopyTask;
import com.draratro.playmemories.mobile.transfer.util.ThumbnailCache;
import com.draratro.playmemories.mobile.transfer.util.ThumbnailLoader;
import com.draratro.playmemories.mobile.webapi.WebApiError;
import com.draratro.playmemories.mobile.webapi.CameraApiFunction;
import com.draratro.playmemories.mobile.webapi.camera.event.CameraEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.CameraEventType;
import com.draratro.playmemories.mobile.webapi.camera.event.CameraFunctionHolder;
import com.draratro.playmemories.mobile.webapi.camera.event.value.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.value.CameraStatusValue;
import com.draratro.playmemories.mobile.webapi.camera.event.value.TriggeredError;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraFunctionApi;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraFunctionInfo;
import com.draratro.playmemories.mobile.webapi.camera.property.value.CameraFunctionMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.FunctionChangeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IndivisualViewActivity2 extends CommonActivity implements View.OnClickListener, CopyListener, DataListener, DlnaEventListener, CameraEventListener
{
    /**
     * Camera event source taken from the factory in onCreate; cameraEventAdapter is added to it
     * there and removed in onDestroy, which then clears this field.
     */
    CameraEventSource cameraConnection;
    /**
     * Sets every flag and dialog field to its idle value; the adapter is built here because it is
     * final and must exist before onCreate registers it with the camera event source.
     */
    public IndivisualViewActivity2()
    {
        webApiEnabled = false;
        destroyed = false;
        cameraApi = null;
        needsRefresh = false;
        firstContentPos = 0;
        errorDialog = null;
        triggeredErrorDialog = null;
        fetchFailedDialog = null;
        noMediumDialog = null;
        memoryDialog = null;
        cameraErrorDialog = null;
        toRemoteButton = null;
        toRemoteLayout = null;
        closing = false;
        copyTask = null;
        processingScreen = null;
        processing = false;
        copyStopPending = false;
        shouldRebrowse = false;
        cameraEventAdapter = new ConnectionEventHandler(this);
    }

    /**
     * Static bridge into startCopy; the intent is passed to the CopyUploadDialog, and the call
     * does nothing while a copy is already running.
     */
    static void launchCopy(IndivisualViewActivity2 activity, Intent intent)
    {
        activity.startCopy(intent);
    }

    // Shows the processing screen and asks the camera to switch to the given function.
    static void startChangeCameraFunction(IndivisualViewActivity2 activity, String function)
    {
        AppLog.debug("DateIndexView:startChangeCameraFunction");
        // The processing screen is shown only while the activity is live and not closing, but
        // closing is set and the function change is sent in every case.
        if(!activity.isFinishing() && !activity.closing)
        {
            activity.processing = true;
            if(activity.processingScreen.getVisibility() != View.VISIBLE)
            {
                // The touch blocker keeps the screen underneath from taking input while the
                // function change runs.
                activity.processingScreen.setVisibility(View.VISIBLE);
                // The blocker is removed again by dismissProcessingDialog, which hides the screen.
                activity.processingScreen.setOnTouchListener(new ProcessingTouchBlocker(activity));
            }
        }
        // With closing set, the show-dialog methods do nothing until a failed CameraFunctionResult
        // or a ContentsTransfer status clears it again.
        activity.closing = true;
        // The mode name is turned into a CameraFunctionMode before it is sent;
        // CameraFunctionCallback receives the result of the request.
        CameraFunctionApi.CameraFunction.setValue(new CameraFunctionCallback(activity), CameraFunctionMode.parse(function));
    }

    /**
     * Static setter that clears the copy flag so a later startCopy can run; it returns the value
     * it set so it can be used inline.
     */
    static boolean clearCopying(IndivisualViewActivity2 activity)
    {
        activity.copying = false;
        return false;
    }

    /**
     * Static setter that drops the dialog reference and returns the new null value.
     */
    static CopyUploadDialog clearCopyUploadDialog(IndivisualViewActivity2 activity)
    {
        activity.copyUploadDialog = null;
        return null;
    }

    /**
     * Static setter that marks the Web API as available, which updateToRemoteVisibility reads to
     * show the remote-mode button; it returns true.
     */
    static boolean enableWebApi(IndivisualViewActivity2 activity)
    {
        activity.webApiEnabled = true;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        AppLog.info("PULL", "IndivisualViewActivity2:onCreate()");
        // The App singleton is fetched before super.onCreate, so app can be used by any code that
        // runs from then on.
        app = App.getInstance();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indivisual_main);
        processingScreen = (RelativeLayout)findViewById(R.id.processing_screen);
        locale = getResources().getConfiguration().locale;
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Data results come back through onDataAvailable; the listener is reset to null in
        // onDestroy.
        app.dataNotifier.setListener(this);
        Intent i = getIntent();
        date = i.getStringExtra("Date");
        AppLog.info("PULL", (new StringBuilder("*** Date[")).append(date).append("]").toString());
        // Index of the image to start from; 0 when the extra is absent.
        currentImageIndex = i.getIntExtra("Index", 0);
        AppLog.info("PULL", (new StringBuilder("*** mCurrentImageIndex[")).append(currentImageIndex).append("]").toString());
        cameraName = DlnaSettings.getInstance(app).deviceName;
        toRemoteLayout = (RelativeLayout)findViewById(R.id.toremotebutton);
        // The layout stays hidden until updateToRemoteVisibility runs.
        toRemoteLayout.setVisibility(View.GONE);
        toRemoteButton = (ImageButton)findViewById(R.id.btn_to_remote);
        toRemoteButton.setImageResource(R.drawable.btn_move_shooting_mode);
        toRemoteButton.setOnClickListener(this);
        // The button keeps its space.
        toRemoteButton.setVisibility(View.INVISIBLE);
        // These sizes are used only when the shared loader is created below; a loader that already
        // exists keeps the size it was built with.
        thumbnailWidth = 320;
        thumbnailHeight = 240;
        // The thumbnail loader is shared through App, so it is created once with its "images"
        // cache and reused by later screens.
        if(app.thumbnailLoader == null)
        {
            ThumbnailCache cache = new ThumbnailCache(this, "images");
            cache.initialize();
            app.thumbnailLoader = new ThumbnailLoader(this, thumbnailWidth, thumbnailHeight, false);
            app.thumbnailLoader.setLoadingImage(R.drawable.thumbnail_loading_large);
            app.thumbnailLoader.addCache(getSupportFragmentManager(), cache);
            app.thumbnailLoader.fadeIn = false;
        }
        dateGroups = app.dateGroups;
        if(dateGroups != null)
        {
            // Linear search by date string; the first group whose date matches wins, and with no
            // match dateGroup stays null.
            for(int index = 0; index < dateGroups.size(); index++)
            {
                CopyItem copyItem = (CopyItem)dateGroups.get(index);
                if(copyItem.date.equals(date))
                {
                    dateGroup = copyItem;
                    break;
                }
            }

            // Without a matching group no pager or buttons are set up, so pager, copyButton and
            // uploadButton stay null.
            if(dateGroup != null)
            {
                images = dateGroup.images;
                // The adapter is given only the page count; for example a group of 12 images gives
                // 12 pages.
                pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(), images.size());
                pager = (ViewPager)findViewById(R.id.pager);
                pager.setAdapter(pagerAdapter);
                int pagerMargin = (int)getResources().getDimension(R.dimen.image_detail_pager_margin);
                pager.setPageMargin(pagerMargin);
                // Keeps two pages on each side of the current one built, so nearby swipes do not
                // reload them.
                pager.setOffscreenPageLimit(2);
                setupButtons();
            }
        }
        ActionBar actionBar = c_().a();
        actionBar.a(cameraName);
        actionBar.c();
        actionBar.b(true);
        actionBar.f();
        // "extra_image" picks the starting page when present; -1 means the extra is absent, and
        // nothing is set when no pager was built.
        int intent = getIntent().getIntExtra("extra_image", -1);
        AppLog.info("PULL", (new StringBuilder("*** extraCurrentItem = ")).append(intent).toString());
        if(intent != -1 && pager != null)
            pager.setCurrentItem(intent);
        processingDialog = new ProcessingDialog(this);
        infoDialog = new ConfirmDialog(this);
        // DLNA events reach onDlnaEvent; this listener is removed in onDestroy.
        QueryManager.getInstance(app).getEventNotifier().addListener(this);
        cameraConnection = CameraEventSourceFactory.getInstance().getCurrentSource();
        // Camera connection events go to cameraEventAdapter, which was built with this activity in
        // the constructor.
        cameraConnection.addListener(cameraEventAdapter);
    }

    @Override
    public void onStart()
    {
        AppLog.info("PULL", "IndivisualViewActivity2:onStart()");
        super.onStart();
    }

    /**
     * Binds both buttons to onClick and sets their enabled state from the current selection; it is
     * called again after a configuration change.
     */
    private void setupButtons()
    {
        copyButton = (Button)findViewById(R.id.copybutton);
        uploadButton = (Button)findViewById(R.id.uploadbutton);
        copyButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        updateButtonState();
    }

    /**
     * Enables both buttons when at least one image is selected and shows them in solid white;
     * otherwise they are disabled and drawn in white at alpha 77. getSelectedCount also refreshes
     * app.hasPhoto and app.hasVideo as a side effect.
     */
    public final void updateButtonState()
    {
        if(getSelectedCount() > 0)
        {
            copyButton.setEnabled(true);
            copyButton.setTextColor(Color.rgb(255, 255, 255));
            uploadButton.setEnabled(true);
            uploadButton.setTextColor(Color.rgb(255, 255, 255));
        } else
        {
            copyButton.setEnabled(false);
            copyButton.setTextColor(Color.argb(77, 255, 255, 255));
            uploadButton.setEnabled(false);
            uploadButton.setTextColor(Color.argb(77, 255, 255, 255));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Buttons are bound again so the click listeners and the enabled state match the current
        // selection.
        setupButtons();
        // The remote button is looked up and bound again only when the Web API is on and a button
        // was already bound.
        if(webApiEnabled && toRemoteButton != null)
        {
            toRemoteButton = (ImageButton)findViewById(R.id.btn_to_remote);
            toRemoteButton.setImageResource(R.drawable.btn_move_shooting_mode);
            toRemoteButton.setOnClickListener(this);
            toRemoteButton.setVisibility(View.INVISIBLE);
        }
        // Order matters: updateToRemoteVisibility always disables the button, and
        // refreshRemoteButton then enables it again only if the camera offers remote shooting.
        updateToRemoteVisibility();
        refreshRemoteButton();
        // On a language change the button labels, and the copy dialog's title and cancel label
        // while a copy runs, are set again from resources.
        if(getResources().getConfiguration().locale != locale)
        {
            setupButtons();
            copyButton.setText(R.string.copy_button);
            uploadButton.setText(R.string.STRID_cmn_join);
            if(copying)
            {
                copyUploadDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.btn_cancel);
                copyUploadDialog.setTitle(R.string.STRID_FUNC_COPY_MSG_COPYING_ML);
            }
        }
    }

    @Override
    protected void onResume()
    {
        // A destroyed activity skips all resume work.
        if(destroyed)
            return;
        super.onResume();
        if(app.thumbnailLoader != null)
            app.thumbnailLoader.setPaused(false);
        // With no date groups loaded, both buttons stay disabled; if the app has asked for a
        // finish, this screen closes instead; otherwise only the remote button state is refreshed.
        if(dateGroups == null && copyButton != null && uploadButton != null)
        {
            copyButton.setEnabled(false);
            copyButton.setTextColor(Color.argb(77, 255, 255, 255));
            uploadButton.setEnabled(false);
            uploadButton.setTextColor(Color.argb(77, 255, 255, 255));
        } else
        if(app != null && app.finishRequested)
        {
            copyUploadDialog = null;
            finish();
        } else
        {
            refreshRemoteButton();
        }
    }

    @Override
    protected void onPause()
    {
        AppLog.info("PULL", "IndivisualViewActivity2:onPause()");
        super.onPause();
    }

    /**
     * Returns to the caller with the first content position and the rebrowse flag as result
     * extras, then finishes without a transition animation.
     */
    private void returnToDateIndex()
    {
        AppLog.info("IndivisualViewActivity2", "launchDateIndex()");
        Intent intentData = new Intent();
        intentData.putExtra("CurFirstContentPos", firstContentPos);
        intentData.putExtra("ShouldRebrowse", shouldRebrowse);
        setResult(RESULT_OK, intentData);
        copyUploadDialog = null;
        finish();
        overridePendingTransition(0, 0);
        // Cleared only after the value has been placed in the result intent, so the caller still
        // receives true.
        shouldRebrowse = false;
    }

    @Override
    public void onBackPressed()
    {
        // Back goes through the same result path as the home button; super is not called, as it
        // would finish with a cancelled result before returnToDateIndex sets the result data.
        returnToDateIndex();
    }

    @Override
    public void onClick(final View v)
    {
        // Copy and upload both check storage first: a shared SD card and an unmounted one get
        // different dialogs, and a free space of exactly 0 bytes gets the memory-full dialog.
        switch(v.getId())
        {
        case R.id.btn_to_remote:
            showRemoteModeDialog();
            break;
        case R.id.copybutton:
            if(!FeatureManager.getInstance().isStorageAvailable())
            {
                if(DeviceUtil.isSdCardShared())
                    showSdCardSharedDialog();
                else
                    showSdCardUnmountedDialog();
                break;
            }
            if(DeviceUtil.getFreeSpace() == 0L)
                showMemoryFullDialog();
            else
            if(getSelectedCount() > 0 && !isFinishing())
                startCopy(null);
            break;
        case R.id.uploadbutton:
            // The upload button is disabled at once, before the storage checks, so a second tap
            // cannot start a second upload.
            uploadButton.setClickable(false);
            uploadButton.setEnabled(false);
            uploadButton.setTextColor(Color.argb(77, 255, 255, 255));
            if(!FeatureManager.getInstance().isStorageAvailable())
            {
                if(DeviceUtil.isSdCardShared())
                    showSdCardSharedDialog(); else
                    showSdCardUnmountedDialog();
            } else
            if(DeviceUtil.getFreeSpace() == 0L)
                showMemoryFullDialog();
            else
            {
                AppLog.info("IndivisualViewActivity2", "upload button pushed !!");
                final CharSequence message = getText(R.string.STRID_select_images_ten_or_less);
                int selectedCount = getSelectedCount();
                // Nothing further happens with zero selected; above 10 the limit dialog is shown;
                // otherwise an app list is offered for the chosen type.
                if(selectedCount > 0)
                    if(selectedCount > 10)
                    {
                        CharSequence button1 = getText(R.string.ok);
    android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
                        adb.setMessage(message);
                        adb.setCancelable(false);
                        adb.setPositiveButton(button1, new UploadLimitOkListener(this));
    final AlertDialog ad = adb.create();
                        ad.setCanceledOnTouchOutside(false);
                        ad.setOnKeyListener(new UploadLimitKeyListener(this));
                        ad.setOnDismissListener(new UploadLimitDismissListener(this));
                        ad.show();
                    } else
                    {
                        // Photo wins when both kinds are selected, so 2 photos and 1 video give
                        // "image/jpeg"; only videos give "video/mp4"; if neither flag is set the
                        // type stays empty.
                        String appType = "";
                        if(app.hasPhoto && app.hasVideo)
                            appType = "image/jpeg";
                        else
                        if(app.hasPhoto)
                            appType = "image/jpeg";
                        else
                        if(app.hasVideo)
                            appType = "video/mp4";
                        new AppListDialog(this, selectedCount, appType, new AppSelectedCallback(this));
                    }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Synchronized and guarded by copying, so only one CopyUploadDialog exists at a time; later
     * calls do nothing until clearCopying resets the flag.
     */
    private synchronized void startCopy(final Intent serviceApp)
    {
        if(!copying)
        {
            copying = true;
            copyButton.setClickable(false);
            copyButton.setEnabled(false);
            copyButton.setTextColor(Color.argb(77, 255, 255, 255));
            copyUploadDialog = new CopyUploadDialog(this, serviceApp, app, date, app.copyOptions);
            // The dialog is also the CopyTask, so cancelling copyTask cancels this same dialog's
            // copy.
            copyTask = copyUploadDialog;
            // Routes onCopyStopped and onCopyCancelCompletely back to this activity until one of
            // them detaches the listener.
            copyUploadDialog.copyListener = this;
            copyUploadDialog.setOnDismissListener(new CopyDialogDismissListener(this));
        }
    }

    @Override
    public void onStop()
    {
        AppLog.info("PULL", "IndivisualViewActivity2:onStop()");
        // When the screen stops during a copy, the task is cancelled and copyStopPending is set,
        // so onCopyCancelCompletely finishes the activity once the cancel completes.
        if(copyUploadDialog != null)
        {
            if(copyUploadDialog.isShowing())
            {
                if(copyTask != null)
                {
                    copyStopPending = true;
                    copyTask.cancelTask();
                }
                copyUploadDialog.stopCopy();
            }
            if(copyUploadDialog.isWaiting())
                copyUploadDialog.stopWaiting();
            // A copy that is already stopping also marks the stop as pending, so its completion
            // still finishes this screen.
            if(copyUploadDialog.isStopping())
                copyStopPending = true;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        AppLog.info("PULL", "IndivisualViewActivity2:onDestroy()");
        // The destroyed flag makes teardown run at most once, and the other callbacks check it to
        // ignore late events.
        if(destroyed)
            return;
        destroyed = true;
        locale = null;
        copying = false;
        dismissProcessingDialog();
        if(triggeredErrorDialog != null)
        {
            triggeredErrorDialog.dismiss();
            triggeredErrorDialog = null;
        }
        if(errorDialog != null)
        {
            errorDialog.dismiss();
            errorDialog = null;
        }
        if(fetchFailedDialog != null)
        {
            fetchFailedDialog.dismiss();
            fetchFailedDialog = null;
        }
        if(memoryDialog != null)
        {
            memoryDialog.dismiss();
            memoryDialog = null;
        }
        if(cameraErrorDialog != null)
        {
            cameraErrorDialog.dismiss();
            cameraErrorDialog = null;
        }
        if(noMediumDialog != null)
        {
            noMediumDialog.dismiss();
            noMediumDialog = null;
        }
        // The processing dialog is released, not only dismissed, because onCreate created it for
        // this activity alone.
        if(processingDialog != null)
            processingDialog.release();
        pagerAdapter = null;
        dateGroups = null;
        copyButton = null;
        uploadButton = null;
        toRemoteButton.setOnClickListener(null);
        copyTask = null;
        // Listeners are removed while app is still set, since the DLNA notifier and the data
        // notifier are reached through it; app is cleared only afterwards.
        QueryManager.getInstance(app).getEventNotifier().removeListener(this);
        app.dataNotifier.setListener((DataListener)null);
        if(cameraApi != null)
            cameraApi.removeListener(this);
        app = null;
        super.onDestroy();
        // The camera adapter is detached after super.onDestroy, which ends the event flow that
        // began in onCreate.
        if (cameraConnection != null) {
            cameraConnection.removeListener(cameraEventAdapter);
            cameraConnection = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Both items use show-as-action 0, which keeps them in the overflow menu; the storage path
        // item is added only when that feature is enabled.
        MenuItem copySizeItem = menu.add(R.string.STRID_copy_image_size).setOnMenuItemClickListener(new CopyImageSizeMenuListener(this));
        MenuItemCompat.setShowAsAction(copySizeItem, 0);
        if(FeatureManager.getInstance().isStoragePathSettingEnabled())
        {
            MenuItem storagePathItem = menu.add(R.string.STRID_storage_path_setting_2).setOnMenuItemClickListener(new StoragePathMenuListener(this));
            MenuItemCompat.setShowAsAction(storagePathItem, 0);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled;
        switch(item.getItemId())
        {
        default:
            handled = super.onOptionsItemSelected(item);
            break;

        // The action bar's home button returns to the date index with a result, the same as Back.
        case android.R.id.home:
            returnToDateIndex();
            handled = true;
            break;
        }
        return handled;
    }

    private void showMemoryFullDialog()
    {
        // Like the other show methods here, this does nothing while finishing or closing; the
        // dialog cannot be cancelled, so its OK and key listeners decide what happens next.
        if(!isFinishing() && !closing)
        {
            CharSequence message = getText(R.string.memory_full);
    AlertDialog dialog = (new android.app.AlertDialog.Builder(this)).create();
            CharSequence okText = getText(R.string.ok);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, new MemoryFullOkListener(this));
            dialog.setOnKeyListener(new MemoryFullKeyListener(this));
            dialog.show();
        }
    }

    private void showSdCardUnmountedDialog()
    {
        if(!isFinishing() && !closing)
        {
            CharSequence message = getText(R.string.sdCard_Unmounted);
    AlertDialog dialog = (new android.app.AlertDialog.Builder(this)).create();
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.ok), new SdCardUnmountedOkListener(this));
            dialog.setOnKeyListener(new SdCardUnmountedKeyListener(this));
            dialog.show();
        }
    }

    private void showSdCardSharedDialog()
    {
        if(!isFinishing() && !closing)
        {
            CharSequence message = getText(R.string.sdCard_shared);
    AlertDialog dialog = (new android.app.AlertDialog.Builder(this)).create();
            CharSequence okText = getText(R.string.ok);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, new SdCardSharedOkListener(this));
            dialog.setOnKeyListener(new SdCardSharedKeyListener(this));
            dialog.show();
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        AppLog.info("PULL", "IndivisualViewActivity:onNewIntent()");
        super.onNewIntent(intent);
        // Intents delivered to the running activity are passed on to DeviceIntentHandler.
        DeviceIntentHandler.handle(this);
    }

    /**
     * Does nothing while finishing or closing. Any earlier error dialog and the processing screen
     * are cleared first, and OK on a fatal error finishes the activity.
     */
    private void showErrorDialog(final CopyError error)
    {
        if(isFinishing() || closing)
            return;
        if(errorDialog != null && errorDialog.isShowing())
            errorDialog.dismiss();
        dismissProcessingDialog();
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        String title = error.getTitle();
        // An empty or null title leaves the dialog without a title.
        if(!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(error.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int which)
            {
                if(error.isFatal())
                {
                    copyUploadDialog = null;
                    finish();
                }
            }
        });
        errorDialog = builder.create();
        errorDialog.show();
    }

    /**
     * Clears the processing flag even when the screen is already hidden, so calling this more than
     * once does no harm.
     */
    public final void dismissProcessingDialog()
    {
        AppLog.debug("dismissProcessingDialog");
        processing = false;
        // The touch blocker is removed with the screen.
        if(processingScreen.getVisibility() == View.VISIBLE)
        {
            processingScreen.setVisibility(View.GONE);
            processingScreen.setOnTouchListener(null);
        }
    }

    /**
     * Starts disabled and enables the button only when a cameraApi is set, it supports
     * setCameraFunction, and the camera's available functions include RemoteShooting; a linear
     * scan stops at the first match.
     */
    final void refreshRemoteButton()
    {
        toRemoteButton.setEnabled(false);
        if(cameraApi == null || !cameraApi.isSupported(CameraApiFunction.setCameraFunction))
            return;
        CameraFunctionInfo functions[] = CameraFunctionApi.CameraFunction.getAvailableValues();
        int i = functions.length;
        int j = 0;
        do
        {
            if(j >= i)
                break;
            if(functions[j] == CameraFunctionMode.RemoteShooting)
            {
                toRemoteButton.setEnabled(true);
                break;
            }
            j++;
        } while(true);
    }

    /**
     * The message joins two strings, the remote-mode notice followed by the lens notice; OK,
     * Cancel and keys each have their own listener.
     */
    final void showRemoteModeDialog()
    {
        if(!isFinishing() && !closing)
        {
    StringBuilder message = (new StringBuilder()).append(getText(R.string.STRID_moveing_remote_mode_message));
            message.append(getText(R.string.STRID_lenz_out_message));
    AlertDialog dialog = (new android.app.AlertDialog.Builder(this)).create();
            CharSequence okText = getText(R.string.ok);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, new RemoteModeOkListener(this));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(R.string.btn_cancel), new RemoteModeCancelListener(this));
            dialog.setOnKeyListener(new RemoteModeKeyListener(this));
            dialog.show();
        }
    }

    /**
     * Shown after a camera function change fails.
     */
    final void showNotExecuteDialog()
    {
        if(!isFinishing() && !closing)
        {
            CharSequence message = getText(R.string.STRID_not_execute_message);
    AlertDialog dialog = (new android.app.AlertDialog.Builder(this)).create();
            CharSequence okText = getText(R.string.ok);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, new NotExecuteOkListener(this));
            dialog.setOnKeyListener(new NotExecuteKeyListener(this));
            dialog.show();
        }
    }

    /**
     * Runs when the copy stops: every selection is cleared, the pager is redrawn and both buttons
     * are disabled to match the empty selection. The listener and copyTask are then detached, so
     * copyUploadDialog must still be set when this is called.
     */
    @Override
    public final void onCopyStopped()
    {
        needsRefresh = true;
        if(images != null)
        {
            for(int i = 0; i < images.size(); i++)
                ((CopyItemImage)images.get(i)).selected = false;

        }
        pagerAdapter.notifyDataSetChanged();
        copyButton.setEnabled(false);
        copyButton.setTextColor(Color.argb(77, 255, 255, 255));
        uploadButton.setEnabled(false);
        uploadButton.setTextColor(Color.argb(77, 255, 255, 255));
        copyUploadDialog.copyListener = null;
        copyTask = null;
    }

    @Override
    public final void onCameraEvent(CameraEventType eventType, Object value)
    {
        switch(eventType)
        {
        default:
            break;

        case CameraStatus:
            CameraStatusValue cameraStatus = (CameraStatusValue)value;
            AppLog.info("PULL", (new StringBuilder("    cameraStatus:")).append(cameraStatus.status).toString());
            // An idle, recording or capturing status cancels any copy. If a task was running,
            // copyStopPending defers the finish to onCopyCancelCompletely; otherwise the screen
            // closes now.
            if(cameraStatus.status == CameraStatus.IDLE || cameraStatus.status == CameraStatus.IntervalRecording || cameraStatus.status == CameraStatus.LoopRecording || cameraStatus.status == CameraStatus.MovieRecording || cameraStatus.status == CameraStatus.AudioRecording || cameraStatus.status == CameraStatus.StillCapturing)
            {
                if(copyUploadDialog != null)
                {
                    if(copyTask != null)
                    {
                        copyStopPending = true;
                        copyTask.cancelTask();
                    }
                    copyUploadDialog.stopCopy();
                }
                if(!copyStopPending)
                {
                    dismissProcessingDialog();
                    closing = true;
                    copyUploadDialog = null;
                    finish();
                }
                break;
            }
            // ContentsTransfer after a no-medium notice sends the user back to the date index;
            // otherwise it ends a pending function change by hiding the processing screen and
            // clearing closing.
            if(cameraStatus.status == CameraStatus.ContentsTransfer)
            {
                AppLog.info("PULL", "IndivisualViewActivity#NotifyEvent:TRANSFER");
                if(!shouldRebrowse)
                {
                    dismissProcessingDialog();
                    refreshRemoteButton();
                    closing = false;
                    break;
                }
                returnToDateIndex();
                break;
            }
            // A camera error replaces any error dialog already showing, when dialogs are allowed,
            // and always hides the processing screen.
            if(cameraStatus.status == CameraStatus.Error)
            {
                AppLog.debug("    SERVER_STATUS_ERROR");
                if(!isFinishing() && !closing)
                {
                    if(cameraErrorDialog != null && cameraErrorDialog.isShowing())
                        cameraErrorDialog.dismiss();
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setMessage(R.string.STRID_confirm_camera_and_memorycard);
                    builder.setPositiveButton(R.string.ok, new CameraErrorOkListener(this));
                    builder.setCancelable(false);
                    cameraErrorDialog = builder.create();
                    cameraErrorDialog.setOnKeyListener(new CameraErrorKeyListener(this));
                    cameraErrorDialog.show();
                }
                dismissProcessingDialog();
            }
            break;

        case CameraFunctionResult:
            // A failed function change clears closing first, since showNotExecuteDialog would
            // otherwise do nothing.
            if((FunctionChangeResult)value == FunctionChangeResult.Failure)
            {
                AppLog.info("PULL", "    CHANGE_CAMERA_FUNC_RESULT: Failure");
                dismissProcessingDialog();
                closing = false;
                showNotExecuteDialog();
            } else
            {
                AppLog.debug("    CHANGE_CAMERA_FUNC_RESULT: Success");
            }
            break;

        case TriggeredError:
            TriggeredError triggeredError = (TriggeredError)value;
            if(!isFinishing() && !closing)
            {
                if(triggeredErrorDialog != null && triggeredErrorDialog.isShowing())
                    triggeredErrorDialog.dismiss();
    android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(this);
                // Each triggered error picks one message; a value not listed here still shows a
                // dialog, but with no message.
                switch(triggeredError)
                {
                case MediaUnsupported:
                    builder2.setMessage(R.string.STRID_CAU_XAVCS_REC_ERROR_UNSUPPORT_MEDIA);
                    break;

                case MediaTrouble:
                    builder2.setMessage(R.string.STRID_CAU_REINSERT_MEDIA);
                    break;

                case MediaFormatIncompatible:
                    builder2.setMessage(R.string.STRID_remote_pal_ntsc_error);
                    break;

                case NoMedia:
                    builder2.setMessage(R.string.STRID_DONT_EXEC_NOMEDIA_MSG);
                    break;

                case ShootingImpossible:
                    builder2.setMessage(R.string.STRID_cannot_shoot);
                    break;

                case ShootingImpossibleByMediaFull:
                    builder2.setMessage(R.string.STRID_full_media);
                    break;

                case ShootingImpossibleByMaximumNumberOfShots:
                    builder2.setMessage(R.string.STRID_exceeds_maximum_number_of_recordable);
                    break;

                case LowBattery:
                    builder2.setMessage(R.string.STRID_battery_needs_to_be_charged);
                    break;

                case BatteryTrouble:
                    builder2.setMessage(R.string.STRID_buttery_error);
                    break;

                case Overheating:
                    builder2.setMessage(R.string.STRID_camera_temperature_raised);
                    break;

                case MediaRecovery:
                    builder2.setMessage(R.string.STRID_FUNC_RECOVER_MSG2);
                    break;

                case RecoveryFailure:
                    builder2.setMessage(R.string.STRID_faile_to_recovery);
                    break;

                case FatalError:
                    builder2.setMessage(R.string.STRID_fatal_error);
                    break;

                default:
                    break;
                }
                builder2.setPositiveButton(R.string.ok, new TriggeredErrorOkListener(this));
                builder2.setCancelable(false);
                triggeredErrorDialog = builder2.create();
                triggeredErrorDialog.setOnKeyListener(new TriggeredErrorKeyListener(this));
                triggeredErrorDialog.show();
            }
            break;

        case NoMedium:
            showNoMediumDialog();
            break;
        }
    }

    /**
     * shouldRebrowse is set even when the dialog is suppressed, so the next return or
     * ContentsTransfer status still asks the caller to browse again. A running copy is cancelled
     * without setting copyStopPending, so its completion does not finish this screen.
     */
    private void showNoMediumDialog()
    {
        shouldRebrowse = true;
        if(!isFinishing() && !closing)
        {
            if(noMediumDialog != null && noMediumDialog.isShowing())
                noMediumDialog.dismiss();
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
    StringBuilder message = (new StringBuilder()).append(getText(R.string.STRID_moveing_remote_mode_out_medeia_mesage));
            message.append(getText(R.string.STRID_lenz_out_message));
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, new NoMediumOkListener(this));
            builder.setCancelable(false);
            noMediumDialog = builder.create();
            noMediumDialog.setOnKeyListener(new NoMediumKeyListener(this));
            noMediumDialog.show();
        }
        if(copyUploadDialog != null && copyTask != null)
            copyTask.cancelTask();
    }

    /**
     * Counts selected images and, as it goes, sets app.hasVideo and app.hasPhoto from their
     * content types, compared without regard to case. For example, selected Photo, Video, Photo
     * give 3 with both flags true; with no images both flags are false and the result is 0.
     */
    private int getSelectedCount()
    {
        int count = 0;
        app.hasVideo = false;
        app.hasPhoto = false;
        if(images == null)
            return count;
        for(int i = 0, size = images.size(); i < size; i++)
            if(((CopyItemImage)images.get(i)).selected)
            {
                if(((CopyItemImage)images.get(i)).contentType.equalsIgnoreCase("Video"))
                    app.hasVideo = true;
                if(((CopyItemImage)images.get(i)).contentType.equalsIgnoreCase("Photo"))
                    app.hasPhoto = true;
                count++;
            }
        return count;
    }

    @Override
    public final void onDlnaEvent(final DlnaEventType event, final String contentUri, final int thumbSize)
    {
        // Only IndivisualView events with a thumbSize of -6666 are handled, and only once date
        // groups are loaded; the task runs on the UI thread with the content URI.
        if(dateGroups != null && event == DlnaEventType.IndivisualView && thumbSize == -6666) {
            UiThread.post(new DlnaEventTask(this, contentUri));
        }
    }

    @Override
    public final void onCopyCancelCompletely()
    {
        AppLog.info("PULL", "IndivisualViewActivity#onCopyCancelCompletely()");
        // The copy is fully cancelled, so the listener and task are detached; the screen closes
        // only if a stop was requested from onStop or a camera status change.
        copyUploadDialog.copyListener = null;
        copyTask = null;
        if(copyStopPending)
        {
            copyStopPending = false;
            dismissProcessingDialog();
            closing = true;
            copyUploadDialog = null;
            finish();
        }
    }

    @Override
    public final void onDataAvailable(List items, int errorCode)
    {
        AppLog.info("PULL", "IndivisualViewActivuty2:onDataAvailble");
        // A fetch-failure dialog appears only when no items came back, the code is one of the
        // three listed, and dialogs are allowed; a dialog already showing is replaced.
        if(items == null && (errorCode == 302 | errorCode == -54321 | errorCode == -12345) && !isFinishing() && !closing)
        {
            if(fetchFailedDialog != null && fetchFailedDialog.isShowing())
                fetchFailedDialog.dismiss();
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage(R.string.STRID_fail_to_fetch_image);
            builder.setPositiveButton(R.string.ok, new FetchFailedOkListener(this));
            builder.setCancelable(false);
            fetchFailedDialog = builder.create();
            fetchFailedDialog.setOnKeyListener(new FetchFailedKeyListener(this));
            fetchFailedDialog.show();
        }
    }

    @Override
    public final void onCameraDisconnected()
    {
        if(destroyed)
            return;
        // After a disconnect, a removed medium is reported as a no-medium notice.
        if(cameraApi.mediumRemoved)
            showNoMediumDialog();
    }

    /**
     * Web API errors are not acted on here; connection errors arrive through onConnectionEvent
     * instead.
     */
    @Override
    public final void onWebApiEvent(WebApiError error)
    {
    }

    @Override
    public final void onConnectionEvent(CameraEventSource connection, WebApiError error)
    {
        // The Web API error is turned into a connection error category before a dialog is chosen.
        showConnectionError(CameraConnectionError.fromWebApiError(error));
    }

    /**
     * Maps a connection error to a copy error dialog: Wi-Fi loss, an unsupported magic word and an
     * unsupported version each have their own message, and any other error, null included, is
     * shown as a communication error.
     */
    public final void showConnectionError(CameraConnectionError error)
    {
        if(destroyed)
            return;
        if(error == CameraConnectionError.WifiDisconnected)
        {
            showErrorDialog(CopyError.WifiDisconnected);
        } else
        {
            if(error == CameraConnectionError.UnsupportedMagicWord)
            {
                showErrorDialog(CopyError.SuggestPmmUpdate);
                return;
            }
            if(error == CameraConnectionError.UnsupportedVersion)
            {
                showErrorDialog(CopyError.UnsupportedDeviceVersion);
                return;
            } else
            {
                showErrorDialog(CopyError.CommunicationError);
                return;
            }
        }
    }

    /**
     * Shows the remote layout and button only when the Web API is enabled; the button is always
     * left disabled, so refreshRemoteButton must run afterwards to enable it.
     */
    public final void updateToRemoteVisibility()
    {
        toRemoteButton.setEnabled(false);
        if(!webApiEnabled)
        {
            toRemoteLayout.setVisibility(View.GONE);
            toRemoteButton.setVisibility(View.GONE);
        } else
        {
            AppLog.info("IndivisualViewActivity2", "updateToRemoteVisibility:WebAPI Enable");
            toRemoteLayout.setVisibility(View.VISIBLE);
            toRemoteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set to true by onCopyStopped once a copy has stopped.
     */
    boolean needsRefresh;
    /**
     * Sent to the caller as "CurFirstContentPos"; it stays 0 within this activity.
     */
    int firstContentPos;
    private ViewPager pager;
    /**
     * Images of the matched date group, held as CopyItemImage entries; their selected flags drive
     * the button state and the copy.
     */
    ArrayList images;
    private ArrayList dateGroups;
    private String date;
    private CopyItem dateGroup;
    private int currentImageIndex;
    ImagePagerAdapter pagerAdapter;
    Button copyButton;
    Button uploadButton;
    private String cameraName;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private Locale locale;
    private DisplayMetrics displayMetrics;
    /**
     * Set once in onDestroy; resume, teardown and connection callbacks check it to ignore late
     * calls.
     */
    boolean destroyed;
    CameraFunctionHolder cameraApi;
    private AlertDialog errorDialog;
    private AlertDialog triggeredErrorDialog;
    private AlertDialog fetchFailedDialog;
    private AlertDialog noMediumDialog;
    private AlertDialog memoryDialog;
    private AlertDialog cameraErrorDialog;
    ProcessingDialog processingDialog;
    ConfirmDialog infoDialog;
    ImageButton toRemoteButton;
    private RelativeLayout toRemoteLayout;
    /**
     * While true, the show-dialog methods and most event dialogs are suppressed; set when
     * finishing or starting a function change, and cleared on a failed change or a
     * ContentsTransfer status.
     */
    boolean closing;
    CopyUploadDialog copyUploadDialog;
    private CopyTask copyTask;
    /**
     * True from startCopy until clearCopying runs; it blocks a second copy from starting.
     */
    boolean copying;
    App app;
    RelativeLayout processingScreen;
    /**
     * True while the processing screen blocks input; cleared by dismissProcessingDialog.
     */
    boolean processing;
    /**
     * Marks that a copy cancel was asked for by onStop or a camera status change, so the screen
     * finishes once the cancel completes.
     */
    private boolean copyStopPending;
    /**
     * Set by a no-medium notice; sent to the caller as "ShouldRebrowse" and cleared after
     * returning.
     */
    private boolean shouldRebrowse;
    boolean webApiEnabled;
    /**
     * Bound to this activity in the constructor and kept final, so the same adapter that was added
     * to the camera source in onCreate is the one removed in onDestroy.
     */
    private final CameraEventAdapter cameraEventAdapter;

}
