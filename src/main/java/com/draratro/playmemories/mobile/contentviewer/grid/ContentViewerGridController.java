/*
 * Drives the thumbnail grid of the content viewer. It binds a GridView to the shared local-content
 * results, sizes the columns once layout has given the grid a width, opens the detail screen on a
 * tap and closes the viewer on some camera events. The constructor wires these up in order: the
 * camera status listener, the message controller, the optional back button, the adapter, the
 * data-change listener, the click and scroll listeners, and finally a global layout listener that
 * calls initialize. initialize, the scroll listener and setPosition share mInitialized,
 * mScrollState, mCurrentPosition and mIsClicked to decide when to lay the grid out again and when
 * taps are accepted.
 */
package com.draratro.playmemories.mobile.contentviewer.grid;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import io.realm.RealmResults;
import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentViewerGridController implements IWebApiEventListener, BaseCamera.ICameraListener
{
    public ContentViewerGridAdapter mAdapter;
    public BaseCamera mCamera;
    public final ContentViewerGridActivity mActivity;
    public final App mApp;
    public ImageButton mBtnToFinish;
    /**
     * Static, so the last computed width is shared by every instance; initialize copies it into
     * the adapter as both width and height.
     */
    public static int mColumnWidth;
    /**
     * First visible item recorded during touch or fling scrolling; initialize passes it to
     * setPosition whenever mInitialized is false.
     */
    public int mCurrentPosition;
    public final LocalContents.IDataChangedListener mDataChangedListener;
    /**
     * Checked by the layout listener and by notifyEvent, so neither a layout pass nor a camera
     * event does any work once it is set.
     */
    public boolean mDestroyed;
    /**
     * Results fetched once in the constructor; later results from the change listener reach only
     * the adapter, while the tap bounds check still reads this object.
     */
    public final RealmResults<ClientDbObject> mData;
    public boolean mInitialized;
    /**
     * Set on the first accepted tap and cleared only by setPosition, so further taps are ignored
     * in between.
     */
    public final AtomicBoolean mIsClicked;
    public final ContentViewerMessageController mMessage;
    public final Handler mHandler;
    public GridView mGridView;
    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Stays -1 until the first scroll-state change, so onScroll ignores scroll events that arrive
     * before any state has been reported.
     */
    public int mScrollState;
    public final boolean mTransitionFromRemoteActivity;
    public WebApiEvent mWebApiEvent;

    public ContentViewerGridController(final ContentViewerGridActivity activity, final boolean transitionFromRemoteActivity)
    {
        mApp = App.mInstance;
        mHandler = new Handler(Looper.getMainLooper());
        mScrollState = -1;
        mIsClicked = new AtomicBoolean(false);
        mDataChangedListener = new LocalContents.IDataChangedListener() {

            public final void onDataChanged(RealmResults<ClientDbObject> results)
            {
                StringsKt__AppendableKt.trace();
                mAdapter.updateData(results);
            }
        };
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            public final void onGlobalLayout()
            {
                // The listener stays registered, so initialize runs on every global layout pass
                // until mDestroyed is set; the adapter is refreshed only when the computed size
                // changes.
                if (mDestroyed)
                {
                    return;
                } else
                {
                    initialize();
                    return;
                }
            }
        };
        AdapterView.OnItemClickListener dataClickedListener = new AdapterView.OnItemClickListener() {

            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                ComponentActivity componentActivity = mActivity;
                // The flag is set before the bounds check and stays set until setPosition clears
                // it.
                if (mIsClicked.get())
                {
                    return;
                }
                mIsClicked.set(true);
                // A position at or past mData.size() opens nothing.
                if (mData.size() > position)
                {
                    RealmFlowFactory.trimTag("CONTENT_VIEWER");
                    // The detail screen gets the tapped position and the total count, for example
                    // position 3 of 20 items; the result comes back to the activity under request
                    // code 9.
                    Intent intent = new Intent(componentActivity, ContentViewerDetailActivity.class);
                    intent.putExtra("CONTENT_POSITION", position);
                    intent.putExtra("TOTAL_NUMBER_OF_CONTENTS", mData.size());
                    intent.putExtra("SENDER_GRID_ACTIVITY", true);
                    if (mTransitionFromRemoteActivity)
                    {
                        intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
                    }
                    componentActivity.startActivityForResult(intent, 9);
                    return;
                } else
                {
                    return;
                }
            }
        };
        AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

            public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // Ignores scroll callbacks until the grid has been laid out, until a scroll state
                // has been received, or when no item is visible.
                if (!mInitialized || mScrollState == -1 || visibleItemCount == 0)
                {
                    return;
                }
                RealmFlowFactory.trimTag("LOAD_IMAGE");
                // State 0 is SCROLL_STATE_IDLE; touch scrolling (1) and fling (2) take the else
                // branch and record the first visible item.
                if (mScrollState == -1 || mScrollState == 0)
                {
                    // Scrolled back to the top: lay the grid out again
                    if (firstVisibleItem == 0 && mCurrentPosition != 0)
                    {
                        RealmFlowFactory.trimTag("LOAD_IMAGE");
                        // With mInitialized cleared, initialize calls setPosition with the
                        // remembered mCurrentPosition and then sets the flag again.
                        mInitialized = false;
                        initialize();
                        return;
                    }
                } else
                {
                    mCurrentPosition = firstVisibleItem;
                    return;
                }
            }

            public final void onScrollStateChanged(AbsListView absListView, int scrollState)
            {
                RealmFlowFactory.trimTag("LOAD_IMAGE");
                // Stored for onScroll; the first call here lifts the -1 guard.
                mScrollState = scrollState;
            }

        };
        // The primary camera must exist, because its WebApiEvent is read at once; the listener is
        // registered for CameraStatus events only.
        mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        mWebApiEvent = mCamera.getWebApiEvent();
        mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        mMessage = new ContentViewerMessageController(activity);
        mMessage.onCreate();
        mTransitionFromRemoteActivity = transitionFromRemoteActivity;
        mActivity = activity;
        if (mGridView != null)
        {
            mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        if (transitionFromRemoteActivity)
        {
            // The back-to-remote button is found and shown only on this entry path, and its click
            // finishes every content viewer context, not just this activity.
            mBtnToFinish = (ImageButton)activity.findViewById(com.draratro.playmemories.mobile.R.id.btn_to_remote_from_grid);
            mBtnToFinish.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View view)
                {
                    finishActivity();
                }

            });
            mBtnToFinish.setVisibility(View.VISIBLE);
        }
        mData = LocalContents.getInstance(activity).getData();
        mAdapter = new ContentViewerGridAdapter(this, activity, mData);
        LocalContents.getInstance(activity).registerDataChangedListener(mDataChangedListener);
        mGridView = (GridView)activity.findViewById(com.draratro.playmemories.mobile.R.id.content_viewer_grid);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(dataClickedListener);
        mGridView.setOnScrollListener(scrollListener);
        if (mGridView != null)
        {
            mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        // Removing before adding keeps a single registration; initialize runs from this listener
        // because getWidth returns 0 before the grid has been laid out.
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        if (transitionFromRemoteActivity)
        {
            // Camera callbacks such as disconnected and applicationSwitchStarted are registered
            // only when the viewer was entered from the remote activity.
            mCamera.addListener(this);
        }
    }

    /**
     * Ends the grid screen as soon as the camera starts switching applications; returning null
     * supplies no switch result.
     */
    public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera)
    {
        StringsKt__AppendableKt.trace$1();
        mActivity.finish();
        return null;
    }

    /**
     * Among the camera callbacks here, only applicationSwitchStarted and disconnected act; the
     * remaining ones are empty.
     */
    public final void authenticationFailed(BaseCamera camera, com.draratro.playmemories.mobile.camera.BaseCamera.EnumCameraError cameraError)
    {
    }

    public final void connected() {
    }

    public final void getVersionSucceeded() {
    }

    public final void authenticationSucceeded()
    {
    }

    public final void disconnected(BaseCamera baseCamera, com.draratro.playmemories.mobile.camera.BaseCamera.EnumCameraError cameraError)
    {
        StringsKt__AppendableKt.trace$1();
        mActivity.finish();
    }

    public final void errorOccurred(Camera camera, com.draratro.playmemories.mobile.webapi.EnumErrorCode errorCode)
    {
    }

    /**
     * Closes the content viewer screens through ContextManager; both the back button and
     * notifyEvent call it.
     */
    public final void finishActivity()
    {
        ContextManager.sInstance.finishContentViewerContexts();
    }

    public final void getVersionFailed(BaseCamera camera, com.draratro.playmemories.mobile.camera.BaseCamera.EnumCameraError cameraError)
    {
    }

    private void initialize()
    {
        Context context = mApp;
        // Landscape gets 6 columns; any other orientation gets 4.
        int orientation = context.getResources().getConfiguration().orientation;
        int numColumns;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            numColumns = 6;
        } else
        {
            numColumns = 4;
        }
        int width = mGridView.getWidth();
        mGridView.setNumColumns(numColumns);
        int spacing;
        if (QrUtil.isTablet())
        {
            spacing = context.getResources().getDimensionPixelSize(com.draratro.playmemories.mobile.R.dimen.image_thumbnail_spacing_tab);
        } else
        {
            spacing = context.getResources().getDimensionPixelSize(com.draratro.playmemories.mobile.R.dimen.image_thumbnail_spacing);
        }
        // Integer division, then the spacing is subtracted: a 1080 px grid in portrait with 8 px
        // spacing gives 1080 / 4 - 8 = 262 px, and a 1920 px grid in landscape gives 1920 / 6 - 8
        // = 312 px.
        mColumnWidth = width / numColumns - spacing;
        mGridView.setColumnWidth(mColumnWidth);
        // Thumbnails are square: width and height both follow the column width
        RealmFlowFactory.trimTag("CONTENT_VIEWER");
        // Notifying only when the size changes keeps repeated layout passes from rebinding every
        // cell.
        if (mAdapter.mColumnWidth != mColumnWidth || mAdapter.mColumnHeight != mColumnWidth)
        {
            mAdapter.mColumnWidth = mColumnWidth;
            mAdapter.mColumnHeight = mColumnWidth;
            mAdapter.notifyDataSetChanged();
        }
        StringsKt__AppendableKt.verbose();
        StringsKt__AppendableKt.verbose();
        if (QrUtil.isTablet())
        {
            context.getResources().getDimensionPixelSize(com.draratro.playmemories.mobile.R.dimen.image_thumbnail_spacing_tab);
        } else
        {
            context.getResources().getDimensionPixelSize(com.draratro.playmemories.mobile.R.dimen.image_thumbnail_spacing);
        }
        StringsKt__AppendableKt.verbose();
        StringsKt__AppendableKt.verbose();
        int topMargin;
        // Margins in dp: a phone in portrait gets 6 on every side and in landscape 8; a tablet
        // gets 8 top and bottom, with 16 at the sides in portrait and 18 in landscape.
        if (!QrUtil.isTablet() && orientation != Configuration.ORIENTATION_LANDSCAPE)
        {
            topMargin = 6;
        } else
        {
            topMargin = 8;
        }
        int sideMargin;
        if (QrUtil.isTablet())
        {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                sideMargin = 18;
            } else
            {
                sideMargin = 16;
            }
        } else
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            sideMargin = 8;
        } else
        {
            sideMargin = 6;
        }
        int bottomMargin;
        if (!QrUtil.isTablet() && orientation != Configuration.ORIENTATION_LANDSCAPE)
        {
            bottomMargin = 6;
        } else
        {
            bottomMargin = 8;
        }
        ((android.widget.RelativeLayout.LayoutParams)mGridView.getLayoutParams()).setMargins(QrUtil.dpToPixel(sideMargin), QrUtil.dpToPixel(topMargin), QrUtil.dpToPixel(sideMargin), QrUtil.dpToPixel(bottomMargin));
        // The bar height is read on each pass; the bottom margin just set above is then replaced
        // by -(column width + offset - bar height), so a 262 px column, an 18 px offset and a 150
        // px bar push the grid's bottom edge 130 px past its usual position.
        int backToRemoteHeight = ((LinearLayout)mActivity.findViewById(com.draratro.playmemories.mobile.R.id.backtoremote)).getHeight();
        int offset;
        if (QrUtil.isTablet())
        {
            offset = 10;
        } else
        {
            offset = 6;
        }
        // The cast truncates: 6 dp at density 2.625 gives 15.75, stored as 15 px.
        offset = (int)((float)offset * QrUtil.getDensity());
        ((android.view.ViewGroup.MarginLayoutParams)mGridView.getLayoutParams()).bottomMargin = -(mColumnWidth + offset - backToRemoteHeight);
        // Only the first pass after construction, or after the scroll listener clears the flag,
        // restores the remembered position.
        if (!mInitialized)
        {
            setPosition(mCurrentPosition);
            mInitialized = true;
        }
    }

    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent webApiEvent, Object obj)
    {
        if (mDestroyed)
        {
            return;
        }
        // Only ordinal 1 is acted on; every other event returns.
        switch (webApiEvent.ordinal())
        {
        case 0:
        default:
            return;

        case 1:
            // Closes the viewer during a still capture if the postview display time isn't Off or
            // postview saving is On; with the display time Off and saving not On, the grid stays
            // open.
            if (mWebApiEvent.getCameraStatus() == EnumCameraStatus.StillCapturing && (zzn.getPostviewDisplayTime() != EnumPostviewDisplayTime.Off || zzn.getPostviewSavingOption() == EnumPostviewSavingOption.On))
            {
                finishActivity();
                return;
            }
            break;
        }
    }

    public final void setPosition(final int position)
    {
        CdsObjectBrowser$$ExternalSyntheticOutline0.m(position, "position:");
        if (mGridView != null)
        {
            // Taps are accepted again whenever the grid exists, even when no selection gets
            // posted.
            mIsClicked.set(false);
            // Nothing is posted when the grid already reports this position as selected.
            if (mGridView.getSelectedItemPosition() != position)
            {
                Runnable runnable = new Runnable() {

                    public final void run()
                    {
                        mGridView.setSelection(position);
                    }
                };
                // Posting queues setSelection on the grid's message queue, so it runs after the
                // current callback or layout pass has returned.
                mGridView.post(runnable);
                return;
            }
        }
    }

    public final void setupFailed(Camera camera, EnumErrorCode errorCode)
    {
    }

    public final void setupSucceeded(Camera camera)
    {
    }

    public final void startEventNotificationFailed(com.draratro.playmemories.mobile.camera.BaseCamera.EnumCameraError cameraError)
    {
    }

    public final void startEventNotificationSucceeded(BaseCamera baseCamera)
    {
    }

    public final void webApiEnabled(BaseCamera baseCamera)
    {
    }

}
