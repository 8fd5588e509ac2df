/*
 * A menu entry that leads to Wi-Fi pairing rather than to a camera property value. It reports that
 * it can always get and set, and it takes its title from a string resource. Value requests are
 * answered at once with the value it already holds. It counts as available only while the pairing
 * utility reports a device that is not yet paired. Selecting it starts the pairing activity and
 * finishes the current one.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingActivity;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class WifiPairing extends AbstractAggregatedProperty {
    public WifiPairing(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final boolean canGetValue() {
        // Fixed at true for both get and set, independent of any camera connection or of the key's
        // own answer.
        return true;
    }

    @Override
    public final boolean canSetValue() {
        return true;
    }

    @Override
    public final String getCurrentValueAsString() {
        // Always an empty string, so the entry never shows a value text.
        return "";
    }

    @Override
    public final String getTitle() {
        // The title comes from a string resource rather than from the property key.
        return this.mActivity.getString(R.string.STRID_pairing);
    }

    @Override
    public final void getValue(IPtpIpCameraPropertyAggregatorCallback iPtpIpCameraPropertyAggregatorCallback) {
        StringsKt__AppendableKt.trace$1();
        // Completes at once from the cached mCurrentValue without contacting any camera. The third
        // argument is always null.
        iPtpIpCameraPropertyAggregatorCallback.getValueCompletelySucceeded(this.mKey, this.mCurrentValue, null);
    }

    @Override
    public final boolean isAvailable() {
        // Queried from the pairing utility singleton on every call, so availability changes as
        // soon as devices are paired.
        boolean hasNotPairedDevice = WifiPairingUtil.sInstance.hasNotPairedDevice();
        StringsKt__AppendableKt.trace$1();
        return hasNotPairedDevice;
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        // Always false, so no processing dialog is reported for this entry.
        return false;
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        Intent intent = new Intent(this.mActivity, WifiPairingActivity.class);
        this.mActivity.startActivity(intent);
        // Finishing the current activity removes it from the back stack, so leaving the pairing
        // screen does not return here. The callback argument is not used.
        this.mActivity.finish();
    }
}
