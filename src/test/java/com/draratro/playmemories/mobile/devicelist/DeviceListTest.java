/*
 * Reaches WiFiActivity the way a user does: a first start through the splash screens,
 * LastTopScreen set to WiFiActivity, then a second splash start whose intent builds the activity.
 * The tests drive it with simulated Wi-Fi scans, dialog buttons, card taps and settings changes.
 * They read the intents it starts from Robolectric shadows and poll the main looper until
 * asynchronous work lands. WebStandInRule records uploads and serves news and add-ons, and
 * MultiCameras holds the StandInCamera instances of the multi-camera test. After each test, the
 * connection is dropped and the activity-context property is cleared.
 */
package com.draratro.playmemories.mobile.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkManager;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.PhoneMediaStore;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.SettingActivity;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.devicelist.controller.PlaybackController;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.info.addon.AddOnListActivity;
import com.draratro.playmemories.mobile.info.cloud.CloudInductionHelper;
import com.draratro.playmemories.mobile.info.helpguide.HelpGuideActivity;
import com.draratro.playmemories.mobile.info.newsview.list.NewsListActivity;
import com.draratro.playmemories.mobile.camera.ApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.multi.MultiCameras;
import com.draratro.playmemories.mobile.multi.TetheringMultiTest;
import com.draratro.playmemories.mobile.multi.wj.WjMultiActivity;
import com.draratro.playmemories.mobile.settings.multi.ApMultiSettingActivity;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity;
import com.draratro.playmemories.mobile.multi.xp.XpMultiActivity;
import com.draratro.playmemories.mobile.settings.SettingsActivity;
import com.draratro.playmemories.mobile.settings.property.ApMultiSettingProperty;
import com.draratro.playmemories.mobile.share.ViewerShareTest;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.v7.contentviewer.grid.ContentViewerGridActivity;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinderFactory;
import com.draratro.playmemories.mobile.qr.QrReaderActivity;
import com.draratro.playmemories.mobile.service.scheduler.work.WifiConnectErrorLogUploadWorker;
import com.draratro.playmemories.mobile.splash.FirstStartHost;
import com.draratro.playmemories.mobile.splash.SplashActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.CameraConnection;
import com.draratro.playmemories.mobile.wificonnection.EnumCameraConnectionStatus;
import com.draratro.playmemories.mobile.wificonnection.EnumErrorReason;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;

import stubs.camera.StandInCamera;

/** The device list: reached from the launcher as the last top screen, its rows, guide and cards. */
@RunWith(AppSandboxRunner.class)
public class DeviceListTest {
    /**
     * The SSID every scan reports; it must come back as the row's name and inside the uploaded
     * log.
     */
    private static final String SSID = "DIRECT-abE1:Stand-in Camera";

    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();
    @Rule
    public final MultiCameras mMulti = new MultiCameras();

    @Before
    public void newProcess() {
        // Clearing the singleton makes the next getInstance build a new reader, so no instance
        // left by an earlier test is reused.
        SharedPreferenceReaderWriter.sInstance = null;
    }

    @After
    public void tearDown() {
        // Only one test sets this property; clearing it keeps later tests on the default contexts.
        System.clearProperty("robolectric.createActivityContexts");
        // Drops any camera a test left connected, then runs the main looper so the work this posts
        // finishes before the next test.
        WifiControlUtil.getInstance().disconnectFromCamera();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first start, then the launcher again with the device list as the last top screen: the screen it opens. */
    private static ActivityController<WiFiActivity> openDeviceList() {
        // A no-op runnable: nothing happens between the first and the second start.
        return openDeviceList(() -> { });
    }

    /** As openDeviceList, with what the user does between the first start and the next. */
    private static ActivityController<WiFiActivity> openDeviceList(final Runnable meanwhile) {
        // The first start: splash, agreement, profile answer and privacy policy, in the order the
        // screens ask for them.
        final SplashActivity splash = FirstStartHost.startSplash();
        FirstStartHost.agree(splash);
        FirstStartHost.answerProfile(splash);
        FirstStartHost.agreePrivacyPolicy(splash);
        // Taking the screen the first start opened off the queue makes the later read see only the
        // second start's intent.
        FirstStartHost.nextStartedActivity();
        // LastTopScreen is written after the first start, so it is the second splash start that
        // routes to WiFiActivity.
        SharedPreferenceReaderWriter.getInstance(splash).putString(EnumSharedPreference.LastTopScreen, "WiFiActivity");
        // The caller's setup runs here, after the first start and before the second, as a user
        // would act between two launches.
        meanwhile.run();
        FirstStartHost.startSplash();
        final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WiFiActivity.class.getName(), intent.getComponent().getClassName());
        // The intent the splash started is built into the activity, so the list sees the same
        // extras it would get from the launcher.
        final ActivityController<WiFiActivity> list = Robolectric.buildActivity(WiFiActivity.class, intent).setup();
        // Idling the main looper lets the work posted during create and resume run before the
        // caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The phone's Wi-Fi scan finds these networks and tells the app. */
    private static void scanFinds(final String... ssids) {
        final Application app = RuntimeEnvironment.getApplication();
        final List<android.net.wifi.ScanResult> results = new ArrayList<>();
        for (String ssid : ssids) {
            // Each result shares one BSSID, WPA2 security, a -40 dBm level and 2412 MHz (channel
            // 1); only the SSID differs.
            results.add(ShadowScanResult.newInstance(ssid, "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -40, 2412));
        }
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(results);
        // The results are set on the WifiManager shadow first, and the broadcast then announces
        // them to the app's receivers.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, each round moving the main looper clock 100 ms and sleeping 50 ms of
     * real time for background threads, which is 20 s of looper time and about 10 s of wall time.
     * It returns quietly on timeout, so callers assert afterwards where it matters.
     */
    private static void waitFor(final java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    @Config(instrumentedPackages = "androidx.work", shadows = PhoneSurfaceView.class)
    public void aScannedCameraIsARowWhoseTapConnectsAndTheRefusedConnectionsLogReachesTheUploadServer() throws Exception {
        // Fine location is granted before the list opens, because Android gives apps Wi-Fi scan
        // results only with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PhoneWifi.turnOn();
        PhoneSurfaceView.backCamera();
        // Each screen has its own context on the display, as on a phone (the code reader's preview asks it).
        System.setProperty("robolectric.createActivityContexts", "true");
        // The property is set before the list is built, so the list gets its own activity context.
        final ActivityController<WiFiActivity> controller = openDeviceList();
        final WiFiActivity list = controller.get();
        scanFinds(SSID);

        final ListView rows = list.findViewById(R.id.ListView_DeviceList);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // populateItems makes the ListView create its rows without a layout pass, so getChildAt(0)
        // exists.
        shadowOf(rows).populateItems();
        assertEquals(SSID, ((TextView) rows.getChildAt(0).findViewById(R.id.camera_name_view)).getText().toString());
        shadowOf(rows).performItemClick(0);
        // The tap records the scanned camera as the connecting one, matched here by its SSID.
        assertEquals(SSID, WifiControlUtil.getInstance().mConnectingCameraInfo.getSsid());

        // From Android 10 on the app joins a camera only with its password: the attempt ends, and the user scans the camera's code.
        waitFor(() -> WifiControlUtil.getInstance().getWifiControlState() == EnumWifiControlState.Idle);
        // The empty loop discards each queued intent until none is left, so no earlier request is
        // read in place of the reader's.
        while (shadowOf(list).getNextStartedActivity() != null) {
            // the screens the list asked for before (the permission request) are behind it now
        }
        WifiConnectTest.scanQrCode(list);
        controller.pause().stop().restart().start().resume(); // the reader closed: the list is in front again

        // The camera refuses the phone: the password is asked again; the user gives up, and is offered the log.
        waitFor(() -> CameraConnection.INSTANCE.getMCurrentConnection().getWifiState() == EnumCameraConnectionStatus.Connecting);
        // Disconnected with AuthenticationError is the refusal the app must answer by asking for
        // the password again.
        CameraConnection.INSTANCE.getMCurrentConnection().changeStatus(EnumCameraConnectionStatus.Disconnected, EnumErrorReason.AuthenticationError);
        waitFor(() -> list.mDialogManager.get(EnumDialogType.Password) != null);
        final AlertDialog password = (AlertDialog) list.mDialogManager.get(EnumDialogType.Password);
        // The negative button on the repeated password request is the user giving up.
        password.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> list.mDialogManager.get(EnumDialogType.CommunicationFailedLogDialog) != null);
        final AlertDialog offer = (AlertDialog) list.mDialogManager.get(EnumDialogType.CommunicationFailedLogDialog);
        assertNotNull("the log is offered", offer);
        // The log shown in the offer must name ConnectionObstacle.
        assertTrue(((TextView) offer.findViewById(R.id.connect_error_log_view)).getText().toString().contains("ConnectionObstacle"));
        // The positive answer accepts the offered log, which is what the upload later sends.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The phone is back on a validated network: the upload work the app enqueued at its start sends the saved log
        // once its minute is up (WorkManager's queue runs in order: once this answers, that work waits its minute).
        PhoneWifi.activeNetworkValidated();
        // Waiting on this query's future lets WorkManager process its queue up to here, so the
        // work enqueued at start is in place before time moves on.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(WifiConnectErrorLogUploadWorker.NAME).get();
        // 61 s of looper time passes the work's one-minute wait.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // The upload runs off the main thread, so the loop sleeps and idles up to 100 times, about
        // 5 s, until the server has a request for that path.
        for (int i = 0; i < 100 && mWeb.web.received.get("/upload/IEM_ERR.php") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The first upload body is decoded as UTF-8 and must contain the failed camera's SSID.
        assertTrue(new String(mWeb.web.received.get("/upload/IEM_ERR.php").get(0), StandardCharsets.UTF_8).contains(SSID));

        // Closed, the list hears no more scans.
        controller.pause().stop().destroy();
        // After destroy, the list's controller must be gone from WifiControlUtil's callbacks.
        assertFalse(WifiControlUtil.getInstance().getMCallbacks().contains(list.mDeviceListController));
        // A scan after destroy is delivered with no assert after it, so the test passes only if
        // handling it does not fail.
        scanFinds(SSID, "DIRECT-cdE2:Other Camera");
    }

    @Test
    public void theListClosedWhileADialogShowsClosesTheDialog() {
        final ActivityController<WiFiActivity> controller = openDeviceList();
        final WiFiActivity list = controller.get();
        // The processing dialog is shown through the dialog manager and fetched back by its type.
        list.mDialogManager.showProcessingDialog();
        final android.app.Dialog processing = list.mDialogManager.get(EnumDialogType.Processing);
        assertTrue(processing.isShowing());
        // finish comes before the lifecycle calls, as when the user closes the screen.
        list.finish();
        controller.pause().stop().destroy();
        // Destroy must dismiss the dialog rather than leave it showing on a closed window.
        assertFalse(processing.isShowing());
    }

    @Test
    public void theClosedListNoLongerHearsOfThePhonesPictures() {
        final ActivityController<WiFiActivity> controller = openDeviceList();
        final PlaybackController playback = controller.get().mPlaybackController;
        controller.pause().stop().destroy();
        // LocalContents is fetched from the application, not from the list, so the playback
        // controller's listener must be removed on destroy.
        assertFalse(LocalContents.getInstance(RuntimeEnvironment.getApplication()).mListeners.contains(playback.mDataChangedListener));
    }

    @Test
    @Config(shadows = TetheringMultiTest.PhoneHotspot.class)
    public void tappingTheEmptyListShowsTheHotspotGuide() {
        final WiFiActivity list = openDeviceList().get();
        // With no cameras found, tapping the connection instruction area opens the hotspot guide.
        list.findViewById(R.id.layout_bodyLayout_ConnectionInstruction).performClick();
        final android.app.Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // The expected text is looked up by its resource id and compared with the guide's upper
        // text view.
        assertEquals(list.getString(2131165617), ((TextView) guide.findViewById(R.id.common_dialog_text_upper)).getText().toString());
    }

    @Test
    public void theCardsOpenTheirScreensAndTheBadgeCountsUnreadNews() throws Exception {
        // The web serves two news items and one add-on; none has been read, so the badge should
        // show 2.
        mWeb.web.news.add(new String[] {"n1", "Firmware update", "A new firmware is out."});
        mWeb.web.news.add(new String[] {"n2", "Autumn photo contest", "Send your best shots."});
        mWeb.web.addOns.add(new String[] {"org.example.addon", "Add-on", "Does more."});
        PhoneSurfaceView.backCamera();
        final Application app = RuntimeEnvironment.getApplication();

        // Bluetooth LE support is declared before the list opens, together with the two
        // preferences set between the starts, so the power on/off and location cards are ready for
        // tapAndAgree.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        final WiFiActivity list = openDeviceList(() -> {
            // Power on/off and location information were turned on for a camera paired over Bluetooth.
            final SharedPreferenceReaderWriter preferences = SharedPreferenceReaderWriter.getInstance(app);
            preferences.putBoolean(EnumSharedPreference.RemotePowerOnOffEnabled, true);
            preferences.putBoolean(EnumSharedPreference.LocationInfoTransferEnabled, true);
        }).get();
        final TextView unread = list.findViewById(R.id.unread_num);
        // The news count arrives asynchronously; waitFor polls for it, and the assert after it
        // fails the test if it never came.
        waitFor(() -> "2".equals(unread.getText().toString()));
        assertEquals("2", unread.getText().toString());
        assertTrue(list.findViewById(R.id.unread_num_layout).isShown());

        assertEquals(NewsListActivity.class.getName(), tap(list, R.id.card_for_news_layout));
        assertEquals(HelpGuideActivity.class.getName(), tap(list, R.id.card_for_help_layout));
        // The add-on card shows only once the add-on list has arrived, so it is waited for before
        // the tap.
        waitFor(() -> list.findViewById(R.id.card_for_add_on_list_layout).isShown());
        assertEquals(AddOnListActivity.class.getName(), tap(list, R.id.card_for_add_on_list_layout));
        // These two cards show a description first; tapAndAgree gives the positive answer and
        // returns the screen that follows.
        assertEquals(PowerOnOffActivity.class.getName(), tapAndAgree(list, R.id.wifi_activity_power_on_off_layout));
        assertEquals(SettingActivity.class.getName(), tapAndAgree(list, R.id.wifi_activity_location_info_transfer_layout));
        tap(list, R.id.wifi_activity_device_list_body_qr_layout);
        // The code card's dialog is answered with button1, the positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final List<String> opened = new ArrayList<>();
        // All started intents are drained, because the reader's intent need not be the first one
        // queued.
        for (Intent started = shadowOf(list).getNextStartedActivity(); started != null; started = shadowOf(list).getNextStartedActivity()) {
            // The first start's notification permission request is among them.
            opened.add(started.getComponent() == null ? started.getAction() : started.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains(QrReaderActivity.class.getName()));
    }

    @Test
    public void withPicturesOnThePhoneTheQuickViewAndCloudCardsOpenTheViewerAndTheCloudAppsStorePage() throws Exception {
        // Shared storage is installed and the image and video read permissions are granted before
        // any picture is put on the phone.
        PhoneMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The cloud app is served as an add-on under the package name CloudInductionHelper uses.
        mWeb.web.addOns.add(new String[] {CloudInductionHelper.PACKAGE_NAME, "Cloud", "Keeps your pictures."});
        final WiFiActivity list = openDeviceList(() -> {
            // A picture is put on the phone; the app's list of them learns of it as the viewer's start tells it
            // (on a phone, a copy's media scan does).
            try {
                ViewerShareTest.putPictureOnThePhone();
                LocalContents.getInstance(RuntimeEnvironment.getApplication()).refresh();
                // The list must hold the one picture before the second start, so the quick view
                // card has something to show.
                waitFor(() -> LocalContents.getInstance(RuntimeEnvironment.getApplication()).getData().size() == 1);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).get();
        // The quick view card appears only once the list's pictures are known, so it is waited for
        // before the tap.
        waitFor(() -> list.findViewById(R.id.card_for_qv_layout).isShown());
        assertEquals(ContentViewerGridActivity.class.getName(), tap(list, R.id.card_for_qv_layout));
        // The add-ons come down as the list opens and the cloud card is settled as it opens: the launcher again.
        waitFor(() -> list.findViewById(R.id.card_for_add_on_list_layout).isShown());
        // The empty loop discards each intent started so far, so the next read gets the second
        // launcher start's intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The screens asked for so far.
        }
        // A second launcher start builds a new WiFiActivity; its cloud card opens a dialog rather
        // than a screen, so tap returns null.
        FirstStartHost.startSplash();
        final WiFiActivity again = Robolectric.buildActivity(WiFiActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertNull(tap(again, R.id.cloud_induction_layout));
        final android.app.Dialog induction = ShadowDialog.getLatestDialog();
        assertTrue(induction.isShowing());
        induction.findViewById(R.id.btn_detail_about_uxp).performClick();
        final Intent store = shadowOf(again).getNextStartedActivity();
        // The detail button starts a Play Store intent whose data ends with the cloud app's
        // package name.
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getDataString().endsWith(CloudInductionHelper.PACKAGE_NAME));
    }

    @Test
    public void withApMultiOverPtpIpTheListStartsThePtpIpMultiScreenAndFollowsTheSettingWithoutANewStart() throws Exception {
        // PTP-IP has a fixed port: each camera serves on its own loopback address.
        mMulti.mCameras.add(StandInCamera.start("offer=ptpip", "host=127.0.0.2", "http=0", "ssdp=0", "name=Camera A", "mac=0000000000a1", "ptpPairing=Necessary", "pictures=0"));
        mMulti.mCameras.add(StandInCamera.start("offer=ptpip", "host=127.0.0.3", "http=0", "ssdp=0", "name=Camera B", "mac=0000000000b2", "ptpPairing=Necessary", "pictures=0"));
        // Clearing the networks leaves ConnectivityManager's shadow with none before the list
        // opens.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        // UPnP device searches are sent to loopback, at the first camera's SSDP port.
        UpnpDeviceFinderFactory.setSearchDestination("127.0.0.1", mMulti.mCameras.get(0).ssdpPort());
        final ActivityController<WiFiActivity> controller = openDeviceList(() -> {
            // AP multi turned on in the settings, with PTP-IP; the cameras answer and wait to be paired.
            final ApMultiSettingActivity setting = Robolectric.buildActivity(ApMultiSettingActivity.class).setup().get();
            ((Switch) setting.findViewById(R.id.ap_multi_setting_switch)).setChecked(true);
            ((RadioButton) setting.findViewById(R.id.ap_multi_setting_ptpip)).setChecked(true);
            // Turning the switch on must replace the camera manager singleton with an
            // ApMultiCameraManager straight away.
            assertTrue(CameraManagerUtil.getInstance() instanceof ApMultiCameraManager);
            for (StandInCamera camera : mMulti.mCameras) {
                // Each camera's description is fetched directly from its location instead of
                // through an SSDP search.
                SsdpUtil.getInstance().doHttpGet(camera.location());
            }
            try {
                // Both cameras must be waiting unpaired before the second start.
                MultiCameras.waitFor(() -> WifiPairingUtil.sInstance.getNotPairedDeviceList().size() == 2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        final WiFiActivity list = controller.get();
        Intent started = shadowOf(list).getNextStartedActivity();
        // The list may already have started the multi screen by itself; if not, its start button
        // is clicked. Either way the intent must name WjMultiActivity.
        if (started == null) {
            final View start = list.findViewById(R.id.wifi_activity_body_layout_connection_instruction_button);
            assertTrue(start.isShown());
            start.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(list).getNextStartedActivity();
        }
        assertEquals(WjMultiActivity.class.getName(), started.getComponent().getClassName());

        // Switched off in the settings, back on the list: the scan list's, whose button opens the model choice.
        setApMulti(controller, 0);
        assertFalse(list.findViewById(R.id.wifi_activity_ap_multi_protocol_text).isShown());
        // With AP multi off, the instruction button opens SelectModelActivity and carries the
        // connect-camera label.
        assertEquals(SelectModelActivity.class.getName(), tap(list, R.id.wifi_activity_body_layout_connection_instruction_button));
        assertEquals(list.getString(R.string.wifi_activity_connect_camera),
                ((TextView) list.findViewById(R.id.wifi_activity_body_layout_connection_instruction_button)).getText().toString());

        // On again with the WebAPI, back on the list: two WebAPI cameras paired before join, and the list (opened from
        // the launcher) goes on to their multi screen.
        setApMulti(controller, R.id.ap_multi_setting_webapi);
        // The two MACs are marked paired before their cameras appear, so they join without a
        // pairing step.
        WifiPairingUtil.updatePairedDeviceList(new ArrayList<>(List.of("0000000000c3", "0000000000d4")));
        mMulti.mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera C", "mac=0000000000c3", "pictures=0"));
        mMulti.mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera D", "mac=0000000000d4", "pictures=0"));
        // Only the two cameras just added, at positions 2 and 3, are fetched.
        for (StandInCamera camera : mMulti.mCameras.subList(2, 4)) {
            SsdpUtil.getInstance().doHttpGet(camera.location());
        }
        final Intent[] multi = new Intent[1];
        // Because of &&, intents are read only once two cameras are known; the assignment keeps
        // the first intent seen after that.
        waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 2
                && (multi[0] = shadowOf(list).getNextStartedActivity()) != null);
        // The cameras are keyed by MAC, so the key set must be exactly the two paired addresses.
        assertEquals(Set.of("0000000000c3", "0000000000d4"), CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).keySet());
        assertEquals(XpMultiActivity.class.getName(), multi[0].getComponent().getClassName());
    }

    /**
     * With the list behind them, the settings' "Connection via access point" screen: AP multi turned on with the
     * protocol of this button, or off (0); Up and Back close both screens and the list comes back to the front.
     */
    private static void setApMulti(final ActivityController<WiFiActivity> list, final int protocol) {
        // The list is paused and stopped, as it would be with settings in front of it.
        list.pause().stop();
        final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        final ListView rows = settings.findViewById(R.id.settingslistview);
        // Every row whose item is an ApMultiSettingProperty is clicked; performItemClick is called
        // with a null view.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof ApMultiSettingProperty) {
                rows.performItemClick(null, i, i);
            }
        }
        // The intent that click started builds the AP multi setting screen.
        final ApMultiSettingActivity setting = Robolectric.buildActivity(ApMultiSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((Switch) setting.findViewById(R.id.ap_multi_setting_switch)).setChecked(protocol != 0);
        // A nonzero protocol is the id of a radio button to check; 0 turns the switch off and
        // leaves the radios alone.
        if (protocol != 0) {
            ((RadioButton) setting.findViewById(protocol)).setChecked(true);
        }
        // Up on the setting screen and Back on settings must leave both finishing.
        shadowOf(setting).clickMenuItem(android.R.id.home);
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(setting.isFinishing() && settings.isFinishing());
        // Restart and resume bring the list to the front, and the looper runs what they post.
        list.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty loop discards each intent started so far, so the caller's next read sees only
        // what follows.
        while (shadowOf(list.get()).getNextStartedActivity() != null) {
            // The screens asked for so far.
        }
    }

    /** Taps a card whose screen opens after its description: the positive answer is given. */
    static String tapAndAgree(final WiFiActivity list, final int id) {
        // A non-null result means the card opened its screen directly; only null means a
        // description dialog came first.
        final String opened = tap(list, id);
        if (opened != null) {
            return opened;
        }
        // button1 is the dialog's positive button, and the screen it starts is read after the
        // looper idles.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Intent started = shadowOf(list).getNextStartedActivity();
        // Null when the positive answer started nothing.
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Taps a card the user sees (it has a size and a word); the screen it opens, or null. */
    private static String tap(final WiFiActivity list, final int id) {
        // A tap is taken half a second after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // A card counts as seen by the user only if it is shown, has a height above zero and holds
        // at least one non-empty text from MultiCameras.texts.
        final View card = list.findViewById(id);
        assertTrue(card.isShown());
        assertTrue(card.getHeight() > 0);
        assertTrue(MultiCameras.texts(card).stream().anyMatch(text -> !text.isEmpty()));
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Intent started = shadowOf(list).getNextStartedActivity();
        // Null when nothing was started or the intent has no component, such as an action-only
        // intent.
        return started == null || started.getComponent() == null ? null : started.getComponent().getClassName();
    }
}
