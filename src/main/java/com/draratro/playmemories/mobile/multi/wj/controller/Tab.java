/*
 * Drives the tabbed pager of the multi-camera screen. bindView builds a fresh TabAdapter, wires it
 * to the ViewPager and TabLayout, and restores the page held in the static sCurrentPage; it reruns
 * on start, after configuration changes and for some events. Camera add and remove callbacks are
 * posted to the UI thread, where they refresh the current tab's title with that group's camera
 * count. notifyEvent toggles accessibility, tracks page flips, and enters or leaves the tab action
 * mode, which hides the tab strip. Listener registration follows onStart and onStop unless a
 * topology switch has already dropped it.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.tabs.TabLayout;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.ViewPagerDisableSwiping;
import com.draratro.playmemories.mobile.multi.wj.WjMultiActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventPriority;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.qr.QrUtil;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class Tab extends AbstractAggregatedController implements ICameraManager.ICameraManagerListener {
    /**
     * Static, so the selected page outlives a Tab instance and each bindView; it is also the index
     * that updateCurrentPageTitle and the page-flip case read and write.
     */
    public static int sCurrentPage = 0;
    /**
     * A single static instance that every TabAdapter built by bindView receives, so all page
     * containers share it.
     */
    public static final PositionManager sPositionManager = new PositionManager();
    public TabAdapter mAdapter;
    public final ActivityCircle mActivityCircle;
    public final ICameraManager mCameraManager;
    public final GridViewActionMode mGridViewActionMode;
    /**
     * Set when topologySwitchStarted has already removed the camera listener, so onStop does not
     * remove it a second time; onStart clears it.
     */
    public boolean mIsTopologySwitched;
    /**
     * The last event stored by the two accessibility cases of notifyEvent, replayed after a
     * configuration change; guarded by this object's monitor.
     */
    public EnumEventRooter mLastEvent;
    public final MessageDialog mMessageDialog;
    public TabLayout mTab;
    public final TabLayoutActionMode mTabActionMode;
    public ViewPagerDisableSwiping mViewPager;

    public Tab(WjMultiActivity wjMultiActivity, MessageDialog messageDialog, ActivityCircle activityCircle, GridViewActionMode gridViewActionMode, TabLayoutActionMode tabLayoutActionMode) {
        super(wjMultiActivity, Tab.createEventPriorities(), EnumCameraGroup.All);
        this.mCameraManager = CameraManagerUtil.getInstance();
        this.mLastEvent = EnumEventRooter.RequestToHideMenu;
        this.mMessageDialog = messageDialog;
        this.mActivityCircle = activityCircle;
        this.mGridViewActionMode = gridViewActionMode;
        this.mTabActionMode = tabLayoutActionMode;
    }

    /**
     * Only RequestToShowMenu gets Control priority; the other five handled events are registered
     * with None.
     */
    public static HashMap createEventPriorities() {
        HashMap hashMap = new HashMap();
        hashMap.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Control);
        EnumEventPriority enumEventPriority = EnumEventPriority.None;
        hashMap.put(EnumEventRooter.RequestToHideMenu, enumEventPriority);
        hashMap.put(EnumEventRooter.PageFlipped, enumEventPriority);
        hashMap.put(EnumEventRooter.ActionModeStarted, enumEventPriority);
        hashMap.put(EnumEventRooter.ActionModeFinished, enumEventPriority);
        hashMap.put(EnumEventRooter.GroupCleared, enumEventPriority);
        return hashMap;
    }

    /**
     * Rebuilds the pager from scratch and must run on the UI thread, since it touches views; it is
     * called from onStart, from the posted runnables in notifyEvent and after a configuration
     * change.
     */
    public final void bindView() {
        StringsKt__AppendableKt.trace$1();
        this.mViewPager = (ViewPagerDisableSwiping) this.mActivity.findViewById(R.id.view_pager);
        // The old adapter is destroyed first so its page containers are removed from this
        // controller before the new adapter adds its own.
        TabAdapter tabAdapter = this.mAdapter;
        if (tabAdapter != null) {
            tabAdapter.destroy();
        }
        TabLayoutActionMode tabLayoutActionMode = this.mTabActionMode;
        GridViewActionMode gridViewActionMode = this.mGridViewActionMode;
        Activity activity = this.mActivity;
        MessageDialog messageDialog = this.mMessageDialog;
        ActivityCircle activityCircle = this.mActivityCircle;
        PositionManager positionManager = sPositionManager;
        TabAdapter tabAdapter2 = new TabAdapter(activity, messageDialog, activityCircle, positionManager, tabLayoutActionMode, gridViewActionMode, this);
        this.mAdapter = tabAdapter2;
        this.mViewPager.setAdapter(tabAdapter2);
        // One fewer than the number of camera groups, so the pager may keep every group page
        // besides the current one alive rather than rebuilding them on swipes.
        this.mViewPager.setOffscreenPageLimit(EnumCameraGroup.values().length - 1);
        EnumMultiScreenMode currentScreenMode = EnumMultiScreenMode.getCurrentScreenMode();
        int ordinal = currentScreenMode.ordinal();
        // Screen mode ordinal 0 gets a 4 dp page margin and ordinal 1 gets 8 dp; any other mode
        // asserts and leaves the margin unset.
        if (ordinal == 0) {
            this.mViewPager.setPageMargin(QrUtil.dpToPixel(4));
        } else if (ordinal != 1) {
            currentScreenMode.toString();
            AdbAssert.shouldNeverReachHere();
        } else {
            this.mViewPager.setPageMargin(QrUtil.dpToPixel(8));
        }
        TabLayout tabLayout = (TabLayout) this.mActivity.findViewById(R.id.tab_layout);
        this.mTab = tabLayout;
        tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
        // setupWithViewPager builds the tabs from the adapter's page titles, which is why the
        // adapter must be set on the pager first.
        this.mTab.setupWithViewPager(this.mViewPager);
        TabAdapter tabAdapter3 = this.mAdapter;
        tabAdapter3.getClass();
        StringsKt__AppendableKt.trace();
        // Set only after the pager and tabs are wired, so setPrimaryItem ignores calls made during
        // setup and PageFlipped is not sent too early.
        tabAdapter3.mInitialized = true;
        // While the tab action mode runs, the pager is pinned to page 0; otherwise the saved page
        // is restored.
        if (this.mTabActionMode.isStarted()) {
            this.mViewPager.setCurrentItem(0);
        } else {
            this.mViewPager.setCurrentItem(sCurrentPage);
        }
        this.mTabActionMode.mTab = (TabLayout) this.mActivity.findViewById(R.id.tab_layout);
        TabLayoutActionMode tabLayoutActionMode2 = this.mTabActionMode;
        if (tabLayoutActionMode2.isStarted()) {
            // The tab strip stays hidden for as long as the tab action mode lasts.
            tabLayoutActionMode2.mTab.setVisibility(View.GONE);
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final void cameraAdded(BaseCamera baseCamera) {
        // The camera manager may call back on another thread, so the title and grid updates are
        // posted to the UI thread.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                Tab tab = Tab.this;
                tab.mGridViewActionMode.update();
                tab.updateCurrentPageTitle();
            }
        });
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final void cameraFailedToConnect() {
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final void cameraFound(DeviceDescription deviceDescription) {
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final void cameraRemoved(BaseCamera baseCamera, ICameraManager.EnumRemovalReason enumRemovalReason) {
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                Tab tab = Tab.this;
                tab.mGridViewActionMode.update();
                tab.updateCurrentPageTitle();
            }
        });
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        StringsKt__AppendableKt.trace$1();
        switch (enumEventRooter.ordinal()) {
            case 25:
                // On phones, 4 (IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) hides the pager
                // and tabs, with their children, from accessibility services.
                if (QrUtil.isPhone()) {
                    StringsKt__AppendableKt.trace$1();
                    this.mViewPager.setImportantForAccessibility(4);
                    this.mTab.setImportantForAccessibility(4);
                }
                // Stored under the lock because onConfigurationChanged reads it later from its
                // layout callback.
                synchronized (this) {
                    this.mLastEvent = enumEventRooter;
                }
                // Both accessibility cases return false, while every other case, including the
                // asserting default, returns true.
                return false;
            case 26:
                if (QrUtil.isPhone()) {
                    StringsKt__AppendableKt.trace$1();
                    // 0 (IMPORTANT_FOR_ACCESSIBILITY_AUTO) hands the decision back to the system,
                    // undoing the hiding above.
                    this.mViewPager.setImportantForAccessibility(0);
                    this.mTab.setImportantForAccessibility(0);
                }
                synchronized (this) {
                    this.mLastEvent = enumEventRooter;
                }
                return false;
            case 65:
                // The event carries the newly selected page index; a non-Integer payload fails the
                // cast here.
                int intValue = ((Integer) obj).intValue();
                if (AdbAssert.isNotNull(this.mAdapter)) {
                    StringsKt__AppendableKt.trace$1();
                    // Puts the plain title back on the previous tab before moving; e.g. leaving
                    // page 0 with three cameras turns "ALL\n(3)" back into "ALL", then the new
                    // page's tab gets its count.
                    String valueOf = String.valueOf(this.mAdapter.getPageTitle(sCurrentPage));
                    this.mTab.getTabAt(sCurrentPage).setText(valueOf);
                    sCurrentPage = intValue;
                    updateCurrentPageTitle();
                    break;
                }
                break;
            case 66:
                EnumCameraGroup enumCameraGroup = (EnumCameraGroup) obj;
                TabLayoutActionMode tabLayoutActionMode = this.mTabActionMode;
                tabLayoutActionMode.getClass();
                StringsKt__AppendableKt.trace$1();
                // The group is remembered so that finishing the tab action mode can return the
                // pager to that group's page.
                tabLayoutActionMode.mGroup = enumCameraGroup;
                tabLayoutActionMode.mTab.setVisibility(View.GONE);
                // Page 0 is the "ALL" page.
                this.mViewPager.setCurrentItem(0);
                EnumCameraGroup enumCameraGroup2 = EnumCameraGroup.All;
                if (CameraManagerUtil.getInstance().getCameras(enumCameraGroup2).isEmpty()) {
                    GridViewActionMode gridViewActionMode = this.mGridViewActionMode;
                    gridViewActionMode.start(this.mActivity.startActionMode(gridViewActionMode), enumCameraGroup);
                    break;
                }
                break;
            case 67:
                // Leave the tab action mode and return to the page of the group it was started for
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Tab tab = Tab.this;
                        TabLayoutActionMode actionMode = tab.mTabActionMode;
                        actionMode.getClass();
                        StringsKt__AppendableKt.trace$1();
                        // Read before mGroup is cleared below, since its ordinal picks the page to
                        // return to.
                        EnumCameraGroup finishedGroup = actionMode.mGroup;
                        StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                        actionMode.getClass();
                        StringsKt__AppendableKt.trace();
                        actionMode.mGroup = null;
                        actionMode.mTab.setVisibility(View.VISIBLE);
                        // bindView reads this value when it restores the pager's current item, so
                        // it must be set before the rebuild.
                        Tab.sCurrentPage = finishedGroup.ordinal();
                        tab.bindView();
                    }
                });
                break;
            case 68:
                if (AdbAssert.isNotNull(this.mAdapter)) {
                    // Rebuilding is posted to the UI thread, and skipped when there is no adapter
                    // yet.
                    ThreadUtil.postToUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                            Tab.this.bindView();
                        }
                    });
                    break;
                }
                break;
            default:
                enumEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                break;
        }
        return true;
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        StringsKt__AppendableKt.trace();
        // Rebinding waits for the pager's next global layout, so the new adapter and margins use
        // the new configuration's sizes.
        this.mActivity.findViewById(R.id.view_pager).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public final void onGlobalLayout() {
                StringsKt__AppendableKt.anonymousTrace("OnGlobalLayoutListener");
                // Removed first so the listener fires only once per configuration change.
                Tab.this.mActivity.findViewById(R.id.view_pager).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Tab.this.bindView();
                Tab tab = Tab.this;
                EnumEventRooter enumEventRooter;
                synchronized (tab) {
                    enumEventRooter = tab.mLastEvent;
                }
                // Replays the last menu event so the accessibility state set before the change is
                // applied to the new views. mLastEvent is written only by the two accessibility
                // cases, which never read the payload, so null is passed.
                tab.notifyEvent(enumEventRooter, null);
                // The superclass handler runs only after the rebind, not when
                // onConfigurationChanged itself returns.
                Tab.super.onConfigurationChanged(configuration);
            }
        });
    }

    @Override
    public final void onStart() {
        StringsKt__AppendableKt.trace();
        super.onStart();
        // Binding happens before the listener is added, so camera callbacks find an adapter and
        // tabs in place.
        bindView();
        CameraManagerUtil.getInstance().addListener(this.mGroup, this);
        this.mIsTopologySwitched = false;
    }

    @Override
    public final void onStop() {
        StringsKt__AppendableKt.trace();
        super.onStop();
        TabAdapter tabAdapter = this.mAdapter;
        if (tabAdapter != null) {
            tabAdapter.destroy();
        }
        // Skipped after a topology switch, which already removed this listener.
        if (!this.mIsTopologySwitched) {
            CameraManagerUtil.getInstance().removeListener(this.mGroup, this);
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final void primaryCameraChanged(BaseCamera baseCamera) {
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager abstractCameraManager) {
        // The listener is dropped as soon as the switch starts, and the flag tells onStop it is
        // gone; null is returned as the switch result.
        CameraManagerUtil.getInstance().removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }

    public final void updateCurrentPageTitle() {
        // Builds the label as page title, newline and camera count in brackets; e.g. page 2 with
        // two cameras becomes "B\n(2)". It needs mAdapter and mTab bound and a tab at
        // sCurrentPage.
        String valueOf = String.valueOf(this.mAdapter.getPageTitle(sCurrentPage));
        EnumCameraGroup valueOf2 = EnumCameraGroup.valueOf(sCurrentPage);
        this.mTab.getTabAt(sCurrentPage).setText(valueOf + "\n(" + this.mCameraManager.getCameras(valueOf2).size() + ")");
    }
}
