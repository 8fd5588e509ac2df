/*
 * Watches the system broadcast for location provider changes and calls a listener when device
 * location goes from enabled to disabled. The constructor records the current enabled state. start
 * registers the receiver on the application instance. Each matching broadcast compares the stored
 * state with a fresh query, then overwrites the stored state.
 */
package com.draratro.playmemories.mobile.common.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import kotlin.text.StringsKt__AppendableKt;

public final class BroadcastObserver {
    public final OnStateChangedListener mListener;
    /**
     * Last location-enabled state seen. It is seeded in the constructor and overwritten on each
     * matching broadcast, so the next broadcast compares against it.
     */
    public boolean mIsGpsOn;
    public final BroadcastReceiver mReceiver;

    public interface OnStateChangedListener {
        void onChanged();
    }

    public BroadcastObserver(final OnStateChangedListener listener) {
        this.mIsGpsOn = ((LocationManager)App.mInstance.getSystemService("location")).isLocationEnabled();
        this.mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                StringsKt__AppendableKt.trace$1();
                // Returns early for null intents, empty actions and any action other than
                // PROVIDERS_CHANGED, before location state is read.
                if (intent == null || TextUtils.isEmpty((CharSequence)intent.getAction()) || !"android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
                    return;
                }
                StringsKt__AppendableKt.trace();
                // The old value is kept before the field is overwritten so a transition can be
                // seen. For example, stored true and now false notifies, while false to true only
                // updates the field.
                final boolean isGpsOn = BroadcastObserver.this.mIsGpsOn;
                BroadcastObserver.this.mIsGpsOn = ((LocationManager)App.mInstance.getSystemService("location")).isLocationEnabled();
                // Notify only when location turns from on to off
                if (isGpsOn && !BroadcastObserver.this.mIsGpsOn) {
                    BroadcastObserver.this.mListener.onChanged();
                }
            }
        };
        StringsKt__AppendableKt.trace$1();
        this.mListener = listener;
    }

    public final void start() {
        StringsKt__AppendableKt.trace();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.location.PROVIDERS_CHANGED");
        try {
            // A registration failure is caught and passed to AdbAssert rather than thrown to the
            // caller.
            App.mInstance.registerReceiver(this.mReceiver, intentFilter);
        }
        catch (Exception ex) {
            ex.getLocalizedMessage();
            AdbAssert.shouldNeverReachHere();
        }
    }
}
