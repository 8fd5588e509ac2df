/*
 * Builds an app version string once and writes one-time values into shared preferences. The static
 * initializer fills sAppVersion when the class loads. initializeFirstInstallDate and
 * initializeLnumber each write their key only while it is still absent, so later calls keep the
 * first stored value.
 */
package com.draratro.playmemories.mobile.info;

import android.content.pm.PackageInfo;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import io.realm.coroutines.RealmFlowFactory;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

import kotlin.text.StringsKt__AppendableKt;

public final class AppDeviceInformation
{
    /**
     * This is the fixed prefix followed directly by versionName with no separator. For example,
     * versionName 1.0 gives the prefix then 1.0.
     */
    public static final String sAppVersion;

    static
    {
        final StringBuilder stringBuilder = new StringBuilder("PlayMemoriesMobile");

        PackageInfo packageInfo = null;
        // Any exception from the lookup leaves packageInfo null instead of failing class
        // initialization.
        try
        {
            packageInfo = App.mInstance.getPackageManager().getPackageInfo(App.mInstance.getPackageName(), 128);
        }
        catch (final Exception exception)
        {
            RealmFlowFactory.trimTag("TRACK");
        }
        // When isNotNull returns false, an empty string is appended, so sAppVersion is just the
        // prefix.
        sAppVersion = stringBuilder.append(!AdbAssert.isNotNull(packageInfo) ? "" : packageInfo.versionName).toString();
    }

    public static void initializeFirstInstallDate()
    {
        final SharedPreferenceReaderWriter sharedPrefContext = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        // The key is read from the defaultSharedPreference file. A null result means no date has
        // been stored yet.
        if (sharedPrefContext.getString("defaultSharedPreference", EnumSharedPreference.InstallDate.toString(), null) == null)
        {
            StringsKt__AppendableKt.trace();
            final GregorianCalendar gregorian = new GregorianCalendar();

            PackageInfo packageInfo = null;
            try
            {
                packageInfo = App.mInstance.getPackageManager().getPackageInfo(App.mInstance.getPackageName(), 128);
            }
            catch (final Exception exception)
            {
                RealmFlowFactory.trimTag("TRACK");
            }
            // If the lookup failed, the time falls back to 0 ms. Depending on the device time
            // zone, that formats as 1970/01/01 or 1969/12/31.
            gregorian.setTimeInMillis(!AdbAssert.isNotNull(packageInfo) ? 0L : packageInfo.firstInstallTime);
            final StringBuilder stringBuilder = new StringBuilder();
            // Locale.US gives a zero-padded year/month/day string separated by slashes, whatever
            // the device locale.
            stringBuilder.append(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(gregorian.getTime()));

            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.InstallDate, stringBuilder.toString());
        }
        RealmFlowFactory.trimTag("CONNECTION_INFO");
    }

    public static void initializeLnumber()
    {
        final SharedPreferenceReaderWriter sharedPrefContext = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        if (sharedPrefContext.getString("defaultSharedPreference", EnumSharedPreference.LNumber.toString(), null) == null)
        {
            StringsKt__AppendableKt.trace();
            // nextInt(1000) yields 0 to 999. The value is stored unpadded, so 7 is stored as "7".
            String value = String.valueOf(new Random().nextInt(1000));

            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LNumber, value);
        }
        RealmFlowFactory.trimTag("CONNECTION_INFO");
    }
}
