/*
 * A PagerAdapter that supplies six fixed pages, each an inflated layout wrapped in a PageContainer
 * for the camera group at that position. Each container is registered with the owning Tab and
 * tracked by its root view, so destroyItem and destroy can unregister it again. Once Tab marks it
 * initialized, and until it is destroyed, it broadcasts PageFlipped whenever the primary position
 * changes.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.page.PageContainer;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public class TabAdapter extends PagerAdapter {
    public final Activity mActivity;
    /**
     * -1 means no primary page has been reported yet.
     */
    public int mCurrentPage = -1;
    public boolean mDestroyed;
    public final GridViewActionMode mGridViewActionMode;
    public boolean mInitialized;
    public final LayoutInflater mInflater;
    public final MessageDialog mMessageDialog;
    public final TabLayoutActionMode mTabActionMode;
    public final PositionManager mPositionManager;
    public final Tab mTab;
    /**
     * Keyed by the root view that instantiateItem returns as the page object.
     */
    public final HashMap<View, PageContainer> mPages = new HashMap<>();

    public TabAdapter(final Activity activity, final MessageDialog messageDialog, final ActivityCircle activityCircle, final SoundEffect soundEffect,
        final PositionManager positionManager, final TabLayoutActionMode tabActionMode, final GridViewActionMode gridViewActionMode, final Tab tab) {
        StringsKt__AppendableKt.trace();
        this.mInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.mActivity = activity;
        this.mGridViewActionMode = gridViewActionMode;
        this.mMessageDialog = messageDialog;
        this.mPositionManager = positionManager;
        this.mTabActionMode = tabActionMode;
        this.mTab = tab;
    }

    /**
     * Unregisters and forgets every page and stops further page events. Later destroyItem calls
     * then find no container and only detach the view.
     */
    public void destroy() {
        StringsKt__AppendableKt.trace();
        mDestroyed = true;
        for (final PageContainer container : this.mPages.values()) {
            mTab.remove(container);
        }
        mPages.clear();
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        StringsKt__AppendableKt.trace$1();
        final PageContainer pageContainer = mPages.get(object);
        if (pageContainer != null) {
            mPages.remove(object);
            mTab.remove(pageContainer);
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed at six pages, matching positions 0 to 5 in getPageTitle and instantiateItem.
        return 6;
    }

    @Override
    public int getItemPosition(final Object object) {
        StringsKt__AppendableKt.trace$1();
        // -1 equals PagerAdapter.POSITION_UNCHANGED, so existing pages are kept when the data set
        // changes.
        return -1;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Plain titles; Tab appends the camera count to the current tab.
        switch (position) {
            case 0: return "ALL";
            case 1: return "A";
            case 2: return "B";
            case 3: return "C";
            case 4: return "D";
            case 5: return "E";
            default:
                AdbAssert.shouldNeverReachHere();
                return null;
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        StringsKt__AppendableKt.trace$1();
        if (position != 0 && position != 1 && position != 2 && position != 3 && position != 4 && position != 5) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        // Inflated without attaching, then added explicitly, so the root view itself becomes the
        // page object.
        final RelativeLayout container2 = (RelativeLayout) mInflater.inflate(R.layout.ap_multi_page_layout, container, false);
        container.addView((View) container2);
        final PageContainer pageContainer = new PageContainer(mActivity, container2, mPositionManager, EnumCameraGroup.valueOf(position), mGridViewActionMode, mMessageDialog, mTabActionMode);
        mTab.add(pageContainer);
        mPages.put(container2, pageContainer);
        return container2;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view.equals(object);
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        // Before Tab finishes binding, or after destroy, no PageFlipped is sent.
        if (mDestroyed) return;
        if (!mInitialized) return;

        StringsKt__AppendableKt.trace$1();
        super.setPrimaryItem(container, position, object);
        // Fires only when the position changes, so repeated calls for page 2 send a single
        // PageFlipped carrying 2.
        if (mCurrentPage == -1 || mCurrentPage != position) {
            mCurrentPage = position;
            EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.PageFlipped, Integer.valueOf(position), true);
        }
    }
}
