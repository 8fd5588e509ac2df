/*
 * Shows a progress dialog for copying the selected images of one named copy item into the copy
 * directory, with cancel, error and completion dialogs around it. The constructor checks storage,
 * finds the item by name in the app's copy list, counts selected images, shows itself and starts a
 * CopyTask in the background. If a check fails it returns without showing the dialog or starting
 * the task. Cancelling goes through cancelCopy, which sets the shared volatile cancelled flag,
 * signals any copy session and shows a cancelling spinner with a delayed message to a timeout
 * handler. When media scanning ends, onScanFinished chooses between filling the share intent,
 * opening the dashboard and showing a copied notice, while getCopyUrl and getDestinationPath map
 * an image to its source URL and local target path.
 */
package com.draratro.playmemories.mobile.copyupload;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.callback.CallbackSequence;
import com.draratro.playmemories.mobile.camera.CameraEventSourceFactory;
import com.draratro.playmemories.mobile.common.CopyError;
import com.draratro.playmemories.mobile.common.UiThread;
import com.draratro.playmemories.mobile.common.log.Logger;
import com.draratro.playmemories.mobile.common.media.CopyItem;
import com.draratro.playmemories.mobile.common.media.CopyItemImage;
import com.draratro.playmemories.mobile.common.media.PathUtil;
import com.draratro.playmemories.mobile.common.setting.CopySizeSetting;
import com.draratro.playmemories.mobile.common.setting.FeatureManager;
import com.draratro.playmemories.mobile.common.view.RecyclingImageView;
import com.draratro.playmemories.mobile.data.ContentDatabase;
import com.draratro.playmemories.mobile.share.DashBoardActivity;
import com.draratro.playmemories.mobile.share.ShareIntents;
import com.draratro.playmemories.mobile.transfer.CopyListener;
import com.draratro.playmemories.mobile.transfer.util.ThumbnailLoader;
import com.draratro.playmemories.mobile.wifi.connection.WifiConnector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CopyUploadDialog extends AlertDialog
  implements CopyListener
{
    /**
     * Volatile because it is set from UI callbacks and read by code that can run on other threads.
     */
    public volatile boolean cancelled;
    /**
     * Receives onFinished from dismissFinishedDialog; dispose clears it first, so disposing does
     * not notify.
     */
    public CopyDialogListener copyListener;
    final Context context;
    File copyDir;
    final ContentDatabase contentDatabase;
    boolean copyDone;
    boolean copyFailed;
    CopyItem copyItem;
    private ArrayList copyItems;
    int copyTotal;
    boolean mediaScanned;
    boolean dismissing;
    /**
     * Created empty in the constructor and not filled by any method here.
     */
    final ArrayList items;
    private final String itemName;
    private LayoutInflater inflater;
    private View dialogView;
    RecyclingImageView previewImage;
    ImageView filmBar;
    LinearLayout soundPhotoLayout;
    ImageView soundPhotoImage;
    boolean thumbnailsReady;
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    ProgressDialog cancellingDialog;
    ArrayList streamUris;
    ArrayList pendingItems;
    private CopyTask loadTask;
    ArrayList imageItems;
    int copiedCount;
    int selectedCount;
    private AlertDialog finishedDialog;
    /**
     * Receives the delayed message that cancelCopy posts when it shows the cancelling spinner.
     */
    private final Handler cancelHandler;
    /**
     * Share intent passed to the constructor; when null, onScanFinished shows the copied notice
     * instead of sharing.
     */
    Intent intent;
    String lastUrl;
    PackageManager packageManager;
    private final boolean hasSelection;
    boolean copyStopped;
    boolean copyCancelled;
    private final int resultCode;
    boolean copyInterrupted;
    String mediaPath;
    final App app;
    final ThumbnailLoader thumbnailLoader;
    final String tag;
    boolean loadingPreview;
    final Handler handler;
    TextView countText;

    // Picks the download URL of the given image that matches the configured copy size.
    static String getCopyUrl(CopyItem item, int index)
    {
        String url;
        // Each size tries its own URL first and then larger ones. Vga goes VGA, then 2M, then
        // original, and TwoMegaPixels goes 2M, then original. If every candidate is null, the
        // method returns null.
        switch (CopySizeSetting.getCopySize())
        {
            case Vga:
                url = ((CopyItemImage)item.images.get(index)).vgaUrl;
                if (url != null)
                {
                    Logger.debug("COPY_PULL", "url_VGA = " + url);
                    return url;
                }
                url = ((CopyItemImage)item.images.get(index)).twoMegaUrl;
                if (url != null)
                {
                    Logger.debug("COPY_PULL", "url_2M = " + url);
                    return url;
                }
                url = ((CopyItemImage)item.images.get(index)).originalUrl;
                if (url != null)
                    return url;
                break;
            case TwoMegaPixels:
                url = ((CopyItemImage)item.images.get(index)).twoMegaUrl;
                if (url != null)
                {
                    Logger.debug("COPY_PULL", "url_2M = " + url);
                    return url;
                }
                url = ((CopyItemImage)item.images.get(index)).originalUrl;
                if (url != null)
                    return url;
                break;
            case Original:
                url = ((CopyItemImage)item.images.get(index)).originalUrl;
                if (url != null)
                {
                    // The query string is dropped and the name lower-cased before the extension
                    // test, so "DSC01.ARW?x=1" becomes "dsc01.arw" and falls through to the 2M
                    // URL.
                    String[] parts = url.toLowerCase(Locale.US).split("[?]");
                    // MPO and RAW originals fall back to the 2M image
                    if (!parts[0].endsWith(".mpo") && !parts[0].endsWith(".raw") && !parts[0].endsWith(".arw"))
                    {
                        Logger.debug("COPY_PULL", "url_Orig = " + url);
                        return url;
                    }
                }
                // May return null when the item has no 2M URL.
                return ((CopyItemImage)item.images.get(index)).twoMegaUrl;
            default:
                break;
        }
        return null;
    }

    static void onScanFinished(CopyUploadDialog dialog, String action)
    {
        // Any copy not cancelled that has a share intent marks the app's copy as finished and
        // restores the network, whatever the action string is.
        if (!dialog.cancelled && dialog.intent != null)
        {
            dialog.app.copyFinished = true;
            WifiConnector.getInstance().restoreNetwork();
        }
        // The share or notice step runs only for a real scan-finished broadcast, with at least one
        // file transferred and no copy session. In the foreground with no intent, nothing further
        // happens.
        if (dialog.app.transferredCount != 0 && App.getInstance().copySession == null && !dialog.cancelled
                && action.equalsIgnoreCase("android.intent.action.MEDIA_SCANNER_FINISHED"))
        {
            if (dialog.isAppInForeground())
            {
                if (dialog.intent != null)
                    dialog.putStreamExtras();
            }
            else if (dialog.intent == null)
            {
                dialog.showCopiedNotification();
            }
            else
            {
                // In the background, the share intent is filled with the copied URIs and wrapped
                // into a DashBoardActivity launch.
                dialog.putStreamExtras();
                Intent shareIntent = new Intent(dialog.context, DashBoardActivity.class);
                ShareIntents.attach(shareIntent, dialog.intent);
                dialog.context.startActivity(shareIntent);
            }
        }
    }

    public CopyUploadDialog(Context context, Intent intent, App app, String itemName, ThumbnailLoader thumbnailLoader)
    {
        super(context);
        this.resultCode = 0;
        this.tag = getClass().getSimpleName();
        this.intent = null;
        this.selectedCount = 0;
        this.dismissing = false;
        this.cancelled = false;
        this.streamUris = null;
        this.pendingItems = null;
        this.copyTotal = 0;
        this.lastUrl = null;
        this.hasSelection = false;
        this.progressDialog = null;
        this.copyListener = null;
        this.finishedDialog = null;
        this.cancelHandler = new CancelTimeoutHandler(this);
        this.handler = new CopyHandler(this);
        this.context = context;
        this.itemName = itemName;
        this.thumbnailLoader = thumbnailLoader;
        this.copyStopped = false;
        this.thumbnailsReady = false;
        this.loadingPreview = false;
        setCanceledOnTouchOutside(false);
        this.app = app;
        this.items = new ArrayList();
        this.streamUris = new ArrayList();
        this.pendingItems = new ArrayList();
        this.packageManager = this.context.getPackageManager();
        this.contentDatabase = CameraEventSourceFactory.getInstance().getEventSource().contentDatabase;
        // A storage failure shows an error dialog but still stores the intent before the early
        // return below.
        boolean storageReady;
        if (FeatureManager.getInstance().isStorageMounted())
        {
            this.copyDir = new File(FeatureManager.getInstance().getCopyDirectory());
            if (this.copyDir.exists())
                storageReady = true;
            else if (this.copyDir.mkdir())
                storageReady = true;
            else
            {
                showError(CopyError.DireNotCreatedError);
                storageReady = false;
            }
        }
        else
        {
            showError(CopyError.SdCardNotMountedError);
            storageReady = false;
        }
        if (intent != null)
            this.intent = intent;
        if (!storageReady)
            return;
        // Looks up the item whose name equals itemName; with no copy list or no match, the
        // constructor stops here, so the dialog is never shown and no task starts.
        this.copyItems = this.app.copyItems;
        if (this.copyItems == null)
            return;
        for (int i = 0; i < this.copyItems.size(); i++)
        {
            CopyItem item = (CopyItem)this.copyItems.get(i);
            if (item.name.equals(this.itemName))
            {
                this.copyItem = item;
                break;
            }
        }
        if (this.copyItem == null)
            return;
        this.imageItems = this.copyItem.images;
        this.selectedCount = countSelectedItems();
        this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
        this.dialogView = this.inflater.inflate(R.layout.copyupload_copy_dialog, null);
        CharSequence cancelText = this.context.getText(R.string.btn_cancel);
        CharSequence titleText = this.context.getText(R.string.STRID_FUNC_COPY_MSG_COPYING_ML);
        // With a copy session active, the preview image area is hidden.
        if (App.getInstance().copySession != null)
            setImageLayoutVisibility(View.GONE);
        else
            setImageLayoutVisibility(View.VISIBLE);
        setView(this.dialogView);
        setTitle(titleText);
        setCancelable(true);
        // The only button is the cancel button, placed in the positive slot.
        setButton(DialogInterface.BUTTON_POSITIVE, cancelText, new CancelClickListener(this));
        // show() runs before the findViewById calls because the dialog's content views are created
        // when it is first shown.
        show();
        this.previewImage = ((RecyclingImageView)findViewById(R.id.copy_preview));
        this.filmBar = ((ImageView)findViewById(R.id.copy_filmbar));
        this.soundPhotoLayout = ((LinearLayout)findViewById(R.id.soundphotoLayout));
        this.soundPhotoImage = ((ImageView)findViewById(R.id.soundphotoImage));
        this.progressBar = ((ProgressBar)findViewById(R.id.copy_progress));
        this.countText = ((TextView)findViewById(R.id.count));
        this.loadTask = new CopyTask(this);
        // From Honeycomb on, plain execute() runs tasks one after another, so the thread pool
        // executor lets this task run beside other AsyncTasks.
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT)
        {
            this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            return;
        }
        this.loadTask.execute(new Void[0]);
    }

    private int countSelectedItems()
    {
        // Also resets and sets the app-wide hasVideo and hasPhoto flags as a side effect. Example:
        // three images with a selected video and a selected photo return 2 and set both flags.
        this.app.hasVideo = false;
        this.app.hasPhoto = false;
        int i = 0;
        if (this.imageItems != null)
        {
            int j = this.imageItems.size();
            for (int k = 0; k < j; k++)
                if (((CopyItemImage)this.imageItems.get(k)).selected)
                {
                    if (((CopyItemImage)this.imageItems.get(k)).type.equalsIgnoreCase("Video"))
                        this.app.hasVideo = true;
                    if (((CopyItemImage)this.imageItems.get(k)).type.equalsIgnoreCase("Photo"))
                        this.app.hasPhoto = true;
                    i++;
                }
        }
        return i;
    }

    static String getDestinationPath(String fileName)
    {
        // The segment after the first dot is taken as the extension, so the name needs at least
        // one dot. For example, "DSC01.ARW" becomes "DSC01.JPG" under the copy directory, while
        // "DSC01.JPG" keeps its name.
        String[] nameParts = fileName.split("\\.");
        String extension = nameParts[1];
        String targetName = fileName;
        if ((extension.equalsIgnoreCase("ARW")) || (extension.equalsIgnoreCase("MPO")))
            targetName = fileName.substring(0, fileName.lastIndexOf('.')) + ".JPG";
        return PathUtil.buildPath(FeatureManager.getInstance().getCopyDirectory(), targetName);
    }

    private void setImageLayoutVisibility(int visibility)
    {
        if (this.dialogView != null)
            this.dialogView.findViewById(R.id.Image_layout).setVisibility(visibility);
    }

    // True when this app's process is visible (200) or perceptible (130)
    final boolean isAppInForeground()
    {
        // A null process list counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)this.context.getSystemService("activity")).getRunningAppProcesses();
        if (processes != null)
        {
            String packageName = this.context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : processes)
            {
                // The process counts only if its name equals the package name.
                if ((processInfo.importance == 200) || (processInfo.importance == 130))
                    if (processInfo.processName.equals(packageName))
                        return true;
            }
        }
        return false;
    }

    public final void dispose()
    {
        // The listener is cleared before dismissFinishedDialog so disposal does not call
        // onFinished. The dismiss listener is removed so the final dismiss() fires no callback.
        dismissProgress();
        this.copyListener = null;
        setOnDismissListener(null);
        dismissFinishedDialog();
        if (this.cancellingDialog != null)
            this.cancellingDialog.dismiss();
        if (isShowing())
            dismiss();
    }

    public final void dismissFinishedDialog()
    {
        if (this.finishedDialog != null)
        {
            this.finishedDialog.dismiss();
            this.finishedDialog = null;
        }
        // onFinished is called even when no finished dialog was open.
        if (this.copyListener != null)
            this.copyListener.onFinished();
    }

    public final void dismissProgress()
    {
        if (this.progressDialog != null)
        {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    public final boolean isFinishedDialogShowing()
    {
        return this.finishedDialog != null;
    }

    public final boolean isProgressShowing()
    {
        // Reports the cancelling spinner, not progressDialog.
        return this.cancellingDialog != null ? this.cancellingDialog.isShowing() : false;
    }

    public final void showCopiedNotification()
    {
        CharSequence messageText = this.context.getText(R.string.STRID_item_copied_notification);
        // Kept in finishedDialog so isFinishedDialogShowing stays true until dismissFinishedDialog
        // runs. It is not cancelable, so only the OK button or the key listener closes it.
        this.finishedDialog = new AlertDialog.Builder(this.context).create();
        this.finishedDialog.setMessage(messageText);
        this.finishedDialog.setCancelable(false);
        CharSequence okText = this.context.getText(R.string.ok);
        this.finishedDialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, new FinishedClickListener(this));
        this.finishedDialog.setOnKeyListener(new FinishedKeyListener(this));
        this.finishedDialog.show();
    }

    public final void cancelCopy()
    {
        // With a copy session active, the session is signalled before the local flag is set.
        if (App.getInstance().copySession != null)
            CallbackSequence.send(App.getInstance().copySession, 2);
        this.cancelled = true;
        // A second call while the spinner is up, or a call after the copy has finished, posts no
        // new spinner or timeout message.
        if (((this.cancellingDialog == null) || (!this.cancellingDialog.isShowing())) && (!this.app.copyFinished))
        {
            this.cancellingDialog = ProgressDialog.show(this.context, "", this.context.getText(R.string.copyDialog_Cancelling), true, false);
            // The message reaches cancelHandler after five seconds.
            this.cancelHandler.sendMessageDelayed(new Message(), 5000L);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Cancels before the default handling closes this cancelable dialog.
        cancelCopy();
        super.onBackPressed();
    }

    private void showError(CopyError error)
    {
        // Called from the constructor and possibly from worker threads, so it switches to the UI
        // thread first.
        if (!UiThread.isCurrent())
        {
            UiThread.run(new ShowErrorRunnable(this, error));
        }
        else
        {
            AlertDialog errorDialog = new AlertDialog.Builder(this.context).create();
            String title = error.getTitle();
            // Errors with an empty title get a message-only dialog.
            if (!TextUtils.isEmpty(title))
                errorDialog.setTitle(title);
            errorDialog.setMessage(error.getMessage());
            errorDialog.setCancelable(false);
            errorDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.context.getText(R.string.ok), new ErrorClickListener(this, error));
            errorDialog.show();
        }
    }

    @Override
    public final void onCancelRequested()
    {
        cancelCopy();
    }

    final void putStreamExtras()
    {
        // The intent must be non-null; every caller checks this. Two or more URIs go in as an
        // ArrayList extra and exactly one as a single Parcelable. A null or empty list leaves the
        // intent unchanged.
        if ((this.streamUris != null) && (this.streamUris.size() > 0))
        {
            if (this.streamUris.size() > 1)
                this.intent.putParcelableArrayListExtra("android.intent.extra.STREAM", this.streamUris);
            else
                this.intent.putExtra("android.intent.extra.STREAM", (Parcelable)this.streamUris.get(0));
        }
    }
}
