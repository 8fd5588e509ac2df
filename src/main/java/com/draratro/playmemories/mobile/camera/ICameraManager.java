/*
 * Defines the contract for tracking cameras by group. Cameras are added from device descriptions
 * and returned as insertion-ordered maps keyed by string, and one camera can be marked primary.
 * Listeners registered for a group hear when cameras are found, added or removed, when a
 * connection fails, when the primary camera changes and when a topology switch starts.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;

import java.util.LinkedHashMap;

public interface ICameraManager
{
    void addCamera(final DeviceDescription ddXml);

    void addCamera(final DeviceDescription ddXml, final EnumFunctionMode functionMode);

    void addCamera$1(final DeviceDescription ddXml);

    void addListener(final EnumCameraGroup group, final ICameraManagerListener listener);

    int getCameraNumber(final BaseCamera camera);

    LinkedHashMap<String, BaseCamera> getCameras(final EnumCameraGroup group);

    BaseCamera getPrimaryCamera();

    void removeListener(final EnumCameraGroup group, final ICameraManagerListener listener);

    void setPrimaryCamera(final BaseCamera camera);

    /**
     * The two keys name entries of the map that getCameras returns for the same group.
     */
    void swtichCameras(final EnumCameraGroup group, final String firstKey, final String secondKey);

    /**
     * The reason handed to cameraRemoved; several constants share names with EnumCameraError
     * values, such as UnsupportedVersion and CameraFunctionCanceled.
     */
    public enum EnumRemovalReason
    {
        UnknownError, 
        WifiDisconnection, 
        TransportError, 
        ApplicationSwtiched, 
        SsdpByeBye, 
        Shutdown, 
        CameraFunctionCanceled, 
        UnsupportedVersion, 
        UnsupportedMagicWord, 
        AuthenticationFailed;
    }
    
    public interface ICameraManagerListener
    {
        void primaryCameraChanged(final BaseCamera camera);
        
        void cameraFound(final DeviceDescription ddXml);
        
        void cameraFailedToConnect();
        
        void cameraAdded(final BaseCamera camera);
        
        void cameraRemoved(final BaseCamera camera, final EnumRemovalReason reason);
        
        /**
         * As with applicationSwitchStarted in BaseCamera, the listener returns a result object,
         * and its completed method receives the manager typed as AbstractCameraManager.
         */
        ITopologySwitchResult topologySwitchStarted(final ICameraManager manager);
    }
    
    public interface ITopologySwitchResult
    {
        void completed(final AbstractCameraManager manager);
    }
}
