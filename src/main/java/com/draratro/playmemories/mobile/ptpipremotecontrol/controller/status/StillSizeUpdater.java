/*
 * Runnable that sets a StillSizeController's icon from the ImageSize entry of one property map. It
 * does nothing when the controller is destroyed, has no view yet, or the map lacks ImageSize. A
 * disabled ImageSize hides the icon. Otherwise the icon is made visible and a drawable is chosen
 * from the converted size value.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.view.View;
import android.widget.ImageView;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumImageSize$EnumUnboxingLocalUtility;

import java.util.LinkedHashMap;

public final class StillSizeUpdater implements Runnable {
    public final StillSizeController controller;
    /**
     * A raw map, so each value is cast to DevicePropInfoDataset where it is read.
     */
    public final LinkedHashMap devicePropInfoDatasets;

    public StillSizeUpdater(final StillSizeController controller, final LinkedHashMap devicePropInfoDatasets) {
        this.controller = controller;
        this.devicePropInfoDatasets = devicePropInfoDatasets;
    }

    @Override
    public final void run() {
        final StillSizeController controller = this.controller;
        final LinkedHashMap devicePropInfoDatasets = this.devicePropInfoDatasets;
        // Checked when the runnable executes, not when it is posted, so a controller destroyed in
        // between is skipped.
        if (!controller.mDestroyed && controller.mImageView != null) {
            final EnumDevicePropCode imageSize = EnumDevicePropCode.ImageSize;
            if (devicePropInfoDatasets.containsKey(imageSize)) {
                final DevicePropInfoDataset devicePropInfoDataset = (DevicePropInfoDataset)devicePropInfoDatasets.get(imageSize);
                // A disabled ImageSize hides the icon (GONE) and leaves its image unchanged.
                if (devicePropInfoDataset.mIsEnable == EnumIsEnable.False) {
                    final ImageView mImageView = controller.mImageView;
                    if (mImageView != null) {
                        mImageView.setVisibility(View.GONE);
                    }
                    return;
                }

                // The raw value is converted with _valueOf, and the ordinal of the result selects
                // the switch branch below.
                int imageSizeValue = EnumImageSize$EnumUnboxingLocalUtility._valueOf((int) devicePropInfoDataset.mCurrentValue);

                // Made visible before the image is chosen, which undoes a GONE left by an earlier
                // disabled state.
                controller.mImageView.setVisibility(View.VISIBLE);
                // Ordinals 1, 2 and 3 select the L, M and S icons, and 25 selects VGA. Ordinal 0
                // shows the unknown icon. Ordinals 4 to 24 assert notImplemented and any other
                // ordinal asserts shouldNeverReachHere, both then showing the unknown icon. Case 0
                // breaks instead of returning, but nothing follows the switch, so the effect is
                // the same.
                switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(imageSizeValue)) {
                    case 0:
                        controller.mImageView.setImageResource(R.drawable.btn_setting_unknown);
                        break;
                    case 1:
                        controller.mImageView.setImageResource(R.drawable.icon_size_l);
                        return;
                    case 2:
                        controller.mImageView.setImageResource(R.drawable.icon_size_m);
                        return;
                    case 3:
                        controller.mImageView.setImageResource(R.drawable.icon_size_s);
                        return;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        AdbAssert.notImplemented();
                        controller.mImageView.setImageResource(R.drawable.btn_setting_unknown);
                        return;
                    case 25:
                        controller.mImageView.setImageResource(R.drawable.icon_size_vga);
                        return;
                    default:
                        AdbAssert.shouldNeverReachHere();
                        controller.mImageView.setImageResource(R.drawable.btn_setting_unknown);
                        return;
                }
            }
        }
    }
}
