/*
 * Builds and keeps up to date a tabbed pager with one page per camera group, labelling the current
 * tab with its camera count. bindView is the central routine: it replaces the adapter, wires the
 * tab strip to the pager and picks the page. It runs from onStart, after action mode ends, after a
 * group is cleared and after the layout settles on a configuration change. Camera manager
 * callbacks and routed events are posted to the UI thread where they touch views. The static
 * mCurrentPage and sPositionManager outlive each controller and adapter. The listener is
 * registered in onStart, and removed in onStop unless a topology switch already removed it.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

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
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.common.view.ViewPagerDisableSwiping;
import com.draratro.playmemories.mobile.multi.xp.XpMultiActivity;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class Tab extends AbstractAggregatedController implements ICameraManager.ICameraManagerListener {
    public final ActivityCircle mActivityCircle;
    public TabAdapter mAdapter;
    public final ICameraManager mCameraManager;
    /**
     * Static, so the selected page survives a new controller. It indexes both the tabs and
     * EnumCameraGroup.valueOf, and is written by PageFlipped and ActionModeFinished.
     */
    public static int mCurrentPage = 0;
    /**
     * Only ever holds a menu show or hide event, written under the lock on this, so it can be
     * replayed after a configuration change.
     */
    public EnumEventRooter mLastEvent = EnumEventRooter.RequestToHideMenu;
    public final MessageDialog mMessageDialog;
    public final SoundEffect mSoundEffect;
    /**
     * One static instance is passed to every adapter that bindView creates.
     */
    public static final PositionManager sPositionManager = new PositionManager();
    /**
     * Set when topologySwitchStarted has already removed the listener, so onStop does not remove
     * it again; cleared in onStart.
     */
    public boolean mIsTopologySwitched;
    public final TabLayoutActionMode mTabActionMode;
    public final GridViewActionMode mGridViewActionMode;
    public TabLayout mTab;
    public ViewPagerDisableSwiping mViewPager;

    public void bindView() {
        StringsKt__AppendableKt.trace$1();
        mViewPager = this.mActivity.findViewById(R.id.view_pager);
        // Destroying the old adapter first makes it pass each page it built to remove on this
        // controller before the new adapter adds its own.
        if (this.mAdapter != null) this.mAdapter.destroy();
        mAdapter = new TabAdapter(this.mActivity, this.mMessageDialog, this.mActivityCircle, this.mSoundEffect, sPositionManager, this.mTabActionMode, this.mGridViewActionMode, this);
        mViewPager.setAdapter(mAdapter);
        // The limit is the group count minus one, so with one page per group every page other than
        // the current one stays attached.
        mViewPager.setOffscreenPageLimit(EnumCameraGroup.values().length - 1);

        EnumMultiScreenMode screenMode = EnumMultiScreenMode.getCurrentScreenMode();
        // The first screen mode gets a 4dp margin and the second an 8dp margin; any other mode
        // hits the assertion and keeps the pager's existing margin.
        switch (screenMode.ordinal()) {
        case 0:
            mViewPager.setPageMargin(QrUtil.dpToPixel(4));
            break;
        case 1:
            mViewPager.setPageMargin(QrUtil.dpToPixel(8));
            break;
        default:
            screenMode.toString();
            AdbAssert.shouldNeverReachHere();
            break;
        }

        mTab = this.mActivity.findViewById(R.id.tab_layout);

        mTab.addTab(mTab.newTab(), mTab.getTabCount() == 0);
        // setupWithViewPager fills the tab strip from the adapter's page titles.
        mTab.setupWithViewPager(mViewPager);
        StringsKt__AppendableKt.trace();
        // Set only after the tabs are wired, because setPrimaryItem ignores calls until then and
        // so sends no PageFlipped during setup.
        mAdapter.mInitialized = true;

        // While tab action mode runs, the pager is held on page 0; otherwise the stored page is
        // restored.
        if (mTabActionMode.isStarted()) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(mCurrentPage);
        }

        // Refreshed on every bind so the action mode refers to the tab layout found in the current
        // layout.
        mTabActionMode.mTab = (TabLayout) this.mActivity.findViewById(R.id.tab_layout);
        if (mTabActionMode.isStarted()) {
            mTabActionMode.mTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void cameraAdded(final BaseCamera camera) {
        // Runs on the UI thread because it touches views; the count is re-read from the camera
        // manager when the runnable runs.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                Tab.this.mGridViewActionMode.update();
                Tab.this.updateCurrentPageTitle();
            }
        });
    }

    @Override
    public void cameraFailedToConnect() {
    }

    @Override
    public void cameraFound(final DeviceDescription deviceDescription) {
    }

    @Override
    public void cameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason reason) {
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                Tab.this.mGridViewActionMode.update();
                Tab.this.updateCurrentPageTitle();
            }
        });
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter event, Object targetObject) {
        StringsKt__AppendableKt.trace$1();
        boolean handled = true;
        switch (event) {
        case PageFlipped:
            int page = (Integer) targetObject;
            if (AdbAssert.isNotNull(mAdapter)) {
                StringsKt__AppendableKt.trace$1();
                // The old tab is first reset to its plain title, dropping its count. For example,
                // flipping from page 0 to page 2 with three cameras in group B leaves "ALL" on tab
                // 0 and "B\n(3)" on tab 2.
                mTab.getTabAt(mCurrentPage).setText(String.valueOf(mAdapter.getPageTitle(mCurrentPage)));
                mCurrentPage = page;
                updateCurrentPageTitle();
            }
            break;

        case ActionModeStarted:
            // For this event targetObject carries the group that entered action mode.
            EnumCameraGroup startedGroup = (EnumCameraGroup) targetObject;
            StringsKt__AppendableKt.trace$1();
            mTabActionMode.mGroup = startedGroup;
            mTabActionMode.mTab.setVisibility(View.GONE);
            mViewPager.setCurrentItem(0);
            break;
        case ActionModeFinished:
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    StringsKt__AppendableKt.trace$1();
                    EnumCameraGroup finishedGroup = mTabActionMode.mGroup;
                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                    StringsKt__AppendableKt.trace();
                    mTabActionMode.mGroup = null;
                    mTabActionMode.mTab.setVisibility(View.VISIBLE);
                    // The group is read when the runnable runs, and ActionModeStarted must already
                    // have set it; rebinding with its ordinal returns the pager to that group's
                    // page.
                    mCurrentPage = finishedGroup.ordinal();
                    bindView();
                }
            });
            break;
        case GroupCleared:
            // A rebind is posted only when an adapter already exists.
            if (AdbAssert.isNotNull(mAdapter)) {
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                        bindView();
                    }
                });
            }
            break;

        case RequestToShowMenu:
            if (QrUtil.isPhone()) {
                StringsKt__AppendableKt.trace$1();
                // On phones, the pager and the tabs are hidden from accessibility while the menu
                // is shown, and restored to AUTO when it hides.
                mViewPager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                mTab.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
            synchronized (this) {
                mLastEvent = event;
            }
            handled = false;
            break;
        case RequestToHideMenu:
            if (QrUtil.isPhone()) {
                StringsKt__AppendableKt.trace$1();
                mViewPager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                mTab.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
            synchronized (this) {
                mLastEvent = event;
            }
            handled = false;
            break;

        default:
            event.toString();
            AdbAssert.shouldNeverReachHere();
            break;
        }
        return handled;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        StringsKt__AppendableKt.trace();
        // Rebind once the new layout is in place, then replay the last menu event.
        this.mActivity.findViewById(R.id.view_pager).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {
                StringsKt__AppendableKt.anonymousTrace("OnGlobalLayoutListener");
                Tab.this.mActivity.findViewById(R.id.view_pager).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bindView();
                EnumEventRooter lastEvent;
                synchronized (Tab.this) {
                    lastEvent = mLastEvent;
                }
                notifyEvent(lastEvent, null);
                Tab.super.onConfigurationChanged(newConfig);
            }
        });
    }

    @Override
    public void onStart() {
        StringsKt__AppendableKt.trace();
        super.onStart();
        bindView();
        CameraManagerUtil.getInstance().addListener(mGroup, this);
        mIsTopologySwitched = false;
    }

    @Override
    public void onStop() {
        StringsKt__AppendableKt.trace();
        super.onStop();
        // The listener is removed here only if a topology switch has not already removed it.
        if (mAdapter != null) mAdapter.destroy();
        if (!mIsTopologySwitched) {
            CameraManagerUtil.getInstance().removeListener(mGroup, this);
        }
    }

    @Override
    public void primaryCameraChanged(final BaseCamera newPrimaryCamera) {
    }

    @Override
    public ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager nextCameraManager) {
        CameraManagerUtil.getInstance().removeListener(mGroup, this);
        mIsTopologySwitched = true;
        return null;
    }

    /**
     * Maps each routed event this controller handles to its priority: showing the menu gets
     * Control, and every other event gets None.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> buildEventMap() {
        HashMap<EnumEventRooter, EnumEventPriority> events = new HashMap<EnumEventRooter, EnumEventPriority>();

        events.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Control);
        events.put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None);

        events.put(EnumEventRooter.PageFlipped, EnumEventPriority.None);
        events.put(EnumEventRooter.ActionModeStarted, EnumEventPriority.None);
        events.put(EnumEventRooter.ActionModeFinished, EnumEventPriority.None);
        events.put(EnumEventRooter.GroupCleared, EnumEventPriority.None);

        return events;
    }

    /**
     * Subscribes to no web API events and covers the All camera group.
     */
    public Tab(final XpMultiActivity activity, final MessageDialog messageDialog, final ActivityCircle activityCircle, final SoundEffect soundEffect, final GridViewActionMode gridViewActionMode, final TabLayoutActionMode tabLayoutActionMode) {
        super(activity, EnumSet.noneOf(EnumWebApiEvent.class), buildEventMap(), EnumCameraGroup.All);
        this.mCameraManager = CameraManagerUtil.getInstance();
        this.mMessageDialog = messageDialog;
        this.mActivityCircle = activityCircle;
        this.mSoundEffect = soundEffect;
        this.mGridViewActionMode = gridViewActionMode;
        this.mTabActionMode = tabLayoutActionMode;
    }

    /**
     * Needs mAdapter and mTab from bindView. The page index doubles as the group ordinal, giving
     * labels such as "C\n(2)".
     */
    public void updateCurrentPageTitle() {
        String title = String.valueOf(mAdapter.getPageTitle(mCurrentPage));
        EnumCameraGroup group = EnumCameraGroup.valueOf(mCurrentPage);
        mTab.getTabAt(mCurrentPage).setText(title + "\n(" + mCameraManager.getCameras(group).size() + ")");
    }
}
