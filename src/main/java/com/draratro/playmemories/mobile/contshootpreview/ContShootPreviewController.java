/*
 * Runs a screen that shows a camera's continuous-shooting images in a grid, lets the user check
 * some of them and copy them, and closes the screen when the camera disconnects or changes state.
 * A web API event with ordinal 40 carries a ContShootingImage array into setImages, which rebuilds
 * the grid through initGridView. Each global layout pass of the grid runs initialize, which sizes
 * the columns and margins, restores checked items and, on its first pass, scrolls to the saved
 * position and sets mInitialized. Item clicks and the select-all header keep the grid's checked
 * positions, the header's checked state and the action bar title and menu in step. Preview events
 * either start a PostviewDownloader copy of the checked images or cancel work and finish the
 * activity, and the downloader callbacks show or hide the processing overlay on the UI thread.
 */
package com.draratro.playmemories.mobile.contshootpreview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ActionMode;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleteUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleterUsingUri;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.common.view.CheckableLinearLayout;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;

import io.realm.coroutines.RealmFlowFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * One instance receives downloader progress, preview key and menu events, camera web API events
 * and camera connection callbacks, and reacts to all of them against the same grid, adapter and
 * action bar.
 */
public final class ContShootPreviewController implements IPostviewDownloaderListener, ContShootPreviewEvent.IContShootPreviewEventListener, IWebApiEventListener, BaseCamera.ICameraListener {
    /**
     * First visible grid position, recorded while the grid scrolls; initialize scrolls back to it
     * on a pass where mInitialized is false.
     */
    public int mCurrentPosition;
    public ContShootPreviewAdapter mAdapter;
    /**
     * Positions that initialize re-checks in the grid when this array is non-null and non-empty;
     * if every image index is set here, the header is switched to checked too.
     */
    public SparseBooleanArray mCheckedItems;
    /**
     * When true, the click, header and event handlers return without acting.
     */
    public boolean mDestroyed;
    /**
     * Select-all header; its mChecked is kept equal to "every image is checked" by the click,
     * header, initialize and setImages paths.
     */
    public CheckableLinearLayout mDateLayout;
    public final ContShootOperationDialog mDialog;
    public GridView mGridView;
    /**
     * Set at the end of initialize's first pass. setImages and the scroll-to-top case clear it so
     * that the next initialize call runs the first-pass branch again.
     */
    public boolean mInitialized;
    /**
     * Images currently bound to the grid; its length bounds every loop over checked positions, so
     * it must be set before any click or count.
     */
    public ContShootingImage[] mItemUrlList;
    public RelativeLayout mLayout;
    public PostviewDownloader mPostviewDownloader;
    public RelativeLayout mProcessingScreen;
    public RelativeLayout mProcessingScreenCircle;
    /**
     * Static, so the last computed column width is shared by every controller instance.
     */
    public static int mColumnWidth = 0;
    public final App mApp = App.mInstance;
    /**
     * Thumbnail cache paths shared with the adapter; DeleteThumbCacheFile deletes the file behind
     * each value.
     */
    public final ConcurrentHashMap<String, String> mThumbFileMap = new ConcurrentHashMap<>();
    /**
     * Stops downloading from posting the overlay runnable on every progress call once the overlay
     * is up; the completed, cancelled and failed callbacks clear it.
     */
    public boolean mShowingProcessingDialog = false;
    /**
     * Stays -1 until the grid reports its first scroll state, and onScroll does nothing before
     * then.
     */
    public int mScrollState = -1;
    public final AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override // android.widget.AbsListView.OnScrollListener
        public final void onScrollStateChanged(AbsListView view, int scrollState) {
            ContShootPreviewController.this.mScrollState = scrollState;
        }

        @Override // android.widget.AbsListView.OnScrollListener
        public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            ContShootPreviewController contShootPreviewController = ContShootPreviewController.this;
            // Does nothing before initialization, before any scroll-state callback, or while no
            // items are visible.
            if (contShootPreviewController.mInitialized && contShootPreviewController.mScrollState != -1 && visibleItemCount != 0) {
                // In the idle state (0), landing on item 0 with a nonzero saved position runs
                // initialize again with mInitialized cleared. That pass posts
                // setSelection(mCurrentPosition). For example, with a saved position of 12 and
                // first visible 0, the grid is moved back to 12.
                if (contShootPreviewController.mScrollState == -1 || contShootPreviewController.mScrollState == 0) {
                    if (firstVisibleItem != 0 || contShootPreviewController.mCurrentPosition == 0) {
                        return;
                    }
                    RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                    contShootPreviewController.mInitialized = false;
                    ContShootPreviewController.initialize(contShootPreviewController);
                    return;
                }
                // During touch scrolling or flinging, the first visible item becomes the position
                // that a later re-initialization restores.
                contShootPreviewController.mCurrentPosition = firstVisibleItem;
            }
        }
    };
    public final AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override // android.widget.AdapterView.OnItemClickListener
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            ContShootPreviewController contShootPreviewController = ContShootPreviewController.this;
            // Clicks past the end of the image list are ignored, which also covers a click that
            // arrives after mItemUrlList was replaced by a shorter array.
            if (contShootPreviewController.mDestroyed || contShootPreviewController.mItemUrlList.length <= position) {
                return;
            }
            // The header state is read before the counts below, so the toggle is applied only when
            // it no longer matches the new selection.
            boolean allChecked = contShootPreviewController.mDateLayout.mChecked;
            // The grid has already applied the click to its checked positions, so this reads the
            // item's new state.
            SparseBooleanArray checkedItemPositions = contShootPreviewController.mGridView.getCheckedItemPositions();
            boolean checked = false;
            if (checkedItemPositions != null) {
                checked = checkedItemPositions.get(position);
            }
            View childAt = contShootPreviewController.mGridView.getChildAt(position);
            Integer.toString(position);
            Boolean.toString(checked);
            StringsKt__AppendableKt.trace$1();
            // The overlay is updated directly on the child view's holder; a missing child or
            // holder skips the overlay but not the counting below.
            if (AdbAssert.isNotNull(childAt)) {
                ContShootPreviewAdapter.ViewHolder viewHolder = (ContShootPreviewAdapter.ViewHolder) childAt.getTag();
                if (AdbAssert.isNotNull(viewHolder)) {
                    // The check overlay and its dimmer follow the item's checked state.
                    int visibility = View.INVISIBLE;
                    if (checked) {
                        visibility = View.VISIBLE;
                    }
                    viewHolder.mCheckBoxImage.setVisibility(visibility);
                    viewHolder.mCheckBoxDimmer.setVisibility(visibility);
                }
            }
            contShootPreviewController.updateActionBar();
            ContShootingImage[] contShootingImageArr = contShootPreviewController.mItemUrlList;
            int length = contShootingImageArr.length;
            SparseBooleanArray checkedItemPositions2 = contShootPreviewController.mGridView.getCheckedItemPositions();
            int checkedCount = 0;
            // Counts the checked positions from 0 up to the image count, the same way
            // updateActionBar does.
            for (int k = 0; k < length; k++) {
                if (checkedItemPositions2.get(k)) {
                    checkedCount++;
                }
            }
            // The header must show checked exactly when every image is checked. For example, 10
            // images with 10 checked and the header off toggles it on; unchecking one of them with
            // the header on toggles it off.
            if (length == checkedCount) {
                if (!allChecked) {
                    contShootPreviewController.mDateLayout.toggle();
                    contShootPreviewController.setHeaderBackground();
                }
            } else if (allChecked) {
                contShootPreviewController.mDateLayout.toggle();
                contShootPreviewController.setHeaderBackground();
            }
            // Rebinds the visible cells so that the adapter redraws their checked state.
            contShootPreviewController.mAdapter.notifyDataSetChanged();
        }
    };
    public final AdapterView.OnItemLongClickListener mItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override // android.widget.AdapterView.OnItemLongClickListener
        public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Returning true consumes the long press, so it changes no selection.
            Integer.toString(position);
            StringsKt__AppendableKt.trace$1();
            return true;
        }
    };
    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            ContShootPreviewController contShootPreviewController = ContShootPreviewController.this;
            // Runs on every layout pass of the grid, so column count and width follow width and
            // orientation changes after the first layout.
            ContShootPreviewController.initialize(contShootPreviewController);
        }
    };
    public final View.OnClickListener mHeaderClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ContShootPreviewController contShootPreviewController = ContShootPreviewController.this;
            // Select-all works only after initGridView has set the multiple choice mode.
            if (contShootPreviewController.mDestroyed || contShootPreviewController.mGridView.getChoiceMode() != GridView.CHOICE_MODE_MULTIPLE) {
                return;
            }
            // The header is toggled first; each item is then brought to the header's new state,
            // and setItemChecked is called only for positions that differ.
            contShootPreviewController.mDateLayout.toggle();
            contShootPreviewController.setHeaderBackground();
            int length = contShootPreviewController.mItemUrlList.length;
            SparseBooleanArray checkedItemPositions = contShootPreviewController.mGridView.getCheckedItemPositions();
            for (int i = 0; i < length; i++) {
                if (contShootPreviewController.mDateLayout.mChecked != checkedItemPositions.get(i)) {
                    contShootPreviewController.mGridView.setItemChecked(i, contShootPreviewController.mDateLayout.mChecked);
                }
            }
            contShootPreviewController.updateActionBar();
        }
    };
    /**
     * Set in downloadStarted from whether the available API list contains startContShooting; every
     * downloader callback below does nothing while it is false.
     */
    public boolean bContShootMode = false;
    public ContShootPreviewActivity mActivity;
    public BaseCamera mCamera;
    public WebApiEvent mWebApiEvent;
    public final ContShootActionBarController mActionBar;
    public final ContShootPreviewMessageController mMessage;

    /**
     * Requires a primary camera, because mCamera.addListener is called without a check. The
     * downloader and web API event fields are filled and listened to only when the camera is
     * non-null.
     */
    public ContShootPreviewController(ContShootPreviewActivity contShootPreviewActivity, ContShootActionBarController contShootActionBarController) {
        this.mActivity = contShootPreviewActivity;
        this.mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        BaseCamera baseCamera = this.mCamera;
        if (baseCamera != null) {
            this.mPostviewDownloader = baseCamera.getPostViewDownloader();
            this.mWebApiEvent = this.mCamera.getWebApiEvent();
            this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.ContShootingUrl, EnumWebApiEvent.AvailableApiList));
        }
        PostviewDownloader postviewDownloader = this.mPostviewDownloader;
        if (postviewDownloader != null) {
            postviewDownloader.addListener(this);
        }
        this.mActionBar = contShootActionBarController;
        ContShootPreviewActivity contShootPreviewActivity2 = this.mActivity;
        // The message controller listens for back and menu key events, while this controller
        // listens for Copy and BackToRemote events on the same holder.
        ContShootPreviewMessageController contShootPreviewMessageController = new ContShootPreviewMessageController();
        StringsKt__AppendableKt.trace();
        ContShootPreviewEvent holder = ContShootPreviewEvent.Holder.sInstance;
        holder.addListener(contShootPreviewMessageController, EnumSet.of(EnumContShootPreviewEvent.BackKeyDown, EnumContShootPreviewEvent.MenuKeyDown));
        contShootPreviewMessageController.mContext = contShootPreviewActivity2;
        this.mMessage = contShootPreviewMessageController;
        WebApiEvent webApiEvent = this.mWebApiEvent;
        // The message controller is given the web API event only once; it then listens for status,
        // error, format and function-result events.
        if (AdbAssert.isNull(this.mMessage.mWebApiEvent)) {
            this.mMessage.mWebApiEvent = webApiEvent;
            webApiEvent.addListener(this.mMessage, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.TriggeredError, EnumWebApiEvent.FormatStatus, EnumWebApiEvent.CameraFunctionResult));
        }
        holder.addListener(this, EnumSet.of(EnumContShootPreviewEvent.Copy, EnumContShootPreviewEvent.BackToRemote));
        // The dialog holds the same downloader, which may be null when no camera was found.
        this.mDialog = new ContShootOperationDialog(this.mActivity, this.mPostviewDownloader);
        this.mCamera.addListener(this);
    }

    public final void DeleteThumbCacheFile() {
        // Each cached thumbnail path is deleted asynchronously. The URI-based deleter is used when
        // the saving settings say the file should be processed with a URI, otherwise the
        // path-based deleter; the map entries themselves are kept.
        for (String key : this.mThumbFileMap.keySet()) {
            String filePath = this.mThumbFileMap.get(key);
            if (filePath != null) {
                File file = new File(filePath);
                (SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file) ? new ContentFileDeleterUsingUri(file) : new ContentFileDeleteUsingFilePath(file)).asyncDelete();
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        this.mActivity.finish();
        return null;
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void authenticationFailed(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void authenticationSucceeded() {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void connected() {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void disconnected(BaseCamera baseCamera, BaseCamera.EnumCameraError enumCameraError) {
        // Losing the camera closes the screen whatever the error.
        StringsKt__AppendableKt.trace$1();
        this.mActivity.finish();
    }

    @Override // com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener
    public final void downloadCancelled(boolean showMessage) {
        if (this.bContShootMode) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ContShootPreviewController contShootPreviewController = ContShootPreviewController.this;
                    RelativeLayout relativeLayout = contShootPreviewController.mProcessingScreen;
                    // The overlay is hidden only if it exists and is visible, but the flag and
                    // menu are reset regardless, so a later download can show the overlay again.
                    if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {
                        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                        contShootPreviewController.mProcessingScreenCircle.setVisibility(View.VISIBLE);
                        contShootPreviewController.mProcessingScreen.setVisibility(View.GONE);
                        contShootPreviewController.mProcessingScreen.setOnTouchListener(null);
                    }
                    contShootPreviewController.mShowingProcessingDialog = false;
                    contShootPreviewController.mActionBar.setMenuEnabled(true);
                }
            });
            ContShootOperationDialog contShootOperationDialog = this.mDialog;
            if (contShootOperationDialog != null) {
                contShootOperationDialog.dismissDialog();
            }
            if (showMessage) {
                this.mMessage.show(EnumMessageId.Cancelled, null);
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener
    public final void downloadCompleted(boolean someNotCopied, String[] filePaths) {
        if (this.bContShootMode) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ContShootPreviewController contShootPreviewController = ContShootPreviewController.this;
                    RelativeLayout relativeLayout = contShootPreviewController.mProcessingScreen;
                    if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {
                        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                        contShootPreviewController.mProcessingScreenCircle.setVisibility(View.VISIBLE);
                        contShootPreviewController.mProcessingScreen.setVisibility(View.GONE);
                        contShootPreviewController.mProcessingScreen.setOnTouchListener(null);
                    }
                    contShootPreviewController.mShowingProcessingDialog = false;
                    contShootPreviewController.mActionBar.setMenuEnabled(true);
                }
            });
            ContShootOperationDialog contShootOperationDialog = this.mDialog;
            if (contShootOperationDialog != null) {
                contShootOperationDialog.dismissDialog();
            }
            if (someNotCopied) {
                this.mMessage.show(EnumMessageId.SomeContentsNotCopied, null);
            } else {
                this.mMessage.show(EnumMessageId.CopyDone, null);
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener
    public final void downloadFailed(EnumMessageId messageId, boolean passiveFail) {
        if (this.bContShootMode) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ContShootPreviewController contShootPreviewController = ContShootPreviewController.this;
                    RelativeLayout relativeLayout = contShootPreviewController.mProcessingScreen;
                    if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {
                        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                        contShootPreviewController.mProcessingScreenCircle.setVisibility(View.VISIBLE);
                        contShootPreviewController.mProcessingScreen.setVisibility(View.GONE);
                        contShootPreviewController.mProcessingScreen.setOnTouchListener(null);
                    }
                    contShootPreviewController.mShowingProcessingDialog = false;
                    contShootPreviewController.mActionBar.setMenuEnabled(true);
                }
            });
            ContShootOperationDialog contShootOperationDialog = this.mDialog;
            if (contShootOperationDialog != null) {
                contShootOperationDialog.dismissDialog();
            }
            this.mMessage.show(EnumMessageId.CopyFailed, null);
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener
    public final void downloadStarted(int count) {
        this.bContShootMode = this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.startContShooting);
    }

    @Override // com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener
    public final void downloadStartedOneItem(int index, RecyclingBitmapDrawable recyclingBitmapDrawable) {
    }

    @Override // com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener
    public final void downloadedFileName(String fileName) {
    }

    @Override // com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener
    public final void downloading(long current, long total) {
        if (this.bContShootMode && !this.mShowingProcessingDialog) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ContShootPreviewController contShootPreviewController = ContShootPreviewController.this;
                    if (contShootPreviewController.mProcessingScreen.getVisibility() != View.VISIBLE) {
                        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                        contShootPreviewController.mProcessingScreen.setVisibility(View.VISIBLE);
                        contShootPreviewController.mProcessingScreenCircle.setVisibility(View.VISIBLE);
                        contShootPreviewController.mProcessingScreen.setOnTouchListener(GUIUtil.DO_NOTHING_TOUCH_LISTENER);
                    }
                    contShootPreviewController.mShowingProcessingDialog = true;
                    // The menu stays disabled while a copy runs and is re-enabled by the
                    // completion, cancel and failure paths.
                    contShootPreviewController.mActionBar.setMenuEnabled(false);
                }
            });
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void errorOccurred(Camera camera, EnumErrorCode enumErrorCode) {
    }

    /**
     * Stops any download without requesting a message, then closes the activity.
     */
    public final void finishActivity$1() {
        PostviewDownloader postviewDownloader = this.mPostviewDownloader;
        if (postviewDownloader != null) {
            postviewDownloader.cancel(false);
        }
        this.mActivity.finish();
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void getVersionSucceeded() {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
    }

    /**
     * The multiple choice mode must be set before the header and item listeners can use the checked
     * positions. An existing adapter is rebound to the new grid instead of being recreated.
     */
    public final void initGridView() {
        // The grid is looked up again on each call, because setImages drops the previous reference
        // before calling this.
        this.mGridView = (GridView) this.mActivity.findViewById(R.id.cs_thumbnails);
        this.mGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        ContShootPreviewAdapter contShootPreviewAdapter = this.mAdapter;
        if (contShootPreviewAdapter == null) {
            // A new adapter receives the current image list and the shared thumbnail map;
            // mExecutedList is cleared only when the list instance changes.
            ContShootPreviewAdapter adapter = new ContShootPreviewAdapter(this.mActivity, this.mGridView, this.mThumbFileMap);
            this.mAdapter = adapter;
            ContShootingImage[] itemUrlList = this.mItemUrlList;
            adapter.mCancel.set(false);
            ContShootingImage[] currentItemUrlList = adapter.mItemUrlList;
            if (currentItemUrlList == null || currentItemUrlList != itemUrlList) {
                adapter.mExecutedList.clear();
                adapter.mItemUrlList = itemUrlList;
            }
            adapter.notifyDataSetChanged();
        } else {
            // An existing adapter keeps its list and state and is only pointed at the new grid and
            // given a fresh inflater from the activity.
            ContShootPreviewActivity contShootPreviewActivity2 = this.mActivity;
            contShootPreviewAdapter.mGridView = this.mGridView;
            contShootPreviewAdapter.mInflater = (LayoutInflater) contShootPreviewActivity2.getSystemService("layout_inflater");
        }
        this.mGridView.setAdapter(this.mAdapter);
        GridView gridView2 = this.mGridView;
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.mOnGlobalLayoutListener;
        // Removing before adding keeps exactly one registration of the layout listener on this
        // grid's observer.
        if (gridView2 != null) {
            gridView2.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        this.mGridView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        this.mGridView.setOnScrollListener(this.mScrollListener);
        this.mGridView.setOnItemClickListener(this.mItemClickListener);
        this.mGridView.setOnItemLongClickListener(this.mItemLongClickListener);
    }

    @Override // com.draratro.playmemories.mobile.contshootpreview.ContShootPreviewEvent.IContShootPreviewEventListener
    public final boolean notifyEvent(EnumContShootPreviewEvent event) {
        if (!this.mDestroyed) {
            PostviewDownloader postviewDownloader = this.mPostviewDownloader;
            ContShootOperationDialog contShootOperationDialog = this.mDialog;
            // Dispatches on the event ordinal. Ordinal 0 copies the checked images, 1 finishes
            // after cancelling, 2, 4 and 5 stop everything and finish, and 3 is only consumed.
            switch (event.ordinal()) {
                case 0: {
                    // Collects the checked images in grid order, taking each from the adapter via
                    // getItemAtPosition.
                    ArrayList<ContShootingImage> selectedImages = new ArrayList<>();
                    int length = this.mItemUrlList.length;
                    SparseBooleanArray checkedItemPositions = this.mGridView.getCheckedItemPositions();
                    for (int i = 0; i < length; i++) {
                        if (checkedItemPositions.get(i)) {
                            selectedImages.add((ContShootingImage) this.mGridView.getItemAtPosition(i));
                        }
                    }
                    // With nothing checked, no copy starts and the event is not consumed.
                    if (selectedImages.size() != 0) {
                        ContShootingImage[] images = selectedImages.toArray(new ContShootingImage[0]);
                        EnumSavingDestination savingDestination = SavingDestinationSettingUtil.getInstance().getSavingDestination();
                        ContShootPreviewMessageController contShootPreviewMessageController = this.mMessage;
                        // When the destination is Storage Access Framework and not writable, a
                        // message is shown only if postview saving is on or the display time is
                        // not Off. Otherwise control falls through to return false without
                        // copying.
                        if (savingDestination == EnumSavingDestination.StorageAccessFramework && !SavingDestinationSettingUtil.isWritable()) {
                            if (zzn.getPostviewSavingOption() == EnumPostviewSavingOption.On || zzn.getPostviewDisplayTime() != EnumPostviewDisplayTime.Off) {
                                // Nothing to do once the message is closed
                                contShootPreviewMessageController.show(EnumMessageId.FetchImageFailed, new ContShootPreviewMessageController.IMessageControllerListener() {
                                });
                                return false;
                            }
                        } else {
                            // For other destinations, an unwritable store picks its message from
                            // the external memory state: shared, then read-only, and any other
                            // state falls back to the not-mounted message.
                            if (!SavingDestinationSettingUtil.getInstance().isWritable()) {
                                EnumMessageId messageId;
                                if (DeviceUtil.getExternalMemoryState("shared")) {
                                    messageId = EnumMessageId.SdCardSharedErrorNotReturnRemote;
                                } else if (DeviceUtil.getExternalMemoryState("mounted_ro")) {
                                    messageId = EnumMessageId.SdCardReadOnlyErrorNotReturnRemote;
                                } else {
                                    DeviceUtil.getExternalMemoryState("unmounted");
                                    messageId = EnumMessageId.SdCardNotMountedErrorNotReturnRemote;
                                }
                                contShootPreviewMessageController.show(messageId, null);
                                return false;
                            }
                            // The copying dialog is built with cancel, dismiss, key and back
                            // handlers and marked showing before the downloader is given the
                            // selected images and the adapter's thumbnail map.
                            if (contShootOperationDialog != null) {
                                String string = this.mActivity.getString(R.string.STRID_FUNC_COPY_MSG_COPYING_ML);
                                contShootOperationDialog.mContShootDialog = contShootOperationDialog.new ContShootCustomAlertDialog(contShootOperationDialog.mContext, string);
                                contShootOperationDialog.mContShootDialog.setOnCancelListener(new ContShootOperationDialog$1(contShootOperationDialog));
                                contShootOperationDialog.mContShootDialog.setOnDismissListener(new ContShootOperationDialog$2());
                                contShootOperationDialog.mContShootDialog.setCanceledOnTouchOutside(false);
                                contShootOperationDialog.mContShootDialog.setOnKeyListener(new ContShootOperationDialog$3(contShootOperationDialog));
                                contShootOperationDialog.mContShootDialog.getOnBackPressedDispatcher().addCallback(contShootOperationDialog.mContShootDialog, new ContShootOperationDialog$4(contShootOperationDialog));
                                contShootOperationDialog.mShowing = true;
                                postviewDownloader.process(images, this.mAdapter.mThumbFileMap, false);
                            }
                        }
                    }
                    return false;
                }
                case 1:
                    finishActivity$1();
                    return false;
                case 2:
                case 4:
                case 5:
                    // Stops the adapter from loading more thumbnails and empties its executor. If
                    // a copy dialog is showing, the copy is cancelled with a message request and
                    // the dialog is dismissed. Cached thumbnails are then deleted and the activity
                    // finishes.
                    ContShootPreviewAdapter contShootPreviewAdapter = this.mAdapter;
                    RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                    contShootPreviewAdapter.mCancel.set(true);
                    contShootPreviewAdapter.mExecutor.removeAll();
                    if (contShootOperationDialog.mShowing) {
                        postviewDownloader.cancel(true);
                        contShootOperationDialog.dismissDialog();
                    }
                    DeleteThumbCacheFile();
                    finishActivity$1();
                    // Consumes the event so that no other listener also handles it.
                    return true;
                case 3:
                    return true;
                default:
                    event.toString();
                    // Any ordinal other than 0 through 5 is treated as impossible.
                    AdbAssert.shouldNeverReachHere();
                    return false;
            }
        }
        return false;
    }

    public final void setHeaderBackground() {
        Drawable drawable;
        // The pressed select-all drawable marks the checked state and the normal drawable the
        // unchecked one.
        if (this.mDateLayout.mChecked) {
            drawable = this.mActivity.getResources().getDrawable(R.drawable.btn_select_all_press);
        } else {
            drawable = this.mActivity.getResources().getDrawable(R.drawable.btn_select_all_normal);
        }
        this.mDateLayout.setBackground(drawable);
    }

    public final void setImages(ContShootingImage[] contShootingImageArr) {
        int length = contShootingImageArr.length;
        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
        // The list is always stored. The grid is rebuilt only when it was already initialized;
        // otherwise initGridView uses the stored list later.
        this.mItemUrlList = contShootingImageArr;
        if (this.mInitialized) {
            GridView gridView = this.mGridView;
            if (gridView != null) {
                // Detaches the old grid's layout listener and drops the adapter, including its
                // EventRooter registration, so initGridView creates a fresh adapter for the new
                // list.
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
                this.mGridView = null;
            }
            ContShootPreviewAdapter contShootPreviewAdapter = this.mAdapter;
            if (contShootPreviewAdapter != null) {
                EventRooter.Holder.sInstance.removeListener(contShootPreviewAdapter);
                this.mAdapter = null;
            }
            // Clearing the flag before rebuilding makes the next layout-driven initialize run its
            // first-pass branch.
            this.mInitialized = false;
            initGridView();
            // The new grid starts with nothing checked, so the title shows a count of 0, the menu
            // is disabled and a checked header is switched off.
            String title = String.format(this.mActivity.getString(R.string.STRID_selected_count), Integer.valueOf(0));
            ContShootActionBarController contShootActionBarController = this.mActionBar;
            ActionMode actionMode = contShootActionBarController.mActionMode;
            if (actionMode != null) {
                actionMode.setTitle(title);
            }
            contShootActionBarController.setMenuEnabled(false);
            if (this.mDateLayout.mChecked) {
                this.mDateLayout.toggle();
                setHeaderBackground();
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void setupFailed(Camera camera, EnumErrorCode enumErrorCode) {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void setupSucceeded(Camera camera) {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void startEventNotificationFailed(BaseCamera.EnumCameraError enumCameraError) {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void startEventNotificationSucceeded(BaseCamera baseCamera) {
    }

    /**
     * Counts the checked positions, or 0 when the grid is null. It sets the action mode title to
     * that count and enables the menu only when the count is nonzero; for example, 3 checked gives
     * a title formatted with 3 and an enabled menu.
     */
    public final void updateActionBar() {
        int checkedCount;
        if (this.mGridView != null) {
            ContShootingImage[] contShootingImageArr = this.mItemUrlList;
            int length = contShootingImageArr.length;
            SparseBooleanArray checkedItemPositions = this.mGridView.getCheckedItemPositions();
            checkedCount = 0;
            for (int i = 0; i < length; i++) {
                if (checkedItemPositions.get(i)) {
                    checkedCount++;
                }
            }
        } else {
            checkedCount = 0;
        }
        ContShootActionBarController contShootActionBarController = this.mActionBar;
        if (checkedCount != 0) {
            String title = String.format(this.mActivity.getString(R.string.STRID_selected_count), Integer.valueOf(checkedCount));
            ActionMode actionMode = contShootActionBarController.mActionMode;
            if (actionMode != null) {
                actionMode.setTitle(title);
            }
            contShootActionBarController.setMenuEnabled(true);
            return;
        }
        String title2 = String.format(this.mActivity.getString(R.string.STRID_selected_count), Integer.valueOf(0));
        ActionMode actionMode2 = contShootActionBarController.mActionMode;
        if (actionMode2 != null) {
            actionMode2.setTitle(title2);
        }
        contShootActionBarController.setMenuEnabled(false);
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void webApiEnabled(BaseCamera baseCamera) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        // An event with ordinal 0 closes the screen once neither startContShooting nor
        // stopContShooting is available.
        if (!this.mDestroyed && enumWebApiEvent.ordinal() == 0 && !this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.startContShooting) && !this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.stopContShooting)) {
            this.mActivity.finish();
        } else if (!this.mDestroyed && enumWebApiEvent.ordinal() == 40 && (zzn.getPostviewDisplayTime() != EnumPostviewDisplayTime.Off || zzn.getPostviewSavingOption() == EnumPostviewSavingOption.On)) {
            PostviewDownloader postviewDownloader = this.mPostviewDownloader;
            if (postviewDownloader != null) {
                postviewDownloader.cancel(false);
            }
            setImages((ContShootingImage[]) obj);
        }
    }

    public static void initialize(final ContShootPreviewController contShootPreviewController) {
        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
        Context context = contShootPreviewController.mApp;
        // Landscape gets 6 columns; any other orientation gets 4.
        int orientation = context.getResources().getConfiguration().orientation;
        // Landscape gets 6 columns; any other orientation gets 4.
        final int columnCount = orientation == Configuration.ORIENTATION_LANDSCAPE ? 6 : 4;
        int width = contShootPreviewController.mGridView.getWidth();
        contShootPreviewController.mGridView.setNumColumns(columnCount);
        // The column width is the grid width divided by the column count, minus the spacing
        // resource, which differs on tablets. If the spacing were 8 px, a 1080 px wide portrait
        // grid would give 1080 / 4 - 8 = 262.
        mColumnWidth = (width / columnCount) - (QrUtil.isTablet() ? context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing_tab) : context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing));
        contShootPreviewController.mGridView.setColumnWidth(mColumnWidth);
        ContShootPreviewAdapter contShootPreviewAdapter = contShootPreviewController.mAdapter;
        int columnWidth = mColumnWidth;
        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
        contShootPreviewAdapter.mColumnNum = columnCount;
        RelativeLayout.LayoutParams layoutParams = contShootPreviewAdapter.mThumbnailLayoutParams;
        // The adapter's layout params are rebuilt only when the width has changed. The thumbnail
        // is square, while the icon (33%) and check box (50%) are centered with rule 13,
        // CENTER_IN_PARENT. With 262 px these come to 86 and 131.
        if (layoutParams == null || layoutParams.width != columnWidth) {
            if (contShootPreviewAdapter.mColumnWidth != columnWidth) {
                contShootPreviewAdapter.mColumnWidth = columnWidth;
                contShootPreviewAdapter.mThumbnailLayoutParams = new RelativeLayout.LayoutParams(columnWidth, columnWidth);
                contShootPreviewAdapter.mIconLayoutParams = new RelativeLayout.LayoutParams((int) (columnWidth * 0.33d), (int) (columnWidth * 0.33d));
                contShootPreviewAdapter.mIconLayoutParams.addRule(13);
                contShootPreviewAdapter.mCheckBoxLayoutParams = new RelativeLayout.LayoutParams((int) (columnWidth * 0.5d), (int) (columnWidth * 0.5d));
                contShootPreviewAdapter.mCheckBoxLayoutParams.addRule(13);
                contShootPreviewAdapter.notifyDataSetChanged();
            }
        }
        StringsKt__AppendableKt.verbose();
        StringsKt__AppendableKt.verbose();
        if (QrUtil.isTablet()) {
            context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing_tab);
        } else {
            context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
        }
        StringsKt__AppendableKt.verbose();
        StringsKt__AppendableKt.verbose();
        // Margins in dp: a phone in portrait uses 6 on every side, and a phone in landscape uses
        // 8. A tablet uses top and bottom 8, with sides 16 in portrait and 18 in landscape.
        int topMargin = 6;
        if (QrUtil.isTablet()) {
            topMargin = 8;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            topMargin = 8;
        }
        int sideMargin;
        if (QrUtil.isTablet()) {
            sideMargin = orientation == Configuration.ORIENTATION_LANDSCAPE ? 18 : 16;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sideMargin = 8;
        } else {
            sideMargin = 6;
        }
        int bottomMargin = 8;
        if (!QrUtil.isTablet() && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            bottomMargin = 6;
        }
        ((RelativeLayout.LayoutParams) contShootPreviewController.mGridView.getLayoutParams()).setMargins(QrUtil.dpToPixel(sideMargin), QrUtil.dpToPixel(topMargin), QrUtil.dpToPixel(sideMargin), QrUtil.dpToPixel(bottomMargin));
        // Replaces the bottom margin just set with a negative one of one column plus a
        // density-scaled offset, letting the grid extend one row past its parent's bottom. At
        // density 3 on a phone with 262 px columns, this gives -(18 + 262) = -280 px.
        float offsetDp = QrUtil.isTablet() ? 10 : 6;
        final int offset = (int) (QrUtil.getDensity() * offsetDp);
        ((ViewGroup.MarginLayoutParams) contShootPreviewController.mGridView.getLayoutParams()).bottomMargin = -(offset + mColumnWidth);
        SparseBooleanArray sparseBooleanArray = contShootPreviewController.mCheckedItems;
        // Re-checks each saved position within the current image list. If none of them is
        // unchecked, the header is toggled on when it was off.
        if (sparseBooleanArray != null && sparseBooleanArray.size() != 0) {
            int index = 0;
            boolean allChecked = true;
            while (true) {
                ContShootingImage[] contShootingImageArr = contShootPreviewController.mItemUrlList;
                if (index >= contShootingImageArr.length) {
                    break;
                } else if (contShootPreviewController.mCheckedItems.get(index)) {
                    contShootPreviewController.mGridView.setItemChecked(index, true);
                } else {
                    allChecked = false;
                }
                index++;
            }
            if (allChecked && !contShootPreviewController.mDateLayout.mChecked) {
                contShootPreviewController.mDateLayout.toggle();
                contShootPreviewController.setHeaderBackground();
            }
        }
        contShootPreviewController.mAdapter.mUUID = UUID.randomUUID();
        // First pass only: the scroll to the saved position is posted to run after the current
        // layout, and only if the grid's selected position differs from it.
        if (!contShootPreviewController.mInitialized) {
            final int position = contShootPreviewController.mCurrentPosition;
            StringsKt__AppendableKt.trace$1();
            if (contShootPreviewController.mGridView.getSelectedItemPosition() != position) {
                contShootPreviewController.mGridView.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        GridView gridView = contShootPreviewController.mGridView;
                        // The grid field may have been cleared by the time the posted runnable
                        // runs.
                        if (gridView == null) {
                            return;
                        }
                        gridView.setSelection(position);
                    }
                });
            }
            contShootPreviewController.updateActionBar();
            // Setting the flag last makes later layout passes resize only, without scrolling the
            // grid or touching the action bar.
            contShootPreviewController.mInitialized = true;
        }
    }
}
