/*
 * Drives one page of a detail view for an item held in a CDS container. The constructor asks the
 * container for the object at this page's position, and the callback, once back on the UI thread,
 * hands the item to setContent. setContent picks a path by item type: stills get a thumbnail and
 * then a larger preview through the photo callbacks, movies get a thumbnail through the video
 * callback, and any other type falls back to an icon. Most paths end by hiding the activity
 * circle. mIsDestroyed is checked both before and after the hop to the UI thread, so a page torn
 * down in between ignores late results.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.RecyclingPhotoView;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMessageController;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import kotlin.text.StringsKt__AppendableKt;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class CdsDetailViewPage
{
    public final Activity mActivity;

    public final ICdsContainer mContainer;

    /**
     * Set by setContent once the container returns the item and null until then; the image
     * callbacks read it to choose the larger preview size and to report ContentChanged.
     */
    public ICdsItem mContent;

    public final FrameLayout mFrameLayout;

    /**
     * Set to true by setDrawableImage and setIconImage, and never reset to false in this class.
     */
    public boolean mGetPreviewImageResult;

    /**
     * Never set in this class; every callback here checks it and drops its result when it is true,
     * and the image callbacks also release the drawable they were handed.
     */
    public boolean mIsDestroyed;

    public final CdsMessageController mMessenger;

    /**
     * Index requested from the container; a result that comes back for any other index is treated
     * as a content error.
     */
    public final int mPosition;

    public final RecyclingPhotoView mPhotoView;

    /**
     * Progress spinner inside the frame layout, hidden by each path that finishes loading.
     */
    public final RelativeLayout mActivityCircle;

    /**
     * The frame layout must contain photo_view and activity_circle, since both are looked up and
     * used without null checks.
     */
    public CdsDetailViewPage(final Activity activity, final ICdsContainer container, final int position, final FrameLayout frameLayout, final CdsMessageController messenger, final PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        // Handles the first load of the item; on success it sets the content without marking it as
        // the primary item.
        IGetCdsObjectsCallback callback = new IGetCdsObjectsCallback() {
            public final void getObjectCompleted(final int index, final ICdsObject content, final EnumErrorCode errorCode) {
                // Checked here and again inside the Runnable, because the page can be destroyed
                // while the post to the UI thread is still pending.
                if (CdsDetailViewPage.this.mIsDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback");
                ThreadUtil.runOnUiThread(new Runnable() {
                    public final void run() {
                        if (CdsDetailViewPage.this.mIsDestroyed) {
                            return;
                        }
                        StringBuilder sb = new StringBuilder("index:");
                        sb.append(index);
                        // A result for a different index, a non-OK code or a null object all fall
                        // through to the GetContentError message below.
                        if (AdbAssert.isTrue(CdsDetailViewPage.this.mPosition == index)) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(errorCode);
                            if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK)) {
                                if (AdbAssert.isNotNull(content)) {
                                    CdsDetailViewPage.this.setContent((ICdsItem) content, false);
                                    return;
                                }
                            }
                        }
                        CdsDetailViewPage.this.mMessenger.show(EnumMessageId.GetContentError, null);
                    }
                });
            }

            // Only the single-object result is expected from getObject, so the list and count
            // callbacks have no work here.
            public final void getObjectsCompleted(ICdsObject[] contents, EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            public final void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean isUpdate) {
                AdbAssert.notImplemented();
            }

            public final void getPartialObjectsCompleted() {
                AdbAssert.notImplemented();
            }
        };
        // Same flow as the constructor's callback, but on success it sets the content as the
        // primary item and raises ContentChanged with the fetched object at once. For a still, the
        // larger-image callback raises it again once that image is shown.
        this.mSetPrimaryItemCallback = new IGetCdsObjectsCallback() {
            public final void getObjectCompleted(final int index, final ICdsObject content, final EnumErrorCode errorCode) {
                if (CdsDetailViewPage.this.mIsDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback");
                ThreadUtil.runOnUiThread(new Runnable() {
                    public final void run() {
                        if (CdsDetailViewPage.this.mIsDestroyed) {
                            return;
                        }
                        boolean hasContent = false;
                        if (AdbAssert.isTrue(CdsDetailViewPage.this.mPosition == index)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(errorCode);
                            if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK)) {
                                if (AdbAssert.isNotNull(content)) {
                                    hasContent = true;
                                }
                                if (hasContent) {
                                    CdsDetailViewPage.this.setContent((ICdsItem) content, true);
                                    CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.ContentChanged, CdsDetailViewPage.this.mActivity, content);
                                    return;
                                }
                            }
                        }
                        CdsDetailViewPage.this.mMessenger.show(EnumMessageId.GetContentError, null);
                    }
                });
            }

            public final void getObjectsCompleted(ICdsObject[] contents, EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            public final void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean isUpdate) {
                AdbAssert.notImplemented();
            }

            public final void getPartialObjectsCompleted() {
                AdbAssert.notImplemented();
            }
        };
        this.mActivity = activity;
        this.mContainer = container;
        this.mPosition = position;
        this.mMessenger = messenger;
        this.mPhotoView = (RecyclingPhotoView) frameLayout.findViewById(R.id.photo_view);
        this.mPhotoView.setOnViewTapListener(onViewTapListener);
        this.mFrameLayout = frameLayout;
        this.mActivityCircle = (RelativeLayout) this.mFrameLayout.findViewById(R.id.activity_circle);
        // Starts the asynchronous fetch; it must stay after the field assignments because the
        // callback reads mPosition and mMessenger.
        this.mContainer.getObject(position, callback);
    }

    /**
     * Runs on the UI thread, since both callers post to it through runOnUiThread and some paths
     * change view visibility directly. Items that are neither still nor movie trip the assertion
     * but still get an icon, so that path also clears the spinner.
     */
    private void setContent(ICdsItem content, boolean isPrimaryItem) {
        this.mContent = content;
        EnumCdsItemType itemType = this.mContent.getItemType();
        StringsKt__AppendableKt.trace$1();
        if (EnumCdsItemType.sStill.contains(itemType)) {
            StringsKt__AppendableKt.trace$1();
            // The thumbnail callback chains the larger preview request and carries isPrimaryItem
            // forward, so only that later stage raises ContentChanged for stills.
            this.mContent.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetPhotoThumbnailImageCallback(this, isPrimaryItem));
        } else if (!EnumCdsItemType.sMovie.contains(itemType)) {
            AdbAssert.shouldNeverReachHere();
            setIconImage(itemType);
        } else {
            // A movie without a thumbnail only loses the spinner. No icon is shown and
            // mGetPreviewImageResult stays false.
            if (!AdbAssert.isTrue(this.mContent.canGetPreviewImage(EnumCdsPreviewImage.Thumbnail)))
            {
                this.mActivityCircle.setVisibility(View.GONE);
                return;
            }
            StringsKt__AppendableKt.trace$1();
            this.mContent.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetVideoThumbnailImageCallback(this));
        }
    }

    /**
     * Kept in a field, unlike the constructor's local callback; when it succeeds, setContent is
     * told the item is primary.
     */
    public final IGetCdsObjectsCallback mSetPrimaryItemCallback;

    /**
     * For stills this runs first with the thumbnail and again with the larger image, each
     * replacing the last. Zoom is enabled and the spinner hidden.
     */
    public final void setDrawableImage(RecyclingBitmapDrawable drawable, boolean isFinalImage) {
        StringsKt__AppendableKt.trace$1();
        this.mPhotoView.setImageDrawable(drawable);
        this.mPhotoView.setVisibility(View.VISIBLE);
        this.mPhotoView.setZoomable(true);
        this.mActivityCircle.setVisibility(View.GONE);
        this.mGetPreviewImageResult = true;
    }

    /**
     * Fallback display when no image is available: it makes the icon container visible and sets an
     * icon picked by item type through zzih.getIconResourceId, leaving mPhotoView unchanged.
     */
    public final void setIconImage(EnumCdsItemType itemType) {
        StringsKt__AppendableKt.trace$1();
        this.mFrameLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) this.mFrameLayout.findViewById(R.id.icon_image);
        imageView.setImageResource(zzih.getIconResourceId(itemType));
        imageView.setVisibility(View.VISIBLE);
        this.mActivityCircle.setVisibility(View.GONE);
        this.mGetPreviewImageResult = true;
    }
}
