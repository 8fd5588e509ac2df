package com.draratro.playmemories.mobile.splash;

import android.os.Bundle;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The launcher. It leads through the first-start screens (agreement, user profile, what's new,
 * privacy policy) that ScreenController picks, then opens the top screen and finishes.
 */
public class SplashActivity extends CommonActivity {
    /** The region chosen on the agreement screen; the saved region or the phone's to begin with. */
    public String mSelectRegionCode;

    public ScreenController mScreenController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringsKt__AppendableKt.trace();
        mSelectRegionCode = UserProfileUtil.loadRegionOrOsRegion();
        mScreenController = new ScreenController(this);
        mScreenController.showNextScreen();
    }
}
