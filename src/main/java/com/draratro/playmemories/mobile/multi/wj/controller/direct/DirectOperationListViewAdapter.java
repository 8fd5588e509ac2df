/*
 * Feeds the direct-operation ListView from a snapshot of the available properties. The adapter
 * owns one AggregatedPropertyFactory for its lifetime. It builds an AvailableDirectOperations
 * snapshot and an observer on top of that factory. When the observer reports that a property was
 * added or removed, the adapter throws away the snapshot and builds a new one, then tells the
 * ListView to refresh. Rows are inflated through the view holder manager, and every list query
 * reads the current snapshot's mAvailablePropertyList.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.direct;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AggregatedPropertyFactory;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedProperties;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedPropertyObserver;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.nullobject.NullAggregatedProperty;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder.ViewHolderManager;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumPropertyTitle;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class DirectOperationListViewAdapter extends BaseAdapter implements AvailableAggregatedPropertyObserver.IAvailableAggregatedPropertyObserver {
    public final Activity mActivity;
    /**
     * Replaced on every rebuild. The observer callbacks compare incoming events against this field
     * to ignore stale snapshots.
     */
    public AvailableDirectOperations mAvailableAggregatedProperties;
    public AvailableDirectOperationObserver mAvailableAggregatedPropertyObserver;
    public final EnumCameraGroup mGroup;
    public final AggregatedPropertyFactory mFactory;
    public DirectOperationViewHolderManager mViewHolderManager;
    public final TabLayoutActionMode mTabActionMode;

    @UiThread
    public DirectOperationListViewAdapter(Activity activity, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        StringsKt__AppendableKt.trace();
        this.mActivity = activity;
        this.mGroup = enumCameraGroup;
        this.mTabActionMode = tabLayoutActionMode;
        // This manager is replaced by the controller's bindView, which first destroys it.
        this.mViewHolderManager = new DirectOperationViewHolderManager(this.mActivity, this);
        this.mFactory = new AggregatedPropertyFactory(this.mActivity, enumCameraGroup, tabLayoutActionMode);
        // Building the first snapshot inside the constructor means getCount never reads a null
        // field once the adapter exists.
        createAvailableProperties();
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedPropertyObserver.IAvailableAggregatedPropertyObserver
    @UiThread
    public final void availablePropertyAdded(AvailableAggregatedProperties availableAggregatedProperties) {
        // An event from any snapshot other than the current one returns early, so a late callback
        // from an old observer cannot trigger a second rebuild.
        if (!this.mAvailableAggregatedProperties.equals(availableAggregatedProperties)) {
            return;
        }
        StringsKt__AppendableKt.trace();
        // Destroying first removes the old observer's listeners and dismisses the old properties
        // before the new observer registers. Reversing the order would leave both observers
        // attached for a moment.
        destroyAvailableProperties();
        createAvailableProperties();
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedPropertyObserver.IAvailableAggregatedPropertyObserver
    @UiThread
    public final void availablePropertyRemoved(AvailableAggregatedProperties availableAggregatedProperties) {
        if (!this.mAvailableAggregatedProperties.equals(availableAggregatedProperties)) {
            return;
        }
        StringsKt__AppendableKt.trace();
        destroyAvailableProperties();
        createAvailableProperties();
    }

    @UiThread
    public final void createAvailableProperties() {
        StringsKt__AppendableKt.trace();
        // The new snapshot and its observer share mFactory, so they work on the same property
        // objects the factory hands out.
        this.mAvailableAggregatedProperties = new AvailableDirectOperations(this.mActivity, this.mFactory, this.mGroup, this.mTabActionMode);
        this.mAvailableAggregatedPropertyObserver = new AvailableDirectOperationObserver(this.mFactory, this.mAvailableAggregatedProperties, this.mGroup);
        StringsKt__AppendableKt.trace();
        // Setting mCallback is what routes availablePropertyAdded and availablePropertyRemoved
        // back to this adapter.
        this.mAvailableAggregatedPropertyObserver.mCallback = this;
        // Makes the ListView ask getCount and getView again against the new list.
        super.notifyDataSetChanged();
    }

    @UiThread
    public final void destroyAvailableProperties() {
        // The field is null only before the first createAvailableProperties. It is not cleared
        // afterwards.
        if (this.mAvailableAggregatedPropertyObserver == null) {
            return;
        }
        StringsKt__AppendableKt.trace();
        AvailableDirectOperationObserver availableDirectOperationObserver = this.mAvailableAggregatedPropertyObserver;
        StringsKt__AppendableKt.trace();
        // The observer is marked destroyed before its listeners are removed.
        availableDirectOperationObserver.mDestroyed = true;
        availableDirectOperationObserver.removeListener();
        ArrayList<AbstractAggregatedProperty> arrayList = this.mAvailableAggregatedProperties.mAvailablePropertyList;
        StringsKt__AppendableKt.trace$1();
        Iterator<AbstractAggregatedProperty> it = arrayList.iterator();
        while (it.hasNext()) {
            // Dismisses every property that was listed in the snapshot being discarded.
            it.next().dismiss();
        }
    }

    @Override
    public final int getCount() {
        // The count is the size of the filtered list, from 0 to 6.
        ArrayList<AbstractAggregatedProperty> arrayList = this.mAvailableAggregatedProperties.mAvailablePropertyList;
        StringsKt__AppendableKt.trace$1();
        return arrayList.size();
    }

    @Override
    public final Object getItem(int i) {
        // Instead of throwing, both fallbacks return a fresh NullAggregatedProperty. For example,
        // with 4 rows and i = 5, a null object is returned. Only the upper bound is checked.
        if (!AdbAssert.isNotNull(this.mAvailableAggregatedProperties)) {
            return new NullAggregatedProperty(this.mActivity, this.mGroup, this.mTabActionMode);
        }
        ArrayList<AbstractAggregatedProperty> arrayList = this.mAvailableAggregatedProperties.mAvailablePropertyList;
        if (!AdbAssert.isTrue(i < arrayList.size())) {
            return new NullAggregatedProperty(this.mActivity, this.mGroup, this.mTabActionMode);
        }
        return arrayList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across rebuilds.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        return ViewHolderManager.getItemViewType((AbstractAggregatedProperty) getItem(i));
    }

    @Override
    public final int getViewTypeCount() {
        return this.mViewHolderManager.getViewTypeCount();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return this.mViewHolderManager.getView((AbstractAggregatedProperty) getItem(i), view, viewGroup);
    }

    @Override
    public final boolean isEnabled(int i) {
        // A row whose key is an EnumPropertyTitle is a heading and cannot be clicked. Every other
        // row is enabled.
        return !(((AbstractAggregatedProperty) getItem(i)).mKey instanceof EnumPropertyTitle);
    }
}
