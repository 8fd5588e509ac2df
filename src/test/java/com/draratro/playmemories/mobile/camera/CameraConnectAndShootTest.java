/*
 * Connects to the camera that the CameraBesidePhone rule offers for remote use. It waits until the
 * Camera held by CameraManagerUtil has started event notification, then drives one-shot operations
 * and property reads and writes over the WebAPI. Every callback answer, success or failure, is
 * appended to mOut, and next() takes answers off its front. Each call in the test is therefore
 * matched, in order, with the answer it produced.
 */
package com.draratro.playmemories.mobile.camera;

import static com.draratro.playmemories.mobile.devicelist.CameraBesidePhone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.WifiConnectTestAccess;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Remote shooting under the remote screen: the Camera the Wi-Fi manager makes for the found camera negotiates
 * versions, polls events, starts recording mode, changes a setting and shoots over the WebAPI.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraConnectAndShootTest {
    @Rule
    public final CameraBesidePhone mStandIn = new CameraBesidePhone("offer=remote", "http=0", "ssdp=0", "ptp=0");
    /**
     * Queue of callback answers in arrival order. Each entry is an operation, a result string, a
     * property value, a candidate list or an error code.
     */
    private final List<Object> mOut = new ArrayList<>();

    @Test
    public void connectsSetsAndShoots() throws Exception {
        WifiConnectTestAccess.connectByPassword("stand-in1");
        // Both checks are needed: the primary camera must first be a Camera, and only then is its
        // mState read.
        waitFor("event notification started", () -> CameraManagerUtil.getInstance().getPrimaryCamera() instanceof Camera
                && ((Camera) CameraManagerUtil.getInstance().getPrimaryCamera()).mState == BaseCamera.EnumCameraState.StartEventNotificationSucceeded);
        final Camera camera = (Camera) CameraManagerUtil.getInstance().getPrimaryCamera();
        // The negotiated application version is 2.1.0, so its major part is 2.
        assertEquals("application 2.1.0", 2, camera.mWebApiVersion.mAppMajorVersion);

        EnumCameraOneShotOperation.StartRecMode.execute(mOperation);
        // StartRecMode gives no String result, so the callback queues the operation itself.
        assertEquals(EnumCameraOneShotOperation.StartRecMode, next());
        // Waiting until getEvent lists actTakePicture means the recording mode has been reported
        // before AvailableApiList is read.
        waitFor("getEvent lists actTakePicture", () -> camera.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actTakePicture));
        // Reading AvailableApiList answers through getValueSucceeded. String.valueOf turns the
        // queued value into text so that the API names can be searched.
        EnumCameraProperty.AvailableApiList.updateValue(mProperty);
        assertTrue(String.valueOf(next()).contains("setExposureMode"));

        final List<IPropertyValue> reported = new ArrayList<>();
        // The listener records the current value each time the property is reported. This is how a
        // change coming back through getEvent is seen.
        EnumCameraProperty.ExposureMode.addListener((c, key) -> reported.add(key.getCurrentValue()));
        EnumCameraProperty.ExposureMode.setValue(mProperty, EnumExposureMode.Aperture);
        assertEquals("set " + EnumExposureMode.Aperture, next());
        waitFor("getEvent reports the new mode", () -> reported.contains(EnumExposureMode.Aperture));
        EnumCameraProperty.ExposureMode.setValue(mProperty, EnumExposureMode.SuperiorAuto);
        // SuperiorAuto is refused, so setValueFailed queues IllegalArgument instead of a "set"
        // answer.
        assertEquals(EnumErrorCode.IllegalArgument, next());

        EnumCameraOneShotOperation.TakePicture.execute(mOperation);
        // TakePicture answers with a URL string, which the callback queues as it is.
        final String url = (String) next();
        try (InputStream in = new URL(url).openStream()) {
            final byte[] head = in.readNBytes(2);
            // A JPEG begins with the bytes FF D8. Each byte is masked with 0xFF because Java bytes
            // are signed, and 0xFF would otherwise compare as -1.
            assertEquals(0xFF, head[0] & 0xFF);
            assertEquals(0xD8, head[1] & 0xFF);
        }
    }

    private final ICameraOneShotOperationCallback mOperation = new ICameraOneShotOperationCallback() {
        @Override
        public void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
            // A String result, such as a picture URL, is kept. Any other result is replaced by the
            // operation, so the test can tell which call answered.
            mOut.add(result instanceof String ? result : operation);
        }

        @Override
        public void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode code) {
            mOut.add(code);
        }
    };

    private final IPropertyKeyCallback mProperty = new IPropertyKeyCallback() {
        @Override
        public void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
            mOut.add(code);
        }

        @Override
        public void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates) {
            // A single value is queued as its object. When only candidates come back, their array
            // is queued as text.
            mOut.add(value != null ? value.objectValue() : Arrays.toString(candidates));
        }

        @Override
        public void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
            mOut.add(code);
        }

        @Override
        public void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
            mOut.add("set " + value);
        }
    };

    /** The next answer a callback got, running the main looper while it waits (up to 20 s). */
    private Object next() throws InterruptedException {
        waitFor("an answer", () -> !mOut.isEmpty());
        return mOut.remove(0);
    }
}
