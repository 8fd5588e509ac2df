/*
 * Pager adapter backed by a managed Realm ordered collection that refreshes its pages whenever the
 * collection changes. One change listener, created in the constructor, is attached to the current
 * data and moved to new data by updateData, while getCount and getItem treat null or invalidated
 * data as empty. Only RealmResults and RealmList can carry the listener; any other collection type
 * throws IllegalArgumentException.
 */
package com.draratro.playmemories.mobile.database.realm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import io.realm.OrderedRealmCollection;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

import kotlin.collections.SetsKt;

public class RealmPagerAdapter<T extends RealmModel> extends PagerAdapter {
    public OrderedRealmCollection<T> mAdapterData;
    public final RealmChangeListener mListener;

    public RealmPagerAdapter(@Nullable OrderedRealmCollection<T> adapterData) {
        if (adapterData != null && !adapterData.isManaged()) {
            SetsKt.shouldNeverReachHere();
        }
        this.mAdapterData = adapterData;
        // A single listener instance is kept so that updateData can later remove exactly the one
        // that was added.
        this.mListener = new RealmChangeListener() {
            @Override
            public final void onChange(@NonNull Object collection) {
                RealmPagerAdapter.this.notifyDataSetChanged();
            }
        };
        if (isDataValid()) {
            addListener(adapterData);
        }
    }

    public final void addListener(@NonNull OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) {
            ((RealmResults) data).addChangeListener(this.mListener);
        } else if (data instanceof RealmList) {
            ((RealmList) data).addChangeListener(this.mListener);
        } else {
            throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
        }
    }

    @Override
    public final int getCount() {
        // Invalid data, such as a collection whose Realm has been closed, gives zero pages instead
        // of an exception.
        return isDataValid() ? this.mAdapterData.size() : 0;
    }

    @Nullable
    public final T getItem(int index) {
        if (isDataValid()) {
            // The index is not range-checked here; an out-of-range index goes straight to the
            // collection.
            return this.mAdapterData.get(index);
        }
        return null;
    }

    public final boolean isDataValid() {
        OrderedRealmCollection<T> data = this.mAdapterData;
        return data != null && data.isValid();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return false;
    }

    /**
     * Removes the listener from the old data before adding it to the new results, so the old
     * collection stops triggering refreshes. The field is replaced even with null or invalid
     * results, which then count as zero pages.
     */
    public final void updateData(@Nullable RealmResults realmResults) {
        if (this.mListener != null) {
            if (isDataValid()) {
                OrderedRealmCollection<T> data = this.mAdapterData;
                if (data instanceof RealmResults) {
                    ((RealmResults) data).removeChangeListener(this.mListener);
                } else if (data instanceof RealmList) {
                    ((RealmList) data).removeChangeListener(this.mListener);
                } else {
                    throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
                }
            }
            if (realmResults != null && realmResults.isValid()) {
                addListener(realmResults);
            }
        }
        this.mAdapterData = realmResults;
        notifyDataSetChanged();
    }
}
