package com.draratro.playmemories.mobile.multi.xp;

import static com.draratro.playmemories.mobile.multi.MultiCameras.contentCount;
import static com.draratro.playmemories.mobile.multi.MultiCameras.idle;
import static com.draratro.playmemories.mobile.multi.MultiCameras.texts;
import static com.draratro.playmemories.mobile.multi.MultiCameras.views;
import static com.draratro.playmemories.mobile.multi.MultiCameras.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.multi.MultiCameras;
import com.draratro.playmemories.mobile.camera.ApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.WifiSingleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.AbstractEeImageDownloader;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.multi.MultiActivityStarter;
import com.draratro.playmemories.mobile.multi.xp.component.controller.MultiLiveview;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.ShootingPanel;
import com.draratro.playmemories.mobile.multi.xp.controller.setting.FNumberSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.settings.multi.ApMultiSettingActivity;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinderFactory;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import com.draratro.playmemories.mobile.AppSandboxRunner;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.camera.StandInCamera;

/**
 * Multi-camera: with AP multi turned on, two stand-in cameras found through the app's own description fetch join
 * the AP multi manager (WebAPI protocol); the WebAPI multi screen lists both and shows both live views,
 * a setting and one shutter press reach each; a camera that drops out is told and leaves the screen. Then the
 * rules under it: a setting the cameras differ on, a camera lost mid-shot.
 */
@RunWith(AppSandboxRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class XpMultiActivityTest {
    @Rule
    public final MultiCameras mMulti = new MultiCameras();
    private final List<StandInCamera> mCameras = mMulti.mCameras;

    /**
     * Two cameras on the phone's access point (camera B with the stand-in options given), AP multi turned on in
     * the settings, the multi screen opened by its starter.
     */
    private XpMultiActivity openMultiScreen(final String... cameraB) throws Exception {
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera A", "mac=0000000000a1", "pictures=0", "serverType=Control with Smartphone", "serverVersion=2.0"));
        final List<String> options = new ArrayList<>(List.of("offer=remote", "http=0", "ssdp=0", "name=Camera B", "mac=0000000000b2", "pictures=0", "serverType=Control with Smartphone", "serverVersion=2.0"));
        options.addAll(List.of(cameraB));
        mCameras.add(StandInCamera.start(options.toArray(new String[0])));
        // The host's own Wi-Fi network can't open sockets on the JVM: the cameras are reached on the default route.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        // The manager's SSDP search goes to this machine instead of the multicast group.
        UpnpDeviceFinderFactory.setSearchDestination("127.0.0.1", mCameras.get(0).ssdpPort());
        // Both are Wi-Fi paired already, as the pairing screen leaves them (their description asks for pairing).
        WifiPairingUtil.updatePairedDeviceList(new ArrayList<>(List.of("0000000000a1", "0000000000b2")));
        // The single-camera manager the app started with gives way when multi-camera control through the
        // access point is turned on in the settings (WebAPI is the default protocol).
        assertTrue(CameraManagerUtil.getInstance() instanceof WifiSingleCameraManager);
        final ApMultiSettingActivity setting = Robolectric.buildActivity(ApMultiSettingActivity.class).setup().get();
        ((Switch) setting.findViewById(R.id.ap_multi_setting_switch)).setChecked(true);
        assertTrue(CameraManagerUtil.getInstance() instanceof ApMultiCameraManager);
        for (StandInCamera camera : mCameras) {
            SsdpUtil.getInstance().doHttpGet(camera.location());
        }
        waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 2);

        new MultiActivityStarter(setting).startActivity();
        final Intent intent = Shadows.shadowOf(setting).getNextStartedActivity();
        assertEquals(XpMultiActivity.class.getName(), intent.getComponent().getClassName());
        final XpMultiActivity activity = Robolectric.buildActivity(XpMultiActivity.class, intent).setup().get();
        idle();
        final View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).stream().anyMatch(t -> t.contains("Camera A")));
        assertTrue(texts(root).stream().anyMatch(t -> t.contains("Camera B")));
        // Both cameras in shooting mode.
        final WebApiEventAggregator events = CameraManagerUtil.getMultiCameraManager().getWebApiEventAggregator(EnumCameraGroup.All);
        waitFor(() -> events.getAggregatedCameraStatus() == EnumCameraStatus.IDLE);
        return activity;
    }

    @Test
    public void bothLiveviewsShowASettingAndOneShutterPressReachEachAndADropOutIsTold() throws Exception {
        final XpMultiActivity activity = openMultiScreen();
        final List<MultiLiveview> liveviews = views(activity.getWindow().getDecorView(), MultiLiveview.class);
        waitFor(() -> liveviews.stream().filter(v -> v.mBitmap != null).count() == 2);
        assertEquals(2, liveviews.stream().filter(v -> v.mBitmap != null).count());

        // The exposure mode chosen in the menu is set on both cameras.
        final ListView menu = activity.findViewById(R.id.listview);
        final int row = exposureModeRow(activity);
        final List<IPropertyValue> candidates = List.of(((AbstractAggregatedProperty) menu.getAdapter().getItem(row)).mValueCandidate);
        Shadows.shadowOf(menu).performItemClick(row);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, candidates.indexOf(EnumExposureMode.Aperture), 0);
        for (StandInCamera camera : mCameras) {
            waitFor(() -> "Aperture".equals(call(camera, "camera", "getExposureMode")));
            assertEquals("Aperture", call(camera, "camera", "getExposureMode"));
        }
        activity.findViewById(R.id.settings_button).performClick();
        idle();

        // One press of the shutter takes a picture on each.
        final View shutter = activity.findViewById(R.id.act_button);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        for (StandInCamera camera : mCameras) {
            waitFor(() -> contentCount(camera) == 1);
            assertEquals(1, contentCount(camera));
        }

        // A camera that drops out is told and leaves the screen; the other stays.
        mCameras.get(1).stop();
        waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 1);
        assertEquals(1, CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Camera B disconnected"));
        final List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.stream().anyMatch(t -> t.contains("Camera A")));
        assertTrue(texts.stream().noneMatch(t -> t.contains("Camera B")));
        assertFalse(activity.isFinishing());
    }

    /** Cameras that report different exposure modes and candidates: the menu shows no value, offers the modes both have, and a choice is set on both. */
    @Test
    public void aSettingTheCamerasDifferOnShowsNoValueAndOffersOnlyWhatBothHave() throws Exception {
        final XpMultiActivity activity = openMultiScreen("exposureMode=Aperture,Program Auto,Manual");
        final ListView menu = activity.findViewById(R.id.listview);
        final int row = exposureModeRow(activity);
        final AbstractAggregatedProperty exposureMode = (AbstractAggregatedProperty) menu.getAdapter().getItem(row);
        assertNull(exposureMode.getCurrentValue());
        assertEquals("", ((TextView) menu.getChildAt(row).findViewById(R.id.settings_menu_current_value)).getText().toString());
        final List<IPropertyValue> candidates = List.of(exposureMode.mValueCandidate);
        assertEquals(Set.of(EnumExposureMode.ProgramAuto, EnumExposureMode.Aperture, EnumExposureMode.Manual), Set.copyOf(candidates));

        Shadows.shadowOf(menu).performItemClick(row);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, candidates.indexOf(EnumExposureMode.Manual), 0);
        for (StandInCamera camera : mCameras) {
            waitFor(() -> "Manual".equals(call(camera, "camera", "getExposureMode")));
            assertEquals("Manual", call(camera, "camera", "getExposureMode"));
        }
    }

    /** A camera lost between the press and its picture: the other still takes its picture, the lost one is told and leaves, nothing waits. */
    @Test
    public void aCameraLostMidShotLeavesTheOtherItsPicture() throws Exception {
        final XpMultiActivity activity = openMultiScreen("lostOn=actTakePicture");
        final View shutter = activity.findViewById(R.id.act_button);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor(() -> contentCount(mCameras.get(0)) == 1);
        assertEquals(1, contentCount(mCameras.get(0)));
        waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 1);
        assertEquals(1, CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Camera B disconnected"));
        assertTrue(texts(activity.getWindow().getDecorView()).stream().noneMatch(t -> t.contains("Camera B")));
        // The shot is over: the processing circle the press put up is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.processing_screen).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** A live-view frame whose payload header declares 200 bytes of padding: the padding is read as 200. */
    @Test
    public void aLiveviewPaddingOf128BytesOrMoreIsReadWhole() {
        final byte[] header = new byte[136];
        header[0] = (byte) 0xFF;
        header[1] = 1;
        header[8] = 0x24;
        header[9] = 0x35;
        header[10] = 0x68;
        header[11] = 0x79;
        header[14] = 100;
        header[15] = (byte) 200;
        final AbstractEeImageDownloader.PayloadHeader parsed = new AbstractEeImageDownloader.PayloadHeader();
        assertTrue(AbstractEeImageDownloader.parseHeader(parsed, header));
        assertEquals(100, parsed.mImageDataSize);
        assertEquals(200, parsed.mPaddingSize);
    }

    /**
     * An aperture stepped to on the slider (opened as the menu's aperture row opens it where program shift is not
     * offered) is set on both cameras; then the circle goes and the slider takes the next step.
     */
    @Test
    public void anApertureSetOnTheSliderLeavesTheSliderFreeForTheNext() throws Exception {
        final XpMultiActivity activity = openMultiScreen();
        final FNumberSettingController fNumber = activity.mController.mControllers.stream().filter(c -> c instanceof ShootingPanel)
                .map(c -> ((ShootingPanel) c).mFNumberSettingController).findFirst().get();
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowFNumber, null, true, EnumCameraGroup.All);
        idle();
        waitFor(() -> fNumber.mCandidates != null);
        final SliderSelectionDialog slider = (SliderSelectionDialog) fNumber.mSelectionDialog;
        slider.mPlus.performClick();
        for (StandInCamera camera : mCameras) {
            waitFor(() -> "2.8".equals(call(camera, "camera", "getFNumber")));
            assertEquals("2.8", call(camera, "camera", "getFNumber"));
        }
        waitFor(() -> slider.mSeekBar.isEnabled());
        assertTrue(slider.mSeekBar.isEnabled());
        assertFalse(fNumber.mIsSettingValue);
        assertEquals(View.GONE, activity.findViewById(R.id.processing_screen).getVisibility());
    }

    /** Opens the menu and gives the row of the exposure mode once its value has come. */
    private static int exposureModeRow(final XpMultiActivity activity) throws InterruptedException {
        activity.findViewById(R.id.settings_button).performClick();
        idle();
        final ListView menu = activity.findViewById(R.id.listview);
        Shadows.shadowOf(menu).populateItems();
        int row = 0;
        while (((AbstractAggregatedProperty) menu.getAdapter().getItem(row)).mKey != EnumCameraProperty.ExposureMode) {
            row++;
        }
        final AbstractAggregatedProperty property = (AbstractAggregatedProperty) menu.getAdapter().getItem(row);
        waitFor(() -> property.mValueCandidate != null);
        return row;
    }

    /** The first result of a method the stand-in answers over its WebAPI. */
    private static Object call(final StandInCamera camera, final String service, final String method) {
        final JSONArray result = MultiCameras.call(camera, service, method, "", "1.0");
        return result == null ? null : result.opt(0);
    }
}
