/*
 * Drives the detail pager for content stored on the device. bindView builds a
 * ContentViewerDetailAdapter over the LocalContents results, sets it on the ViewPager and opens
 * the page that getExtras read from the intent. The controller listens for PageFlipped events. On
 * each one it moves the pager and updates the toolbar title, the Exif list and the file path
 * shared with the share and movie controllers. show() raises that same event for the current page.
 * The listeners registered in onCreate and bindView are removed in onDestroy.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller;

import android.os.BaseBundle;

import androidx.viewpager.widget.ViewPager;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.PairEx;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailAdapter;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.ExifListviewController;
import com.draratro.playmemories.mobile.contentviewer.event.ContentViewerEvent;
import com.draratro.playmemories.mobile.contentviewer.event.EnumContentViewerEvent;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import io.realm.RealmResults;
import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * 端末に存在するコンテンツの詳細表示画面のコントローラーです。
 */
public class LocalContentViewerDetailController extends AbstractContentViewerDetailController implements ContentViewerEvent.IContentViewerEventListener {
    public ContentViewerDetailAdapter mAdapter;

    public ViewPager mViewPager;

    /**
     * Zero-based page index. getExtras sets it, and each PageFlipped event updates it. bindView
     * and show read it.
     */
    public int mCurrentPage;

    /**
     * This flag is true while the adapter is built and attached, and false again before the pager
     * is moved to mCurrentPage. The adapter receives the same instance.
     */
    public final AtomicBoolean mInitializing = new AtomicBoolean();

    public final ExifListviewController mExifListviewController;

    public final ShareContentController mShareContentController;

    public final PlayMovieController mPlayMovieController;

    /**
     * Passes each new result set from LocalContents to the adapter. It is registered in bindView
     * and unregistered in onDestroy.
     */
    public final LocalContents.IDataChangedListener mDataChangedListener = new LocalContents.IDataChangedListener() {
        @Override
        public void onDataChanged(final RealmResults<ClientDbObject> data) {
            mAdapter.updateData(data);
        }
    };

    public LocalContentViewerDetailController(final ContentViewerDetailActivity activity, final ToolbarController toolbarController, final ExifListviewController exifListviewController, final ShareContentController shareController, final PlayMovieController playMovieController) {
        super(activity, toolbarController);
        mShareContentController = shareController;
        mExifListviewController = exifListviewController;
        mPlayMovieController = playMovieController;
    }

    @Override
    public final void bindView() {
        // Viewの取得
        mInitializing.set(true);

        // mCurrentPage must already come from getExtras, or the pager opens at page 0.
        mViewPager = (ViewPager) mActivity.findViewById(R.id.detail_pager);
        final RealmResults<ClientDbObject> data = LocalContents.getInstance(mActivity).getData();

        // 画像を表示するAdapterの生成
        mAdapter = new ContentViewerDetailAdapter(mActivity, mViewTapListener, mTouchListener, mInitializing, mPlayMovieController, data);

        // addDataChangedListener
        LocalContents.getInstance(mActivity).registerDataChangedListener(mDataChangedListener);

        mViewPager.setAdapter(mAdapter);
        // Keeps up to four pages on each side of the current one alive in the pager.
        mViewPager.setOffscreenPageLimit(4);

        mInitializing.set(false);
        mViewPager.setCurrentItem(mCurrentPage);
    }

    @Override
    public final int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public final void getExtras() {
        super.getExtras();
        final BaseBundle extras = mActivity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // A missing key leaves mCurrentPage at 0, because getInt returns 0 when the key is absent.
        mCurrentPage = extras.getInt("CONTENT_POSITION");
    }

    @Override
    public final boolean notifyEvent(final EnumContentViewerEvent event, final Object object) {
        // After destruction, events are refused, so the pager and controllers are not touched.
        if (mDestroyed) {
            return false;
        }

        switch (event) {
            case PageFlipped: {
                @SuppressWarnings("unchecked")
                final PairEx<Integer, Integer> pageSet = (PairEx<Integer, Integer>) object;
                if (pageSet != null) {
                    // The pair holds the zero-based page and the page count. A null pair falls
                    // back to page 0.
                    mCurrentPage = pageSet.first;
                } else {
                    mCurrentPage = 0;
                }
                RealmFlowFactory.trimTag("CONTENT_VIEWER");
                // The change is made without animation.
                mViewPager.setCurrentItem(mCurrentPage, false);
                if (AdbAssert.isNotNull(pageSet)) {
                    // The title is one-based, so the pair (2, 10) shows "3/10".
                    mToolbarController.mToolbar.setTitle(String.valueOf(pageSet.first + 1) + "/" + pageSet.second);
                }
                final ClientDbObject item = mAdapter.getItem(mCurrentPage);
                // With no item at this page, the Exif list and shared file paths keep their
                // previous values.
                if (!AdbAssert.isNotNull(item)) {
                    return true;
                }
                final String fileName = item.realmGet$filePathOriginal();
                final String mimeType = item.realmGet$mimeType();

                mExifListviewController.mExifInformationManager.update(fileName);
                mExifListviewController.mAdapter.notifyDataSetChanged();
                mShareContentController.mFilePath = fileName;
                mPlayMovieController.mFilePath = fileName;
                return true;
            }
            default:
                // Only PageFlipped is subscribed in onCreate, so any other event lands here and
                // returns false.
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ContentViewerEvent.Holder.sInstance.addListener(this, EnumSet.of(EnumContentViewerEvent.PageFlipped));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ContentViewerEvent.Holder.sInstance.removeListener(this);
        // Also unregisters the data listener added in bindView, so the adapter no longer gets
        // updates.
        LocalContents.getInstance(mActivity).unregisterDataChangedListener(mDataChangedListener);
    }

    @Override
    public final void show() {
        mAdapter.notifyDataSetChanged();

        RealmFlowFactory.trimTag("CONTENT_VIEWER");

        final int currentPageNumber = mCurrentPage;

        StringsKt__AppendableKt.trace$1();
        LocalContents.getInstance(mActivity).cancelRefresh();
        // If the saved page is not below the adapter count, for example page 5 with 5 items,
        // nothing is raised.
        if (!AdbAssert.isTrue(currentPageNumber < mAdapter.getCount(), "LOAD_IMAGE")) {
            return;
        }
        // This raises PageFlipped with (page, count), the event this controller subscribed to in
        // onCreate.
        final PairEx<Integer, Integer> pageSet = new PairEx<Integer, Integer>(currentPageNumber, mAdapter.getCount());
        ContentViewerEvent.Holder.sInstance.notifyEvent(EnumContentViewerEvent.PageFlipped, mActivity, pageSet);
    }
}
