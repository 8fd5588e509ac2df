/*
 * Backs the direct-operation ListView with the current set of available camera properties. The
 * constructor builds the property factory and view holder manager, then creates an
 * AvailableDirectOperations set and its AvailableDirectOperationObserver and makes itself the
 * observer's callback. When the observer reports a property added to or removed from that set, the
 * adapter discards both and builds fresh ones, then notifies the list. Row views and view types
 * are delegated to the view holder manager, and getItem substitutes a NullAggregatedProperty when
 * the set is missing or the position is past its end.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.direct;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AggregatedPropertyFactory;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedProperties;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedPropertyObserver;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.nullobject.NullAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.EnumPropertyTitle;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder.ViewHolderManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class DirectOperationListViewAdapter extends BaseAdapter implements AvailableAggregatedPropertyObserver.IAvailableAggregatedPropertyObserver {
    /**
     * Replaced on every rebuild; getCount and getItem always read whichever instance is current.
     */
    public AvailableDirectOperations mAvailableAggregatedProperties;
    public AvailableDirectOperationObserver mAvailableAggregatedPropertyObserver;
    public final Activity mActivity;
    public final EnumCameraGroup mGroup;
    public final AggregatedPropertyFactory mFactory;
    /**
     * Not final because the controller swaps in a new manager when it rebinds the ListView.
     */
    public DirectOperationViewHolderManager mViewHolderManager;
    public final TabLayoutActionMode mTabActionMode;

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedPropertyObserver.IAvailableAggregatedPropertyObserver
    @UiThread
    public final void availablePropertyAdded(AvailableAggregatedProperties properties) {
        // A notification carrying a different set, such as one from before the last rebuild, is
        // ignored.
        if (!this.mAvailableAggregatedProperties.equals(properties)) {
            return;
        }
        StringsKt__AppendableKt.trace();
        // A full rebuild rather than an edit: the old observer is detached and its rows dismissed,
        // then a new set is evaluated from scratch.
        destroyAvailableProperties();
        createAvailableProperties();
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedPropertyObserver.IAvailableAggregatedPropertyObserver
    @UiThread
    public final void availablePropertyRemoved(AvailableAggregatedProperties properties) {
        // Handled like an addition: stale sets are ignored and the current one is rebuilt.
        if (!this.mAvailableAggregatedProperties.equals(properties)) {
            return;
        }
        StringsKt__AppendableKt.trace();
        destroyAvailableProperties();
        createAvailableProperties();
    }

    @UiThread
    public final void createAvailableProperties() {
        StringsKt__AppendableKt.trace();
        final Activity activity = this.mActivity;
        final AggregatedPropertyFactory factory = this.mFactory;
        final EnumCameraGroup group = this.mGroup;
        TabLayoutActionMode tabActionMode = this.mTabActionMode;
        // The set and the observer are given the same factory and group, and the observer reports
        // on exactly this set.
        this.mAvailableAggregatedProperties = new AvailableDirectOperations(activity, factory, group, tabActionMode);
        AvailableDirectOperationObserver availableAggregatedPropertyObserver = new AvailableDirectOperationObserver(factory, this.mAvailableAggregatedProperties, group);
        this.mAvailableAggregatedPropertyObserver = availableAggregatedPropertyObserver;
        StringsKt__AppendableKt.trace();
        // The callback is wired only after both fields hold the new objects, so the equals check
        // in the callbacks compares against the new set.
        availableAggregatedPropertyObserver.mCallback = this;
        // Makes the ListView query getCount and getView again for the new list.
        super.notifyDataSetChanged();
    }

    @UiThread
    public final void destroyAvailableProperties() {
        // When no observer exists there is nothing to detach or dismiss.
        if (this.mAvailableAggregatedPropertyObserver != null) {
            StringsKt__AppendableKt.trace();
            AvailableDirectOperationObserver availableDirectOperationObserver = this.mAvailableAggregatedPropertyObserver;
            availableDirectOperationObserver.getClass();
            StringsKt__AppendableKt.trace();
            // The old observer is marked destroyed and detached from all seven properties, then
            // each listed property is dismissed; the set is not cleared because
            // createAvailableProperties replaces it.
            availableDirectOperationObserver.mDestroyed = true;
            availableDirectOperationObserver.removeListener();
            StringsKt__AppendableKt.trace$1();
            Iterator<AbstractAggregatedProperty> it = this.mAvailableAggregatedProperties.mAvailablePropertyList.iterator();
            while (it.hasNext()) {
                it.next().dismiss();
            }
        }
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // Reads the current set, which the constructor guarantees is non-null.
        int size = this.mAvailableAggregatedProperties.mAvailablePropertyList.size();
        StringsKt__AppendableKt.trace$1();
        return size;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Returns a placeholder instead of failing when the set is null or the position is not
        // below its size; e.g. with 6 rows, position 6 yields a NullAggregatedProperty.
        if (!AdbAssert.isNotNull(this.mAvailableAggregatedProperties)) {
            return new NullAggregatedProperty(this.mActivity, this.mGroup, this.mTabActionMode);
        }
        ArrayList<AbstractAggregatedProperty> arrayList = this.mAvailableAggregatedProperties.mAvailablePropertyList;
        if (!AdbAssert.isTrue(position < arrayList.size())) {
            return new NullAggregatedProperty(this.mActivity, this.mGroup, this.mTabActionMode);
        }
        return arrayList.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Ids are just positions, so they change meaning when the list is rebuilt.
        return position;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int position) {
        DirectOperationViewHolderManager directOperationViewHolderManager = this.mViewHolderManager;
        Object item = getItem(position);
        directOperationViewHolderManager.getClass();
        // The type comes from the static ViewHolderManager logic applied to the item alone; the
        // manager instance is only checked for null.
        return ViewHolderManager.getItemViewType((AbstractAggregatedProperty) item);
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        return this.mViewHolderManager.getView((AbstractAggregatedProperty) getItem(position), view, parent);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getViewTypeCount() {
        this.mViewHolderManager.getClass();
        // Android requires every value from getItemViewType to lie between 0 and
        // getViewTypeCount() - 1, so this 2 must cover every type
        // ViewHolderManager.getItemViewType can return.
        return 2;
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public final boolean isEnabled(int position) {
        // Rows keyed by an EnumPropertyTitle are disabled, so the ListView does not dispatch item
        // clicks for them; every other row is enabled.
        return !(((AbstractAggregatedProperty) getItem(position)).mKey instanceof EnumPropertyTitle);
    }

    @UiThread
    public DirectOperationListViewAdapter(Activity activity, EnumCameraGroup group, TabLayoutActionMode tabActionMode) {
        StringsKt__AppendableKt.trace();
        this.mActivity = activity;
        this.mGroup = group;
        this.mTabActionMode = tabActionMode;
        // The factory must be built before createAvailableProperties, which reads mFactory.
        this.mViewHolderManager = new DirectOperationViewHolderManager(this.mActivity, this);
        this.mFactory = new AggregatedPropertyFactory(this.mActivity, this.mGroup, this.mTabActionMode);
        // Builds the first set, so mAvailableAggregatedProperties is non-null once construction
        // returns.
        createAvailableProperties();
    }
}
