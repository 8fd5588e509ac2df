package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity;
import com.draratro.playmemories.mobile.home.HomeActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The first start, from the launcher to the camera-model choice, and the home screen a listed model opens, which
 * the second start opens again; the what's-new rule. Each further first start has its own test class, so its own
 * process, as on a phone: work the app leaves running would otherwise reach the next start.
 */
@RunWith(AppSandboxRunner.class)
public class FirstStartTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @After
    public void endProcess() {
        // The process ends with the test: its preference cache and its screens go with it.
        SharedPreferenceReaderWriter.sInstance = null;
        ContextManager.sInstance.mContexts.clear();
        ContextManager.sInstance.mForegroundContexts.clear();
        FirstStartHost.sOpened.clear();
    }

    @Test
    public void newUserChoosesAListedModelAndTheSecondStartOpensHome() throws Exception {
        FirstStartHost.fetchModelList();
        SplashActivity splash = FirstStartHost.startSplash();
        Spinner regions = splash.findViewById(R.id.agreement_screen_spinner);
        assertTrue(regions.isShown());
        regions.setSelection(((ArrayAdapter<String>) regions.getAdapter()).getPosition("Finland"));
        FirstStartHost.agree(splash);
        FirstStartHost.answerProfile(splash);
        assertTrue(FirstStartHost.shows(splash, R.id.privacyPolicyWebView));
        // The policy's mail link, on a phone with no mail app (a tablet, say), leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FirstStartHost.followLink(FirstStartHost.openPrivacyPolicy(splash), Uri.parse("mailto:privacy@example.com"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertTrue(FirstStartHost.shows(splash, R.id.privacyPolicyWebView));
        FirstStartHost.agreePrivacyPolicy(splash);
        // Finland's group (the United States' is in OtherModelStartTest).
        assertEquals("EU", SharedPreferenceReaderWriter.getInstance(splash).getString(EnumSharedPreference.agreedPpRegionGroup, ""));
        assertTrue(splash.isFinishing());
        Activity models = FirstStartHost.openNext();
        assertEquals(SelectModelActivity.EnumCase.NEW, ((SelectModelActivity) models).getCase());

        FirstStartHost.pickFirstModel(models);
        assertTrue(FirstStartHost.openNext() instanceof HomeActivity);

        SplashActivity second = FirstStartHost.startSplash();
        assertEquals(HomeActivity.class.getName(), FirstStartHost.nextStartedActivity());
        assertTrue(second.isFinishing());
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
}
