/*
 * Keeps a multi-camera screen's pages in step with camera connections and page flips.
 * createControllers picks the pages to build from the connection mode. Camera-AP or tethering
 * multi mode gets a fixed-layout page and a list page. AP multi mode gets fixed-layout, grid and
 * list pages. Camera add and remove callbacks from the camera manager are posted to the UI thread,
 * where each bound page is rebuilt or has its adapter's MAC-keyed camera map patched. A page flip
 * to this container's group builds the pages, and a flip to another group drops them;
 * camera-manager registration follows onStart and onStop, except that a topology switch
 * unregisters early.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.page;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.multi.xp.controller.PositionManager;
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
import com.draratro.playmemories.mobile.multi.xp.XpMultiActivity;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class PageContainer extends AbstractAggregatedController implements ICameraManager.ICameraManagerListener {
    public FixedLayoutPage mFixedLayoutPage;
    public GridViewPage mGridViewPage;
    /**
     * Looked up in onCreate only in AP multi mode and stays null otherwise, so every callback
     * checks it before changing its visibility.
     */
    public TextView mGroupEditGuide;
    /**
     * Set by topologySwitchStarted and cleared in onStart; while true, onStop skips listener
     * removal because the switch already removed it.
     */
    public boolean mIsTopologySwitched;
    public ListViewPage mListViewPage;
    public final MessageDialog mMessageDialog;
    public final PositionManager mPositionManager;
    public final RelativeLayout mLayout;
    public final CameraApMultiGuideDialog mGuideDialog;
    public final GridViewActionMode mGridViewActionMode;
    public final TabLayoutActionMode mTabActionMode;

    /**
     * Builds a container for one group from shared views and helpers, with no guide dialog. Pages
     * are not built here but on the UI thread once a PageFlipped event for this same group
     * arrives; the listener is registered scoped to the given group.
     */
    public PageContainer(Activity activity, RelativeLayout layout, PositionManager positionManager, EnumCameraGroup group, GridViewActionMode gridViewActionMode, MessageDialog messageDialog, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, group);
        StringsKt__AppendableKt.trace$1();
        this.mMessageDialog = messageDialog;
        this.mPositionManager = positionManager;
        this.mLayout = layout;
        this.mGuideDialog = null;
        this.mTabActionMode = tabLayoutActionMode;
        this.mGridViewActionMode = gridViewActionMode;
        this.mEventRooter.addListener(this, EnumSet.of(EnumEventRooter.PageFlipped), this.mGroup);
    }

    /**
     * Idempotent: it returns early unless AdbAssert.isNull reports no fixed-layout page, so
     * repeated flips to this group add no duplicate pages; the flip-away path nulls the field so a
     * later flip rebuilds.
     */
    public final void createControllers() {
        if (!AdbAssert.isNull(this.mFixedLayoutPage)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Camera-AP and tethering multi modes build pages for the All group with fresh action
        // modes and no layout or position manager. The list page takes ListViewPage's static
        // position manager, and no grid page is built, so mGridViewPage stays null and the grid
        // branches in the callbacks are skipped.
        if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
            TabLayoutActionMode tabLayoutActionMode = new TabLayoutActionMode();
            GridViewActionMode gridViewActionMode = new GridViewActionMode(this.mActivity);
            MessageDialog messageDialog = this.mMessageDialog;
            CameraApMultiGuideDialog cameraApMultiGuideDialog = this.mGuideDialog;
            EnumCameraGroup enumCameraGroup = EnumCameraGroup.All;
            FixedLayoutPage fixedLayoutPage = new FixedLayoutPage(this.mActivity, messageDialog, cameraApMultiGuideDialog, null, enumCameraGroup, null, tabLayoutActionMode, gridViewActionMode);
            StringsKt__AppendableKt.trace$1();
            this.mFixedLayoutPage = fixedLayoutPage;
            add(fixedLayoutPage);
            PositionManager positionManager = ListViewPage.mPositionManager;
            TabLayoutActionMode tabLayoutActionMode2 = new TabLayoutActionMode();
            GridViewActionMode gridViewActionMode2 = new GridViewActionMode(this.mActivity);
            this.mListViewPage = new ListViewPage(this.mActivity, null, positionManager, enumCameraGroup, gridViewActionMode2, this.mMessageDialog, tabLayoutActionMode2);
            add(this.mListViewPage);
        } else if (CameraManagerUtil.isApMultiMode()) {
            this.mFixedLayoutPage = new FixedLayoutPage(this.mActivity, this.mMessageDialog, null, this.mLayout, this.mGroup, this.mPositionManager, this.mTabActionMode, this.mGridViewActionMode);
            add(this.mFixedLayoutPage);
            EnumSet eventSet = EnumSet.of(EnumEventRooter.DisplayOffButtonDown);
            EnumCameraGroup enumCameraGroup2 = this.mGroup;
            Activity activity = this.mActivity;
            MessageDialog messageDialog2 = this.mMessageDialog;
            RelativeLayout relativeLayout = this.mLayout;
            TabLayoutActionMode tabLayoutActionMode2 = this.mTabActionMode;
            GridViewActionMode gridViewActionMode3 = this.mGridViewActionMode;
            // The grid page gets the event list that EventRooter.toEvents makes from the
            // DisplayOffButtonDown set.
            this.mGridViewPage = new GridViewPage(activity, messageDialog2, relativeLayout, EventRooter.toEvents(eventSet), enumCameraGroup2, tabLayoutActionMode2, gridViewActionMode3);
            GridViewPage gridViewPage = this.mGridViewPage;
            // Its constructor takes no position manager, so it is assigned here before the page is
            // added.
            gridViewPage.mPositionManager = this.mPositionManager;
            add(gridViewPage);
            this.mListViewPage = new ListViewPage(this.mActivity, this.mLayout, this.mPositionManager, this.mGroup, this.mGridViewActionMode, this.mMessageDialog, this.mTabActionMode);
            add(this.mListViewPage);
        } else {
            // Reached when none of the multi modes is active; no page is created and the fields
            // stay null.
            AdbAssert.shouldNeverReachHere();
        }
    }

    @Override
    public final void cameraAdded(final BaseCamera baseCamera) {
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                FixedLayoutPage fixedLayoutPage = PageContainer.this.mFixedLayoutPage;
                // A bound fixed-layout page is always torn down, then rebuilt only if
                // canSetVisible$1 accepts a fresh copy of its group's current camera map.
                if (fixedLayoutPage != null && fixedLayoutPage.mBinded) {
                    StringsKt__AppendableKt.trace$1();
                    fixedLayoutPage.release$1();
                    if (fixedLayoutPage.canSetVisible$1(new LinkedHashMap<>(CameraManagerUtil.getInstance().getCameras(fixedLayoutPage.mGroup)))) {
                        fixedLayoutPage.create$1();
                    }
                }
                GridViewPage gridViewPage = PageContainer.this.mGridViewPage;
                // Skipped in camera-AP multi mode. With the grid visible, the camera is put into
                // the adapter keyed by its MAC address, so a camera with a MAC already present
                // replaces that entry. With the grid hidden, the page is created only if the
                // current map now qualifies.
                if (gridViewPage != null && !gridViewPage.isCameraApMulti() && gridViewPage.mBinded) {
                    StringsKt__AppendableKt.trace$1();
                    LinkedHashMap cameras = new LinkedHashMap<>(CameraManagerUtil.getInstance().getCameras(gridViewPage.mGroup));
                    if (gridViewPage.mGridView.getVisibility() == View.VISIBLE) {
                        GridViewPageAdapter adapter = (GridViewPageAdapter) gridViewPage.mGridView.getAdapter();
                        StringsKt__AppendableKt.trace$1();
                        adapter.mCameras.put(baseCamera.mDdXml.getMacAddress(), baseCamera);
                        // The UUID cache is cleared on every map change before the redraw, so no
                        // entry cached for the old map is reused.
                        adapter.mUuidCache.clear();
                        adapter.notifyDataSetChanged();
                    } else if (gridViewPage.canSetVisible(cameras)) {
                        gridViewPage.create();
                    }
                }
                ListViewPage listViewPage = PageContainer.this.mListViewPage;
                // Only a bound list page whose grid is visible is patched; a hidden list page is
                // left untouched.
                if (listViewPage != null && listViewPage.mBinded && listViewPage.mGridView.getVisibility() == View.VISIBLE) {
                    StringsKt__AppendableKt.trace$1();
                    ListViewPageAdapter adapter = (ListViewPageAdapter) listViewPage.mGridView.getAdapter();
                    StringsKt__AppendableKt.trace$1();
                    adapter.mCameras.put(baseCamera.mDdXml.getMacAddress(), baseCamera);
                    adapter.mUuidCache.clear();
                    adapter.notifyDataSetChanged();
                }
                // Once any camera joins, the add-camera guide is hidden.
                View view = PageContainer.this.mGroupEditGuide;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraFound(DeviceDescription deviceDescription) {
    }

    @Override
    public final void cameraRemoved(final BaseCamera baseCamera, ICameraManager.EnumRemovalReason enumRemovalReason) {
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                // With no camera left in the All group, the Wi-Fi link is dropped first in
                // camera-AP multi mode, then the activity is finished; the page updates below
                // still run in the same pass.
                if (CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).isEmpty()) {
                    if (CameraManagerUtil.isCameraApMultiMode()) {
                        WifiControlUtil.getInstance().disconnectFromCamera();
                    }
                    PageContainer.this.mActivity.finish();
                }
                FixedLayoutPage fixedLayoutPage = PageContainer.this.mFixedLayoutPage;
                if (fixedLayoutPage != null && fixedLayoutPage.mBinded) {
                    StringsKt__AppendableKt.trace$1();
                    fixedLayoutPage.release$1();
                    if (fixedLayoutPage.canSetVisible$1(new LinkedHashMap<>(CameraManagerUtil.getInstance().getCameras(fixedLayoutPage.mGroup)))) {
                        fixedLayoutPage.create$1();
                    }
                }
                GridViewPage gridViewPage = PageContainer.this.mGridViewPage;
                // For a visible grid, the camera is removed from the adapter by MAC only while
                // canSetVisible still accepts the remaining cameras; otherwise the whole page is
                // released.
                if (gridViewPage != null && !gridViewPage.isCameraApMulti() && gridViewPage.mBinded && gridViewPage.mGridView.getVisibility() == View.VISIBLE) {
                    StringsKt__AppendableKt.trace$1();
                    if (gridViewPage.canSetVisible(new LinkedHashMap<>(CameraManagerUtil.getInstance().getCameras(gridViewPage.mGroup)))) {
                        GridViewPageAdapter adapter = (GridViewPageAdapter) gridViewPage.mGridView.getAdapter();
                        StringsKt__AppendableKt.trace$1();
                        adapter.mCameras.remove(baseCamera.mDdXml.getMacAddress());
                        adapter.mUuidCache.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        gridViewPage.release();
                    }
                }
                ListViewPage listViewPage = PageContainer.this.mListViewPage;
                if (listViewPage != null && listViewPage.mBinded && listViewPage.mGridView.getVisibility() == View.VISIBLE) {
                    StringsKt__AppendableKt.trace$1();
                    ListViewPageAdapter adapter = (ListViewPageAdapter) listViewPage.mGridView.getAdapter();
                    StringsKt__AppendableKt.trace$1();
                    adapter.mCameras.remove(baseCamera.mDdXml.getMacAddress());
                    adapter.mUuidCache.clear();
                    adapter.notifyDataSetChanged();
                }
                // The guide reappears only for a specific group, never All, once that group has no
                // cameras, using the same test as onCreate.
                if (PageContainer.this.mGroupEditGuide != null && PageContainer.this.mGroup != EnumCameraGroup.All && CameraManagerUtil.getInstance().getCameras(PageContainer.this.mGroup).isEmpty()) {
                    PageContainer.this.mGroupEditGuide.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Events other than the one at ordinal 34 are unexpected here.
        if (enumEventRooter.ordinal() != 34) {
            enumEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
        } else {
            // The payload must be an Integer group id; any other object throws ClassCastException
            // here, before anything is posted.
            final EnumCameraGroup group = EnumCameraGroup.valueOf(((Integer) obj).intValue());
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                    // A flip to this container's group builds pages, which does nothing if they
                    // exist. A flip to any other group removes and nulls all pages. That removal
                    // runs only while the fixed-layout page exists, as each mode builds it first.
                    if (PageContainer.this.mGroup == group) {
                        PageContainer.this.createControllers();
                        return;
                    }
                    if (PageContainer.this.mFixedLayoutPage != null) {
                        StringsKt__AppendableKt.trace$1();
                        if (PageContainer.this.mFixedLayoutPage != null) {
                            PageContainer.this.remove(PageContainer.this.mFixedLayoutPage);
                            PageContainer.this.mFixedLayoutPage = null;
                        }
                        if (PageContainer.this.mGridViewPage != null) {
                            PageContainer.this.remove(PageContainer.this.mGridViewPage);
                            PageContainer.this.mGridViewPage = null;
                        }
                        if (PageContainer.this.mListViewPage != null) {
                            PageContainer.this.remove(PageContainer.this.mListViewPage);
                            PageContainer.this.mListViewPage = null;
                        }
                    }
                }
            });
        }
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        StringsKt__AppendableKt.trace$1();
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace$1();
        if (CameraManagerUtil.isApMultiMode()) {
            this.mGroupEditGuide = (TextView) this.mLayout.findViewById(R.id.how_to_add_camera_to_group);
            if (this.mGroup != EnumCameraGroup.All && CameraManagerUtil.getInstance().getCameras(this.mGroup).isEmpty()) {
                this.mGroupEditGuide.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        super.onDestroy();
        this.mEventRooter.removeListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        StringsKt__AppendableKt.trace$1();
        CameraManagerUtil.getInstance().addListener(this.mGroup, this);
        this.mIsTopologySwitched = false;
    }

    @Override
    public final void onStop() {
        if (this.mStoped) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        super.onStop();
        if (this.mIsTopologySwitched) {
            return;
        }
        CameraManagerUtil.getInstance().removeListener(this.mGroup, this);
    }

    @Override
    public final void primaryCameraChanged(BaseCamera baseCamera) {
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager abstractCameraManager) {
        CameraManagerUtil.getInstance().removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }

    /**
     * Builds an All-group container that owns fresh action modes, has no layout or position
     * manager, and keeps the given guide dialog. It builds its pages right away instead of waiting
     * for a flip, then listens for PageFlipped on All.
     */
    public PageContainer(XpMultiActivity xpMultiActivity, MessageDialog messageDialog, CameraApMultiGuideDialog cameraApMultiGuideDialog) {
        super(xpMultiActivity, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace$1();
        this.mMessageDialog = messageDialog;
        this.mGroup = EnumCameraGroup.All;
        this.mPositionManager = null;
        this.mLayout = null;
        this.mGuideDialog = cameraApMultiGuideDialog;
        this.mTabActionMode = new TabLayoutActionMode();
        this.mGridViewActionMode = new GridViewActionMode(xpMultiActivity);
        createControllers();
        this.mEventRooter.addListener(this, EnumSet.of(EnumEventRooter.PageFlipped), this.mGroup);
    }
}
