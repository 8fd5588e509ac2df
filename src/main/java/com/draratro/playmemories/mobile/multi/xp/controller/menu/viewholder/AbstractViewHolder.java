/*
 * Base for settings-menu row holders that keep a row's views in step with one aggregated camera
 * property. The constructor calls update, which subscribes the holder to the property and
 * schedules updateView; later state changes for the same key also call updateView. Each refresh
 * first checks the public mDestroyed flag, so a destroyed holder ignores late callbacks.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder;

import android.widget.BaseAdapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.camera.aggregator.IPropertyStateAggregatedListener;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractViewHolder implements IPropertyStateAggregatedListener {

    public AbstractViewHolder(final AbstractAggregatedProperty aggregatedProperty, final BaseAdapter adapter) {
        mAdapter = adapter;
        update(aggregatedProperty);
    }

    @Override
    @UiThread
    public final void onMoreThanOneStateChanged(final IPropertyKey key) {
        if (mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Keys are compared by reference, so a change on any other property's key is ignored.
        if (mAggregatedProperty.mKey == key) {
            updateView();
        }
    }
    @UiThread
    abstract public void updateView();

    @CallSuper
    @UiThread
    public boolean update(final AbstractAggregatedProperty newProperty) {
        if (!AdbAssert.isFalse(mDestroyed)) {
            newProperty.mKey.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }

        // An equal property is kept as is and false is returned, so subclasses such as
        // BodyViewHolder skip resetting their state; a different one is unsubscribed before the
        // new one is subscribed.
        if (mAggregatedProperty != null) {
            if (!mAggregatedProperty.equals(newProperty)) {
                mAggregatedProperty.removeListener(this);
            } else {
                return false;
            }
        }
        mAggregatedProperty = newProperty;
        mAggregatedProperty.addListener(this);

        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                updateView();
            }
        });
        return true;
    }

    public boolean mDestroyed;
    public AbstractAggregatedProperty mAggregatedProperty;
    public final BaseAdapter mAdapter;
}
