/*
 * Base for menu-row holders that bind one aggregated property at a time and redraw when that
 * property reports a state change. update swaps the bound property: it moves this holder's
 * listener registration from the old property to the new one and schedules updateView on the UI
 * thread. Subclasses supply updateView. Once mDestroyed is set, state events, rebinding and
 * scheduled redraws are all ignored.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder;

import android.widget.BaseAdapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyStateAggregatorListener;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractViewHolder implements IPtpIpCameraPropertyStateAggregatorListener {
    public AbstractAggregatedProperty mAggregatedProperty;
    public final BaseAdapter mAdapter;
    public boolean mDestroyed;

    public AbstractViewHolder(AbstractAggregatedProperty abstractAggregatedProperty, BaseAdapter baseAdapter) {
        this.mAdapter = baseAdapter;
        // update runs here, before any subclass constructor has assigned its view fields, so
        // updateView is not called directly inside update but scheduled instead.
        update(abstractAggregatedProperty);
    }

    @Override // com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyStateAggregatorListener
    @UiThread
    public void onMoreThanOneStateChanged(IPropertyKey iPropertyKey) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // This is a reference comparison, so only events for the bound key trigger a redraw.
        if (this.mAggregatedProperty.mKey == iPropertyKey) {
            updateView();
        }
    }

    @CallSuper
    @UiThread
    public boolean update(AbstractAggregatedProperty abstractAggregatedProperty) {
        // Rebinding a destroyed holder asserts and returns false without touching any listener.
        if (!AdbAssert.isFalse(this.mDestroyed)) {
            abstractAggregatedProperty.mKey.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        AbstractAggregatedProperty abstractAggregatedProperty2 = this.mAggregatedProperty;
        if (abstractAggregatedProperty2 != null) {
            // Rebinding an equal property does nothing and returns false, so subclasses keep their
            // state and no redraw is scheduled.
            if (abstractAggregatedProperty2.equals(abstractAggregatedProperty)) {
                return false;
            }
            // The holder unregisters from the old property first, so it listens to one property at
            // a time.
            this.mAggregatedProperty.removeListener(this);
        }
        this.mAggregatedProperty = abstractAggregatedProperty;
        abstractAggregatedProperty.addListener(this);
        DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.postToUiThread(new Runnable() {
            @Override // java.lang.Runnable
            @UiThread
            public final void run() {
                // The holder may be destroyed between posting this task and running it.
                if (AbstractViewHolder.this.mDestroyed) {
                    return;
                }
                AbstractViewHolder.this.updateView();
            }
        });
        // Returning true tells overriding subclasses that the binding changed, so they can reset
        // their own state.
        return true;
    }

    @UiThread
    public abstract void updateView();
}
