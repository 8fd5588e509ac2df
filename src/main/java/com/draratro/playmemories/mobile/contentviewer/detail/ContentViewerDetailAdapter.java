/*
 * Fills a ViewPager from Realm results of local contents. instantiateItem inflates a page, wires
 * the shared tap and touch listeners and sets the no-image icon for the item's MIME type. It also
 * adds a play button for MP4 and QuickTime items and starts an image load. setPrimaryItem records
 * the page now in front, loads its original image and posts PageFlipped. mCurrentPosition links
 * the two methods: a page built for the current position gets the original at once, and other
 * pages get thumbnails. Image results may arrive on another thread and are applied on the UI
 * thread.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.PairEx;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.RecyclingPhotoView;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.PlayMovieController;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.ShowFetchImageFailedRunnable;
import com.draratro.playmemories.mobile.contentviewer.event.ContentViewerEvent;
import com.draratro.playmemories.mobile.contentviewer.event.EnumContentViewerEvent;
import com.draratro.playmemories.mobile.database.ImageLoader;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.database.realm.RealmPagerAdapter;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import java.util.concurrent.atomic.AtomicBoolean;

import io.realm.RealmResults;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages of the older local viewer over the local contents: each page shows its picture's
 * thumbnail, the primary page its original image; movies get a play button. Turning to a page
 * announces it (PageFlipped with position and count).
 */
public class ContentViewerDetailAdapter extends RealmPagerAdapter<ClientDbObject> {
    public final Activity mActivity;
    public final PhotoViewAttacher.OnViewTapListener mViewTapListener;
    public final View.OnTouchListener mTouchListener;
    /** The controller's flag: while it is set, the pager is being built and no page is announced. */
    public final AtomicBoolean mInitializing;
    public final PlayMovieController mPlayMovieController;
    public final ImageLoader mImageLoader;
    /**
     * -1 means no page has been primary yet, so the first real setPrimaryItem call always differs
     * and triggers a load.
     */
    public int mCurrentPosition = -1;

    public ContentViewerDetailAdapter(final Activity activity, final PhotoViewAttacher.OnViewTapListener viewTapListener, final View.OnTouchListener touchListener, final AtomicBoolean initializing, final PlayMovieController playMovieController, final RealmResults<ClientDbObject> realmResults) {
        super(realmResults);
        this.mActivity = activity;
        this.mViewTapListener = viewTapListener;
        this.mTouchListener = touchListener;
        this.mInitializing = initializing;
        this.mPlayMovieController = playMovieController;
        this.mImageLoader = ImageLoader.getInstance(activity);
    }

    /** Loads the page's picture into its view; the kind's icon stays when there is none. */
    private void load(final View page, final ClientDbObject item, final boolean original) {
        final RecyclingPhotoView photoView = (RecyclingPhotoView) page.findViewById(R.id.detail_image);
        // ImageLoader may call this on its loading thread, so view changes are posted to the UI
        // thread.
        final ImageLoader.IListener listener = new ImageLoader.IListener() {
            @Override
            public void onImageLoaded(final RecyclingBitmapDrawable drawable) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final View icon = page.findViewById(R.id.icon);
                        if (icon != null) {
                            // A null drawable (nothing decoded) keeps the icon visible; any image
                            // hides it.
                            icon.setVisibility(drawable == null ? View.VISIBLE : View.GONE);
                        }
                        // A recycled bitmap is never set, so the page keeps what it already shows.
                        if (drawable != null && drawable.hasValidBitmap()) {
                            photoView.setImageDrawable(drawable);
                        }
                    }
                });
            }
        };
        if (original) {
            // The key string only goes to the loader's trace; the cache is keyed by file path.
            this.mImageLoader.loadOriginalImageAsync(photoView.toString(), item, listener);
        } else {
            this.mImageLoader.loadThumbnailAsync(page.toString(), item, listener);
        }
    }

    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int position) {
        final View page = LayoutInflater.from(this.mActivity).inflate(R.layout.content_viewer_detail_image, viewGroup, false);
        page.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        viewGroup.addView(page);
        final RecyclingPhotoView photoView = (RecyclingPhotoView) page.findViewById(R.id.detail_image);
        photoView.setOnViewTapListener(this.mViewTapListener);
        photoView.setOnTouchListenerEx(this.mTouchListener);
        final ClientDbObject item = getItem(position);
        // Without an item the page is still added and returned, with its listeners but no content.
        if (!AdbAssert.isNotNull(item, "CONTENT_VIEWER")) {
            return page;
        }
        final String mimeType = item.realmGet$mimeType();
        final ImageView noImage = (ImageView) page.findViewById(R.id.no_image_icon);
        if (noImage != null) {
            // A missing MIME type is passed as an empty string.
            noImage.setImageResource(GUIUtil.getNoImageIconResourceId(mimeType == null ? "" : mimeType));
        }
        // MP4 and QuickTime movies play in the phone's player; the current page's file is the
        // one played.
        if ("video/mp4".equals(mimeType) || "video/quicktime".equals(mimeType)) {
            final View play = page.findViewById(R.id.btn_detail_play_movie);
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final PlayMovieController controller = ContentViewerDetailAdapter.this.mPlayMovieController;
                    // The click does nothing once the screen is closing or the controller is
                    // destroyed.
                    if (controller.mActivity.isFinishing() || controller.mDestroyed) {
                        return;
                    }
                    // An empty file path shows the fetch-failed message instead of launching a
                    // player.
                    if (TextUtils.isEmpty(controller.mFilePath)) {
                        ThreadUtil.runOnUiThread(new ShowFetchImageFailedRunnable(controller));
                        return;
                    }
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Both movie kinds are sent as video/mp4, with the content Uri that
                    // LocalContents gives for the controller's path.
                    intent.setDataAndType(LocalContents.getInstance(controller.mActivity).getContentUri(controller.mFilePath), "video/mp4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextManager.sInstance.mIsPlayingMovie = true;
                    controller.mActivity.startActivity(intent);
                }
            });
        }
        // Only the page at the current position gets the original. E.g. with page 3 current, pages
        // 2 and 4 built alongside it get thumbnails.
        load(page, item, position == this.mCurrentPosition);
        return page;
    }

    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int position, final Object object) {
        // Pages are the views themselves, so removing the view is all the cleanup needed.
        viewGroup.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public final void setPrimaryItem(final ViewGroup viewGroup, final int position, final Object object) {
        super.setPrimaryItem(viewGroup, position, object);
        // ViewPager calls this repeatedly for the same page. Work happens only when the primary
        // page really changes and the pager is not being built.
        if (this.mInitializing.get() || object == null || position == this.mCurrentPosition) {
            return;
        }
        this.mCurrentPosition = position;
        final ClientDbObject item = getItem(position);
        if (item != null) {
            // A page built earlier as a neighbour only had its thumbnail, so its original is
            // loaded now.
            load((View) object, item, true);
        }
        // Position is zero-based: e.g. the first of 10 items posts (0, 10).
        ContentViewerEvent.Holder.sInstance.notifyEvent(EnumContentViewerEvent.PageFlipped, this.mActivity, new PairEx<Integer, Integer>(position, getCount()));
    }
}
