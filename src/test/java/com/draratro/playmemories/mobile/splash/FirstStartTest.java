package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.home.HomeActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start, from the launcher to the home screen, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Before
    public void newProcess() {
        // A new process each test: the preference cache of the last test's app goes.
        SharedPreferenceReaderWriter.sInstance = null;
    }

    @Test
    public void newUserReachesHomeAndSecondStartGoesStraightThere() {
        SplashActivity splash = FirstStartHost.startSplash();
        assertTrue(FirstStartHost.shows(splash, R.id.agreement_screen_spinner));
        FirstStartHost.agree(splash);
        FirstStartHost.answerProfile(splash);
        assertTrue(FirstStartHost.shows(splash, R.id.privacyPolicyWebView));
        FirstStartHost.agreePrivacyPolicy(splash);
        assertEquals(HomeActivity.class.getName(), FirstStartHost.nextStartedActivity());
        assertTrue(splash.isFinishing());

        SplashActivity second = FirstStartHost.startSplash();
        assertEquals(HomeActivity.class.getName(), FirstStartHost.nextStartedActivity());
        assertTrue(second.isFinishing());
    }

    @Test
    public void withoutConsentNextStaysOffAndTheAgreementComesBack() {
        SplashActivity splash = FirstStartHost.startSplash();
        assertFalse(splash.findViewById(R.id.agreement_screen_next_button).isEnabled());
        splash.findViewById(R.id.agreement_screen_check_box).performClick();
        splash.findViewById(R.id.agreement_screen_check_box).performClick();
        assertFalse(splash.findViewById(R.id.agreement_screen_next_button).isEnabled());
        splash.finish();

        SplashActivity again = FirstStartHost.startSplash();
        assertTrue(FirstStartHost.shows(again, R.id.agreement_screen_spinner));
        assertEquals(null, FirstStartHost.nextStartedActivity());
    }

    @Test
    public void whatsNewOnlyWhenTheVersionRose() throws Exception {
        int versionCode = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
        SharedPreferenceReaderWriter preferences = SharedPreferenceReaderWriter.getInstance(RuntimeEnvironment.getApplication());
        preferences.putInt(EnumSharedPreference.WhatsNew_Version, versionCode);
        assertFalse(EnumScreen.shouldShowWhatsNew());
        preferences.putInt(EnumSharedPreference.WhatsNew_Version, versionCode - 1);
        assertTrue(EnumScreen.shouldShowWhatsNew());
    }

    @Test
    public void topScreenIsTheOneLastShown() {
        SplashActivity splash = FirstStartHost.startSplash();
        FirstStartHost.agree(splash);
        FirstStartHost.answerProfile(splash);
        FirstStartHost.agreePrivacyPolicy(splash);
        FirstStartHost.nextStartedActivity();
        SharedPreferenceReaderWriter.getInstance(splash).putString(EnumSharedPreference.LastTopScreen, "WiFiActivity");

        FirstStartHost.startSplash();
        assertEquals("com.draratro.playmemories.mobile.devicelist.WiFiActivity", FirstStartHost.nextStartedActivity());
    }
}
