/*
 * Drives the remote-control settings menu. It binds the MenuAdapter's property list into a panel
 * with a toolbar title, shows or hides the panel in response to routed events, and hands row taps
 * to the tapped property. bindView must run after the adapter exists, and again whenever the
 * layout is rebuilt. Each run replaces the ScrollPositionRestorer but keeps one ScrollPosition, so
 * the scroll state carries across rebinds. On phones, show and dismiss also ask for live view
 * drawing to stop and to resume. A camera status that reports recording while the server type is
 * empty closes the panel.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.wifi.sync.Content;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public class MenuListViewController extends AbstractController implements AdapterView.OnItemClickListener, AbstractProperty.IPropertyCallback, View.OnTouchListener {
    /**
     * Created in onCreate before the first bindView, which needs it; the same adapter lives
     * through every rebind.
     */
    public MenuAdapter mAdapter;
    public final MessageController mMessage;
    public RelativeLayout mMenu;
    public final ProcessingController mProcess;
    /**
     * Kept across rebinds: each new ScrollPositionRestorer gets this same record, so the scroll
     * state saved before a configuration change is restored after it.
     */
    public final ScrollPosition mScrollPosition = new ScrollPosition();
    public ScrollPositionRestorer mScrollPositionRestorer;
    /**
     * Remembers whether the panel is open, so onConfigurationChanged can reopen it after
     * rebinding.
     */
    public boolean mShowing;
    public ListView mListView;

    public MenuListViewController(RemoteControlActivity activity, MessageController message, ProcessingController process) {
        // Subscribes only to the CameraStatus web API event, which the second notifyEvent handles.
        super(activity, EnumSet.of(EnumWebApiEvent.CameraStatus), createEventPriorityMap());
        this.mMessage = message;
        this.mProcess = process;
    }

    /**
     * Builds the routed-event map given to the base controller: back key, menu key and show-menu
     * requests get Menu priority, and the other listed events get None.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> createEventPriorityMap() {
        HashMap<EnumEventRooter, EnumEventPriority> hashMap = new HashMap<>();
        EnumEventPriority enumEventPriority = EnumEventPriority.Menu;
        hashMap.put(EnumEventRooter.BackKeyDown, enumEventPriority);
        hashMap.put(EnumEventRooter.MenuKeyDown, enumEventPriority);
        hashMap.put(EnumEventRooter.RequestToShowMenu, enumEventPriority);
        EnumEventPriority enumEventPriority2 = EnumEventPriority.None;
        hashMap.put(EnumEventRooter.RequestToHideMenu, enumEventPriority2);
        hashMap.put(EnumEventRooter.RequestToShowWhiteBalance, enumEventPriority2);
        hashMap.put(EnumEventRooter.RequestToShowExposureCompensation, enumEventPriority2);
        hashMap.put(EnumEventRooter.ContinuousErrorShowed, enumEventPriority2);
        hashMap.put(EnumEventRooter.FocusKeyDown, enumEventPriority2);
        hashMap.put(EnumEventRooter.CameraKeyDown, enumEventPriority2);
        return hashMap;
    }

    public final void bindView() {
        Activity activity = this.mActivity;
        RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(R.id.remote_control_menu);
        this.mMenu = relativeLayout;
        // The panel consumes every touch (see onTouch), so taps do not reach the views underneath.
        relativeLayout.setOnTouchListener(this);
        this.mListView = (ListView) activity.findViewById(R.id.listview);
        MenuAdapter menuAdapter = this.mAdapter;
        StringsKt__AppendableKt.trace();
        // The old view-holder manager is destroyed before a new one, bound to the current activity
        // views, replaces it.
        menuAdapter.mViewHolderManager.destroy();
        menuAdapter.mViewHolderManager = new Content(activity, menuAdapter);
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnItemClickListener(this);
        ScrollPositionRestorer scrollPositionRestorer = this.mScrollPositionRestorer;
        // A previous restorer exists only on a rebind; marking it and its canceller destroyed
        // makes any restore it still has queued return early, and removes its pre-draw listener.
        if (scrollPositionRestorer != null) {
            scrollPositionRestorer.mDestroyed = true;
            PreDrawCanceller preDrawCanceller = scrollPositionRestorer.mPreDrawCanceller;
            preDrawCanceller.mDestoryed = true;
            StringsKt__AppendableKt.trace();
            preDrawCanceller.mShowing = false;
            preDrawCanceller.stop();
        }
        ListView listView = this.mListView;
        // Must follow setAdapter, because the restorer reads the list's adapter as a MenuAdapter
        // and registers itself on it; it also posts a restore of mScrollPosition.
        ScrollPositionRestorer restorer = new ScrollPositionRestorer(listView, this.mScrollPosition);
        this.mScrollPositionRestorer = restorer;
        listView.setOnScrollListener(restorer);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.tool_bar);
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity.getSupportActionBar().setTitle(R.string.menusetting);
    }

    public final void dismiss() {
        RelativeLayout relativeLayout = this.mMenu;
        // Does nothing unless the panel was built and is visible, so repeated calls send no extra
        // events.
        if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {
            this.mMenu.setVisibility(View.GONE);
            // Stops any pending pre-draw cancelling; with mShowing cleared, restore will not
            // install a new listener while the panel is hidden.
            PreDrawCanceller preDrawCanceller = this.mScrollPositionRestorer.mPreDrawCanceller;
            StringsKt__AppendableKt.trace();
            preDrawCanceller.mShowing = false;
            preDrawCanceller.stop();
            if (!QrUtil.isPhone()) {
                ((RelativeLayout) this.mActivity.findViewById(R.id.remote_control_activity_menu_cancel_layout)).setOnTouchListener(null);
            }
            this.mShowing = false;
            // On phones, resumes the live view drawing that show stopped.
            if (QrUtil.isPhone()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStartDrawingLiveview, null, true, EnumCameraGroup.All);
            }
        }
    }

    /**
     * Needs bindView to have run, since it uses mMenu and mScrollPositionRestorer; unlike dismiss
     * it has no visibility guard.
     */
    public final void show() {
        StringsKt__AppendableKt.trace();
        this.mMenu.setVisibility(View.VISIBLE);
        PreDrawCanceller preDrawCanceller = this.mScrollPositionRestorer.mPreDrawCanceller;
        StringsKt__AppendableKt.trace();
        // Allows a later restore to install a pre-draw listener while the panel is on screen.
        preDrawCanceller.mShowing = true;
        // Non-phone only; dismiss clears this listener again.
        if (!QrUtil.isPhone()) {
            // Touching outside the menu closes it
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
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStopDrawingLiveview, null, true, EnumCameraGroup.All);
        }
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter eventId, Object item) {
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        // Dispatches on the ordinal: 1 re-issues RequestToShowMenu, 57 requests a hide on phones,
        // 47 shows, 48 dismisses, and 0, 2, 4, 49 and 54 fall through to the visibility check; any
        // other ordinal trips the assertion.
        int ordinal = eventId.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
                return false;
            } else if (ordinal != 2 && ordinal != 4 && ordinal != 54) {
                if (ordinal == 57) {
                    if (QrUtil.isPhone()) {
                        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, EnumCameraGroup.All);
                        return false;
                    }
                    return false;
                } else if (ordinal != 47) {
                    if (ordinal != 48) {
                        if (ordinal != 49) {
                            eventId.toString();
                            AdbAssert.shouldNeverReachHere();
                            return false;
                        }
                    } else {
                        dismiss();
                        return false;
                    }
                } else {
                    show();
                    return false;
                }
            }
        }
        // For the fall-through ordinals, a hidden or unbuilt panel leaves the event unconsumed.
        RelativeLayout relativeLayout = this.mMenu;
        if (relativeLayout == null || relativeLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, EnumCameraGroup.All);
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        StringsKt__AppendableKt.trace();
        super.onConfigurationChanged(configuration);
        bindView();
        if (this.mShowing) {
            show();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The adapter must exist before bindView, which swaps its view-holder manager and attaches
        // it to the list.
        this.mAdapter = new MenuAdapter(this.mActivity);
        bindView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MenuAdapter menuAdapter = this.mAdapter;
        StringsKt__AppendableKt.trace();
        menuAdapter.destroyAvailableProperties();
        menuAdapter.mViewHolderManager.destroy();
        HashMap<IPropertyKey, AbstractProperty> hashMap = menuAdapter.mFactory.mProperties;
        for (AbstractProperty property : hashMap.values()) {
            property.destroy();
        }
        hashMap.clear();
        ScrollPositionRestorer scrollPositionRestorer = this.mScrollPositionRestorer;
        // Marks the restorer destroyed, so a restore still queued on the list returns without
        // scrolling; the canceller's listener is removed as well.
        scrollPositionRestorer.mDestroyed = true;
        PreDrawCanceller preDrawCanceller = scrollPositionRestorer.mPreDrawCanceller;
        preDrawCanceller.mDestoryed = true;
        StringsKt__AppendableKt.trace();
        preDrawCanceller.mShowing = false;
        preDrawCanceller.stop();
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StringsKt__AppendableKt.trace$1();
        // The clicked row's tag must be a BodyViewHolder, or the cast fails.
        BodyViewHolder bodyViewHolder = (BodyViewHolder) view.getTag();
        boolean getValueCompleted = bodyViewHolder.mGetValueCompleted;
        StringsKt__AppendableKt.trace$1();
        if (!bodyViewHolder.mGetValueCompleted) {
            // Select the property once its value has been fetched
            bodyViewHolder.mCallback = this;
        } else {
            bodyViewHolder.mProperty.onSelected(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow, enabled in bindView, closes the menu through the router rather
        // than by calling dismiss directly.
        if (menuItem.getItemId() == android.R.id.home) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, EnumCameraGroup.All);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void onProcessed() {
        StringsKt__AppendableKt.trace();
        // Closes the processing dialog shared with the activity.
        this.mProcess.dismiss();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StringsKt__AppendableKt.trace();
        // Consumes every touch on the panel so none reach the views beneath it.
        return true;
    }

    public final void showMessage(EnumMessageId messageId) {
        StringsKt__AppendableKt.trace$1();
        this.mMessage.show(messageId, null);
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object event) {
        if (!this.mDestroyed) {
            if (enumWebApiEvent.ordinal() != 1) {
                enumWebApiEvent.toString();
                AdbAssert.shouldNeverReachHere();
            } else if (((CameraStatus) event).mCurrentStatus.isRecording() && TextUtils.isEmpty(CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo.mServerType)) {
                dismiss();
            }
        }
    }
}
