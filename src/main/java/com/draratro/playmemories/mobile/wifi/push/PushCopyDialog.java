/*
 * A modal dialog that copies the items selected in the app's copy list to the save directory while
 * showing progress, a count and an optional preview. The constructor does the setup in order: it
 * checks the SD card and the save folder, counts the selected contents, builds and shows the view,
 * then starts a CopyTask on a background thread. Static helpers let other code set the dialog's
 * state flags and pick a download URL. Cancel requests from the button, the back key and the
 * CopyListener callback all go through cancelCopy. Errors always surface as a separate alert on
 * the UI thread.
 */
package com.draratro.playmemories.mobile.wifi.push;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.callback.Callback;
import com.draratro.playmemories.mobile.callback.CallbackSequence;
import com.draratro.playmemories.mobile.common.CopyError;
import com.draratro.playmemories.mobile.common.NetworkFactory;
import com.draratro.playmemories.mobile.common.NetworkType;
import com.draratro.playmemories.mobile.common.UiThread;
import com.draratro.playmemories.mobile.common.content.ContentUrls;
import com.draratro.playmemories.mobile.common.content.CopyItem;
import com.draratro.playmemories.mobile.common.content.PathUtil;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.common.setting.FeatureManager;
import com.draratro.playmemories.mobile.common.setting.ImageSizeSetting;
import com.draratro.playmemories.mobile.copyupload.CopyUploadTask;
import com.draratro.playmemories.mobile.transfer.CopyListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * コピーをするAlertDialogのクラス.
 */
public class PushCopyDialog extends AlertDialog implements CopyListener {
    private static final String TAG = "COPY_PUSH";

    /**
     * Number of selected contents across all copy items, added up by countValidItems during
     * construction.
     */
    int totalCount = 0;

    PackageManager packageManager;
    public ArrayList urls = null;
    ArrayList items;
    final Context context;

    final App app;
    private CopyTask copyTask;

    private LayoutInflater inflater;
    private View contentView;

    TextView countView;
    ProgressBar progressBar;
    ImageView previewView;
    Bitmap previewBitmap;
    boolean isCopyDone;

    private final int initialState = 0;
    int pendingCount;
    boolean isCancelRequested;
    boolean isCancelled;
    boolean isErrorShown;
    boolean isPaused;
    boolean isPrepared;

    static AlertDialog sharedDialog;
    ProgressDialog waitDialog;
    boolean isDownloadStarted;
    boolean isFinished;
    final ArrayList pendingRequests;
    /**
     * Declared volatile so a write on one thread is seen by threads reading it, such as the
     * background copy task.
     */
    public volatile boolean stopRequested;
    DownloadItem previousItem;
    DownloadItem currentItem;
    ArrayList failedItems;
    String lastUrl;
    private final boolean isDialogInitialized;
    ProgressDialog progressDialog;
    boolean isLoading;
    CopyUploadTask uploadTask;
    final Handler progressHandler;
    final Handler completionHandler;
    File copyDir;

    /**
     * Hands a DialogUiRunnable for this dialog to the UI thread, so it can be called from the
     * background task.
     */
    static void postUiRunnable(final PushCopyDialog dialog) {
        UiThread.runOnUiThread(new DialogUiRunnable(dialog));
    }

    /**
     * Picks the URL for one content according to the copy-size setting, falling back to smaller
     * sizes when the preferred one is missing. For example, with Vga, a null vgaUrl and a non-null
     * url2M, the 2M URL is returned. Vga and TwoMegaPixels return null when every candidate is
     * null, as does any other setting.
     */
    static String selectDownloadUrl(final CopyItem copyItem, final int index) {
        String url;
        switch (ImageSizeSetting.getCopySize()) {
            case Vga:
                url = ((ContentUrls) copyItem.contents.get(index)).vgaUrl;
                if (url != null) {
                    AppLog.debug(TAG, "url_VGA = " + url);
                    return url;
                }
                url = ((ContentUrls) copyItem.contents.get(index)).url2M;
                if (url != null) {
                    AppLog.debug(TAG, "url_2M = " + url);
                    return url;
                }
                url = ((ContentUrls) copyItem.contents.get(index)).originalUrl;
                if (url != null) {
                    return url;
                }
                break;
            case TwoMegaPixels:
                url = ((ContentUrls) copyItem.contents.get(index)).url2M;
                if (url != null) {
                    AppLog.debug(TAG, "url_2M = " + url);
                    return url;
                }
                url = ((ContentUrls) copyItem.contents.get(index)).originalUrl;
                if (url != null) {
                    return url;
                }
                break;
            case Original:
                url = ((ContentUrls) copyItem.contents.get(index)).originalUrl;
                if (url != null) {
                    // Splitting on '?' removes the query string, so the extension test sees only
                    // the path; "A.ARW?x=1" gives "a.arw".
                    final String[] parts = url.toLowerCase(Locale.US).split("[?]");
                    // MPO and RAW originals fall back to the 2M image
                    if (!parts[0].endsWith(".mpo") && !parts[0].endsWith(".raw") && !parts[0].endsWith(".arw")) {
                        AppLog.debug(TAG, "url_Orig = " + url);
                        return url;
                    }
                }
                // Reached for MPO/RAW/ARW originals or a null original; this may return null when
                // url2M is also absent.
                return ((ContentUrls) copyItem.contents.get(index)).url2M;
            default:
                break;
        }
        return null;
    }

    static void notifyError(final PushCopyDialog dialog, final CopyError copyError) {
        dialog.showError(copyError);
    }

    /**
     * Each of these static setters writes one flag on the given dialog and returns the value it
     * stored, so a caller can use the call inside an expression.
     */
    static boolean markDownloadStarted(final PushCopyDialog dialog) {
        dialog.isDownloadStarted = true;
        return true;
    }

    static boolean clearLoading(final PushCopyDialog dialog) {
        dialog.isLoading = false;
        return false;
    }

    static int resetPendingCount(final PushCopyDialog dialog) {
        dialog.pendingCount = 0;
        return 0;
    }

    static boolean markPrepared(final PushCopyDialog dialog) {
        dialog.isPrepared = true;
        return true;
    }

    static boolean markPaused(final PushCopyDialog dialog) {
        dialog.isPaused = true;
        return true;
    }

    static boolean markErrorShown(final PushCopyDialog dialog) {
        dialog.isErrorShown = true;
        return true;
    }

    static boolean markCancelled(final PushCopyDialog dialog) {
        dialog.isCancelled = true;
        return true;
    }

    static boolean markCancelRequested(final PushCopyDialog dialog) {
        dialog.isCancelRequested = true;
        return true;
    }

    /**
     * When the SD card is missing or the folder cannot be made, an error alert is shown and the
     * constructor returns early. In that case the dialog is never shown, no task starts, and items
     * stays null.
     */
    public PushCopyDialog(final Context context, final App application) {
        super(context);
        this.progressHandler = new ProgressHandler(this);
        this.completionHandler = new CompletionHandler(this);
        this.isDialogInitialized = false;
        this.isFinished = false;
        this.lastUrl = null;
        this.urls = null;
        this.failedItems = null;

        this.context = context;
        this.isPrepared = false;
        this.isLoading = false;
        this.setCanceledOnTouchOutside(false);
        this.app = application;
        this.isDownloadStarted = false;
        this.pendingRequests = new ArrayList();
        this.stopRequested = false;
        this.progressDialog = null;
        this.uploadTask = null;
        this.urls = new ArrayList();
        this.failedItems = new ArrayList();
        this.packageManager = this.context.getPackageManager();

        if (!FeatureManager.getInstance().isSdCardMounted()) {
            this.showError(CopyError.SdCardNotMountedError);
            return;
        }
        // File.mkdir creates only the last path segment, so a save directory whose parent does not
        // exist leads to DireNotCreatedError.
        this.copyDir = new File(FeatureManager.getInstance().getSaveDirectory());
        if (this.copyDir.exists()) {
            // ok
        }
        else if (this.copyDir.mkdir()) {
            // ok
        }
        else {
            this.showError(CopyError.DireNotCreatedError);
            return;
        }

        // This is a reference to the App's list, so the dialog counts and copies whatever that
        // list holds at this moment.
        this.items = this.app.copyItems;
        this.countValidItems();

        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        this.contentView = this.inflater.inflate(R.layout.copyupload_copy_dialog, null);

        final CharSequence text = this.context.getText(R.string.btn_cancel);
        final CharSequence text2 = this.context.getText(R.string.STRID_FUNC_COPY_MSG_COPYING_ML);
        // The preview is hidden while a current device is set.
        if (App.getInstance().currentDevice != null) {
            this.setPreviewVisible(View.GONE);
        }
        else {
            this.setPreviewVisible(View.VISIBLE);
        }
        this.setView(this.contentView);
        this.setTitle(text2);
        this.setCancelable(true);
        // The positive button is used here as Cancel.
        this.setButton(DialogInterface.BUTTON_POSITIVE, text, new CancelClickListener(this));
        // An AlertDialog installs its view when it is shown, so the findViewById lookups below
        // must come after show.
        this.show();
        this.previewView = (ImageView) this.findViewById(R.id.copy_preview);
        this.progressBar = (ProgressBar) this.findViewById(R.id.copy_progress);
        this.countView = (TextView) this.findViewById(R.id.count);
        this.copyTask = new CopyTask(this, (byte)0);
        // From Honeycomb on, plain execute runs AsyncTasks one at a time. Using the thread-pool
        // executor lets this copy run alongside other tasks.
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            this.copyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        else {
            this.copyTask.execute(new Void[0]);
        }
    }

    /**
     * Adds one for every selected content index and skips null items. For example, an item with
     * three contents of which two are selected, plus an item with one selected content, adds 3. It
     * adds to the current total rather than resetting it.
     */
    private void countValidItems() {
        for (int i = 0, length = this.items.size(); i < length; ++i) {
            final CopyItem copyItem = (CopyItem) this.items.get(i);
            if (copyItem != null) {
                for (int size = copyItem.contents.size(), j = 0; j < size; ++j) {
                    if (copyItem.isSelected(j)) {
                        ++this.totalCount;
                    }
                }
            }
        }
    }

    /**
     * Maps a camera file name to its local path. ARW and MPO names are saved with a .JPG
     * extension, so "DSC001.ARW" becomes "DSC001.JPG" under the save directory, and other names
     * are kept unchanged. The name must contain a dot, or indexing the split result throws.
     */
    static String buildLocalPath(final String originalName) {
        final String fileType = originalName.split("\\.")[1];
        String downloadedName;
        if (fileType.equalsIgnoreCase("ARW") || fileType.equalsIgnoreCase("MPO")) {
            downloadedName = originalName.substring(0, originalName.lastIndexOf('.')) + ".JPG";
        }
        else {
            downloadedName = originalName;
        }

        final String rootPath = FeatureManager.getInstance().getSaveDirectory();
        return PathUtil.buildPath(rootPath, downloadedName);
    }

    /**
     * Safe to call from any thread: off the UI thread it reposts itself through
     * ErrorDialogRunnable. The alert cannot be dismissed with back, so the OK button's
     * ErrorDismissListener is the only way it closes. A title is set only when the error supplies
     * a non-empty one.
     */
    private void showError(final CopyError copyError) {
        if (!UiThread.isUiThread()) {
            UiThread.runOnUiThread(new ErrorDialogRunnable(this, copyError));
            return;
        }

        final AlertDialog create = new AlertDialog.Builder(this.context).create();
        final String title = copyError.getTitle();
        if (!TextUtils.isEmpty(title)) {
            create.setTitle(title);
        }
        create.setMessage(copyError.getMessage());
        create.setCancelable(false);
        create.setButton(DialogInterface.BUTTON_POSITIVE, this.context.getText(R.string.ok), new ErrorDismissListener(this, copyError));
        create.show();
    }

    /**
     * With a connected device, the cancel callback runs through CallbackSequence with code 2.
     * Without one, it is invoked right away with true.
     */
    public final void cancelCopy() {
        final Callback cancelCallback = new CancelCallback(this);
        if (App.getInstance().currentDevice != null) {
            CallbackSequence.execute(App.getInstance().currentDevice, 2, cancelCallback);
            return;
        }
        cancelCallback.onResult(true);
    }

    /**
     * Returns true only when a running process named after this package has visible or perceptible
     * importance. It returns false when the system gives no process list.
     */
    final boolean isAppInForeground() {
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                ((ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        boolean inForeground = false;
        if (runningAppProcesses == null) {
            return false;
        }
        final String packageName = this.context.getPackageName();
        for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if ((runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE ||
                    runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE) &&
                    runningAppProcessInfo.processName.equals(packageName)) {
                inForeground = true;
                break;
            }
        }
        return inForeground;
    }

    /**
     * The cancel logic runs before super, which then cancels the dialog because it was made
     * cancelable.
     */
    @Override
    public void onBackPressed() {
        this.cancelCopy();
        super.onBackPressed();
    }

    /**
     * Downloads and decodes one image over the P2P network. It returns null for a null URL, a
     * non-200 response or any exception, and every failure is logged with the URL.
     * BitmapFactory.decodeStream can also return null when the data is not an image.
     */
    static Bitmap downloadBitmap(final String url) {
        if (url == null) {
            return null;
        }
        HttpURLConnection httpURLConnection = null;
        BufferedInputStream bufferedInputStream = null;
        // 30 seconds, used for both the connect and the read timeout.
        final int httpDownloadTimeoutMilli = 30000;
        try {
            final HttpURLConnection httpURLConnection2 = (HttpURLConnection) NetworkFactory.openConnection(NetworkType.P2P, new URL(url));
            httpURLConnection = httpURLConnection2;
            // Asks the server to close the connection after this response instead of keeping it
            // alive.
            httpURLConnection2.setRequestProperty("Connection", "close");
            httpURLConnection2.setConnectTimeout(httpDownloadTimeoutMilli);
            httpURLConnection2.setReadTimeout(httpDownloadTimeoutMilli);
            final int responseCode = httpURLConnection2.getResponseCode();
            if (responseCode != 200) {
                AppLog.error(TAG, "download failed: HTTP Error " + responseCode + " while retrieving bitmap from " + url);
                return null;
            }
            final BufferedInputStream bufferedInputStream2 = new BufferedInputStream(httpURLConnection2.getInputStream());
            bufferedInputStream = bufferedInputStream2;
            return BitmapFactory.decodeStream(bufferedInputStream2);
        }

        catch (IllegalArgumentException ex) {
            AppLog.error(TAG, "download failed: IllegalArgumentException while downloading bitmap from " + url + "\nReason: " + ex.getMessage());
        }
        catch (IOException ex2) {
            AppLog.error(TAG, "download failed: IOException while downloading bitmap from " + url + "\nReason: " + ex2.getMessage());
        }
        catch (IllegalStateException ex3) {
            AppLog.error(TAG, "download failed: IllegalStateException while downloading bitmap from " + url + "\nReason: " + ex3.getMessage());
        }
        catch (Exception ex4) {
            AppLog.error(TAG, "download failed: Exception while downloading bitmap from " + url + "\nReason: " + ex4.getMessage());
        }
        finally {
            // Runs on every path, including the early non-200 return, so the connection and stream
            // are released.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException ex) {
                    // ignored
                }
            }
        }

        return null;
    }

    /**
     * Frees the bitmap only for items whose type is "Download" and only if it has not already been
     * recycled. Null items are ignored.
     */
    static void recycleThumbnail(final DownloadItem downloadItem) {
        if (downloadItem != null && downloadItem.type.equals("Download")) {
            final Bitmap bitmap = downloadItem.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Shows or hides the preview area. It does nothing before contentView has been inflated.
     */
    private void setPreviewVisible(final int visibility) {
        if (this.contentView == null) {
            return;
        }
        this.contentView.findViewById(R.id.Image_layout).setVisibility(visibility);
    }

    /**
     * Clearing the reference makes repeated calls no-ops until a new progress dialog is assigned.
     */
    public final void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * Listener-side cancels take the same path as the Cancel button and the back key.
     */
    @Override
    public final void onCopyCancelled() {
        this.cancelCopy();
    }

    /**
     * Reports only waitDialog, not progressDialog. It returns false when waitDialog was never
     * assigned.
     */
    public final boolean isProgressShowing() {
        if (this.waitDialog != null) {
            return this.waitDialog.isShowing();
        }
        return false;
    }
}
