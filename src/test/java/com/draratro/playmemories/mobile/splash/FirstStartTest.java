package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.SettingActivity;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.launchmode.EnumLaunchMode;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity;
import com.draratro.playmemories.mobile.home.HomeActivity;
import com.draratro.playmemories.mobile.info.helpguide.HelpGuideActivity;
import com.draratro.playmemories.mobile.info.newsview.list.NewsListActivity;
import com.draratro.playmemories.mobile.notification.EnumIntentRequestCode;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.selectfunction.SelectFunctionActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.camera.StandInCamera;

/**
 * J1: the first start, from the launcher to the camera-model choice and the top screen it opens; later starts, app
 * shortcuts and the new-information notification; leaving the home screen for the device list.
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
        assertTrue(FirstStartHost.shows(splash, R.id.agreement_screen_spinner));
        FirstStartHost.agree(splash);
        FirstStartHost.answerProfile(splash);
        assertTrue(FirstStartHost.shows(splash, R.id.privacyPolicyWebView));
        FirstStartHost.agreePrivacyPolicy(splash);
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
    public void otherModelOpensTheDeviceListAndTheSecondStartToo() {
        Activity models = FirstStartHost.firstStart();
        models.findViewById(R.id.other_model_button).performClick();
        assertTrue(FirstStartHost.openNext() instanceof WiFiActivity);

        FirstStartHost.startSplash();
        assertEquals(WiFiActivity.class.getName(), FirstStartHost.nextStartedActivity());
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
    public void eachShortcutOnceAvailableAndTheNewsNotificationOpenTheirScreens() throws Exception {
        FirstStartHost.openHome();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        assertEquals(Set.of("Help", "Info"), shortcutIds(shortcuts));

        // What opening the power on/off and the location info transfer screens once leaves.
        SharedPreferenceReaderWriter preferences = SharedPreferenceReaderWriter.getInstance(RuntimeEnvironment.getApplication());
        preferences.putBoolean(EnumSharedPreference.Once_Opened_PowerOnOff, true);
        preferences.putBoolean(EnumSharedPreference.Once_Opened_LocationInfoLinkage, true);
        FirstStartHost.startSplash();
        FirstStartHost.openNext();
        assertEquals(Set.of("Help", "Info", "RemotePowerOnOff", "LocationInfoLinkage"), shortcutIds(shortcuts));

        Map<String, String> opened = new HashMap<>();
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            opened.put(shortcut.getId(), screenOpenedBy(shortcut.getIntent()));
        }
        assertEquals(Map.of("Help", HelpGuideActivity.class.getName(), "Info", NewsListActivity.class.getName(),
                "RemotePowerOnOff", PowerOnOffActivity.class.getName(), "LocationInfoLinkage", SettingActivity.class.getName()), opened);

        Intent notificationTap = shadowOf(NotificationUtil.getPendingIntent(true, EnumIntentRequestCode.ForInfoDispatch,
                EnumLaunchMode.FromNotification_NewInfomationReceived)).getSavedIntent();
        assertEquals(NewsListActivity.class.getName(), screenOpenedBy(notificationTap));
    }

    @Test
    public void leavingHomeForTheDeviceListLetsASelectFunctionCameraOpenItsMenu() throws Exception {
        Activity home = FirstStartHost.openHome();
        home.findViewById(R.id.home_add_camera_button).performClick();
        Activity models = FirstStartHost.openNext();
        models.findViewById(R.id.model_select_button_old_ui).performClick();
        AlertDialog change = ShadowAlertDialog.getLatestAlertDialog();
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WiFiActivity deviceList = (WiFiActivity) FirstStartHost.openNext();
        assertTrue(home.isFinishing());
        FirstStartHost.destroyFinished();

        StandInCamera camera = StandInCamera.start("offer=ptpip", "ptp=0");
        try {
            PtpIpCamera selectFunctionCamera = new PtpIpCamera(EnumControlModel.SelectFunction, new DeviceDescription(camera.location()),
                    EnumFunctionMode.CONTENTS_TRANSFER_MODE);
            deviceList.getFunction(EnumControlModel.SelectFunction).run(selectFunctionCamera);
            assertEquals(SelectFunctionActivity.class.getName(), FirstStartHost.nextStartedActivity());
        } finally {
            camera.stop();
        }
    }

    private static Set<String> shortcutIds(ShortcutManager shortcuts) {
        Set<String> ids = new HashSet<>();
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            ids.add(shortcut.getId());
        }
        return ids;
    }

    /** Starts the app by the given intent as the launcher would and returns the screen the top screen opens over itself. */
    private static String screenOpenedBy(Intent intent) {
        FirstStartHost.startSplash(intent);
        FirstStartHost.openNext();
        return FirstStartHost.nextStartedActivity();
    }
}
