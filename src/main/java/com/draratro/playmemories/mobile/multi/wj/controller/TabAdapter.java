/*
 * Supplies the pager's six fixed camera-group pages, each an inflated layout backed by a
 * PageContainer that is handed to the owning Tab controller. Live pages are tracked in a map keyed
 * by their root view, which is also the pager's page key. destroyItem and destroy remove
 * containers from Tab again, and destroy also stops further page-flip events. setPrimaryItem turns
 * pager selection changes into PageFlipped events once Tab has marked the adapter initialized.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.page.PageContainer;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public class TabAdapter extends PagerAdapter {
    /**
     * Once true, setPrimaryItem stops sending page-flip events from this discarded adapter.
     */
    public boolean mDestroyed;
    public final GridViewActionMode mGridViewActionMode;
    public final LayoutInflater mInflater;
    /**
     * Set by Tab.bindView after the tabs are wired; until then setPrimaryItem does nothing.
     */
    public boolean mInitialized;
    public final MessageDialog mMessageDialog;
    public final PositionManager mPositionManager;
    public final Tab mTab;
    public final TabLayoutActionMode mTabActionMode;
    public final Activity mActivity;
    /**
     * Maps each page's root view to its container, so destroyItem can find the container from the
     * object the pager hands back.
     */
    public final HashMap<View, PageContainer> mPages = new HashMap<>();
    /**
     * -1 means no page reported yet, so the first setPrimaryItem call always sends an event.
     */
    public int mCurrentPage = -1;

    public TabAdapter(Activity activity, MessageDialog messageDialog, ActivityCircle activityCircle, PositionManager positionManager, TabLayoutActionMode tabLayoutActionMode, GridViewActionMode gridViewActionMode, Tab tab) {
        StringsKt__AppendableKt.trace();
        this.mInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.mActivity = activity;
        this.mGridViewActionMode = gridViewActionMode;
        this.mMessageDialog = messageDialog;
        this.mPositionManager = positionManager;
        this.mTabActionMode = tabLayoutActionMode;
        this.mTab = tab;
    }

    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mDestroyed = true;
        HashMap<View, PageContainer> hashMap = this.mPages;
        // Every live container is removed from Tab before the map is cleared, so none stays
        // registered after the pager is rebuilt.
        for (PageContainer pageContainer : hashMap.values()) {
            this.mTab.remove(pageContainer);
        }
        hashMap.clear();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        StringsKt__AppendableKt.trace$1();
        HashMap<View, PageContainer> hashMap = this.mPages;
        PageContainer pageContainer = hashMap.get(obj);
        // Only tracked pages have a container to remove; the view is detached from the pager
        // either way.
        if (pageContainer != null) {
            hashMap.remove(obj);
            this.mTab.remove(pageContainer);
        }
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        // Six pages, matching the titles and groups for indices 0 through 5.
        return 6;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getItemPosition(Object obj) {
        StringsKt__AppendableKt.trace$1();
        // -1 is PagerAdapter.POSITION_UNCHANGED, so a data-set change keeps existing pages where
        // they are.
        return -1;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i) {
        // Index 0 is the all-cameras page and 1 to 5 are groups A to E; other indices assert and
        // give null.
        if (i == 0) {
            return "ALL";
        }
        if (i == 1) {
            return "A";
        }
        if (i == 2) {
            return "B";
        }
        if (i == 3) {
            return "C";
        }
        if (i == 4) {
            return "D";
        }
        if (i == 5) {
            return "E";
        }
        AdbAssert.shouldNeverReachHere();
        return null;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        StringsKt__AppendableKt.trace$1();
        if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4 && i != 5) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        // Inflated without attaching and then added explicitly, so the new layout gets the pager's
        // layout params and is attached exactly once.
        RelativeLayout relativeLayout = (RelativeLayout) this.mInflater.inflate(R.layout.ap_multi_page_layout, viewGroup, false);
        viewGroup.addView(relativeLayout);
        EnumCameraGroup valueOf = EnumCameraGroup.valueOf(i);
        TabLayoutActionMode tabLayoutActionMode = this.mTabActionMode;
        GridViewActionMode gridViewActionMode = this.mGridViewActionMode;
        Activity activity = this.mActivity;
        MessageDialog messageDialog = this.mMessageDialog;
        PositionManager positionManager = this.mPositionManager;
        PageContainer pageContainer = new PageContainer(activity, relativeLayout, valueOf, gridViewActionMode, messageDialog, positionManager, tabLayoutActionMode);
        // Registered with Tab and stored in the map, so destroyItem and destroy can remove it
        // again.
        this.mTab.add(pageContainer);
        this.mPages.put(relativeLayout, pageContainer);
        return relativeLayout;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page's root view as its key, so a page matches only its own
        // view.
        return view.equals(obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        // The pager calls this on every layout pass, including before Tab finishes binding and
        // after destroy, so both flags gate it.
        if (this.mDestroyed || !this.mInitialized) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        super.setPrimaryItem(viewGroup, i, obj);
        // Sends PageFlipped only when the index changes; e.g. a first call with 0 sends 0, more
        // calls with 0 send nothing, and a swipe to 3 sends 3.
        if (this.mCurrentPage == -1 || this.mCurrentPage != i) {
            this.mCurrentPage = i;
            EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.PageFlipped, Integer.valueOf(i), true);
        }
    }
}
