/*
 * Presents the properties currently available for one camera group as rows of a ListView. The
 * constructor builds a property factory and a view holder manager, then creates the property set
 * and its observer. When the observer reports an added or removed property for the current set,
 * the adapter discards the whole set and builds a new one. Rows are drawn by ViewHolderManager,
 * and title rows are disabled. Each data change also asks the scroll position restorer, if one is
 * set, to restore the list position.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu;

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

import kotlin.text.StringsKt__AppendableKt;

public final class MenuAdapter extends BaseAdapter implements AvailableAggregatedPropertyObserver.IAvailableAggregatedPropertyObserver {
    public AvailableAggregatedPropertyObserver mAvailableAggregatedPropertyObserver;
    /**
     * Replaced on every rebuild, so references to the old set stop matching after an add or remove
     * callback.
     */
    public AvailableAggregatedProperties mAvailableAggregatedProperties;
    public final EnumCameraGroup mGroup;
    public final Activity mActivity;
    public final AggregatedPropertyFactory mFactory;
    public ViewHolderManager mViewHolderManager;
    public final TabLayoutActionMode mTabActionMode;
    /**
     * May be null; when set, it is told to restore after every data change.
     */
    public ScrollPositionRestorer mListener;

    @UiThread
    public MenuAdapter(final Activity activity, final EnumCameraGroup group, final TabLayoutActionMode tabActionMode) {
        StringsKt__AppendableKt.trace();
        mActivity = activity;
        mGroup = group;
        mTabActionMode = tabActionMode;
        mViewHolderManager = new ViewHolderManager(activity, this);
        mFactory = new AggregatedPropertyFactory(activity, group, tabActionMode);
        // Creating the set here means mAvailableAggregatedProperties is non-null once construction
        // ends, which getCount depends on.
        createAvailableProperties();
    }

    @Override
    @UiThread
    public final void availablePropertyAdded(final AvailableAggregatedProperties availableAggregatedProperties) {
        // Callbacks that refer to any set other than the current one are ignored, so an observer
        // left over from an earlier rebuild cannot trigger another.
        if (!mAvailableAggregatedProperties.equals(availableAggregatedProperties)) {
            return;
        }
        StringsKt__AppendableKt.trace();

        // Tearing down first detaches the old observer and dismisses the old properties before the
        // new set takes their place.
        destroyAvailableProperties();
        createAvailableProperties();
    }

    @Override
    @UiThread
    public final void availablePropertyRemoved(final AvailableAggregatedProperties availableAggregatedProperties) {
        if (!mAvailableAggregatedProperties.equals(availableAggregatedProperties)) {
            return;
        }

        StringsKt__AppendableKt.trace();

        destroyAvailableProperties();
        createAvailableProperties();
    }

    @UiThread
    public final void createAvailableProperties() {
        StringsKt__AppendableKt.trace();

        mAvailableAggregatedProperties = new AvailableAggregatedProperties(mActivity, mFactory, mGroup, mTabActionMode);
        // The observer is given the same set instance the adapter keeps, which is what the
        // equality checks in the callbacks compare against.
        mAvailableAggregatedPropertyObserver = new AvailableAggregatedPropertyObserver(mFactory, mAvailableAggregatedProperties, mGroup);

        StringsKt__AppendableKt.trace();
        mAvailableAggregatedPropertyObserver.mCallback = this;
        // Runs last, so the list reads the count and rows of the new set.
        this.notifyDataSetChanged();
    }

    @UiThread
    public final void destroyAvailableProperties() {
        // Does nothing when no observer exists, because the set and observer are always created
        // together.
        if (mAvailableAggregatedPropertyObserver != null) {
            StringsKt__AppendableKt.trace();

            StringsKt__AppendableKt.trace();
            // The old observer is marked destroyed and its listener removed before its properties
            // are dismissed.
            mAvailableAggregatedPropertyObserver.mDestroyed = true;
            mAvailableAggregatedPropertyObserver.removeListener();

            ArrayList<AbstractAggregatedProperty> availablePropertyList = mAvailableAggregatedProperties.mAvailablePropertyList;
            StringsKt__AppendableKt.trace$1();
            for (AbstractAggregatedProperty aap : availablePropertyList) {
                aap.dismiss();
            }
        }
    }

    @Override
    public final int getCount() {
        int size = mAvailableAggregatedProperties.mAvailablePropertyList.size();
        StringsKt__AppendableKt.trace$1();
        return size;
    }

    @Override
    public final Object getItem(final int position) {
        // Falls back to a fresh NullAggregatedProperty instead of returning null. For example,
        // with 3 rows, position 3 fails the bound check and gets the null object.
        if (!AdbAssert.isNotNull(mAvailableAggregatedProperties)) {
            return new NullAggregatedProperty(mActivity, mGroup, mTabActionMode);
        }

        ArrayList<AbstractAggregatedProperty> availablePropertyList = mAvailableAggregatedProperties.mAvailablePropertyList;
        if (!AdbAssert.isTrue(position < availablePropertyList.size())) {
            return new NullAggregatedProperty(mActivity, mGroup, mTabActionMode);
        }

        return availablePropertyList.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are plain positions, so they do not identify a property across rebuilds.
        return position;
    }

    @Override
    public final int getItemViewType(final int position) {
        AbstractAggregatedProperty aap = (AbstractAggregatedProperty) getItem(position);
        return mViewHolderManager.getItemViewType(aap);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        AbstractAggregatedProperty aap = (AbstractAggregatedProperty) getItem(position);
        return mViewHolderManager.getView(aap, convertView, parent);
    }

    @Override
    public final int getViewTypeCount() {
        // Android expects getItemViewType to return a value from 0 up to this count minus one, so
        // ViewHolderManager must stay within 0..1.
        return 2;
    }

    @Override
    public final boolean isEnabled(final int position) {
        AbstractAggregatedProperty aap = (AbstractAggregatedProperty) getItem(position);
        // Rows keyed by an EnumPropertyTitle are section headers and cannot be clicked. Every
        // other row is enabled.
        return !(aap.mKey instanceof EnumPropertyTitle);
    }

    @Override
    public final void notifyDataSetChanged() {
        // The restore runs after the base class has notified observers of the change.
        super.notifyDataSetChanged();
        if (mListener != null) {
            mListener.restore();
        }
    }
}
