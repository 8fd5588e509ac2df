/*
 * Bridges a Realm ordered collection to an Android list adapter. One change listener, made once
 * per adapter, is attached to whichever collection the adapter holds and calls
 * notifyDataSetChanged on each change, and updateData moves it when the collection is replaced.
 * Count and items are read straight from the live collection and fall back to zero and null
 * whenever it is null or no longer valid.
 */
package com.draratro.playmemories.mobile.database.realm;

import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.OrderedRealmCollection;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

import kotlin.collections.SetsKt;

/**
 * List adapter backed by a managed Realm collection, the list counterpart of RealmPagerAdapter. Every
 * change to that collection triggers notifyDataSetChanged.
 */
public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {
    @Nullable
    public OrderedRealmCollection<T> adapterData;
    /**
     * The same instance is added and later removed, so removal finds it by identity; a fresh
     * listener per call would leave the old one attached.
     */
    public final RealmChangeListener listener;

    /**
     * An unmanaged collection is reported but still stored. A null collection gives an empty list.
     */
    public RealmBaseAdapter(@Nullable OrderedRealmCollection<T> data) {
        if (data != null && !data.isManaged()) {
            SetsKt.shouldNeverReachHere();
        }
        this.adapterData = data;
        this.listener = new RealmChangeListener() {
            @Override
            public final void onChange(@NonNull Object collection) {
                RealmBaseAdapter.this.notifyDataSetChanged();
            }
        };
        if (isDataValid()) {
            addListener(data);
        }
    }

    public final void addListener(@NonNull OrderedRealmCollection<T> data) {
        // Only RealmResults and RealmList can carry change listeners here; any other
        // OrderedRealmCollection throws IllegalArgumentException.
        if (data instanceof RealmResults) {
            ((RealmResults) data).addChangeListener(this.listener);
        } else if (data instanceof RealmList) {
            ((RealmList) data).addChangeListener(this.listener);
        } else {
            throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
        }
    }

    public final void removeListener(@NonNull OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) {
            ((RealmResults) data).removeChangeListener(this.listener);
        } else if (data instanceof RealmList) {
            ((RealmList) data).removeChangeListener(this.listener);
        } else {
            throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
        }
    }

    public final boolean isDataValid() {
        return this.adapterData != null && this.adapterData.isValid();
    }

    @Override
    public int getCount() {
        // A collection that is no longer valid, for instance after its Realm is closed, reads as
        // empty instead of being touched.
        return isDataValid() ? this.adapterData.size() : 0;
    }

    @Override
    @Nullable
    public T getItem(int position) {
        return isDataValid() ? this.adapterData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows move.
        return position;
    }

    /**
     * The listener moves from the old collection to the new one, so the old data stops triggering
     * refreshes.
     */
    public void updateData(@Nullable OrderedRealmCollection<T> data) {
        if (isDataValid()) {
            removeListener(this.adapterData);
        }
        // New data that is null or invalid is still stored, but it gets no listener and reads as
        // empty until it is replaced.
        if (data != null && data.isValid()) {
            addListener(data);
        }
        this.adapterData = data;
        notifyDataSetChanged();
    }
}
