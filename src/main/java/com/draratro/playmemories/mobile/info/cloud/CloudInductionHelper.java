package com.draratro.playmemories.mobile.info.cloud;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The cloud app the induction card on the device list leads to: its store page, and the stored
 * "do not show again" choice of the card's dialog.
 */
public final class CloudInductionHelper {
    public static final String PACKAGE_NAME = "jp.co.draratro.ips.portalapp";

    public static void startGoogleStore(Activity activity) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME));
        intent.setPackage("com.android.vending");
        activity.startActivity(intent);
    }

    /**
     * Stores the choice only when checked; once stored, the card opens the app without the dialog.
     */
    public static void saveDoNotShowAgain(AtomicBoolean doNotShowAgain) {
        if (doNotShowAgain.get()) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.DoNotShowAgain_CloudInduction, true);
        }
    }
}
