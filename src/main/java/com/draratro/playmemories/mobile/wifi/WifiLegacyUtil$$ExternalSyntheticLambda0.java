/*
 * A Runnable that does one of two jobs chosen by mClassId. With 0 it shows a long toast of the
 * connecting text plus the ssid passed as mArgument. With any other id it hides a
 * NoiseReductionMode's switch track and shows its action button only outside group edit mode.
 */
package com.draratro.playmemories.mobile.wifi;

import android.widget.Toast;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.AbstractShootMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.NoiseReductionMode;

import kotlin.text.StringsKt__AppendableKt;

public final class WifiLegacyUtil$$ExternalSyntheticLambda0 implements Runnable {
    // Selects which action run() performs
    public final int mClassId;
    /**
     * A String ssid for id 0, a NoiseReductionMode otherwise; a mismatched type makes the cast
     * throw ClassCastException.
     */
    public final Object mArgument;

    public WifiLegacyUtil$$ExternalSyntheticLambda0(int classId, Object argument) {
        this.mClassId = classId;
        this.mArgument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mClassId) {
            case 0:
                String str = (String) this.mArgument;
                StringsKt__AppendableKt.trace$1();
                try {
                    // Duration 1 is Toast.LENGTH_LONG; App.mInstance must already exist.
                    Toast.makeText(App.mInstance.getApplicationContext(), App.mInstance.getText(R.string.status_connecting) + " " + str, 1).show();
                } catch (Exception unused) {
                    AdbAssert.shouldNeverReachHere();
                }
                StringsKt__AppendableKt.trace$1();
                return;
            default:
                AbstractShootMode abstractShootMode = (NoiseReductionMode) this.mArgument;
                // 8 is View.GONE and 0 is View.VISIBLE.
                abstractShootMode.mSwitchTrack.setVisibility(8);
                // In group edit mode the action button is hidden as well; otherwise it is shown.
                if (abstractShootMode.isGroupEditMode()) {
                    abstractShootMode.mActButton.setVisibility(8);
                    return;
                } else {
                    abstractShootMode.mActButton.setVisibility(0);
                    return;
                }
        }
    }
}
