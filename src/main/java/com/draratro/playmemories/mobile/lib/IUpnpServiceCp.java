/*
 * Declares what a bound client can ask of the UPnP control point: picking the network interface,
 * searching for devices, servers and renderers, and driving a renderer's transport, presets and
 * volume. It also covers sending any SOAP action and managing event subscriptions and listeners.
 * Results come back as ints, strings or byte arrays, and most calls name their device by udn. Stub
 * supplies only the binder plumbing; a subclass implements every operation.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * What UpnpServiceCp offers its bound clients: device search, AV transport and rendering control
 * of DLNA renderers, SOAP actions and GENA subscriptions. Stub is the in-process binder that
 * onBind returns.
 */
public interface IUpnpServiceCp extends IInterface {
    void setNwInterface(String ifName);
    void refreshDeviceList(int timeInSecond, String searchTarget);
    void refreshDmsList(int timeInSecond, String searchTarget);
    void refreshDmrList(int timeInSecond, String searchTarget);
    void clearAndRefreshDeviceList(int timeInSecond, String searchTarget);
    void clearAndRefreshDmsList(int timeInSecond, String searchTarget);
    void clearAndRefreshDmrList(int timeInSecond, String searchTarget);
    int getLastError(String udn);
    String getLastErrorMsg(String udn);
    int setAVTransportURI(String udn, int instanceID, String CurrentURI, String CurrentURIMetaData);
    int setNextAVTransportURI(String udn, int instanceID, String nextURI, String nextURIMetaData);
    byte[] getMediaInfo(String udn, int instanceID);
    byte[] getTransportInfo(String udn, int instanceID);
    byte[] getPositionInfo(String udn, int instanceID);
    byte[] getDeviceCapabilities(String udn, int instanceID);
    byte[] getTransportSettings(String udn, int instanceID);
    int stop(String udn, int instanceID);
    int play(String udn, int instanceID, String speed);
    int pause(String udn, int instanceID);
    int seek(String udn, int instanceID, int unit, String target);
    int next(String udn, int instanceID);
    int previous(String udn, int instanceID);
    int setPlayMode(String udn, int instanceID, String newPlayMode);
    String[] getCurrentTransportActions(String udn, int instanceID);
    byte[] getDmsProtocolInfo(String udn);
    byte[] getDmrProtocolInfo(String udn);
    byte[] getProtocolInfo(String udn);
    byte[] listPreset(String udn, int instanceID);
    int selectPreset(String udn, int instanceID, String presetName);
    int getVolume(String udn, int instanceID, String channel);
    int setVolume(String udn, int instanceID, String channel, int desiredVolume);
    int getVolumeDB(String udn, int instanceID, String channel);
    int setVolumeDB(String udn, int instanceID, String channel, int desiredVolume);
    int getMute(String udn, int instanceID, String channel);
    int setMute(String udn, int instanceID, String channel, boolean desiredMute);
    int callSoapAction(String udn, String argServiceType, String action, String[] argInNames, String[] argOutValue);
    int subscribe(String udn, String serviceType);
    int unsubscribe(int mSID);
    void registerGenaListener(IHueyGenaEventListener listener);
    void unregisterGenaListener(IHueyGenaEventListener listener);
    void setWifiMulticastLock(boolean bLock);
    int setProperty(String argName, String argValue);

    /**
     * Stub overrides no transaction handling, so it serves callers in the same process. They reach
     * the implementation through the local interface that the constructor registers.
     */
    abstract class Stub extends Binder implements IUpnpServiceCp {
        public Stub() {
            // Attaching this object under the interface's descriptor makes queryLocalInterface
            // with that descriptor return this object itself, not a proxy.
            attachInterface(this, "com.draratro.playmemories.mobile.lib.IUpnpServiceCp");
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so a client that queries what asBinder returns gets back
            // this same object.
            return this;
        }
    }
}
