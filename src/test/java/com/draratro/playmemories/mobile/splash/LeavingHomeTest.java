/*
 * Checks that leaving the home screen for the device list finishes home, and that once the
 * finished screen is destroyed, a select-function camera's function opens its menu screen. Home is
 * left by going through the model choice and accepting its dialog. FirstStartHost.destroyFinished
 * then plays the system's part for screens that are finishing. A StandInCamera supplies the
 * location for the camera description and is stopped in the finally block.
 */
package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.selectfunction.SelectFunctionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.camera.StandInCamera;

/** Leaving the home screen for the device list finishes it, so a select-function camera opens its menu. */
@RunWith(AppSandboxRunner.class)
public class LeavingHomeTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void leavingHomeForTheDeviceListLetsASelectFunctionCameraOpenItsMenu() throws Exception {
        Activity home = FirstStartHost.openHome();
        // The add-camera button opens the model choice.
        home.findViewById(R.id.home_add_camera_button).performClick();
        Activity models = FirstStartHost.openNext();
        models.findViewById(R.id.model_select_button_old_ui).performClick();
        // The old-UI model button asks for confirmation in an AlertDialog before it leads on to
        // the device list.
        AlertDialog change = ShadowAlertDialog.getLatestAlertDialog();
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WiFiActivity deviceList = (WiFiActivity) FirstStartHost.openNext();
        assertTrue(home.isFinishing());
        // Pauses, stops and destroys every opened screen that is finishing, home among them, so
        // its teardown runs before the camera appears.
        FirstStartHost.destroyFinished();

        // The camera is stopped in the finally block even when an assertion fails.
        StandInCamera camera = StandInCamera.start("offer=ptpip", "ptp=0");
        try {
            PtpIpCamera selectFunctionCamera = new PtpIpCamera(EnumControlModel.SelectFunction, new DeviceDescription(camera.location()),
                    EnumFunctionMode.CONTENTS_TRANSFER_MODE);
            // The device list's function for the select-function model is run directly with that
            // camera.
            deviceList.getFunction(EnumControlModel.SelectFunction).run(selectFunctionCamera);
            // Because home is gone, the function must ask for the select-function menu screen.
            assertEquals(SelectFunctionActivity.class.getName(), FirstStartHost.nextStartedActivity());
        } finally {
            camera.stop();
        }
    }
}
