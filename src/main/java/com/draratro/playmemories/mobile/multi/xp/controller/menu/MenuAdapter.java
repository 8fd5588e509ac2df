/*
 * Backs the menu ListView with the current list of aggregated properties and rebuilds that list
 * whenever the observer it registers reports an addition or removal. createAvailableProperties
 * builds a fresh AvailableAggregatedProperties and observer from the shared factory, sets this
 * adapter as the observer's callback and refreshes the list. destroyAvailableProperties marks the
 * old observer destroyed, unregisters it and dismisses every listed property. Rebuilds run destroy
 * then create, and position lookups fall back to a NullAggregatedProperty so view and enablement
 * queries get an object rather than null.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu;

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

import kotlin.text.StringsKt__AppendableKt;

public final class MenuAdapter extends BaseAdapter
        implements AvailableAggregatedPropertyObserver.IAvailableAggregatedPropertyObserver {
    @UiThread
    public MenuAdapter(Activity activity, EnumCameraGroup group, TabLayoutActionMode tabLayoutActionMode) {
        StringsKt__AppendableKt.trace();
        mActivity = activity;
        mGroup = group;
        mTabActionMode = tabLayoutActionMode;
        mViewHolderManager = new ViewHolderManager(activity, this);
        mFactory = new AggregatedPropertyFactory(activity, group, tabLayoutActionMode);
        createAvailableProperties();
    }

    @Override
    @UiThread
    public final void availablePropertyAdded(AvailableAggregatedProperties availableProperties) {
        if (!mAvailableAggregatedProperties.equals(availableProperties)) {
            return;
        }

        StringsKt__AppendableKt.trace();
        destroyAvailableProperties();
        createAvailableProperties();
    }

    @Override
    @UiThread
    public final void availablePropertyRemoved(AvailableAggregatedProperties availableProperties) {
        if (!mAvailableAggregatedProperties.equals(availableProperties)) {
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
        mAvailableAggregatedPropertyObserver = new AvailableAggregatedPropertyObserver(mFactory, mAvailableAggregatedProperties, mGroup);
        StringsKt__AppendableKt.trace();
        // The callback is set once both objects exist; the refresh that follows makes the ListView
        // re-read getCount and, if mListener is set, restore the scroll position.
        mAvailableAggregatedPropertyObserver.mCallback = this;
        // Adapter 破棄時に Listener の解除を忘れないように処理すること。
        notifyDataSetChanged();
    }

    @UiThread
    public final void destroyAvailableProperties() {
        // Does nothing before the first create. The fields are not cleared, so getCount and
        // getItem keep reading the old list until createAvailableProperties replaces it.
        if (mAvailableAggregatedPropertyObserver != null) {
            StringsKt__AppendableKt.trace();
            StringsKt__AppendableKt.trace();
            mAvailableAggregatedPropertyObserver.mDestroyed = true;
            mAvailableAggregatedPropertyObserver.removeListener();
            ArrayList<AbstractAggregatedProperty> availableProperties = mAvailableAggregatedProperties.mAvailablePropertyList;
            StringsKt__AppendableKt.trace$1();
            for (AbstractAggregatedProperty property : availableProperties) {
                property.dismiss();
            }
        }
    }

    @Override
    public final int getCount() {
        int count = mAvailableAggregatedProperties.mAvailablePropertyList.size();
        StringsKt__AppendableKt.trace$1();
        return count;
    }

    @Override
    public final Object getItem(final int position) {
        // A missing list yields a fresh placeholder built from the same activity, group and action
        // mode.
        if (!AdbAssert.isNotNull(mAvailableAggregatedProperties)) {
            return new NullAggregatedProperty(mActivity, mGroup, mTabActionMode);
        }

        final ArrayList<AbstractAggregatedProperty> availableProperties = mAvailableAggregatedProperties.mAvailablePropertyList;
        // An out-of-range position fails the assertion and yields a placeholder instead of
        // throwing; for example, with three properties, position 3 fails 3 < 3 and gets a
        // NullAggregatedProperty.
        if (!AdbAssert.isTrue(position < availableProperties.size())) {
            return new NullAggregatedProperty(mActivity, mGroup, mTabActionMode);
        }
        return availableProperties.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final int getItemViewType(final int position) {
        // The type returned by ViewHolderManager must lie in 0..1 to match getViewTypeCount, as
        // BaseAdapter requires.
        return ViewHolderManager.getItemViewType((AbstractAggregatedProperty) getItem(position));
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        return mViewHolderManager.getView((AbstractAggregatedProperty) getItem(position), convertView, parent);
    }

    @Override
    public final boolean isEnabled(final int position) {
        // Rows whose key is an EnumPropertyTitle report disabled, so the ListView does not
        // dispatch item clicks for them.
        AbstractAggregatedProperty item = (AbstractAggregatedProperty) getItem(position);
        return !(item.mKey instanceof EnumPropertyTitle);
    }

    @Override
    public final void notifyDataSetChanged() {
        // The base notification comes first, then mListener restores the saved scroll position
        // against the new data.
        super.notifyDataSetChanged();
        if (mListener != null) {
            mListener.restore();
        }
    }

    public final Activity mActivity;
    public final EnumCameraGroup mGroup;
    public final TabLayoutActionMode mTabActionMode;
    public final AggregatedPropertyFactory mFactory;
    public ViewHolderManager mViewHolderManager;
    /**
     * Replaced on every rebuild; the observer callbacks compare against it with equals to drop
     * stale notifications.
     */
    public AvailableAggregatedProperties mAvailableAggregatedProperties;
    public AvailableAggregatedPropertyObserver mAvailableAggregatedPropertyObserver;
    public ScrollPositionRestorer mListener;
}
