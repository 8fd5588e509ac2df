/*
 * Lays out the cameras of one group as fixed tiles with live view when the multi screen is in
 * GridView mode and the group holds 1 to 6 cameras. bindView must run first: it finds the
 * container and its two lines and builds the layout params every tile uses. create$1 makes one
 * GridViewItem per camera, starts its live view drawing and places the tiles in one or two lines;
 * release$1 destroys them and hides the container. onStart, onStop and onConfigurationChanged
 * drive this cycle, and a RequestToShowMenu event re-checks the mode on the UI thread. The last
 * accessibility event is kept under a lock so a rebuild after a configuration change can apply it
 * again.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.page;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.xp.component.GridViewGuideItem;
import com.draratro.playmemories.mobile.multi.xp.component.GridViewItem;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.EnumMultiScreenMode;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.IDroppable;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.PositionManager;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

public final class FixedLayoutPage extends AbstractAggregatedController implements IDroppable {
    /**
     * Shared by every tile and filler view; weight 1 gives each view in a line an equal share of
     * it.
     */
    public LinearLayout.LayoutParams mLayoutParams;
    public boolean mBinded;

    public final MessageDialog mMessageDialog;
    public final CameraApMultiGuideDialog mGuideDialog;

    public LinearLayout mFixedLayout;
    public LinearLayout mLine1;
    public LinearLayout mPadding;
    public LinearLayout mLine2;

    /**
     * Tiles by camera key in insertion order, which is also the order create$1 places them in; the
     * guide tile is keyed by its dummy camera's MAC address.
     */
    public final LinkedHashMap<String, AbstractItem> mItems = new LinkedHashMap<>();

    public final PositionManager mPositionManager;
    public final TabLayoutActionMode mTabActionMode;
    public final GridViewActionMode mGridViewActionMode;

    /**
     * The same three events and priorities as the list page; notifyEvent treats any other event as
     * unreachable.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> createEventMap() {
        HashMap<EnumEventRooter, EnumEventPriority> map = new HashMap<>();

        map.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Control);
        map.put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None);
        map.put(EnumEventRooter.DisplayOffButtonDown, EnumEventPriority.None);

        return map;
    }

    public final RelativeLayout mLayout;

    public FixedLayoutPage(final Activity aActivity, final MessageDialog aMessageDialog, final CameraApMultiGuideDialog aGuideDialog, final RelativeLayout aLayout, final EnumCameraGroup aGroup, final PositionManager aPositionManager, final TabLayoutActionMode aTabActionMode, final GridViewActionMode aGridViewActionMode) {
        // An empty set of WebAPI events is passed to the base controller, together with the three
        // events of createEventMap.
        super(aActivity, EnumSet.noneOf(EnumWebApiEvent.class), createEventMap(), aGroup);

        mMessageDialog = aMessageDialog;
        mGuideDialog = aGuideDialog;
        mLayout = aLayout;

        mPositionManager = aPositionManager;
        mTabActionMode = aTabActionMode;
        mGridViewActionMode = aGridViewActionMode;
    }

    @UiThread
    public final void bindView() {
        // With no container layout the views are looked up in the activity's own content view.
        if (mLayout == null) {
            mFixedLayout = (LinearLayout) mActivity.findViewById(R.id.multi_liveview_fixed);
            mLine1 = (LinearLayout) mActivity.findViewById(R.id.multi_liveview_fixed_line1);
            mLine2 = (LinearLayout) mActivity.findViewById(R.id.multi_liveview_fixed_line2);
            mPadding = (LinearLayout) mActivity.findViewById(R.id.multi_liveview_fixed_padding);
        } else {
            mFixedLayout = (LinearLayout) mLayout.findViewById(R.id.multi_liveview_fixed);
            mLine1 = (LinearLayout) mLayout.findViewById(R.id.multi_liveview_fixed_line1);
            mLine2 = (LinearLayout) mLayout.findViewById(R.id.multi_liveview_fixed_line2);
            mPadding = (LinearLayout) mLayout.findViewById(R.id.multi_liveview_fixed_padding);
        }

        StringsKt__AppendableKt.trace$1();

        mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutParams.weight = 1f;
        mLayoutParams.gravity = Gravity.CENTER;

        // The 4dp gap goes on the right of each tile in landscape and below it in portrait.
        if (GUIUtil.isLandscape()) {
            mLayoutParams.rightMargin = QrUtil.dpToPixel(4);
        } else {
            mLayoutParams.bottomMargin = QrUtil.dpToPixel(4);
        }
        // create$1() and release$1() do nothing until this is set, so the line views they use are
        // never null.
        mBinded = true;
    }

    public final boolean canSetVisible$1(final LinkedHashMap<String, BaseCamera> aCameras) {
        EnumMultiScreenMode mode = EnumMultiScreenMode.getCurrentScreenMode();

        // True only for 1 to 6 cameras in GridView mode; an empty group, 7 cameras or ListView
        // mode leaves the tiles unbuilt.
        boolean visiblity = (aCameras.size() > 0 && aCameras.size() < 7 && mode == EnumMultiScreenMode.GridView);

        aCameras.size();
        StringsKt__AppendableKt.trace$1();

        return visiblity;
    }

    @UiThread
    public final void create$1() {
        if (!mBinded) {
            return;
        }

        // Visibility of mFixedLayout marks whether the grid is built. create$1() returns here when
        // it is already visible, and release$1() returns when it is not, so repeated calls do
        // nothing.
        if (mFixedLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        final LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(mGroup);

        if (!canSetVisible$1(cameras)) {
            return;
        }

        StringsKt__AppendableKt.trace$1();

        // Each camera gets a tile whose background is set and whose live view drawing starts as it
        // is built.
        for (final Map.Entry<String, BaseCamera> camera : cameras.entrySet()) {
            final GridViewItem item = new GridViewItem(mActivity, camera.getValue(), this, mMessageDialog, mGroup, -1, mGridViewActionMode);
            item.onCreate();
            item.updateBackgroundColor();

            StringsKt__AppendableKt.trace$1();

            item.mScreen.startLiveviewDrawing();
            mItems.put(camera.getKey(), item);
        }

        // AP with a single camera.
        if ((cameras.keySet().size() == 1) && CameraManagerUtil.isCameraApMultiMode()) {
            if (AdbAssert.isNotNull(mGuideDialog)) {
                final BaseCamera dummyCamera = new BaseCamera();
                final GridViewGuideItem item = new GridViewGuideItem(mActivity, dummyCamera, mGroup, mGridViewActionMode, null, mMessageDialog);
                StringsKt__AppendableKt.trace$1();

                item.mGuideDialog = mGuideDialog;
                item.onCreate();
                mItems.put(dummyCamera.mDdXml.getMacAddress(), item);
            }
        }

        // Counts the camera tiles plus any guide tile; it is at least 1 here, since
        // canSetVisible$1 rejects an empty group.
        final int size = mItems.size();

        // Up to 2 tiles go in line1 alone; one tile gets a blank filler view beside it, so it
        // takes half the line like a tile in a pair.
        if (size < 3) {
            mLine1.setVisibility(View.VISIBLE);
            mPadding.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);

            for (final String uuid : mItems.keySet()) {
                final AbstractItem item = mItems.get(uuid);
                mLine1.addView(item.mLayout, mLayoutParams);
            }

            if (size % 2 == 1) {
                final View pair = new View(mActivity);
                mLine1.addView(pair, mLayoutParams);
            }
        } else {
            mLine1.setVisibility(View.VISIBLE);
            mPadding.setVisibility(View.VISIBLE);
            mLine2.setVisibility(View.VISIBLE);

            final Collection<AbstractItem> values = mItems.values();
            final ArrayList<AbstractItem> items = new ArrayList<>(values);

            // Portrait alternates the lines: 5 tiles give line1 items 0, 2, 4 and line2 items 1,
            // 3. Landscape fills line1 with the first (size + 1) / 2: 5 tiles give (5 + 1) / 2 =
            // 3, so line1 holds 0, 1, 2 and line2 holds 3, 4.
            for (int i = 0; i < items.size(); i++) {
                if (GUIUtil.isPortrait()) {
                    if (i % 2 == 0) {
                        mLine1.addView(items.get(i).mLayout, mLayoutParams);
                    } else {
                        mLine2.addView(items.get(i).mLayout, mLayoutParams);
                    }
                } else {
                    if (i < (size + 1) / 2) {
                        mLine1.addView(items.get(i).mLayout, mLayoutParams);
                    } else {
                        mLine2.addView(items.get(i).mLayout, mLayoutParams);
                    }
                }
            }

            // With an odd count line2 is always one short, so a filler evens it: 5 tiles leave 3
            // views in each line.
            if (size % 2 == 1) {
                final View pair = new View(mActivity);
                mLine2.addView(pair, mLayoutParams);
            }
        }

        // The group's saved position is reset to 0 each time the tiles are built.
        if (mPositionManager != null) {
            mPositionManager.setPostion(mGroup, 0);
        }

        // When the tab strip is in group-edit mode and the grid's action mode is not running, it
        // is started for the edited group and every tile's background is redrawn, since the tiles
        // were colored before it started.
        if (mTabActionMode.isStarted()) {
            if (!mGridViewActionMode.isStarted()) {
                ActionMode actionMode = mActivity.startActionMode(mGridViewActionMode);
                StringsKt__AppendableKt.trace$1();

                mGridViewActionMode.start(actionMode, mTabActionMode.mGroup);

                for (final AbstractItem item : mItems.values()) {
                    item.updateBackgroundColor();
                }
            }
        }
        // Shown only after every tile is placed; each early return above leaves it hidden, which
        // marks the tiles as not built.
        mFixedLayout.setVisibility(View.VISIBLE);
    }

    @UiThread
    public final void release$1() {
        if (!mBinded) {
            return;
        }

        // A hidden container means no tiles are built, so release$1 after release$1 does nothing.
        if (mFixedLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        StringsKt__AppendableKt.trace$1();

        // removeAllViews also drops the filler Views added by create$1().
        for (final String uuid : mItems.keySet()) {
            final AbstractItem item = mItems.get(uuid);
            // Each tile is destroyed before the map is cleared, so none is dropped while still
            // running.
            item.onDestroy();
        }
        mItems.clear();
        mLine1.removeAllViews();
        mLine2.removeAllViews();

        mFixedLayout.setVisibility(View.GONE);
    }

    /**
     * Only RequestToHideMenu and DisplayOffButtonDown are ever stored here, so replaying it never
     * posts a create$1().
     */
    public EnumEventRooter mLastEvent = EnumEventRooter.RequestToHideMenu;

    @Override
    public boolean notifyEvent(final EnumEventRooter aEvent, final Object aSource) {
        // A destroyed page handles no events and reports each as not handled.
        if (mDestroyed) {
            return false;
        }

        StringsKt__AppendableKt.trace$1();

        switch (aEvent) {
            case RequestToShowMenu: {
                if (mBinded) {
                    // create$1() and release$1() are UI-thread only, so the work is posted. A visible
                    // grid is torn down in ListView mode, and a hidden one is built in GridView
                    // mode. The event is reported as handled even when the views are not bound.
                    ThreadUtil.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final int visiblityOld = mFixedLayout.getVisibility();
                            final EnumMultiScreenMode mode = EnumMultiScreenMode.getCurrentScreenMode();
                            StringsKt__AppendableKt.trace$1();

                            if (visiblityOld == View.VISIBLE) {
                                if (mode == EnumMultiScreenMode.ListView) {
                                    release$1();
                                }
                            } else {
                                if (mode == EnumMultiScreenMode.GridView) {
                                    create$1();
                                }
                            }
                        }
                    });
                }
                return true;
            }
            // Phones with bound views only: once the menu is hidden the tiles are read by
            // accessibility services again.
            case RequestToHideMenu:
                if (QrUtil.isPhone() && mBinded) {
                    StringsKt__AppendableKt.trace$1();
                    mFixedLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                }

                // Written under the page's lock, which onConfigurationChanged also takes when it
                // reads the value.
                synchronized (FixedLayoutPage.this) {
                    mLastEvent = aEvent;
                }
                return false;
            case DisplayOffButtonDown:
                // Phones with bound views only: the tiles and all their children are hidden from
                // accessibility services while the display is off.
                if (QrUtil.isPhone() && mBinded) {
                    StringsKt__AppendableKt.trace$1();
                    mFixedLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }

                synchronized (FixedLayoutPage.this) {
                    mLastEvent = aEvent;
                }
                return false;
            default:
                aEvent.toString();
                // Only the three events of createEventMap are expected here.
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    @UiThread
    public void onConfigurationChanged(final Configuration aConfig) {
        // Items are torn down from the old views first. bindView() then looks the views up again
        // and recomputes the 4dp margin for the new orientation before create$1() rebuilds.
        super.onConfigurationChanged(aConfig);
        StringsKt__AppendableKt.trace$1();
        release$1();
        bindView();
        // Rebuilds only if the mode and the camera count still allow it.
        create$1();

        EnumEventRooter last;
        // Read under the same lock notifyEvent uses to write it.
        synchronized (FixedLayoutPage.this) {
            last = mLastEvent;
        }
        // Reapply the accessibility setting of the last recorded event.
        notifyEvent(last, null);
    }

    @Override
    @UiThread
    public void onStart() {
        super.onStart();
        StringsKt__AppendableKt.trace$1();
        // The views are looked up again on every start, then the tiles are built if the mode and
        // the camera count allow it.
        bindView();
        create$1();
    }

    @Override
    @UiThread
    public void onStop() {
        super.onStop();
        StringsKt__AppendableKt.trace$1();
        // Destroys the tiles on stop; the views stay bound, and onStart binds them again before
        // rebuilding.
        release$1();
    }
}
