/*
 * Backs the detail ViewPager. instantiateItem inflates a page, adds it to the container and asks
 * the remote container for that position's content, then loads the largest preview the content
 * offers into the photo view. Both this path and setPrimaryItem go through getContent, which
 * answers on the UI thread and drops answers for pages already removed by destroyItem.
 * setPrimaryItem acts once for each new primary position. For movies it attaches a streaming
 * surface, and for every content it sends ContentChanged through the transfer event router.
 * mInitializing, shared with the owner, holds off that work while it is set.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.RecyclingPhotoView;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.EnumPreviewImage;
import com.draratro.playmemories.mobile.webapi.content.object.IGetBitmapImageCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages of the contents detail view: one page a content of mRemoteContainer, showing its preview.
 * The page that becomes primary announces its content (ContentChanged) for the footer and the
 * streaming controls; a movie page gets the surface the camera's stream is drawn on.
 */
public final class DetailViewAdapter extends PagerAdapter {
    public final CommonActivity mActivity;
    public final PhotoViewAttacher.OnViewTapListener mViewTapListener;
    public final AtomicBoolean mInitializing;
    public final MessageController2 mMessenger;
    public final StreamingController mStreaming;
    public IRemoteContainer mRemoteContainer;
    public int mNumberOfContents;
    /** The camera's stream player, which every content of the root hands on; set by the first content shown. */
    public IStreamingPlayer mPlayer;
    /**
     * Starts at -1 so that the first real primary position, 0 included, is treated as a change.
     */
    public int mPrimaryPosition = -1;
    public final EnumContentFilter mFilter = EnumContentFilter.readFilter();

    public DetailViewAdapter(final CommonActivity activity, final PhotoViewAttacher.OnViewTapListener viewTapListener, final AtomicBoolean initializing, final MessageController2 messenger, final StreamingController streaming) {
        this.mActivity = activity;
        this.mViewTapListener = viewTapListener;
        this.mInitializing = initializing;
        this.mMessenger = messenger;
        this.mStreaming = streaming;
    }

    @Override
    public final int getCount() {
        // Until a container is set the pager has no pages, whatever mNumberOfContents holds.
        return this.mRemoteContainer == null ? 0 : this.mNumberOfContents;
    }

    /** Fetches the content at position and hands it to the listener on the UI thread while the page lives. */
    private void getContent(final int position, final FrameLayout page, final IContentListener listener) {
        this.mRemoteContainer.getObject(this.mFilter, position, new IGetRemoteObjectsCallback() {
            @Override
            public final void getObjectCompleted(final EnumContentFilter filter, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback");
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // destroyItem removes the page from its container, so a null parent means
                        // the page was paged away before the answer came. The result is then
                        // dropped.
                        if (page.getParent() == null) {
                            return;
                        }
                        // A failed or non-content answer shows GetContentError. It does not call
                        // the listener, so the page keeps its loading state.
                        if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK) && AdbAssert.isTrue(object instanceof IRemoteContent)) {
                            final IRemoteContent content = (IRemoteContent) object;
                            if (DetailViewAdapter.this.mPlayer == null && content instanceof IStreamingPlayer) {
                                DetailViewAdapter.this.mPlayer = (IStreamingPlayer) content;
                            }
                            listener.onContent(content);
                            return;
                        }
                        DetailViewAdapter.this.mMessenger.show(EnumMessageId.GetContentError, null);
                    }
                });
            }

            @Override
            public final void getObjectsCompleted(final EnumContentFilter filter, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCountCompleted(final EnumContentFilter filter, final int count, final EnumErrorCode errorCode, final boolean updated) {
                AdbAssert.notImplemented();
            }
        });
    }

    private interface IContentListener {
        void onContent(IRemoteContent content);
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        StringsKt__AppendableKt.trace$1();
        // attachToRoot is false, and the page is added explicitly so that the getParent checks in
        // the callbacks see it as live from the start.
        final FrameLayout page = (FrameLayout) LayoutInflater.from(this.mActivity).inflate(R.layout.detail_view_image, container, false);
        final RecyclingPhotoView photoView = (RecyclingPhotoView) page.findViewById(R.id.photo_view);
        photoView.setOnViewTapListener(this.mViewTapListener);
        container.addView(page);
        getContent(position, page, new IContentListener() {
            @Override
            public void onContent(final IRemoteContent content) {
                // The largest preview the content offers; a content with none keeps its kind's icon.
                EnumPreviewImage size = null;
                // Candidates are tried largest first. For example, a content that offers Vga and
                // Thumbnail but not TwoMegaPixels gets Vga.
                for (final EnumPreviewImage candidate : new EnumPreviewImage[] {EnumPreviewImage.TwoMegaPixels, EnumPreviewImage.Vga, EnumPreviewImage.Thumbnail}) {
                    if (content.canGetPreviewImage(candidate)) {
                        size = candidate;
                        break;
                    }
                }
                if (size == null) {
                    page.findViewById(R.id.activity_circle).setVisibility(View.GONE);
                    page.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                    return;
                }
                content.getPreviewImage(size, new IGetBitmapImageCallback() {
                    @Override
                    public void getBitmapCompleted(final RecyclingBitmapDrawable drawable, final EnumErrorCode code) {
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure, or when the page is gone, an unused drawable is
                                // handed back with enableRecycling. The icon replaces the spinner
                                // only if the page still exists.
                                if (page.getParent() == null || code != EnumErrorCode.OK || drawable == null) {
                                    if (drawable != null) drawable.enableRecycling();
                                    if (page.getParent() != null) {
                                        page.findViewById(R.id.activity_circle).setVisibility(View.GONE);
                                        page.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                                    }
                                    return;
                                }
                                page.findViewById(R.id.activity_circle).setVisibility(View.GONE);
                                photoView.setImageDrawable(drawable);
                            }
                        });
                    }
                });
            }
        });
        return page;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The page itself is the key object returned by instantiateItem, which is why
        // isViewFromObject compares by identity.
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    /**
     * Announces the content of the new primary page. A movie page gets a surface on top, and the
     * camera's stream is drawn on it once played.
     */
    @Override
    public final void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager can report the same primary item again and again. Only a new position does any
        // work. While initializing, the position is not recorded, so a later call for the same
        // page still acts.
        if (this.mInitializing.get() || position == this.mPrimaryPosition) {
            return;
        }
        this.mPrimaryPosition = position;
        final FrameLayout page = (FrameLayout) object;
        getContent(position, page, new IContentListener() {
            @Override
            public void onContent(final IRemoteContent content) {
                if (EnumContentType.sMovie.contains(content.getContentType()) && content.canPlay() && content instanceof IStreamingPlayer) {
                    // Any surface left from an earlier visit to this page is removed first, so
                    // surfaces do not stack. The loop walks backwards so a removal does not shift
                    // children not yet checked.
                    for (int i = page.getChildCount() - 1; i >= 0; i--) {
                        if (page.getChildAt(i) instanceof StreamingCanvas.CustomSurfaceView) {
                            page.removeViewAt(i);
                        }
                    }
                    final StreamingCanvas.CustomSurfaceView surfaceView = new StreamingCanvas.CustomSurfaceView(DetailViewAdapter.this.mActivity);
                    page.addView(surfaceView);
                    ((IStreamingPlayer) content).setCanvas(new StreamingCanvas(surfaceView));
                }
                // Every content is announced, not only movies, so the footer and streaming
                // controls follow each page change.
                TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.ContentChanged, DetailViewAdapter.this.mActivity, content);
            }
        });
    }
}
