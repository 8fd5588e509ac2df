/*
 * Drives the content grid screen by binding a GridView to the shared LocalContents data through
 * ContentViewerGridAdapter, keeping the item-count label in step with the adapter, and opening
 * ContentViewerDetailActivity for a tapped item. The constructor does all the wiring. Layout
 * passes call initialize, which reapplies columns and margins each time but restores the saved
 * scroll position only while mInitialized is false. The scroll listener records that position and
 * clears the flag when needed. When the grid is opened from the remote screen, the controller also
 * listens to the camera's PTP-IP client and closes the activity if the transport fails or ends.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.grid;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.v7.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;

import io.realm.RealmResults;
import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Of the PTP-IP client callbacks, only transport error and termination act here, and both finish
 * the activity.
 */
public final class ContentViewerGridController implements PtpIpClient.IPtpIpClientListener {
    public final ContentViewerGridActivity mActivity;
    public final App mApp = App.mInstance;
    public ContentViewerGridAdapter mAdapter;
    public BaseCamera mCamera;
    public final TextView mCount;
    /**
     * The first visible item, recorded while the user is scrolling. initialize passes it to
     * setPosition to restore the grid's place.
     */
    public int mCurrentPosition;
    public boolean mDestroyed;
    public GridView mGridView;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once initialize has restored the position. While it is false, onScroll does nothing and
     * the next initialize calls setPosition again.
     */
    public boolean mInitialized;
    public final ContentViewerMessageController mMessage;
    /**
     * Holds -1 until onScrollStateChanged first reports a state, and onScroll ignores every event
     * until then.
     */
    public int mScrollState = -1;
    public final boolean mTransitionFromMtpActivity;
    public final boolean mTransitionFromRemoteActivity;
    /**
     * Blocks a second tap from starting another detail activity. Only setPosition clears it.
     */
    public final AtomicBoolean mIsClicked = new AtomicBoolean(false);
    /**
     * Refreshes the count label whenever the adapter reports a change. The constructor registers
     * it after mCount has been assigned.
     */
    public final DataSetObserver mContentsObserver = new DataSetObserver() {
        public final void onChanged() {
            super.onChanged();
            ContentViewerGridController.this.updateItemCountText();
        }
    };
    /**
     * Pushes each new result set from LocalContents into the existing adapter instead of building
     * a new one.
     */
    public final LocalContents.IDataChangedListener mDataChangedListener = new LocalContents.IDataChangedListener() {
        public final void onDataChanged(RealmResults<ClientDbObject> realmResults) {
            StringsKt__AppendableKt.trace();
            ContentViewerGridController.this.mAdapter.updateData(realmResults);
        }
    };
    /**
     * Runs on every layout pass of the grid. Once mDestroyed is set, it stops calling initialize.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public final void onGlobalLayout() {
            if (!ContentViewerGridController.this.mDestroyed) {
                ContentViewerGridController.initialize(ContentViewerGridController.this);
            }
        }
    };

    /**
     * Reached only when the constructor registered this controller with the camera's PTP-IP
     * client, which happens only after a remote-screen launch.
     */
    public final void onTransportErrorOccurred() {
        StringsKt__AppendableKt.trace();
        this.mActivity.finish();
    }

    public final void onTerminated() {
        StringsKt__AppendableKt.trace();
        this.mActivity.finish();
    }

    public final void onConnectionFailed() {
        AdbAssert.notImplemented();
    }

    public final void onInitializationFailed(EnumReason enumReason) {
        AdbAssert.notImplemented();
    }

    public final void onMtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enumMap, EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enumMap2) {
    }

    public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        AdbAssert.notImplemented();
    }

    /**
     * Needs the activity's layout already inflated, because it looks up the grid, the count label
     * and, for a remote launch, the bottom buttons by id. The remote flag adds the
     * return-to-camera button and the PTP-IP listener. The MTP flag gives the action bar a close
     * icon.
     */
    public ContentViewerGridController(ContentViewerGridActivity contentViewerGridActivity, boolean transitionFromRemoteActivity, boolean transitionFromMtpActivity) {
        this.mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        this.mMessage = new ContentViewerMessageController(contentViewerGridActivity, this.mCamera);
        this.mMessage.onCreate();
        this.mTransitionFromRemoteActivity = transitionFromRemoteActivity;
        this.mTransitionFromMtpActivity = transitionFromMtpActivity;
        this.mActivity = contentViewerGridActivity;
        AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
            public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Does nothing until initialize has run, a scroll state has been reported and the
                // grid shows at least one item.
                if (ContentViewerGridController.this.mInitialized && ContentViewerGridController.this.mScrollState != -1 && visibleItemCount != 0) {
                    RealmFlowFactory.trimTag("LOAD_IMAGE");
                    // State 0 is AbsListView.SCROLL_STATE_IDLE. firstVisibleItem is stored in
                    // mCurrentPosition only while the user is touch-scrolling or flinging.
                    if (ContentViewerGridController.this.mScrollState == -1 || ContentViewerGridController.this.mScrollState == 0) {
                        // Scrolled back to the top: lay the grid out again
                        if (firstVisibleItem == 0 && ContentViewerGridController.this.mCurrentPosition != 0) {
                            RealmFlowFactory.trimTag("LOAD_IMAGE");
                            // Clearing the flag makes initialize call setPosition again with the
                            // stored mCurrentPosition. For example, a fling records item 40, and
                            // if the idle grid then reports item 0, the grid is reselected at 40.
                            ContentViewerGridController.this.mInitialized = false;
                            ContentViewerGridController.initialize(ContentViewerGridController.this);
                            return;
                        }
                        return;
                    }
                    ContentViewerGridController.this.mCurrentPosition = firstVisibleItem;
                }
            }

            // Records the latest state for onScroll. The first call here also enables onScroll by
            // replacing the initial -1.
            public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
                RealmFlowFactory.trimTag("LOAD_IMAGE");
                ContentViewerGridController.this.mScrollState = scrollState;
            }
        };
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // The flag stays set after launching, so further taps are ignored until
                // setPosition clears it.
                if (!ContentViewerGridController.this.mIsClicked.get()) {
                    ContentViewerGridController.this.mIsClicked.set(true);
                    RealmFlowFactory.trimTag("CONTENT_VIEWER");
                    Intent intent = new Intent(ContentViewerGridController.this.mActivity, ContentViewerDetailActivity.class);
                    intent.putExtra("CONTENT_POSITION", position);
                    intent.putExtra("TOTAL_NUMBER_OF_CONTENTS", ContentViewerGridController.this.mAdapter.getCount());
                    intent.putExtra("SENDER_GRID_ACTIVITY", true);
                    if (ContentViewerGridController.this.mTransitionFromRemoteActivity) {
                        intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
                    }
                    // Request code 9 identifies this launch when the result comes back to the
                    // activity.
                    ContentViewerGridController.this.mActivity.startActivityForResult(intent, 9);
                }
            }
        };
        // When opened from the MTP screen, the up button shows a close icon instead of the default
        // arrow.
        if (transitionFromMtpActivity) {
            ActionBar supportActionBar = this.mActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeAsUpIndicator(R.drawable.btn_close);
            }
        }
        if (this.mGridView != null) {
            this.mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
        }
        // The adapter starts from the current LocalContents data. Later changes arrive through
        // mDataChangedListener, which is registered on the next line.
        this.mAdapter = new ContentViewerGridAdapter(contentViewerGridActivity, LocalContents.getInstance(this.mActivity).getData());
        LocalContents.getInstance(this.mActivity).registerDataChangedListener(this.mDataChangedListener);
        this.mGridView = (GridView) contentViewerGridActivity.findViewById(R.id.content_viewer_grid);
        this.mGridView.setAdapter(this.mAdapter);
        this.mGridView.setOnItemClickListener(itemClickListener);
        this.mGridView.setOnScrollListener(scrollListener);
        if (transitionFromRemoteActivity) {
            // The return-to-camera controls exist only when the grid was opened from the remote
            // screen.
            contentViewerGridActivity.findViewById(R.id.bottom_button).setVisibility(View.VISIBLE);
            ImageButton imageButton = (ImageButton) contentViewerGridActivity.findViewById(R.id.btn_return_to_camera);
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ContentViewerGridController.this.finishActivity();
                }
            });
        }
        // mCount must be assigned before updateItemCountText runs, or setText would be called on
        // null.
        this.mCount = (TextView) contentViewerGridActivity.findViewById(R.id.item_count);
        updateItemCountText();
        // Registered after the first update, so later adapter changes keep the label current.
        this.mAdapter.registerDataSetObserver(this.mContentsObserver);
        // Removing before adding keeps only one registration of the layout listener.
        if (this.mGridView != null) {
            this.mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
        }
        this.mGridView.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
        // Only a remote launch with a non-null PTP-IP client subscribes, so the transport
        // callbacks finish the activity only in that case.
        if (transitionFromRemoteActivity && this.mCamera.getPtpIpClient() != null) {
            this.mCamera.getPtpIpClient().addListener(this);
        }
    }

    /**
     * Closes all content-viewer screens through ContextManager, not just this activity.
     */
    public final void finishActivity() {
        ContextManager.sInstance.finishContentViewerContexts();
    }

    /**
     * Called from the layout listener and from onScroll. Column count and margins come from
     * integer resources and are reapplied on every call. The saved position is restored only once
     * after each reset of mInitialized.
     */
    public static void initialize(ContentViewerGridController contentViewerGridController) {
        int orientation = contentViewerGridController.mApp.getResources().getConfiguration().orientation;
        int columnNum = contentViewerGridController.mActivity.getResources().getInteger(R.integer.image_grid_view_column_num);
        contentViewerGridController.mGridView.setNumColumns(columnNum);
        StringsKt__AppendableKt.verbose();
        int marginTop = contentViewerGridController.mActivity.getResources().getInteger(R.integer.cds_grid_view_margin_top);
        int marginLeftRight = contentViewerGridController.mActivity.getResources().getInteger(R.integer.cds_grid_view_margin_left_right);
        int marginBottom = contentViewerGridController.mActivity.getResources().getInteger(R.integer.cds_grid_view_margin_bottom);
        ((RelativeLayout.LayoutParams) contentViewerGridController.mGridView.getLayoutParams()).setMargins(QrUtil.dpToPixel(marginLeftRight), QrUtil.dpToPixel(marginTop), QrUtil.dpToPixel(marginLeftRight), QrUtil.dpToPixel(marginBottom));
        if (!contentViewerGridController.mInitialized) {
            contentViewerGridController.setPosition(contentViewerGridController.mCurrentPosition);
            contentViewerGridController.mInitialized = true;
        }
    }

    /**
     * Clears mIsClicked first. If the grid's selected position differs, it posts setSelection so
     * that the call runs later on the UI thread instead of during the current callback.
     */
    public final void setPosition(final int position) {
        new StringBuilder("position:").append(position);
        if (this.mGridView != null) {
            this.mIsClicked.set(false);
            if (this.mGridView.getSelectedItemPosition() != position) {
                this.mGridView.post(new Runnable() {
                    public final void run() {
                        ContentViewerGridController.this.mGridView.setSelection(position);
                    }
                });
            }
        }
    }

    /**
     * Builds the label from the adapter count, a space and the STRID_item string. With 12 items it
     * reads "12 " followed by that string.
     */
    public final void updateItemCountText() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.mAdapter.getCount()).append(' ').append(this.mActivity.getString(R.string.STRID_item));
        this.mCount.setText(stringBuffer);
    }
}
