/*
 * Pages through Realm results of ClientDbObject in a ViewPager, one inflated page per item with a
 * photo view, a no-image icon and, for MP4 or QuickTime items, a play button. The page at
 * mCurrentPosition loads its original image; other pages load thumbnails. setPrimaryItem tracks
 * the visible page, resets the previous page's zoom, loads the original image and posts a
 * PageFlipped event. The asynchronous image callbacks read the shared fields mCurrentPosition,
 * mCurrentImageView and mCurrentViewStatus on the UI thread to decide whether a bitmap becomes the
 * zoomable current image, a non-touchable preview, or is released. mPhotoViews caches each page's
 * photo view so its listeners are attached only once.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.PairEx;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.RecyclingPhotoView;
import com.draratro.playmemories.mobile.contentviewer.event.ContentViewerEvent;
import com.draratro.playmemories.mobile.contentviewer.event.EnumContentViewerEvent;
import com.draratro.playmemories.mobile.database.ImageLoader;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.database.realm.RealmPagerAdapter;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.PlayMovieController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.PlayMovieController$1;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.coroutines.RealmFlowFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pager adapter whose pages are keyed by their root View, with image loading split between
 * original images and thumbnails.
 */
public class ContentViewerDetailAdapter extends RealmPagerAdapter<ClientDbObject> {
    public final Activity mActivity;
    /**
     * Photo view of the primary page, set in setPrimaryItem. While it is null, finished
     * original-image loads are released instead of shown.
     */
    public RecyclingPhotoView mCurrentImageView;
    /**
     * Pair of position and whether the original image is displayed there; it starts as (0, false).
     * The thumbnail callback reads it to avoid covering an original image with a thumbnail.
     */
    public PairEx<Integer, Boolean> mCurrentViewStatus;
    /**
     * Shared with the creator. While it is true, setPrimaryItem ignores every call.
     */
    public final AtomicBoolean mInitializing;
    public final ImageLoader mImageLoader;
    public final View.OnTouchListener mTouchListener;
    public final PhotoViewAttacher.OnViewTapListener mViewTapListener;
    public final PlayMovieController mPlayMovieController;
    /**
     * Maps each page root to its photo view. Entries are added by getPhotoView and removed in
     * destroyItem.
     */
    public final ConcurrentHashMap<View, RecyclingPhotoView> mPhotoViews;
    /**
     * When 1, every data change sends the pager back to page 0.
     */
    public int mPriority;
    /**
     * Taken from the first container passed to instantiateItem, so notifyDataSetChanged cannot
     * move the pager before a page exists.
     */
    public ViewPager mViewPager;
    /**
     * Starts at 0, so the page at position 0 loads its original image as soon as it is
     * instantiated.
     */
    public int mCurrentPosition;

    /**
     * Stored as the page view's tag so getItemPosition can find which object and index a page was
     * built for.
     */
    public static final class Holder {
        public ClientDbObject object;
        public int position;
    }

    public ContentViewerDetailAdapter(final Activity activity, final PhotoViewAttacher.OnViewTapListener mViewTapListener, final View.OnTouchListener mTouchListener, final AtomicBoolean mInitializing, final PlayMovieController mPlayMovieController, final RealmResults<ClientDbObject> realmResults, final int mPriority) {
        super(realmResults);
        this.mPhotoViews = new ConcurrentHashMap<View, RecyclingPhotoView>();
        this.mCurrentViewStatus = new PairEx<Integer, Boolean>(0, false);
        this.mActivity = activity;
        this.mViewTapListener = mViewTapListener;
        this.mTouchListener = mTouchListener;
        this.mInitializing = mInitializing;
        this.mImageLoader = ImageLoader.getInstance(activity);
        this.mPlayMovieController = mPlayMovieController;
        this.mPriority = mPriority;
    }

    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int position, final Object object) {
        // Drops the cached photo view so the map does not keep destroyed pages.
        this.mPhotoViews.remove(object);
        ((PhotoView) ((View) object).findViewById(R.id.detail_image)).setOnPhotoTapListener(null);
        viewGroup.removeView((View) object);
    }

    @Override
    public final int getItemPosition(final Object object) {
        // Pages without a valid Holder or whose object left the data are recreated, a page whose
        // object kept its index stays, and otherwise the new index is returned. For example,
        // tag.position 3 with the object now at index 5 returns 5.
        if (!(object instanceof View)) {
            return POSITION_NONE;
        }
        final View view = (View) object;
        if (!(view.getTag() instanceof Holder)) {
            return POSITION_NONE;
        }
        final Holder tag = (Holder) view.getTag();
        // A deleted Realm object, or one whose Realm is closed, is not valid, so its page is
        // rebuilt.
        if (!RealmObject.isValid(tag.object)) {
            return POSITION_NONE;
        }
        final int position = tag.position;
        final int indexOf = this.mAdapterData.indexOf(tag.object);
        if (indexOf < 0) {
            return POSITION_NONE;
        }
        if (position == indexOf) {
            return POSITION_UNCHANGED;
        }
        return indexOf;
    }

    public final RecyclingPhotoView getPhotoView(final View view) {
        final RecyclingPhotoView recyclingPhotoView = (RecyclingPhotoView) view.findViewById(R.id.detail_image);
        // putIfAbsent returns null only on the first call for a page, so the tap and touch
        // listeners are attached once. The page must contain detail_image, because
        // ConcurrentHashMap rejects a null value.
        if (this.mPhotoViews.putIfAbsent(view, recyclingPhotoView) == null) {
            recyclingPhotoView.setOnViewTapListener(this.mViewTapListener);
            recyclingPhotoView.setOnTouchListenerEx(this.mTouchListener);
        }
        return this.mPhotoViews.get(view);
    }

    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int position) {
        CdsObjectBrowser$$ExternalSyntheticOutline0.m(position, "position:");
        // The adapter keeps the first container it sees as its ViewPager.
        if (this.mViewPager == null) {
            this.mViewPager = (ViewPager) viewGroup;
        }
        final View inflate = LayoutInflater.from(this.mActivity).inflate(R.layout.content_viewer_detail_image, viewGroup, false);
        inflate.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        viewGroup.addView(inflate);
        // Caches the photo view and attaches listeners even when the item turns out to be null.
        this.getPhotoView(inflate);
        final ClientDbObject item = this.getItem(position);
        final Holder tag = new Holder();
        tag.object = item;
        tag.position = position;
        // A null item returns a page without a Holder tag, so getItemPosition later answers
        // POSITION_NONE and the pager rebuilds that page.
        if (!AdbAssert.isNotNull(item, "CONTENT_VIEWER")) {
            return inflate;
        }
        // The no-image icon is chosen from the item's MIME type, with an empty string passed when
        // the item is missing.
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.no_image_icon);
        if (imageView != null) {
            final ClientDbObject item2 = this.getItem(position);
            String mimeType;
            if (item2 != null) {
                mimeType = item2.realmGet$mimeType();
            }
            else {
                mimeType = "";
            }
            StringsKt__AppendableKt.trace$1();
            imageView.setImageResource(GUIUtil.getNoImageIconResourceId(mimeType));
        }
        // The tag is set only for non-null items, after the icon is prepared.
        inflate.setTag(tag);
        final ClientDbObject item3 = this.getItem(position);
        // The play button is shown only for the two video types and keeps its layout default for
        // everything else.
        if (item3 != null && (item3.realmGet$mimeType().equals("video/mp4") || item3.realmGet$mimeType().equals("video/quicktime"))) {
            final View viewById = inflate.findViewById(R.id.btn_detail_play_movie);
            viewById.setVisibility(View.VISIBLE);
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final PlayMovieController playMovieController = ContentViewerDetailAdapter.this.mPlayMovieController;
                    // Taps are ignored once the activity is finishing or the movie controller is
                    // destroyed.
                    if (playMovieController.mActivity.isFinishing() || playMovieController.mDestroyed) {
                        return;
                    }
                    // Without a file path, the work is handed to PlayMovieController$1 on the UI
                    // thread and nothing is launched here.
                    if (TextUtils.isEmpty((CharSequence) playMovieController.mFilePath)) {
                        final PlayMovieController$1 task = new PlayMovieController$1(playMovieController);
                        ThreadUtil.runOnUiThread((Runnable) task);
                        return;
                    }
                    final Activity mActivity = playMovieController.mActivity;
                    // The MIME type is checked again from the stored file path. Both accepted
                    // types are launched with the type "video/mp4".
                    final String mimeType = LocalContents.getInstance(mActivity).getMimeType(playMovieController.mFilePath);
                    if ("video/mp4".equals(mimeType) || "video/quicktime".equals(mimeType)) {
                        final Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(LocalContents.getInstance(mActivity).getContentUri(playMovieController.mFilePath), "video/mp4");
                        // The external player starts as a new task rather than inside this
                        // activity's task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        final ContextManager sInstance = ContextManager.sInstance;
                        // The flag is set before the player starts.
                        // ContentViewerDetailActivity.onStart clears it when the viewer comes
                        // back.
                        sInstance.mIsPlayingMovie = true;
                        mActivity.startActivity(intent);
                    }
                }
            });
        }
        // Only the page at mCurrentPosition gets the full-size image here. The page view's string
        // form serves as the loader key.
        if (position == this.mCurrentPosition) {
            final String key = inflate.toString();
            final RecyclingPhotoView photoView = this.getPhotoView(inflate);
            this.mImageLoader.loadOriginalImageAsync(key, this.getItem(position), (ImageLoader.IListener) new ImageLoader.IListener() {
                @Override
                public void onImageLoaded(final RecyclingBitmapDrawable recyclingBitmapDrawable) {
                    ThreadUtil.runOnUiThread((Runnable) new Runnable() {
                        @Override
                        public void run() {
                            // The icon is shown only when no image could be loaded
                            final View viewById = inflate.findViewById(R.id.icon);
                            StringsKt__AppendableKt.trace$1();
                            if (viewById != null) {
                                viewById.setVisibility(recyclingBitmapDrawable == null ? View.VISIBLE : View.GONE);
                            }
                        }
                    });
                    // Both checks must pass, a non-null drawable and a valid bitmap; otherwise the
                    // page keeps whatever it shows.
                    if (AdbAssert.isNotNull(recyclingBitmapDrawable, "CONTENT_VIEWER") && AdbAssert.isTrue(recyclingBitmapDrawable.hasValidBitmap(), "CONTENT_VIEWER")) {
                        ThreadUtil.postToUiThread(() -> {
                            StringsKt__AppendableKt.anonymousTrace("ILocalImageCallback");
                            final ContentViewerDetailAdapter adapter = ContentViewerDetailAdapter.this;
                            // If no primary page has been chosen yet, the bitmap is marked
                            // recyclable and not shown. If this position is still current, it
                            // becomes the zoomable current image and the status pair becomes
                            // (position, true). Otherwise it is shown without touch on this page's
                            // own view.
                            if (adapter.mCurrentImageView == null) {
                                recyclingBitmapDrawable.enableRecycling();
                                return;
                            }
                            else if (adapter.mCurrentPosition == position) {
                                adapter.mCurrentImageView.setImageDrawable(recyclingBitmapDrawable);
                                adapter.mCurrentImageView.setTouchEnable(true);
                                adapter.mCurrentViewStatus = new PairEx<Integer, Boolean>(position, true);
                            }
                            else {
                                photoView.setImageDrawable(recyclingBitmapDrawable);
                                photoView.setTouchEnable(false);
                            }
                        });
                    }
                }
            });
        }
        else if (AdbAssert.isTrue(position < this.getCount(), "CONTENT_VIEWER")) {
            this.mImageLoader.loadThumbnailAsync(inflate.toString(), item, (ImageLoader.IListener) new ImageLoader.IListener() {
                @Override
                public void onImageLoaded(final RecyclingBitmapDrawable recyclingBitmapDrawable) {
                    ThreadUtil.runOnUiThread((Runnable) new Runnable() {
                        @Override
                        public void run() {
                            final View viewById = inflate.findViewById(R.id.icon);
                            StringsKt__AppendableKt.trace$1();
                            if (viewById != null) {
                                viewById.setVisibility(recyclingBitmapDrawable == null ? View.VISIBLE : View.GONE);
                            }
                        }
                    });
                    // Looked up from the cache, so it is the same photo view instantiateItem
                    // registered.
                    final RecyclingPhotoView photoView = ContentViewerDetailAdapter.this.getPhotoView(inflate);
                    if (AdbAssert.isNotNull(recyclingBitmapDrawable, "CONTENT_VIEWER")) {
                        // The original image of this page is already shown, so the thumbnail is not needed
                        if (ContentViewerDetailAdapter.this.mCurrentViewStatus.first == position && ContentViewerDetailAdapter.this.mCurrentViewStatus.second) {
                            recyclingBitmapDrawable.enableRecycling();
                            return;
                        }
                        if (AdbAssert.isTrue(recyclingBitmapDrawable.hasValidBitmap(), "CONTENT_VIEWER")) {
                            // Thumbnails are always shown with touch disabled, so only an original
                            // image can be zoomed.
                            ThreadUtil.postToUiThread(() -> {
                                RealmFlowFactory.trimTag("CONTENT_VIEWER");
                                final RecyclingPhotoView targetView = photoView;
                                targetView.setImageDrawable(recyclingBitmapDrawable);
                                targetView.setTouchEnable(false);
                            });
                        }
                    }
                }
            });
        }
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // Page keys are the page views themselves, so a view matches only itself.
        return view.equals(object);
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // With priority 1 each data change jumps to the first page, but only after a pager has
        // been captured.
        if (this.mPriority == 1 && this.mViewPager != null) {
            this.mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public final void setPrimaryItem(final ViewGroup viewGroup, final int position, final Object object) {
        // Nothing happens while the owner is still initializing or when the pager passes no page.
        if (this.mInitializing.get() || object == null) {
            return;
        }
        final View view = (View) object;
        // The update runs when the primary photo view changed or the position changed. The same
        // view at the same position changes nothing and posts no event.
        if ((this.mCurrentImageView == null || !this.mCurrentImageView.equals(this.getPhotoView(view))) || position != this.mCurrentPosition) {
            CdsObjectBrowser$$ExternalSyntheticOutline0.m(position, "position:");
            this.mCurrentPosition = position;
            final RecyclingPhotoView photoView = this.getPhotoView(view);
            // If only the position changed and the photo view is the same one, no image is
            // reloaded; the position is updated and the event still fires.
            if (!photoView.equals(this.mCurrentImageView)) {
                if (this.mCurrentImageView != null) {
                    // The previous page is zoomed back to scale 1, with animation, before it stops
                    // being primary.
                    this.mCurrentImageView.setScale(1.0f, 0.0f, 0.0f, true);
                }
                this.mCurrentImageView = photoView;
                // The original image is loaded for the new primary page, keyed by the photo view's
                // string form. Its callback follows the same rules as in instantiateItem.
                this.mImageLoader.loadOriginalImageAsync(photoView.toString(), this.getItem(position), (ImageLoader.IListener) new ImageLoader.IListener() {
                    @Override
                    public void onImageLoaded(final RecyclingBitmapDrawable recyclingBitmapDrawable) {
                        ThreadUtil.runOnUiThread((Runnable) new Runnable() {
                            @Override
                            public void run() {
                                final View viewById = view.findViewById(R.id.icon);
                                StringsKt__AppendableKt.trace$1();
                                if (viewById != null) {
                                    viewById.setVisibility(recyclingBitmapDrawable == null ? View.VISIBLE : View.GONE);
                                }
                            }
                        });
                        if (AdbAssert.isNotNull(recyclingBitmapDrawable, "CONTENT_VIEWER") && AdbAssert.isTrue(recyclingBitmapDrawable.hasValidBitmap(), "CONTENT_VIEWER")) {
                            ThreadUtil.postToUiThread(() -> {
                                StringsKt__AppendableKt.anonymousTrace("ILocalImageCallback");
                                final ContentViewerDetailAdapter adapter = ContentViewerDetailAdapter.this;
                                if (adapter.mCurrentImageView == null) {
                                    recyclingBitmapDrawable.enableRecycling();
                                    return;
                                }
                                else if (adapter.mCurrentPosition == position) {
                                    adapter.mCurrentImageView.setImageDrawable(recyclingBitmapDrawable);
                                    adapter.mCurrentImageView.setTouchEnable(true);
                                    adapter.mCurrentViewStatus = new PairEx<Integer, Boolean>(position, true);
                                }
                                else {
                                    photoView.setImageDrawable(recyclingBitmapDrawable);
                                    photoView.setTouchEnable(false);
                                }
                            });
                        }
                    }
                });
            }
            // The event carries the new position and the page count, for example (2, 10) for the
            // third of ten pages.
            ContentViewerEvent.Holder.sInstance.notifyEvent(EnumContentViewerEvent.PageFlipped, this.mActivity, new PairEx<Integer, Integer>(position, this.getCount()));
        }
    }
}
