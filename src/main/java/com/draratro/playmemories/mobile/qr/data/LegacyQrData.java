/*
 * Implements IQrData for a legacy QR code. The getters log a trace, then return empty credentials
 * and the LegacyQrCode status. A static helper reads the stored grid-line preference and maps it
 * to an EnumGridLine.
 */
package com.draratro.playmemories.mobile.qr.data;

import com.google.android.gms.internal.vision.zzhx;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import okhttp3.EventListener$2;

public final class LegacyQrData implements IQrData
{
    @Override
    public final String getPassword()
    {
        EventListener$2.trace(new Object[0]);
        return "";
    }

    @Override
    public final String getSsid()
    {
        EventListener$2.trace(new Object[0]);
        return "";
    }

    @Override
    public final EnumQrDataStatus getStatus()
    {
        EventListener$2.trace(new Object[0]);
        return EnumQrDataStatus.LegacyQrCode;
    }

    public static EnumGridLine getGridLineSetting()
    {
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        int gridLineValue = sharedPreferenceReaderWriter.getInt(0, "gridLinePrefs", "gridLine");

        EnumGridLine enumGridLine;
        // Scans the constants in declaration order, and the first one whose mValue equals the
        // stored int wins.
        for (EnumGridLine gridLine : EnumGridLine.values())
        {
            if (gridLine.mValue == gridLineValue)
            {
                return gridLine;
            }
        }
        // Reached only when no constant matches the stored value. The assertion fires, then
        // Unknown is returned.
        zzhx.shouldNeverReachHere();
        enumGridLine = EnumGridLine.Unknown;
        return enumGridLine;
    }
}
