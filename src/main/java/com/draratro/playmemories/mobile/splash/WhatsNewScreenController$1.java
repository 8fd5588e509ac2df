/*
 * Wires the Next button of the what's-new screen. When clicked, the button stores the installed
 * version code as the last version seen. It then detaches the controller held by ScreenController
 * and asks it for the next screen. run() must execute after the what's-new layout is set, or
 * findViewById returns null.
 */
package com.draratro.playmemories.mobile.splash;

import android.content.pm.PackageInfo;
import android.view.View;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class WhatsNewScreenController$1 implements Runnable {

    public final WhatsNewScreenController controller;
    public WhatsNewScreenController$1(final WhatsNewScreenController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        View button = controller.mActivity.findViewById(R.id.whatsnew_screen_next_button);
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(controller.mActivity);
                PackageInfo packageInfo;
                try {
                    packageInfo = App.mInstance.getPackageManager().getPackageInfo(App.mInstance.getPackageName(), 128);
                } catch (Exception exception) {
                    RealmFlowFactory.trimTag("TRACK");
                    packageInfo = null;
                }
                // Missing package info stores version 0.
                int versionCode = !AdbAssert.isNotNull(packageInfo) ? 0 : packageInfo.versionCode;
                instance.putInt(EnumSharedPreference.WhatsNew_Version, versionCode);
                ScreenController$13 nextCallback = controller.mNextCallback;
                // With no callback, the version is still saved but navigation does not advance.
                if (nextCallback != null) {
                    ScreenController screenController = nextCallback.this$0;
                    WhatsNewScreenController mWhatsNewScreenController = screenController.mWhatsNewScreenController;
                    if (mWhatsNewScreenController != null) {
                        StringsKt__AppendableKt.trace();
                        // The click listener is removed and the controller reference is cleared
                        // before moving on, so a repeated tap cannot trigger another advance.
                        mWhatsNewScreenController.mActivity.findViewById(R.id.whatsnew_screen_next_button).setOnClickListener(null);
                        screenController.mWhatsNewScreenController = null;
                    }
                    screenController.showNextScreen();
                }
            }
        });
    }
}
