/*
 * Supplies the rows of a list-based menu from the AvailableProperties list, with two view types:
 * headline rows, whose property key is an EnumPropertyTitle, and body rows for every other key.
 * createAvailableProperties builds the property list and an AvailablePropertyObserver over the
 * shared PropertyFactory, makes this adapter the observer's callback and refreshes the list.
 * destroyAvailableProperties detaches that observer from the first BLE key and from every PMCA,
 * CAMERA and PHONE key, then dismisses each listed property. getView recycles or inflates a row
 * and its view holder, taking the inflater, adapter and holder set from the Content in
 * mViewHolderManager, and every refresh reapplies the scroll position through mListener when one
 * is set.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AvailableProperties;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AvailablePropertyObserver;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.EnumPropertyTitle;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.PropertyFactory;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.SupportedProperties;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.nullobject.NullProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder.AbstractViewHolder;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder.HeadlineViewHolder;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.wifi.sync.Content;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

public final class MenuAdapter extends BaseAdapter {
    /**
     * Optional; when non-null, its restore runs after every notifyDataSetChanged.
     */
    public ScrollPositionRestorer mListener;
    public final Activity mActivity;
    public AvailablePropertyObserver mAvailablePropertyObserver;
    public AvailableProperties mAvailableProperties;
    public final PropertyFactory mFactory;
    /**
     * Its mFilePath, mFileName and mUrl fields are read by getView as the holder set, the adapter
     * and the LayoutInflater.
     */
    public Content mViewHolderManager;

    /**
     * mActivity and mFactory must be set before createAvailableProperties runs, because it passes
     * both to the new list and observer.
     */
    @UiThread
    public MenuAdapter(Activity activity) {
        StringsKt__AppendableKt.trace();
        mActivity = activity;
        mViewHolderManager = new Content(mActivity, this);
        mFactory = new PropertyFactory(mActivity);
        createAvailableProperties();
    }

    @UiThread
    public final void createAvailableProperties() {
        StringsKt__AppendableKt.trace();
        // Each call builds a fresh list and observer, and the observer gets the same list instance
        // that getCount and getItem read.
        mAvailableProperties = new AvailableProperties(mActivity, mFactory);
        mAvailablePropertyObserver = new AvailablePropertyObserver(mFactory, mAvailableProperties);
        StringsKt__AppendableKt.trace();
        AvailablePropertyObserver availablePropertyObserver = mAvailablePropertyObserver;
        MenuAdapter menuAdapter = MenuAdapter.this;
        availablePropertyObserver.mCallback = menuAdapter;
        // Shows the rows of the new list; the override below then also restores the scroll
        // position.
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no observer exists; mAvailableProperties stays set afterwards, so getCount
     * and getItem keep reading the same list.
     */
    @UiThread
    public final void destroyAvailableProperties() {
        if (mAvailablePropertyObserver != null) {
            StringsKt__AppendableKt.trace$1();
            AvailablePropertyObserver availablePropertyObserver = mAvailablePropertyObserver;
            StringsKt__AppendableKt.trace();
            availablePropertyObserver.mDestroyed = true;
            // Of the BLE keys only the first is detached.
            availablePropertyObserver.mFactory.getProperty(SupportedProperties.BLE[0]).removeListener(availablePropertyObserver);
            for (IPropertyKey key: SupportedProperties.PMCA) {
                availablePropertyObserver.mFactory.getProperty(key).removeListener(availablePropertyObserver);
            }
            for (IPropertyKey key2: SupportedProperties.CAMERA) {
                availablePropertyObserver.mFactory.getProperty(key2).removeListener(availablePropertyObserver);
            }
            for (IPropertyKey key3: SupportedProperties.PHONE) {
                availablePropertyObserver.mFactory.getProperty(key3).removeListener(availablePropertyObserver);
            }
            // Dismissal comes after every listener has been removed.
            ArrayList<AbstractProperty> arrayList = mAvailableProperties.mAvailablePropertyList;
            StringsKt__AppendableKt.trace$1();
            for (AbstractProperty abstractProperty: arrayList) {
                abstractProperty.dismiss();
            }
        }
    }

    @Override
    // android.widget.Adapter
    public final int getCount() {
        // No null check here: the constructor sets mAvailableProperties before the adapter can be
        // asked for rows.
        int size = mAvailableProperties.mAvailablePropertyList.size();
        StringsKt__AppendableKt.trace$1();
        return size;
    }

    @Override
    // android.widget.Adapter
    public final Object getItem(int i) {
        // A null list or an index past the end yields a new NullProperty instead of an element;
        // for example with 5 rows, i = 5 fails the i < size check.
        if (!AdbAssert.isNotNull(mAvailableProperties)) {
            return new NullProperty(mActivity);
        }
        ArrayList<AbstractProperty> arrayList = mAvailableProperties.mAvailablePropertyList;
        if (!AdbAssert.isTrue(i < arrayList.size())) {
            return new NullProperty(mActivity);
        }
        return arrayList.get(i);
    }

    @Override
    // android.widget.Adapter
    public final long getItemId(int i) {
        // The position is the id, so ids shift whenever rows are inserted or removed.
        return i;
    }

    @Override
    // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int i) {
        Content content = mViewHolderManager;
        AbstractProperty abstractProperty = (AbstractProperty) getItem(i);
        content.getClass();
        // 0 means headline and 1 means body; both must stay below getViewTypeCount.
        return abstractProperty.mKey instanceof EnumPropertyTitle ? 0 : 1;
    }

    @Override
    // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Content content = mViewHolderManager;
        AbstractProperty abstractProperty = (AbstractProperty) getItem(i);
        // The casts rely on Content holding exactly these three types in these fields.
        HashSet set = (HashSet) content.mFilePath;
        BaseAdapter baseAdapter = (BaseAdapter) content.mFileName;
        LayoutInflater layoutInflater = (LayoutInflater) content.mUrl;
        boolean isTitle = abstractProperty.mKey instanceof EnumPropertyTitle;
        boolean isBody = !isTitle;
        if (!isTitle) {
            if (!isBody) {
                AdbAssert.shouldNeverReachHere();
                return view;
            }
            // ListView passes back a view of the same type, so its tag should be a BodyViewHolder;
            // on a mismatch the view is returned without being updated.
            if (view != null) {
                if (!AdbAssert.isTrue(((AbstractViewHolder) view.getTag()) instanceof BodyViewHolder)) {
                    return view;
                }
                ((AbstractViewHolder) view.getTag()).update(abstractProperty);
                return view;
            }
            StringsKt__AppendableKt.trace$1();
            // Inflated without attaching (false) so that the ListView adds the row itself.
            View inflate = layoutInflater.inflate(R.layout.remote_control_activity_menu_row, viewGroup, false);
            BodyViewHolder bodyViewHolder = new BodyViewHolder(inflate, abstractProperty, baseAdapter);
            // Each new holder goes into the shared set, and the tag lets a later recycled call
            // find it.
            set.add(bodyViewHolder);
            inflate.setTag(bodyViewHolder);
            return inflate;
        }
        // Headline rows follow the same recycle-or-inflate steps with HeadlineViewHolder and the
        // title layout.
        if (view != null) {
            if (!AdbAssert.isTrue(((AbstractViewHolder) view.getTag()) instanceof HeadlineViewHolder)) {
                return view;
            }
            ((AbstractViewHolder) view.getTag()).update(abstractProperty);
            return view;
        }
        StringsKt__AppendableKt.trace$1();
        View inflate2 = layoutInflater.inflate(R.layout.remote_control_activity_menu_title, viewGroup, false);
        HeadlineViewHolder headlineViewHolder = new HeadlineViewHolder(inflate2, abstractProperty, baseAdapter);
        set.add(headlineViewHolder);
        inflate2.setTag(headlineViewHolder);
        return inflate2;
    }

    @Override
    // android.widget.BaseAdapter, android.widget.Adapter
    public final int getViewTypeCount() {
        // Must match the two values, 0 and 1, that getItemViewType returns.
        return 2;
    }

    @Override
    // android.widget.BaseAdapter, android.widget.ListAdapter
    public final boolean isEnabled(int i) {
        // Headline rows cannot be selected or clicked; every other row can.
        return !(((AbstractProperty) getItem(i)).mKey instanceof EnumPropertyTitle);
    }

    @Override
    // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // Restoring after the base notification applies the position to the refreshed data.
        super.notifyDataSetChanged();
        ScrollPositionRestorer scrollPositionRestorer = mListener;
        if (scrollPositionRestorer != null) {
            scrollPositionRestorer.restore();
        }
    }
}
