/*
 * Runs the remote-control settings menu panel. It binds the menu layout, list, toolbar and scroll
 * restorer from the activity, then shows or hides the panel on the UI thread in response to events
 * routed by ordinal through notifyEvent. Show and hide requests go back through the shared
 * EventRooter instance. On phones, live-view drawing is stopped while the menu is open and
 * restarted when it closes. The camera's remote-control restriction property can block showing and
 * can force the menu closed. mShowing and mLastEvent let onConfigurationChanged rebind the views,
 * reopen the panel and replay the last recorded event. onCreate must run before bindView, because
 * bindView attaches mAdapter.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventPriority;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.ViewHolderManager;
import com.draratro.playmemories.mobile.qr.QrUtil;

import io.realm.DynamicRealmObject$$ExternalSyntheticOutline0;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public class MenuListViewController extends AbstractController implements AdapterView.OnItemClickListener, AbstractProperty.IPropertyCallback, View.OnTouchListener {
    public MenuAdapter mAdapter;
    public ListView mListView;
    public RelativeLayout mMenu;
    /**
     * Replaced on every bindView; the previous instance is marked destroyed and its pre-draw
     * listener is removed first.
     */
    public ScrollPositionRestorer mScrollPositionRestorer;
    /**
     * Set by show and cleared by dismiss before their posted visibility changes run;
     * onConfigurationChanged reads it to decide whether to reopen the panel.
     */
    public boolean mShowing;
    public Toolbar mToolbar;
    /**
     * One instance is handed to every ScrollPositionRestorer that bindView creates, so the scroll
     * state outlives each restorer.
     */
    public final ScrollPosition mScrollPosition = new ScrollPosition();
    /**
     * Guarded by synchronized(this): notifyEvent cases 27 and 28 write it, and
     * onConfigurationChanged reads it. It starts as RequestToHideMenu.
     */
    public EnumEventRooter mLastEvent;
    public final MessageController mMessage;
    public final ProcessingController mProcess;

    public MenuListViewController(BaseCamera baseCamera, RemoteControlActivity remoteControlActivity, MessageController messageController, ProcessingController processingController) {
        super(remoteControlActivity, baseCamera, createEventPriorityMap(), EnumCameraGroup.All);
        this.mLastEvent = EnumEventRooter.RequestToHideMenu;
        this.mMessage = messageController;
        this.mProcess = processingController;
    }

    /**
     * Acts only when the menu is bound and visible, returning true; otherwise nothing changes and
     * false is returned. mShowing is cleared at once, while the view is hidden later on the UI
     * thread.
     */
    public final boolean dismiss() {
        boolean dismissed = false;
        if (this.mMenu != null && this.mMenu.getVisibility() == View.VISIBLE) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    MenuListViewController.this.mMenu.setVisibility(View.GONE);
                    PreDrawCanceller preDrawCanceller = MenuListViewController.this.mScrollPositionRestorer.mPreDrawCanceller;
                    StringsKt__AppendableKt.trace();
                    // The canceller is marked not showing before stop removes any pending pre-draw
                    // listener.
                    preDrawCanceller.mShowing = false;
                    preDrawCanceller.stop();
                }
            });
            // On non-phone layouts show() put a touch listener on the cancel layout; removing it
            // stops touches there from sending further hide requests.
            if (!QrUtil.isPhone()) {
                ((RelativeLayout) this.mActivity.findViewById(R.id.remote_control_activity_menu_cancel_layout)).setOnTouchListener(null);
            }
            this.mShowing = false;
            // Restarts the live-view drawing that show() stopped on phones.
            if (QrUtil.isPhone()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStartDrawingLiveview, null, true, EnumCameraGroup.All);
            }
            dismissed = true;
        }
        return dismissed;
    }

    @Override
    public final void onClose() {
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        StringsKt__AppendableKt.trace();
        super.onConfigurationChanged(configuration);
        // Re-fetches the views from the activity and builds a fresh view-holder manager and scroll
        // restorer, so the controller refers to the views the activity currently holds.
        bindView();
        if (this.mShowing) {
            show();
            EnumEventRooter enumEventRooter;
            // Read under the same lock that notifyEvent uses to write it.
            synchronized (this) {
                enumEventRooter = this.mLastEvent;
            }
            notifyEvent(enumEventRooter, null);
        }
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        synchronized (this) {
            synchronized (this) {
                EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.RemoteControlRestrictionStatus;
                // Acts only when the camera supports and can read the restriction property and
                // this change set contains it.
                if (isSupported(enumDevicePropCode) && canGet(enumDevicePropCode) && linkedHashMap.containsKey(enumDevicePropCode)) {
                    int ordinal = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(DynamicRealmObject$$ExternalSyntheticOutline0._valueOf((int) getDevicePropInfoDataset(enumDevicePropCode).mCurrentValue));
                    // Ordinal 1 leaves the menu alone. Ordinal 2 closes every available property
                    // and then the menu on the UI thread. Any other ordinal reaches the assertion.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            AdbAssert.shouldNeverReachHere();
                        } else {
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    Iterator it = MenuListViewController.this.mAdapter.mAvailableProperties.mAvailablePropertyList.iterator();
                                    while (it.hasNext()) {
                                        ((AbstractProperty) it.next()).dismiss();
                                    }
                                    MenuListViewController.this.dismiss();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each row view must carry a BodyViewHolder as its tag; onSelected receives this
        // controller as the property callback.
        StringsKt__AppendableKt.trace$1();
        ((BodyViewHolder) view.getTag()).onSelected(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // While the menu is hidden, the item goes to super untouched.
        if (this.mMenu == null || this.mMenu.getVisibility() != View.VISIBLE) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Only the home/up button that show() enables becomes a hide request; super's result is
        // returned either way.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, EnumCameraGroup.All);
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onProcessed() {
        StringsKt__AppendableKt.trace();
        // onProcessing and onProcessed are property callbacks that bracket a property operation by
        // showing and hiding the shared processing indicator.
        this.mProcess.dismiss();
    }

    @Override
    public final void onProcessing() {
        StringsKt__AppendableKt.trace();
        this.mProcess.show();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StringsKt__AppendableKt.trace();
        // Returning true consumes every touch on the menu panel, so touches are not passed on from
        // it.
        return true;
    }

    /**
     * When the restriction property is unsupported, unreadable or absent, the menu is shown.
     * Ordinal 2 returns without showing. Ordinal 1 shows. Any other ordinal asserts and then still
     * shows.
     */
    public final void show() {
        StringsKt__AppendableKt.trace();
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.RemoteControlRestrictionStatus;
        if (isSupported(enumDevicePropCode) && canGet(enumDevicePropCode) && this.mPtpIpClient.getAllDevicePropInfoDatasets().containsKey(enumDevicePropCode)) {
            int ordinal = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(DynamicRealmObject$$ExternalSyntheticOutline0._valueOf((int) getDevicePropInfoDataset(enumDevicePropCode).mCurrentValue));
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return;
                }
                AdbAssert.shouldNeverReachHere();
            }
        }
        // On the UI thread, installs the toolbar as the support action bar with an up arrow and
        // the menu title, then makes the panel visible.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                ((AppCompatActivity) MenuListViewController.this.mActivity).setSupportActionBar(MenuListViewController.this.mToolbar);
                ((AppCompatActivity) MenuListViewController.this.mActivity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) MenuListViewController.this.mActivity).getSupportActionBar().setTitle(R.string.menusetting);
                MenuListViewController.this.mMenu.setVisibility(View.VISIBLE);
            }
        });
        PreDrawCanceller preDrawCanceller = this.mScrollPositionRestorer.mPreDrawCanceller;
        StringsKt__AppendableKt.trace();
        // Set outside the posted runnable, so the canceller is already marked showing before the
        // panel becomes visible.
        preDrawCanceller.mShowing = true;
        // On non-phone layouts, touching the cancel layout sends a hide request through the router
        // instead of calling dismiss, and consumes the touch.
        if (!QrUtil.isPhone()) {
            ((RelativeLayout) this.mActivity.findViewById(R.id.remote_control_activity_menu_cancel_layout)).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, EnumCameraGroup.All);
                    return true;
                }
            });
        }
        this.mShowing = true;
        if (QrUtil.isPhone()) {
            // On phones, live-view drawing is stopped while the menu is open.
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStopDrawingLiveview, null, true, EnumCameraGroup.All);
        }
    }

    @Override
    public final void showMessage(EnumMessageId enumMessageId) {
        StringsKt__AppendableKt.trace$1();
        this.mMessage.showMessage(enumMessageId);
    }

    /**
     * Lists the events this controller subscribes to. The back key, the menu key and the show-menu
     * request get Menu priority; every other event gets None.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> createEventPriorityMap() {
        HashMap<EnumEventRooter, EnumEventPriority> hashMap = new HashMap();
        hashMap.put(EnumEventRooter.BackKeyDown, EnumEventPriority.Menu);
        hashMap.put(EnumEventRooter.MenuKeyDown, EnumEventPriority.Menu);
        hashMap.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Menu);
        hashMap.put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.RequestToShowWhiteBalance, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.RequestToShowFocusMode, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.RequestToShowDynamicRangeOptimizer, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.RequestToShowExposureMeteringMode, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.RequestToShowDriveMode, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.RequestToShowExposureCompensation, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.RequestToHideMovieRecSelfTimerMenu, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.RequestToShowMovieRecSelfTimerMenu, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.ContinuousErrorShowed, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.FocusKeyDown, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.CameraKeyDown, EnumEventPriority.None);
        return hashMap;
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Once destroyed, every event is ignored and false is returned.
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        // Events are matched by their declaration order in EnumEventRooter.
        switch (enumEventRooter.ordinal()) {
            // This group closes the menu only while it is visible. It returns true after sending
            // the hide request and false when the menu is not visible.
            case 0:
            case 7:
            case 9:
            case 29:
            case 35:
            case 37:
            case 38:
            case 39:
            case 40:
                if (this.mMenu == null || this.mMenu.getVisibility() != View.VISIBLE) {
                    return false;
                }
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, EnumCameraGroup.All);
                return true;
            // Turned into a show-menu request through the router rather than calling show
            // directly.
            case 1:
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
                return false;
            // Ordinal 25 shows the panel directly and ordinal 26 dismisses it; both return false.
            case 25:
                show();
                return false;
            case 26:
                dismiss();
                return false;
            case 27:
                // Ordinal 27 sets IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS (4) and ordinal
                // 28 sets IMPORTANT_FOR_ACCESSIBILITY_AUTO (0) on the panel. Both events are
                // recorded so they can be replayed after a configuration change. Both require
                // mMenu to be bound.
                this.mMenu.setImportantForAccessibility(4);
                synchronized (this) {
                    this.mLastEvent = enumEventRooter;
                }
                return false;
            case 28:
                this.mMenu.setImportantForAccessibility(0);
                synchronized (this) {
                    this.mLastEvent = enumEventRooter;
                }
                return false;
            case 60:
                // Ordinal 60 becomes a hide request only on phones.
                if (QrUtil.isPhone()) {
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, EnumCameraGroup.All);
                }
                return false;
            default:
                // Any unlisted event ends at the assertion and returns false.
                enumEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The adapter must exist before bindView, which rebuilds its view-holder manager and
        // attaches it to the list.
        this.mAdapter = new MenuAdapter(this.mActivity, this.mPtpIpClient);
        bindView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MenuAdapter menuAdapter = this.mAdapter;
        StringsKt__AppendableKt.trace();
        // Teardown order: available properties, then the view-holder manager, then every property
        // the factory built, then the scroll restorer and canceller.
        menuAdapter.destroyAvailableProperties();
        menuAdapter.mViewHolderManager.destroy();
        // Every property in the factory map is destroyed and the map is cleared, so no destroyed
        // property stays reachable.
        HashMap propertyMap = (HashMap) menuAdapter.mFactory.mProperties;
        for (AbstractProperty property : (Collection<AbstractProperty>) propertyMap.values()) {
            property.destroy();
        }
        propertyMap.clear();
        ScrollPositionRestorer scrollPositionRestorer = this.mScrollPositionRestorer;
        // Flags both objects as destroyed; the canceller's pending listener is removed immediately
        // and also on its next pre-draw.
        scrollPositionRestorer.mDestroyed = true;
        PreDrawCanceller preDrawCanceller = scrollPositionRestorer.mPreDrawCanceller;
        preDrawCanceller.mDestoryed = true;
        StringsKt__AppendableKt.trace();
        preDrawCanceller.mShowing = false;
        preDrawCanceller.stop();
    }

    public final void bindView() {
        Activity activity = this.mActivity;
        this.mMenu = (RelativeLayout) activity.findViewById(R.id.remote_control_menu);
        this.mMenu.setOnTouchListener(this);
        this.mListView = (ListView) activity.findViewById(R.id.listview);
        MenuAdapter menuAdapter = this.mAdapter;
        StringsKt__AppendableKt.trace();
        // The old view-holder manager is destroyed before a new one is bound to the current
        // activity.
        menuAdapter.mViewHolderManager.destroy();
        menuAdapter.mViewHolderManager = new ViewHolderManager(activity, menuAdapter, menuAdapter.mPtpIpClient);
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnItemClickListener(this);
        // Null on the first bind; afterwards the old restorer is shut down before the replacement
        // is created.
        if (this.mScrollPositionRestorer != null) {
            ScrollPositionRestorer scrollPositionRestorer = this.mScrollPositionRestorer;
            scrollPositionRestorer.mDestroyed = true;
            PreDrawCanceller preDrawCanceller = scrollPositionRestorer.mPreDrawCanceller;
            preDrawCanceller.mDestoryed = true;
            StringsKt__AppendableKt.trace();
            preDrawCanceller.mShowing = false;
            preDrawCanceller.stop();
        }
        this.mScrollPositionRestorer = new ScrollPositionRestorer(this.mListView, this.mScrollPosition);
        this.mListView.setOnScrollListener(this.mScrollPositionRestorer);
        this.mToolbar = (Toolbar) activity.findViewById(R.id.tool_bar);
    }
}
