/*
 * Exercises CameraDb's add, get, update and delete of RegisteredCameraObject rows, looked up by
 * Bluetooth MAC address. A lookup of an unknown or deleted address returns null. A second add for
 * an address that is already stored leaves the first row as it was, and only
 * updateRegisteredCamera replaces it.
 */
package com.draratro.playmemories.mobile.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The registered cameras that pairing stores and the camera list reads back, on the in-memory Realm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraDbTest {
    /**
     * Builds a RegisteredCameraObject with only the address and model name set, which is all the
     * lookups and asserts below read.
     */
    private static RegisteredCameraObject camera(String btMacAddress, String modelName) {
        RegisteredCameraObject camera = new RegisteredCameraObject();
        camera.setBtMacAddress(btMacAddress);
        camera.setModelName(modelName);
        return camera;
    }

    @Test
    public void registeredCameraIsFoundAgainByItsAddressUntilDeleted() {
        // Each test uses its own address (ending in 01 or 02), so a row left by one test cannot
        // satisfy or break the other's lookups.
        CameraDb cameraDb = new CameraDb(RuntimeEnvironment.getApplication());
        cameraDb.addRegisteredCamera(camera("00:11:22:33:44:01", "MODEL-A"));

        RegisteredCameraObject found = cameraDb.getRegisteredCamera("00:11:22:33:44:01");
        assertNotNull(found);
        assertEquals("MODEL-A", found.getModelName());
        // An address that was never added gives null rather than some other row.
        assertNull(cameraDb.getRegisteredCamera("00:11:22:33:44:99"));

        cameraDb.deleteRegisteredCamera("00:11:22:33:44:01");
        assertNull(cameraDb.getRegisteredCamera("00:11:22:33:44:01"));
    }

    @Test
    public void secondRegistrationOfAnAddressKeepsTheFirstUntilUpdated() {
        CameraDb cameraDb = new CameraDb(RuntimeEnvironment.getApplication());
        cameraDb.addRegisteredCamera(camera("00:11:22:33:44:02", "MODEL-A"));
        // The second add for the same address does not overwrite: after adding MODEL-B, get still
        // returns MODEL-A.
        cameraDb.addRegisteredCamera(camera("00:11:22:33:44:02", "MODEL-B"));
        assertEquals("MODEL-A", cameraDb.getRegisteredCamera("00:11:22:33:44:02").getModelName());

        // A fresh object carrying the same address, passed to updateRegisteredCamera, replaces the
        // stored model name with MODEL-B.
        cameraDb.updateRegisteredCamera(camera("00:11:22:33:44:02", "MODEL-B"));
        assertEquals("MODEL-B", cameraDb.getRegisteredCamera("00:11:22:33:44:02").getModelName());
    }
}
