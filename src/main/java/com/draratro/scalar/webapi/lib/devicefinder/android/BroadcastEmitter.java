/*
 * Turns finder events into Intents and sends them. Action and extra keys come from
 * IntentDefinitions. Delivery goes either through the Context's broadcast or through
 * LocalBroadcastManager, and that choice is fixed at construction.
 */
package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draratro.scalar.webapi.lib.devicefinder.DeviceInfo;
import com.draratro.scalar.webapi.lib.devicefinder.EventEmitter;

/* package */ class BroadcastEmitter implements EventEmitter {
    private final Context mContext;
    private final boolean mUseLocalBroadcast;

    // Use only application
    public BroadcastEmitter(Context context, boolean localBcast) {
        // Rejecting null here means emit() never has to handle a missing Context.
        if (context == null) {
            throw new IllegalArgumentException("null argument is not allowed.");
        }
        mContext = context;
        mUseLocalBroadcast = localBcast;
    }

    private void emit(Intent intent) {
        // Example: with localBcast true, an onLost intent goes to in-app receivers only.
        if (mUseLocalBroadcast) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        } else {
            mContext.sendBroadcast(intent);
        }
    }

    @Override
    public void onDiscovered(DeviceInfo info) {
        Intent intent = new Intent(IntentDefinitions.ACTION_DEVICE_DISCOVERED);
        // The DeviceInfo is wrapped in PDeviceInfo, and receivers read that wrapper from
        // EXTRA_DISCOVERED_DEVICE_INFO.
        intent.putExtra(IntentDefinitions.EXTRA_DISCOVERED_DEVICE_INFO, new PDeviceInfo(info));

        emit(intent);
    }

    @Override
    public void onFailedToSend(String nif) {
        Intent intent = new Intent(IntentDefinitions.ACTION_SEND_FAILURE);
        // The interface name is put in as given, with no check.
        intent.putExtra(IntentDefinitions.EXTRA_FAILED_NIF, nif);

        emit(intent);
    }

    @Override
    public void onLost(String uuid) {
        Intent intent = new Intent(IntentDefinitions.ACTION_DEVICE_LOST);
        intent.putExtra(IntentDefinitions.EXTRA_LOST_UUID, uuid);

        emit(intent);
    }


}
