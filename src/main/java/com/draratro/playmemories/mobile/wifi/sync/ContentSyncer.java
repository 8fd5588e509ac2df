/*
 * Runs one camera-to-phone sync session as a state machine on the thread pool. start stores the
 * listener and launches an Operation whose State enum handles each step: NotAvailable sends the
 * start status to the camera, Notification takes the camera's reply and downloads the offered
 * file, and Download tells the camera how that download ended. Each camera reply either names the
 * next file, which loops back into another download, or carries an empty URL, which ends the
 * session with the stored mEvent and mError. The ContentSyncer fields are the state all steps
 * share, and stop() sets the flag that every step checks before it acts.
 */
package com.draratro.playmemories.mobile.wifi.sync;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode;
import com.draratro.playmemories.mobile.analytics.app.tracker.ITrack;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleteUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleterUsingUri;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingUri;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingUri;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.devicelist.ContentsSync;
import com.draratro.playmemories.mobile.devicelist.ContentsSync$6;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumSyncStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.EnumMimeType;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.NotifySyncStatusResult;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * This class holds the progress of one sync session, shared with the Operation state machine.
 * mListener is the device list's ContentsSync or the background SyncService.
 */
public class ContentSyncer {
    /**
     * The item now in transfer. It is set from each camera reply that carries a valid URL, cleared
     * to null when a session starts, and given its mFilePath just before its bytes are written.
     */
    public Content mCurrentContent;
    /**
     * Error half of the final report that onEmptyUrlReturned sends. It is OK at start and is
     * replaced by the error of each aborted download.
     */
    public EnumSyncError mError;
    /**
     * Event half of that final report. It is Completed at start, switched to Aborted by the first
     * download abort, and never set back during the session, so one failed item makes the whole
     * session end as Aborted.
     */
    public EnumSyncEvent mEvent;
    /**
     * Checked at the top of every state handler, once more before the target file is opened, and
     * on each pass of the read loop. onStarted clears it, but only after its own check finds it
     * false.
     */
    public boolean mIsCancelled;
    /**
     * Receives every syncProgressChanged report. It must be set before the Operation runs, and
     * start guarantees that by assigning it before scheduling.
     */
    public IContentSyncerListener mListener;
    /**
     * Index of the current item, derived as mTotal minus the camera's remaining count: a reply
     * with total 10 and remains 7 gives 3.
     */
    public int mPosition;
    /**
     * Number of items the camera reports for the session, refreshed from each valid reply. Both
     * counts are zero in the Started report.
     */
    public int mTotal;

    /** Starts a session that reports to listener, on the thread pool. */
    public void start(final IContentSyncerListener listener) {
        // Assigned before the Operation is scheduled, so the first report from the pool thread
        // finds a listener. Each call builds a new Operation in state NotAvailable over the same
        // shared fields.
        mListener = listener;
        ThreadUtil.runOnThreadPool(new Operation(this));
    }

    /** The session stops at its next step and reports UserCancelled. */
    public void stop() {
        // Only sets the flag. A transfer in progress ends after its current 64 KiB read returns,
        // and the partly written file is then deleted because the result is not OK.
        mIsCancelled = true;
    }

    /** Forwards the download progress of the current content to the listener. */
    private void notifyDownloadProgressChanged(EnumSyncEvent event, EnumSyncError error, int progress) {
        // Every caller runs after onValidUrlReturned's Content has been stored here, so the path
        // branch below reads the item being transferred.
        Content currentContent = mCurrentContent;
        // Only the device list's sync shows the progress and lists the saved files.
        if (!(mListener instanceof ContentsSync)) {
            return;
        }
        ContentsSync contentsSync = (ContentsSync) mListener;
        Objects.requireNonNull(contentsSync);
        event.name();
        error.name();
        // Branches on the event's ordinal. The first two constants post a progress update to the
        // main thread, the third records the saved path, and every other event is dropped here.
        int ordinal = event.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            // A path is recorded only when one was assigned and is non-empty, so an item whose
            // path was never set adds nothing to mSyncFilePathList.
            if (ordinal == 2 && currentContent.mFilePath != null && !currentContent.mFilePath.equals("")) {
                String path = (String) currentContent.mFilePath;
                contentsSync.mSyncFilePathList.add(path);
            }
        } else {
            // ContentsSync$6 carries the percentage to the UI. Posting through sMainThreadHandler
            // keeps view updates on the main thread while the download loop runs on a pool thread.
            Runnable progressRunnable = new ContentsSync$6(contentsSync, progress);
            View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.sMainThreadHandler.post(progressRunnable);
        }
    }

    /**
     * Runnable that drives one session. mState selects which handler acts on each event, and each
     * handler that goes ahead replaces mState before it calls out to the camera or the listener.
     */
    public static class Operation implements Runnable {
        /**
         * Starts in NotAvailable, whose only active handler is onStarted, so run() begins a
         * session from scratch.
         */
        public State mState = State.NotAvailable;
        /**
         * The shared session state. Handlers read and write its fields rather than keeping their
         * own copies.
         */
        public final ContentSyncer mSync;

        /**
         * Each constant overrides only the events valid in that state. The empty base methods at
         * the end of the enum turn any other event into a no-op, which is how a late or
         * out-of-place callback is ignored.
         */
        public enum State {
            NotAvailable {
                // Opening step: the handler resets the session, reports Started with zero counts,
                // then sends the start status to the camera.
                @Override
                public void onStarted(final Operation operation) {
                    String trimTag = DeviceUtil.trimTag("SYNC");
                    AdbLog.Level level = AdbLog.Level.VERBOSE;
                    DeviceUtil.isLoggable(trimTag, level);
                    // A session cancelled before it runs reports Aborted with UserCancelled and
                    // stays in NotAvailable without contacting the camera.
                    if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "o.mSync.mIsCancelled")) {
                        operation.mSync.mListener.syncProgressChanged(EnumSyncEvent.Aborted, EnumSyncError.UserCancelled, operation.mSync.mPosition, operation.mSync.mTotal);
                        return;
                    }
                    State.Notification.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.DEBUG);
                    // The switch to Notification happens before the camera request, so the reply
                    // handlers below land in Notification's overrides.
                    operation.mState = State.Notification;
                    ContentSyncer contentSyncer = operation.mSync;
                    // Counts and outcome are reset here, so Completed and OK are what the session
                    // reports at the end unless a download aborts.
                    contentSyncer.mCurrentContent = null;
                    contentSyncer.mPosition = 0;
                    contentSyncer.mTotal = 0;
                    contentSyncer.mIsCancelled = false;
                    contentSyncer.mEvent = EnumSyncEvent.Completed;
                    contentSyncer.mError = EnumSyncError.OK;
                    ContentSyncer contentSyncer2 = operation.mSync;
                    contentSyncer2.mListener.syncProgressChanged(EnumSyncEvent.Started, contentSyncer2.mError, 0, 0);
                    DeviceUtil.trace(EnumSyncStatus.start);
                    // When the Sync operation is unavailable, the failure goes to
                    // Notification.onNotificationFailed, because mState was just changed. That
                    // handler returns to NotAvailable and reports Aborted with ApiNotAvailable.
                    if (!DeviceUtil.isTrue(EnumCameraOneShotOperation.Sync.canExecute(), "EnumCameraOperation.Sync.canExecute()")) {
                        operation.mState.onNotificationFailed(operation, EnumSyncError.ApiNotAvailable);
                    } else {
                        // The camera answers through this callback. Both outcomes hand their work
                        // to the thread pool rather than running the state handler on the thread
                        // that delivers the callback.
                        EnumCameraOneShotOperation.Sync.execute(EnumSyncStatus.start, new ICameraOneShotOperationCallback() {
                            @Override
                            public void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode) {
                                Runnable failedRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // notifySyncStatusFail from the camera maps to
                                        // NotRegistered, and every other error code maps to
                                        // ApiCallFailed.
                                        operation.mState.onNotificationFailed(operation, enumErrorCode == EnumErrorCode.notifySyncStatusFail ? EnumSyncError.NotRegistered : EnumSyncError.ApiCallFailed);
                                    }
                                };
                                View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                ThreadUtil.runOnThreadPool(failedRunnable);
                            }

                            @Override
                            public void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final Object obj) {
                                Runnable executedRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        String tag = "SYNC";
                                        // A stop() that arrived while the camera was answering
                                        // turns the reply into a UserCancelled failure. Because
                                        // the flag is set, onNotificationFailed then reports
                                        // Aborted without changing state.
                                        if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "mSync.mIsCancelled")) {
                                            operation.mState.onNotificationFailed(operation, EnumSyncError.UserCancelled);
                                            return;
                                        }
                                        // A null casts without error, which is why the null test
                                        // comes after the cast.
                                        NotifySyncStatusResult notifySyncStatusResult = (NotifySyncStatusResult) obj;
                                        Objects.requireNonNull(operation);
                                        EnumSyncError enumSyncError = EnumSyncError.InvalidDataReturned;
                                        DeviceUtil.trace();
                                        // A missing reply object, or a missing url below, counts
                                        // as bad data (InvalidDataReturned) and ends the session
                                        // through onNotificationFailed.
                                        if (!DeviceUtil.isNotNull(notifySyncStatusResult, tag, "result")) {
                                            operation.mState.onNotificationFailed(operation, enumSyncError);
                                            return;
                                        }
                                        String url = notifySyncStatusResult.mUrl;
                                        if (!DeviceUtil.isNotNull(url, tag, "url")) {
                                            operation.mState.onNotificationFailed(operation, enumSyncError);
                                        } else if ("".equals(url)) {
                                            operation.mState.onEmptyUrlReturned(operation);
                                        } else {
                                            try {
                                                // The URL is built only to check its syntax. The
                                                // object is discarded, and the string itself is what
                                                // the Content keeps.
                                                new URL(url);
                                            } catch (MalformedURLException e) {
                                                DeviceUtil.shouldNeverReachHereThrow(e);
                                                operation.mState.onNotificationFailed(operation, enumSyncError);
                                                return;
                                            }
                                            // mMimeType is an integer code compared with Unknown's
                                            // ordinal plus one. A reply whose code equals that
                                            // value aborts with NotSupportedContent before any
                                            // file is created.
                                            if (!DeviceUtil.isTrue(notifySyncStatusResult.mMimeType != EnumMimeType.Unknown.ordinal() + 1, "MIME type is Unknown.")) {
                                                operation.mState.onNotificationFailed(operation, EnumSyncError.NotSupportedContent);
                                                return;
                                            }
                                            ContentSyncer contentSyncer = operation.mSync;
                                            // The counts come from each valid reply, so they
                                            // follow the camera's own numbers rather than a local
                                            // counter.
                                            contentSyncer.mTotal = notifySyncStatusResult.mTotal;
                                            // For example, mTotal 12 and mRemains 4 give mPosition
                                            // 8.
                                            contentSyncer.mPosition = contentSyncer.mTotal - notifySyncStatusResult.mRemains;
                                            ContentSyncer contentSyncer2 = operation.mSync;
                                            // The new Content becomes mCurrentContent before the
                                            // handler runs, so notifyDownloadProgressChanged sees
                                            // this item.
                                            contentSyncer2.mCurrentContent = new Content(url, notifySyncStatusResult.mFileName);
                                            operation.mState.onValidUrlReturned(operation, contentSyncer2.mCurrentContent);
                                        }
                                    }
                                };
                                View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                ThreadUtil.runOnThreadPool(executedRunnable);
                            }
                        });
                    }
                }
            },
            /**
             * Waiting for the camera's reply to a status message. Its handlers either start the
             * offered download or end the session.
             */
            Notification {
                @Override
                public void onEmptyUrlReturned(Operation operation) {
                    // Clean end: after the cancel check, the handler returns to NotAvailable and
                    // reports the stored mEvent and mError. These are Completed and OK only if no
                    // download aborted in this session.
                    AdbLog.Level level = AdbLog.Level.VERBOSE;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), level);
                    // A stop() that lands just as the list runs out reports UserCancelled instead
                    // of the stored outcome, and the state stays Notification.
                    if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "o.mSync.mIsCancelled")) {
                        operation.mSync.mListener.syncProgressChanged(EnumSyncEvent.Aborted, EnumSyncError.UserCancelled, operation.mSync.mPosition, operation.mSync.mTotal);
                        return;
                    }
                    State.NotAvailable.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.DEBUG);
                    operation.mState = State.NotAvailable;
                    ContentSyncer contentSyncer = operation.mSync;
                    contentSyncer.mListener.syncProgressChanged(contentSyncer.mEvent, contentSyncer.mError, contentSyncer.mPosition, contentSyncer.mTotal);
                }

                @Override
                public void onNotificationFailed(final Operation operation, EnumSyncError enumSyncError) {
                    // Any failure while talking to the camera ends the session here. Unlike
                    // onEmptyUrlReturned, this handler reports Aborted with the given error and
                    // ignores the stored outcome.
                    String logMessage = "Notification#onNotificationFailed(" + enumSyncError + ")";
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.VERBOSE);
                    if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "o.mSync.mIsCancelled")) {
                        operation.mSync.mListener.syncProgressChanged(EnumSyncEvent.Aborted, EnumSyncError.UserCancelled, operation.mSync.mPosition, operation.mSync.mTotal);
                        return;
                    }
                    State.NotAvailable.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.DEBUG);
                    // Back in NotAvailable, any later camera callback for this Operation reaches
                    // the empty base handlers and is ignored.
                    operation.mState = State.NotAvailable;
                    operation.mSync.mListener.syncProgressChanged(EnumSyncEvent.Aborted, enumSyncError, operation.mSync.mPosition, operation.mSync.mTotal);
                }

                @Override
                public void onValidUrlReturned(final Operation operation, final Content content) {
                    // Reused below as the result of any cancellation, both before the download
                    // starts and when the read loop stops early.
                    final EnumSyncError enumSyncError = EnumSyncError.UserCancelled;
                    // Updated is the event for both the listener's per-item report and each
                    // percentage step of the download.
                    final EnumSyncEvent enumSyncEvent = EnumSyncEvent.Updated;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.VERBOSE);
                    // The cancel check comes first, so a stopped session neither moves to Download
                    // nor sends the Updated report.
                    if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "o.mSync.mIsCancelled")) {
                        operation.mSync.mListener.syncProgressChanged(EnumSyncEvent.Aborted, enumSyncError, operation.mSync.mPosition, operation.mSync.mTotal);
                        return;
                    }
                    State.Download.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.DEBUG);
                    // Switching to Download first makes the onDownloadAborted and
                    // onDownloadCompleted calls below reach Download's overrides.
                    operation.mState = State.Download;
                    ContentSyncer contentSyncer = operation.mSync;
                    // The listener gets the new position and total before any bytes move.
                    // notifyDownloadProgressChanged then signals the start of this item with
                    // progress 0.
                    contentSyncer.mListener.syncProgressChanged(enumSyncEvent, EnumSyncError.OK, contentSyncer.mPosition, contentSyncer.mTotal);
                    operation.mSync.notifyDownloadProgressChanged(EnumSyncEvent.Started, EnumSyncError.OK, 0);
                    DeviceUtil.trace();
                    // A second cancellation check catches a stop() that arrived during the two
                    // reports above. The abort handler then reports UserCancelled.
                    if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "mSync.mIsCancelled")) {
                        operation.mState.onDownloadAborted(operation, enumSyncError, 0);
                        return;
                    }
                    // A null path (no destination, no usable name, or a name that escapes the
                    // destination folder) aborts with InternalError and writes nothing.
                    String filePath = operation.getFilePath(content);
                    if (!DeviceUtil.isNotNull(filePath, "SYNC", "filePath")) {
                        operation.mState.onDownloadAborted(operation, EnumSyncError.InternalError, 0);
                        return;
                    }
                    // The path is stored on the Content, which is also mCurrentContent, so
                    // notifyDownloadProgressChanged can record where the item was saved.
                    content.mFilePath = filePath;
                    ContentSyncer syncer = operation.mSync;
                    AdbLog.Level level = AdbLog.Level.WARN;
                    // Starts as DownloadFailed and is replaced only when the transfer block
                    // finishes without an exception. Any IOException, or an empty second path,
                    // leaves this value.
                    EnumSyncError enumSyncError2 = EnumSyncError.DownloadFailed;
                    // The path is computed a second time, and the bytes are written to this second
                    // result.
                    String filePath2 = operation.getFilePath(content);
                    if (TextUtils.isEmpty(filePath2)) {
                        DeviceUtil.shouldNeverReachHere("filePath is empty");
                    } else {
                        // The File only names the target. The helpers chosen below decide whether
                        // it is reached through a Uri or a plain path.
                        File file = new File(filePath2);
                        HttpURLConnection httpURLConnection = null;
                        BufferedInputStream inputStream = null;
                        // Downloads the content over P2P into the saving destination, reporting progress in percent.
                        try {
                            // Ends as OK, UserCancelled or StorageFull, depending on whether the
                            // loop finished, was cancelled, or free space was short.
                            EnumSyncError result;
                            // The stream factory here, and below the free-space calculator and the
                            // deleter, each pick their Uri or path variant from the same
                            // shouldProcessWithUri test. Try-with-resources closes the output
                            // stream on every exit path.
                            try (BufferedOutputStream outputStream = (SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file)
                                    ? new FileStreamCreatorUsingUri(file)
                                    : new FileStreamCreatorUsingFilePath(file)).create()) {
                                // A null stream is turned into an IOException, so it takes the
                                // same DownloadFailed path as any other I/O error.
                                if (outputStream == null) {
                                    DeviceUtil.shouldNeverReachHere("out == null");
                                    throw new IOException("Failed to create output stream.");
                                }
                                // A malformed URL throws MalformedURLException, which is an
                                // IOException and so also ends as DownloadFailed.
                                URL url = new URL((String) content.mUrl);
                                // The connection is opened through NetworkUtil on the P2P network,
                                // and a null result becomes an IOException like the stream case
                                // above.
                                httpURLConnection = (HttpURLConnection) NetworkUtil.openConnection(EnumNetwork.P2P, url);
                                if (!DeviceUtil.isNotNull(httpURLConnection, "HttpURLConnection")) {
                                    throw new IOException("Failed to open http url connection.");
                                }
                                // Three-second connect and read timeouts: a stalled camera raises
                                // a SocketTimeoutException, an IOException, which ends as
                                // DownloadFailed instead of blocking the pool thread.
                                httpURLConnection.setConnectTimeout(3000);
                                httpURLConnection.setReadTimeout(3000);
                                // Asks the server to close the connection after this response, so
                                // nothing stays open between items.
                                httpURLConnection.setRequestProperty("Connection", "close");
                                // The value is -1 when the server sends no length. Progress is
                                // then never reported, though the bytes are still copied.
                                int contentLength = httpURLConnection.getContentLength();
                                DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.INFO);
                                long length = contentLength;
                                // Free space is checked against the announced length before the
                                // body is read. A shortfall yields StorageFull, which
                                // onDownloadAborted reports to the camera as memoryFull.
                                if ((SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file)
                                        ? new FreeSpaceCalculatorUsingUri(file, length)
                                        : new FreeSpaceCalculatorUsingFilePath(file, length)).hasFreeSpace()) {
                                    // The response body is opened only after the space check
                                    // passes.
                                    inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                                    // 64 KiB buffer. Each read returns up to that many bytes, and
                                    // -1 at end of stream ends the loop.
                                    byte[] buffer = new byte[65536];
                                    int downloaded = 0;
                                    int currentProgress = 0;
                                    // The cancel flag is checked before every read, so stopping
                                    // costs at most one more blocking read, bounded by the read
                                    // timeout.
                                    while (!syncer.mIsCancelled) {
                                        int read = inputStream.read(buffer, 0, 65536);
                                        if (read == -1) {
                                            break;
                                        }
                                        outputStream.write(buffer, 0, read);
                                        // downloaded is the running byte count used only for the
                                        // percentage below.
                                        downloaded += read;
                                        if (contentLength != -1) {
                                            // Long arithmetic keeps downloaded * 100 from
                                            // overflowing int once more than about 21 MB have
                                            // arrived. For a 2,000,000-byte file after 655,360
                                            // bytes, the value is 32.
                                            int progress = (int) (downloaded * 100L / contentLength);
                                            // Reports only when the whole percentage changes, so
                                            // there is at most one report per percent however many
                                            // reads a file takes.
                                            if (currentProgress != progress) {
                                                syncer.notifyDownloadProgressChanged(enumSyncEvent, EnumSyncError.OK, progress);
                                                currentProgress = progress;
                                            }
                                        }
                                    }
                                    // A loop that stops with the flag set yields UserCancelled,
                                    // even if the last read had completed the file.
                                    result = syncer.mIsCancelled ? enumSyncError : EnumSyncError.OK;
                                } else {
                                    // StorageFull is set without reading any body bytes, and the
                                    // empty file the stream created is deleted below like any
                                    // failed download.
                                    result = EnumSyncError.StorageFull;
                                }
                            }
                            // Reached only when the block, including the stream's close, finished
                            // without throwing.
                            enumSyncError2 = result;
                        } catch (FileNotFoundException e) {
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), level);
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), level);
                        } catch (EOFException e) {
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), level);
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), level);
                        } catch (IOException e) {
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), level);
                        }
                        // This cleanup runs after the catches, so the connection is dropped and
                        // the input stream closed whether the transfer succeeded or failed. The
                        // output stream was already closed by try-with-resources.
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                        // The input stream is closed here by hand because it is created inside the
                        // block, after the space check, rather than in the resource list.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), level);
                            }
                        }
                        // Any non-OK result, including StorageFull and UserCancelled, deletes the
                        // partial file in the background.
                        if (enumSyncError2 != EnumSyncError.OK) {
                            (SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file)
                                    ? new ContentFileDeleterUsingUri(file)
                                    : new ContentFileDeleteUsingFilePath(file)).asyncDelete();
                        } else {
                            // On success, a file that belongs to a media collection has its
                            // pending flag cleared.
                            MediaCollectionUtils mediaCollectionUtils = MediaCollectionUtils.INSTANCE;
                            if (mediaCollectionUtils.isMediaCollection(App.mInstance, filePath2)) {
                                mediaCollectionUtils.setIsPending(App.mInstance, filePath2, false);
                            }
                        }
                    }
                    // Both exits go through the Download state's handlers. The success path first
                    // adds the file to the local content list under filePath.
                    if (enumSyncError2 == EnumSyncError.OK) {
                        LocalContents.getInstance(App.mInstance).addOrUpdateImage(filePath, null);
                        operation.mState.onDownloadCompleted(operation);
                    } else {
                        operation.mState.onDownloadAborted(operation, enumSyncError2, 0);
                    }
                }
            },
            /**
             * Reached during a transfer. Both handlers send the outcome to the camera and return
             * to Notification to wait for the next item.
             */
            Download {
                @Override
                public void onDownloadAborted(final Operation operation, final EnumSyncError enumSyncError, final int value) {
                    // value is forwarded as the progress of the abort event, and every caller in
                    // this file passes 0.
                    String logMessage = "Download#onDownloadAborted(" + enumSyncError + ")";
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.VERBOSE);
                    // A cancelled session reports UserCancelled here and sends no status to the
                    // camera.
                    if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "o.mSync.mIsCancelled")) {
                        operation.mSync.mListener.syncProgressChanged(EnumSyncEvent.Aborted, EnumSyncError.UserCancelled, operation.mSync.mPosition, operation.mSync.mTotal);
                        return;
                    }
                    State.Notification.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.DEBUG);
                    // Back in Notification, the camera's reply to this status is handled like the
                    // first one: a URL starts the next item, and an empty URL ends the session.
                    operation.mState = State.Notification;
                    operation.mSync.notifyDownloadProgressChanged(EnumSyncEvent.Aborted, enumSyncError, value);
                    // The error chooses the status sent: StorageFull sends memoryFull, BatteryLow
                    // sends batteryLow, and every other error, such as DownloadFailed or
                    // InternalError, sends end.
                    if (enumSyncError == EnumSyncError.StorageFull) {
                        DeviceUtil.trace(EnumSyncStatus.memoryFull);
                        if (!DeviceUtil.isTrue(EnumCameraOneShotOperation.Sync.canExecute(), "EnumCameraOperation.Sync.canExecute()")) {
                            // When the Sync operation is unavailable, the Notification state just
                            // set ends the session with ApiNotAvailable. mEvent and mError are
                            // still updated afterwards.
                            operation.mState.onNotificationFailed(operation, EnumSyncError.ApiNotAvailable);
                        } else {
                            // The reply checks match onStarted's and run in the same order:
                            // cancellation, a null result or url, an empty url, bad URL syntax,
                            // then an unknown MIME type.
                            EnumCameraOneShotOperation.Sync.execute(EnumSyncStatus.memoryFull, new ICameraOneShotOperationCallback() {
                                @Override
                                public void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode) {
                                    Runnable failedRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same mapping as the start request: NotRegistered for
                                            // notifySyncStatusFail, ApiCallFailed for any other
                                            // code.
                                            operation.mState.onNotificationFailed(operation, enumErrorCode == EnumErrorCode.notifySyncStatusFail ? EnumSyncError.NotRegistered : EnumSyncError.ApiCallFailed);
                                        }
                                    };
                                    View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                    ThreadUtil.runOnThreadPool(failedRunnable);
                                }

                                @Override
                                public void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final Object obj) {
                                    Runnable executedRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            String tag = "SYNC";
                                            // After a memoryFull status, a cancel still turns the
                                            // reply into UserCancelled, which Notification reports
                                            // as Aborted.
                                            if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "mSync.mIsCancelled")) {
                                                operation.mState.onNotificationFailed(operation, EnumSyncError.UserCancelled);
                                                return;
                                            }
                                            NotifySyncStatusResult notifySyncStatusResult = (NotifySyncStatusResult) obj;
                                            Objects.requireNonNull(operation);
                                            EnumSyncError enumSyncError = EnumSyncError.InvalidDataReturned;
                                            DeviceUtil.trace();
                                            if (!DeviceUtil.isNotNull(notifySyncStatusResult, tag, "result")) {
                                                operation.mState.onNotificationFailed(operation, enumSyncError);
                                                return;
                                            }
                                            String url = notifySyncStatusResult.mUrl;
                                            if (!DeviceUtil.isNotNull(url, tag, "url")) {
                                                operation.mState.onNotificationFailed(operation, enumSyncError);
                                            } else if ("".equals(url)) {
                                                // An empty url here ends the session with the stored
                                                // mEvent and mError, which this handler sets to
                                                // Aborted and StorageFull after sending the status.
                                                operation.mState.onEmptyUrlReturned(operation);
                                            } else {
                                                try {
                                                    new URL(url);
                                                } catch (MalformedURLException e) {
                                                    DeviceUtil.shouldNeverReachHereThrow(e);
                                                    operation.mState.onNotificationFailed(operation, enumSyncError);
                                                    return;
                                                }
                                                if (!DeviceUtil.isTrue(notifySyncStatusResult.mMimeType != EnumMimeType.Unknown.ordinal() + 1, "MIME type is Unknown.")) {
                                                    operation.mState.onNotificationFailed(operation, EnumSyncError.NotSupportedContent);
                                                    return;
                                                }
                                                ContentSyncer contentSyncer = operation.mSync;
                                                contentSyncer.mTotal = notifySyncStatusResult.mTotal;
                                                // The camera may still offer another item in this
                                                // reply, and its counts replace the stored ones
                                                // before that download starts.
                                                contentSyncer.mPosition = contentSyncer.mTotal - notifySyncStatusResult.mRemains;
                                                ContentSyncer contentSyncer2 = operation.mSync;
                                                contentSyncer2.mCurrentContent = new Content(url, notifySyncStatusResult.mFileName);
                                                operation.mState.onValidUrlReturned(operation, contentSyncer2.mCurrentContent);
                                            }
                                        }
                                    };
                                    View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                    ThreadUtil.runOnThreadPool(executedRunnable);
                                }
                            });
                        }
                    } else if (enumSyncError == EnumSyncError.BatteryLow) {
                        // No handler in this file passes BatteryLow, so this branch runs only when
                        // a caller supplies that error.
                        DeviceUtil.trace(EnumSyncStatus.batteryLow);
                        if (!DeviceUtil.isTrue(EnumCameraOneShotOperation.Sync.canExecute(), "EnumCameraOperation.Sync.canExecute()")) {
                            operation.mState.onNotificationFailed(operation, EnumSyncError.ApiNotAvailable);
                        } else {
                            EnumCameraOneShotOperation.Sync.execute(EnumSyncStatus.batteryLow, new ICameraOneShotOperationCallback() {
                                @Override
                                public void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode) {
                                    Runnable failedRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same error mapping as the other status requests.
                                            operation.mState.onNotificationFailed(operation, enumErrorCode == EnumErrorCode.notifySyncStatusFail ? EnumSyncError.NotRegistered : EnumSyncError.ApiCallFailed);
                                        }
                                    };
                                    View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                    ThreadUtil.runOnThreadPool(failedRunnable);
                                }

                                @Override
                                public void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final Object obj) {
                                    Runnable executedRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            String tag = "SYNC";
                                            if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "mSync.mIsCancelled")) {
                                                // A stop() during the camera's answer still ends the
                                                // session as UserCancelled.
                                                operation.mState.onNotificationFailed(operation, EnumSyncError.UserCancelled);
                                                return;
                                            }
                                            NotifySyncStatusResult notifySyncStatusResult = (NotifySyncStatusResult) obj;
                                            Objects.requireNonNull(operation);
                                            EnumSyncError enumSyncError = EnumSyncError.InvalidDataReturned;
                                            DeviceUtil.trace();
                                            if (!DeviceUtil.isNotNull(notifySyncStatusResult, tag, "result")) {
                                                operation.mState.onNotificationFailed(operation, enumSyncError);
                                                return;
                                            }
                                            String url = notifySyncStatusResult.mUrl;
                                            if (!DeviceUtil.isNotNull(url, tag, "url")) {
                                                operation.mState.onNotificationFailed(operation, enumSyncError);
                                            } else if ("".equals(url)) {
                                                // As with the other statuses, an empty url ends the
                                                // session with the stored outcome.
                                                operation.mState.onEmptyUrlReturned(operation);
                                            } else {
                                                try {
                                                    new URL(url);
                                                } catch (MalformedURLException e) {
                                                    DeviceUtil.shouldNeverReachHereThrow(e);
                                                    operation.mState.onNotificationFailed(operation, enumSyncError);
                                                    return;
                                                }
                                                if (!DeviceUtil.isTrue(notifySyncStatusResult.mMimeType != EnumMimeType.Unknown.ordinal() + 1, "MIME type is Unknown.")) {
                                                    operation.mState.onNotificationFailed(operation, EnumSyncError.NotSupportedContent);
                                                    return;
                                                }
                                                ContentSyncer contentSyncer = operation.mSync;
                                                contentSyncer.mTotal = notifySyncStatusResult.mTotal;
                                                contentSyncer.mPosition = contentSyncer.mTotal - notifySyncStatusResult.mRemains;
                                                ContentSyncer contentSyncer2 = operation.mSync;
                                                contentSyncer2.mCurrentContent = new Content(url, notifySyncStatusResult.mFileName);
                                                operation.mState.onValidUrlReturned(operation, contentSyncer2.mCurrentContent);
                                            }
                                        }
                                    };
                                    View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                    ThreadUtil.runOnThreadPool(executedRunnable);
                                }
                            });
                        }
                    } else {
                        // For every other error, the reply is still checked for a next URL, so the
                        // session can go on past the failed item.
                        DeviceUtil.trace(EnumSyncStatus.end);
                        if (!DeviceUtil.isTrue(EnumCameraOneShotOperation.Sync.canExecute(), "EnumCameraOperation.Sync.canExecute()")) {
                            operation.mState.onNotificationFailed(operation, EnumSyncError.ApiNotAvailable);
                        } else {
                            EnumCameraOneShotOperation.Sync.execute(EnumSyncStatus.end, new ICameraOneShotOperationCallback() {
                                @Override
                                public void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode) {
                                    Runnable failedRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            operation.mState.onNotificationFailed(operation, enumErrorCode == EnumErrorCode.notifySyncStatusFail ? EnumSyncError.NotRegistered : EnumSyncError.ApiCallFailed);
                                        }
                                    };
                                    View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                    ThreadUtil.runOnThreadPool(failedRunnable);
                                }

                                @Override
                                public void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final Object obj) {
                                    Runnable executedRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            String tag = "SYNC";
                                            // The cancel check again comes before the reply is
                                            // read.
                                            if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "mSync.mIsCancelled")) {
                                                operation.mState.onNotificationFailed(operation, EnumSyncError.UserCancelled);
                                                return;
                                            }
                                            NotifySyncStatusResult notifySyncStatusResult = (NotifySyncStatusResult) obj;
                                            Objects.requireNonNull(operation);
                                            EnumSyncError enumSyncError = EnumSyncError.InvalidDataReturned;
                                            DeviceUtil.trace();
                                            if (!DeviceUtil.isNotNull(notifySyncStatusResult, tag, "result")) {
                                                operation.mState.onNotificationFailed(operation, enumSyncError);
                                                return;
                                            }
                                            String url = notifySyncStatusResult.mUrl;
                                            if (!DeviceUtil.isNotNull(url, tag, "url")) {
                                                operation.mState.onNotificationFailed(operation, enumSyncError);
                                            } else if ("".equals(url)) {
                                                // An empty url after an end status ends the session
                                                // and reports Aborted with the error stored below.
                                                operation.mState.onEmptyUrlReturned(operation);
                                            } else {
                                                try {
                                                    new URL(url);
                                                } catch (MalformedURLException e) {
                                                    DeviceUtil.shouldNeverReachHereThrow(e);
                                                    operation.mState.onNotificationFailed(operation, enumSyncError);
                                                    return;
                                                }
                                                if (!DeviceUtil.isTrue(notifySyncStatusResult.mMimeType != EnumMimeType.Unknown.ordinal() + 1, "MIME type is Unknown.")) {
                                                    operation.mState.onNotificationFailed(operation, EnumSyncError.NotSupportedContent);
                                                    return;
                                                }
                                                ContentSyncer contentSyncer = operation.mSync;
                                                // Counts from this reply replace the stored ones
                                                // before the next item is downloaded.
                                                contentSyncer.mTotal = notifySyncStatusResult.mTotal;
                                                contentSyncer.mPosition = contentSyncer.mTotal - notifySyncStatusResult.mRemains;
                                                ContentSyncer contentSyncer2 = operation.mSync;
                                                contentSyncer2.mCurrentContent = new Content(url, notifySyncStatusResult.mFileName);
                                                operation.mState.onValidUrlReturned(operation, contentSyncer2.mCurrentContent);
                                            }
                                        }
                                    };
                                    View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                    ThreadUtil.runOnThreadPool(executedRunnable);
                                }
                            });
                        }
                    }
                    // The outcome is stored only after the status is sent. These values turn the
                    // final empty-URL report into an Aborted one carrying the latest download
                    // error.
                    operation.mSync.mEvent = EnumSyncEvent.Aborted;
                    operation.mSync.mError = enumSyncError;
                }

                @Override
                public void onDownloadCompleted(final Operation operation) {
                    // Success path: after the cancel check, the handler returns to Notification
                    // and reports this item as Completed at 100 percent.
                    AdbLog.Level level = AdbLog.Level.VERBOSE;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), level);
                    if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "o.mSync.mIsCancelled")) {
                        operation.mSync.mListener.syncProgressChanged(EnumSyncEvent.Aborted, EnumSyncError.UserCancelled, operation.mSync.mPosition, operation.mSync.mTotal);
                        return;
                    }
                    State.Notification.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SYNC"), AdbLog.Level.DEBUG);
                    operation.mState = State.Notification;
                    operation.mSync.notifyDownloadProgressChanged(EnumSyncEvent.Completed, EnumSyncError.OK, 100);
                    EnumTransferMode transferMode = EnumTransferMode.Sync;
                    // Analytics counts the picture only in single mode. The second count is keyed
                    // by the transfer mode, which here is Sync.
                    if (CameraManagerUtil.isSingleMode()) {
                        DeviceUtil.trace(transferMode);
                        // The holder's instance is cast to Tracker for the two count calls.
                        ITrack iTrack = Tracker.Holder.sInstance;
                        ((Tracker) iTrack).count(EnumVariable.CtTotalNumberOfPictures);
                        LinkedHashMap<EnumVariableParameter, String> linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put(EnumVariableParameter.TransferMode, transferMode.toString());
                        ((Tracker) iTrack).count(EnumVariable.CtTotalNumberOfPicturesByTransferMode, linkedHashMap);
                    }
                    // The downloaded status asks the camera for the next item. The reply loops
                    // back through onValidUrlReturned or ends with onEmptyUrlReturned.
                    DeviceUtil.trace(EnumSyncStatus.downloaded);
                    if (!DeviceUtil.isTrue(EnumCameraOneShotOperation.Sync.canExecute(), "EnumCameraOperation.Sync.canExecute()")) {
                        // If the operation is unavailable, the session ends with ApiNotAvailable
                        // even though the file itself was saved.
                        operation.mState.onNotificationFailed(operation, EnumSyncError.ApiNotAvailable);
                    } else {
                        EnumCameraOneShotOperation.Sync.execute(EnumSyncStatus.downloaded, new ICameraOneShotOperationCallback() {
                            @Override
                            public void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode) {
                                Runnable failedRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same mapping as the other status requests.
                                        operation.mState.onNotificationFailed(operation, enumErrorCode == EnumErrorCode.notifySyncStatusFail ? EnumSyncError.NotRegistered : EnumSyncError.ApiCallFailed);
                                    }
                                };
                                View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                ThreadUtil.runOnThreadPool(failedRunnable);
                            }

                            @Override
                            public void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, final Object obj) {
                                Runnable executedRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        String tag = "SYNC";
                                        // Cancellation after a successful item still ends the
                                        // session as UserCancelled.
                                        if (!DeviceUtil.isFalse(operation.mSync.mIsCancelled, "mSync.mIsCancelled")) {
                                            operation.mState.onNotificationFailed(operation, EnumSyncError.UserCancelled);
                                            return;
                                        }
                                        NotifySyncStatusResult notifySyncStatusResult = (NotifySyncStatusResult) obj;
                                        Objects.requireNonNull(operation);
                                        EnumSyncError enumSyncError = EnumSyncError.InvalidDataReturned;
                                        DeviceUtil.trace();
                                        if (!DeviceUtil.isNotNull(notifySyncStatusResult, tag, "result")) {
                                            operation.mState.onNotificationFailed(operation, enumSyncError);
                                            return;
                                        }
                                        String url = notifySyncStatusResult.mUrl;
                                        if (!DeviceUtil.isNotNull(url, tag, "url")) {
                                            operation.mState.onNotificationFailed(operation, enumSyncError);
                                        } else if ("".equals(url)) {
                                            // An empty url after a successful item is the usual
                                            // end of a session, reported as Completed unless an
                                            // earlier item aborted.
                                            operation.mState.onEmptyUrlReturned(operation);
                                        } else {
                                            try {
                                                new URL(url);
                                            } catch (MalformedURLException e) {
                                                DeviceUtil.shouldNeverReachHereThrow(e);
                                                operation.mState.onNotificationFailed(operation, enumSyncError);
                                                return;
                                            }
                                            if (!DeviceUtil.isTrue(notifySyncStatusResult.mMimeType != EnumMimeType.Unknown.ordinal() + 1, "MIME type is Unknown.")) {
                                                operation.mState.onNotificationFailed(operation, EnumSyncError.NotSupportedContent);
                                                return;
                                            }
                                            ContentSyncer contentSyncer = operation.mSync;
                                            contentSyncer.mTotal = notifySyncStatusResult.mTotal;
                                            // The position moves forward as the camera's remaining
                                            // count drops.
                                            contentSyncer.mPosition = contentSyncer.mTotal - notifySyncStatusResult.mRemains;
                                            ContentSyncer contentSyncer2 = operation.mSync;
                                            contentSyncer2.mCurrentContent = new Content(url, notifySyncStatusResult.mFileName);
                                            operation.mState.onValidUrlReturned(operation, contentSyncer2.mCurrentContent);
                                        }
                                    }
                                };
                                View.OnTouchListener onTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                ThreadUtil.runOnThreadPool(executedRunnable);
                            }
                        });
                    }
                }
            };

            /**
             * Default handlers do nothing. A constant overrides only the events valid in its
             * state, so for example onStarted in Download or onDownloadCompleted in Notification
             * is ignored.
             */
            public void onDownloadAborted(Operation operation, EnumSyncError enumSyncError, int i) {
            }

            public void onDownloadCompleted(Operation operation) {
            }

            public void onEmptyUrlReturned(Operation operation) {
            }

            public void onNotificationFailed(Operation operation, EnumSyncError enumSyncError) {
            }

            public void onStarted(Operation operation) {
            }

            public void onValidUrlReturned(Operation operation, Content content) {
            }
        }

        /**
         * Stores the shared syncer. mState starts at NotAvailable from its initializer.
         */
        public Operation(ContentSyncer contentSyncer) {
            DeviceUtil.trace();
            this.mSync = contentSyncer;
        }

        @Nullable
        public final String getFilePath(Content content) {
            // Builds the destination path for content, or returns null after logging when content
            // is null, the saving destination is empty, no unique name can be made, or the result
            // falls outside the destination folder.
            if (content == null) {
                DeviceUtil.shouldNeverReachHere("content == null");
                return null;
            }
            // The destination is read twice. The first value is joined to the name, and the second
            // is handed to the unique-name helpers.
            String savingDestinationPath = SavingDestinationSettingUtil.getInstance().getSavingDestinationPath();
            if (TextUtils.isEmpty(savingDestinationPath)) {
                DeviceUtil.shouldNeverReachHere("folderName is empty");
                return null;
            }
            String savingDestinationPath2 = SavingDestinationSettingUtil.getInstance().getSavingDestinationPath();
            String fileName = null;
            if (TextUtils.isEmpty(savingDestinationPath2)) {
                DeviceUtil.shouldNeverReachHere("path is empty");
            } else {
                // A file name from the camera is used when present. Without one, the name is
                // derived from the URL.
                String contentFileName = (String) content.mFileName;
                if (contentFileName != null) {
                    fileName = CameraManagerUtil.getUniqueFileNameFromFileName(savingDestinationPath2, contentFileName);
                } else {
                    fileName = CameraManagerUtil.getUniqueFilePathFromUrl(savingDestinationPath2, (String) content.mUrl);
                }
            }
            // An empty result from either helper makes the whole lookup return null, so no file is
            // created.
            if (TextUtils.isEmpty(fileName)) {
                DeviceUtil.shouldNeverReachHere("fileName is empty");
                return null;
            }
            // Plain concatenation, so the destination must end with a separator: "/storage/DCIM/"
            // plus "DSC01.JPG" gives "/storage/DCIM/DSC01.JPG", while "/storage/DCIM" would give
            // "/storage/DCIMDSC01.JPG", which the check below rejects.
            String filePath = savingDestinationPath + fileName;
            // A name such as "../x.jpg" resolves above the folder once made canonical and is
            // refused, so nothing is written outside the destination.
            if (!isInsideFolder(savingDestinationPath, filePath)) {
                DeviceUtil.shouldNeverReachHere("filePath is outside the saving destination");
                return null;
            }
            return filePath;
        }

        private static boolean isInsideFolder(String folderPath, String filePath) {
            try {
                // Canonical forms resolve "." and ".." and symbolic links, so the test is on where
                // the file would really land.
                String base = new File(folderPath).getCanonicalPath();
                String target = new File(filePath).getCanonicalPath();
                // The added separator stops "/data/a" from matching "/data/ab/x", and the length
                // test rejects a target equal to the folder itself.
                String prefix = base.endsWith(File.separator) ? base : base + File.separator;
                return target.startsWith(prefix) && target.length() > prefix.length();
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public void run() {
            // Exceptions from onStarted are logged and swallowed, leaving the state wherever it
            // had reached, and the listener gets no Aborted report for them.
            try {
                this.mState.onStarted(this);
            } catch (Exception unused) {
                // Logged under the TRACK tag at WARN level.
                DeviceUtil.isLoggable(DeviceUtil.trimTag("TRACK"), AdbLog.Level.WARN);
            }
        }
    }
}
