/*
 * Drives the direct-operation ListView (R.id.direct_operation). onCreate builds the adapter and
 * binds it. onConfigurationChanged rebinds and replays the last menu event. onDestroy tears down
 * the adapter, its view holders and every property in the factory. A row click either selects the
 * property, or, if the row's value is not loaded yet, leaves this controller as the row's
 * callback. Menu show and hide events switch the list's accessibility visibility. Property
 * callbacks show and hide the activity circle or a "set property failed" message.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.direct;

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
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AggregatedPropertyFactory;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventPriority;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public class DirectOperationListViewController extends AbstractAggregatedController implements AdapterView.OnItemClickListener, AbstractAggregatedProperty.IAggregatedPropertyCallback, View.OnTouchListener {
    public DirectOperationListViewAdapter mAdapter;
    public final ActivityCircle mActivityCircle;
    public final MessageDialog mMessageDialog;
    public final EnumCameraGroup mGroup;
    public ListView mListView;
    public final TabLayoutActionMode mTabActionMode;
    /**
     * Starts as RequestToHideMenu. This is the event replayed after a configuration change until
     * notifyEvent records another one.
     */
    public EnumEventRooter mLastEvent = EnumEventRooter.RequestToHideMenu;

    /**
     * Builds the event-to-priority map handed to the superclass constructor. Only
     * RequestToShowMenu gets Control; the other two entries get None.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> create() {
        HashMap<EnumEventRooter, EnumEventPriority> hashMap = new HashMap<>();
        hashMap.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Control);
        hashMap.put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None);
        hashMap.put(EnumEventRooter.DisplayOffButtonDown, EnumEventPriority.None);
        return hashMap;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StringsKt__AppendableKt.trace();
        // Returning true consumes every touch event this listener receives.
        return true;
    }

    @Override
    public final void showMessage(BaseCamera baseCamera) {
        StringsKt__AppendableKt.trace$1();
        // Without a camera the message is shown generically; otherwise it is shown for that
        // camera.
        if (baseCamera == null) {
            this.mMessageDialog.showMessage(EnumMessageId.SetPropertyFailed);
        } else {
            this.mMessageDialog.show(baseCamera, EnumMessageId.SetPropertyFailed);
        }
    }

    public DirectOperationListViewController(Activity activity, ActivityCircle activityCircle, MessageDialog messageDialog, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, create(), enumCameraGroup);
        this.mActivityCircle = activityCircle;
        this.mMessageDialog = messageDialog;
        this.mGroup = enumCameraGroup;
        this.mTabActionMode = tabLayoutActionMode;
    }

    public final void bindView() {
        // Needs mAdapter to be set, so it runs only after onCreate has created the adapter.
        this.mListView = (ListView) this.mActivity.findViewById(R.id.direct_operation);
        DirectOperationListViewAdapter directOperationListViewAdapter = this.mAdapter;
        StringsKt__AppendableKt.trace();
        // The old view holder manager is destroyed and replaced before the ListView is attached
        // again. This way, holders from an earlier binding are released and new rows use the
        // current activity.
        directOperationListViewAdapter.mViewHolderManager.destroy();
        Activity activity = this.mActivity;
        DirectOperationListViewAdapter directOperationListViewAdapter2 = this.mAdapter;
        directOperationListViewAdapter2.mViewHolderManager = new DirectOperationViewHolderManager(activity, directOperationListViewAdapter2);
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnItemClickListener(this);
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty.IAggregatedPropertyCallback
    public final void onProcessing() {
        StringsKt__AppendableKt.trace();
        // Paired with onProcessed, which dismisses the same circle.
        this.mActivityCircle.show();
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty.IAggregatedPropertyCallback
    public final void onProcessed() {
        StringsKt__AppendableKt.trace();
        this.mActivityCircle.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty.IAggregatedPropertyCallback
    public final void onClose() {
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController
    public final void onConfigurationChanged(Configuration configuration) {
        StringsKt__AppendableKt.trace();
        super.onConfigurationChanged(configuration);
        // Rebinds after the superclass has handled the change, so the ListView reference points at
        // the current layout.
        bindView();
        EnumEventRooter lastEvent;
        // Reads mLastEvent under the same lock that notifyEvent writes it under.
        synchronized (this) {
            lastEvent = this.mLastEvent;
        }
        // Replays the last show or hide event so the accessibility setting is applied again to the
        // newly bound ListView.
        notifyEvent(lastEvent, null);
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController
    public final void onCreate() {
        StringsKt__AppendableKt.trace();
        super.onCreate();
        this.mAdapter = new DirectOperationListViewAdapter(this.mActivity, this.mGroup, this.mTabActionMode);
        bindView();
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController
    public final void onDestroy() {
        super.onDestroy();
        DirectOperationListViewAdapter directOperationListViewAdapter = this.mAdapter;
        StringsKt__AppendableKt.trace();
        // Teardown order: detach and dismiss the snapshot, destroy the view holders, destroy every
        // property the factory created, then clear the factory's map.
        directOperationListViewAdapter.destroyAvailableProperties();
        directOperationListViewAdapter.mViewHolderManager.destroy();
        AggregatedPropertyFactory aggregatedPropertyFactory = directOperationListViewAdapter.mFactory;
        Iterator<AbstractAggregatedProperty> it = aggregatedPropertyFactory.mProperties.values().iterator();
        while (it.hasNext()) {
            it.next().destroy();
        }
        aggregatedPropertyFactory.mProperties.clear();
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        StringsKt__AppendableKt.trace$1();
        // The cast depends on DirectOperationViewHolderManager having stored a BodyViewHolder as
        // each row's tag.
        BodyViewHolder bodyViewHolder = (BodyViewHolder) view.getTag();
        StringsKt__AppendableKt.trace$1();
        // If the row's value has not been fetched yet, this controller is stored as the holder's
        // callback instead of selecting the property now.
        if (!bodyViewHolder.mGetValueCompleted) {
            bodyViewHolder.mCallback = this;
        } else {
            bodyViewHolder.mAggregatedProperty.onSelected(this);
        }
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // After destruction every event is ignored and the call returns false.
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        // The dispatch depends on where the two constants sit in EnumEventRooter, so reordering
        // that enum changes which events act here. Every path returns false.
        int ordinal = enumEventRooter.ordinal();
        if (ordinal == 25) {
            StringsKt__AppendableKt.trace$1();
            // 4: IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            this.mListView.setImportantForAccessibility(4);
            synchronized (this) {
                // Remembers the event so onConfigurationChanged can replay it.
                this.mLastEvent = enumEventRooter;
            }
            return false;
        } else if (ordinal != 26) {
            return false;
        } else {
            StringsKt__AppendableKt.trace$1();
            // 0: IMPORTANT_FOR_ACCESSIBILITY_AUTO
            this.mListView.setImportantForAccessibility(0);
            synchronized (this) {
                this.mLastEvent = enumEventRooter;
            }
            return false;
        }
    }
}
