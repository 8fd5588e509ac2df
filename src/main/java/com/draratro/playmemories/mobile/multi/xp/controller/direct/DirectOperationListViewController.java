/*
 * Drives the direct-operation list screen: it owns the adapter, binds it to the ListView in the
 * activity's layout, and handles row clicks, property progress callbacks and failure messages.
 * onCreate builds the adapter and binds the view; onConfigurationChanged rebinds and replays the
 * last remembered event so the new ListView gets the same accessibility setting. onDestroy tears
 * down the adapter's observer, view holders and factory properties in turn. Two event ordinals
 * toggle whether the list is hidden from accessibility services, and the event that did so is
 * stored under this object's lock.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.direct;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public class DirectOperationListViewController extends AbstractAggregatedController implements AdapterView.OnItemClickListener, AbstractAggregatedProperty.IAggregatedPropertyCallback, View.OnTouchListener {
    public DirectOperationListViewAdapter mAdapter;
    public final ActivityCircle mActivityCircle;
    public final EnumCameraGroup mGroup;
    public ListView mListView;
    public EnumEventRooter mLastEvent;
    public final MessageDialog mMessageDialog;
    public final TabLayoutActionMode mTabActionMode;

    /**
     * Priorities handed to the base controller: showing the menu ranks Control, while hiding it
     * and the display-off button rank None.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> createEventPriorityMap() {
        HashMap<EnumEventRooter, EnumEventPriority> hashMap = new HashMap<>();
        hashMap.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Control);
        hashMap.put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.DisplayOffButtonDown, EnumEventPriority.None);
        return hashMap;
    }

    /**
     * Must run after mAdapter exists. The old view holder manager is destroyed and replaced so
     * holders made for the previous ListView are not kept, and the adapter is set again so the
     * newly found ListView queries it.
     */
    public final void bindView$59() {
        this.mListView = (ListView) this.mActivity.findViewById(R.id.direct_operation);
        DirectOperationViewHolderManager directOperationViewHolderManager = this.mAdapter.mViewHolderManager;
        StringsKt__AppendableKt.trace();
        directOperationViewHolderManager.destroy();
        this.mAdapter.mViewHolderManager = new DirectOperationViewHolderManager(this.mActivity, this.mAdapter);
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnItemClickListener(this);
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractAggregatedController
    public final boolean notifyEvent(EnumEventRooter eventId, Object data) {
        // After destruction, events are ignored; every path returns false, so no event is reported
        // as consumed here.
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            if (eventId.ordinal() == 47) {
                StringsKt__AppendableKt.trace$1();
                // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, hiding the list and
                // all its rows from accessibility services.
                this.mListView.setImportantForAccessibility(4);
                // Remembered under the lock so onConfigurationChanged can replay it on the rebound
                // list.
                synchronized (this) {
                    this.mLastEvent = eventId;
                }
                return false;
            } else if (eventId.ordinal() != 48) {
                return false;
            } else {
                StringsKt__AppendableKt.trace$1();
                // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, letting the system decide again.
                this.mListView.setImportantForAccessibility(0);
                synchronized (this) {
                    this.mLastEvent = eventId;
                }
                return false;
            }
        }
        return false;
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty.IAggregatedPropertyCallback
    public final void onClose() {
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractAggregatedController
    public final void onConfigurationChanged(Configuration newConfig) {
        StringsKt__AppendableKt.trace();
        super.onConfigurationChanged(newConfig);
        // The layout is rebound first, so the replayed event below acts on the new ListView rather
        // than the old one.
        bindView$59();
        EnumEventRooter enumEventRooter = null;
        synchronized (this) {
            enumEventRooter = this.mLastEvent;
        }
        // Replays the stored event; one that matches neither handled ordinal leaves the list
        // unchanged.
        notifyEvent(enumEventRooter, null);
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractAggregatedController
    public final void onCreate() {
        StringsKt__AppendableKt.trace();
        super.onCreate();
        final Activity activity = this.mActivity;
        final EnumCameraGroup enumCameraGroup = this.mGroup;
        final TabLayoutActionMode tabLayoutActionMode = this.mTabActionMode;
        // The adapter must exist before bindView$59, which reads its view holder manager.
        this.mAdapter = new DirectOperationListViewAdapter(activity, enumCameraGroup, tabLayoutActionMode);
        bindView$59();
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractAggregatedController
    public final void onDestroy() {
        super.onDestroy();
        DirectOperationListViewAdapter directOperationListViewAdapter = this.mAdapter;
        directOperationListViewAdapter.getClass();
        StringsKt__AppendableKt.trace();
        // Teardown runs from the observer outward: the observer is detached and rows dismissed,
        // then the holders, then every property the factory has made.
        directOperationListViewAdapter.destroyAvailableProperties();
        DirectOperationViewHolderManager directOperationViewHolderManager = directOperationListViewAdapter.mViewHolderManager;
        directOperationViewHolderManager.destroy();
        Iterator<AbstractAggregatedProperty> it = directOperationListViewAdapter.mFactory.mProperties.values().iterator();
        while (it.hasNext()) {
            it.next().destroy();
        }
        // Clearing drops the factory's references to the properties just destroyed.
        directOperationListViewAdapter.mFactory.mProperties.clear();
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StringsKt__AppendableKt.trace$1();
        // Each row view carries its BodyViewHolder as its tag, set when
        // DirectOperationViewHolderManager inflates it.
        BodyViewHolder bodyViewHolder = (BodyViewHolder) view.getTag();
        bodyViewHolder.getClass();
        StringsKt__AppendableKt.trace$1();
        // If the holder has finished reading its value, the property is selected now with this
        // controller as callback; otherwise the controller is only stored on the holder and no
        // selection happens in this call.
        if (bodyViewHolder.mGetValueCompleted) {
            bodyViewHolder.mAggregatedProperty.onSelected(this);
        } else {
            bodyViewHolder.mCallback = this;
        }
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty.IAggregatedPropertyCallback
    public final void onProcessed() {
        StringsKt__AppendableKt.trace();
        // Hides the indicator shown by onProcessing; a property that signals only one of the two
        // leaves it in that state.
        this.mActivityCircle.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty.IAggregatedPropertyCallback
    public final void onProcessing() {
        StringsKt__AppendableKt.trace();
        this.mActivityCircle.show();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        StringsKt__AppendableKt.trace();
        // Returning true reports every touch as consumed, so a view using this listener gets no
        // further handling of it.
        return true;
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty.IAggregatedPropertyCallback
    public final void showMessage(BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // Without a camera, the generic set-property failure message is shown; with one, the same
        // message is shown for that camera.
        if (camera == null) {
            this.mMessageDialog.showMessage(EnumMessageId.SetPropertyFailed);
        } else {
            this.mMessageDialog.show(camera, EnumMessageId.SetPropertyFailed);
        }
    }

    public DirectOperationListViewController(Activity activity, ActivityCircle activityCircle, MessageDialog messageDialog, EnumCameraGroup group, TabLayoutActionMode tabActionMode) {
        // No web API events are subscribed; only the mapped router events carry priorities.
        super(activity, EnumSet.noneOf(EnumWebApiEvent.class), createEventPriorityMap(), group);
        // Starts non-null so a configuration change before any event still has an event to replay.
        this.mLastEvent = EnumEventRooter.RequestToHideMenu;
        this.mActivityCircle = activityCircle;
        this.mMessageDialog = messageDialog;
        this.mGroup = group;
        this.mTabActionMode = tabActionMode;
    }
}
