/*
 * A PagerAdapter whose pages are inflated detail_view_image frames, each tagged with a
 * CdsDetailViewPage for its position in mCdsContainer. The count is mNumberOfContents, or 0 while
 * no container is set. When the pager makes a new position primary and mInitializing is false, the
 * adapter posts PageFlipped with (position, count) and asks the container for that object through
 * the page's own callback. destroyItem sets the page's mIsDestroyed before it removes the frame.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMessageController;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages of the DLNA detail view: one CdsDetailViewPage a content of mCdsContainer. The page that
 * becomes primary is announced (PageFlipped with position and count) and loads its larger image, except while the controller is still building the pager
 * (mInitializing).
 */
public final class CdsDetailViewAdapter extends PagerAdapter {
    public final CommonActivity mActivity;
    public final PhotoViewAttacher.OnViewTapListener mViewTapListener;
    /**
     * Shared with the controller, which changes it; read here on each setPrimaryItem.
     */
    public final AtomicBoolean mInitializing;
    public final CdsMessageController mMessenger;
    public ICdsContainer mCdsContainer;
    public int mNumberOfContents;
    /**
     * -1 means no page has been made primary yet, so the first primary position, even 0, counts as
     * a change.
     */
    public int mPrimaryPosition = -1;

    public CdsDetailViewAdapter(final CommonActivity activity, final PhotoViewAttacher.OnViewTapListener viewTapListener, final AtomicBoolean initializing, final CdsMessageController messenger) {
        this.mActivity = activity;
        this.mViewTapListener = viewTapListener;
        this.mInitializing = initializing;
        this.mMessenger = messenger;
    }

    @Override
    public final int getCount() {
        // Without a container the pager has no pages, whatever mNumberOfContents holds.
        return this.mCdsContainer == null ? 0 : this.mNumberOfContents;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        StringsKt__AppendableKt.trace$1();
        final FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this.mActivity).inflate(R.layout.detail_view_image, container, false);
        // The page object rides on the frame's tag, and destroyItem and setPrimaryItem read it
        // back from there.
        frameLayout.setTag(new CdsDetailViewPage(this.mActivity, this.mCdsContainer, position, frameLayout, this.mMessenger, this.mViewTapListener));
        container.addView(frameLayout);
        return frameLayout;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        final FrameLayout frameLayout = (FrameLayout) object;
        ((CdsDetailViewPage) frameLayout.getTag()).mIsDestroyed = true;
        container.removeView(frameLayout);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public final void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls setPrimaryItem repeatedly for the same page, and comparing with
        // mPrimaryPosition keeps it to one event and one load per change. A change during
        // initialization is not recorded, so the same position is handled by a later call made
        // after mInitializing clears.
        if (this.mInitializing.get() || position == this.mPrimaryPosition) {
            return;
        }
        this.mPrimaryPosition = position;
        // The controller shows the page number and the page's tick state, once the pager has told
        // it the page was selected (the pager makes a page primary before it tells that).
        final int count = getCount();
        container.post(new Runnable() {
            @Override
            public void run() {
                CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.PageFlipped, mActivity, new Pair<Integer, Integer>(position, count));
            }
        });
        final CdsDetailViewPage page = (CdsDetailViewPage) ((View) object).getTag();
        // The container delivers the object at this position to the primary page's own callback.
        this.mCdsContainer.getObject(position, page.mSetPrimaryItemCallback);
    }
}
