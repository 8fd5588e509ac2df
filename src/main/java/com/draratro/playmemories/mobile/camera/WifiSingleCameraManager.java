/*
 * Keeps the one camera reached over a single Wi-Fi connection: it finds the camera by SSDP, holds
 * it in the camera map, records each connection in the stored history and removes the camera on
 * disconnection or timeout. The Wi-Fi control callback starts discovery when the phone becomes
 * connected and arms SsdpTimeoutTask. The SSDP callback's cameraFound cancels that timer, creates
 * a Camera or PtpIpCamera and writes the history on a pool thread. When the camera starts an
 * application switch, checkAlive destroys it, marks it in mAliveChecking and searches again;
 * cameraFound then replaces it, or CheckAliveTimeoutTask removes it. mTimer holds at most one
 * pending timeout, and both timer tasks share mAliveChecking with this class.
 */
package com.draratro.playmemories.mobile.camera;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.Consts.CameraType;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.NetworkUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.EnumCameraCategory;
import com.draratro.playmemories.mobile.common.device.ISsdpUtilCallback;
import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;
import com.draratro.playmemories.mobile.common.device.LensInfo;
import com.draratro.playmemories.mobile.common.device.NdefDescription;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionInfoData;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLens;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLensStorage;
import com.draratro.playmemories.mobile.info.connection.ConnectionInfo;
import com.draratro.playmemories.mobile.wifi.WifiSettingUtil;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlErrorType;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.IWifiControlUtilCallback;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;

public final class WifiSingleCameraManager extends AbstractCameraManager {
    /**
     * Milliseconds that discovery after a new Wi-Fi connection may take before SsdpTimeoutTask
     * reports failure: 30000 ms, that is 30 s.
     */
    private static int sSsdpTimeout = 30000;
    /**
     * Milliseconds the re-search in checkAlive may take before CheckAliveTimeoutTask removes the
     * camera, also 30 s.
     */
    private static int sCheckAliveTimeout = 30000;

    /**
     * Holds only the latest timeout. clearTimer cancels it and each schedule makes a new Timer,
     * because a cancelled java.util.Timer accepts no more tasks.
     */
    private Timer mTimer;
    /**
     * The camera that checkAlive destroyed and is now looking for again; it is non-null only
     * during that check. While it is set, cameraMissing ignores losses and destroyCamera skips
     * removing the listener. cameraFound, CheckAliveTimeoutTask, onCameraDisconnected and destroy
     * reset it to null.
     */
    Camera mAliveChecking;

    private final IWifiControlUtilCallback mWifiControlUtilCallback;
    private final Camera.ICameraListener mCameraListener;
    /**
     * Given to SsdpUtil for each discovery run, both after a new connection and in checkAlive.
     */
    final ISsdpUtilCallback mDeviceDiscoverUtilCallback;

    /**
     * The three callbacks are built before registering with WifiControlUtil at the end, so a state
     * change reported right after registration already finds mDeviceDiscoverUtilCallback set.
     */
    public WifiSingleCameraManager() {
        super();
        mWifiControlUtilCallback = new IWifiControlUtilCallback() {
            @Override
            public final void onConnectionStatusChanged(final EnumWifiControlState oldState, final EnumWifiControlState newState, final String connectedSSID) {
                // Handling ends here unless the assert helper accepts newState as non-null.
                if (!AdbAssert.isNotNullThrow$75ba1f9f(newState)) {
                    return;
                }
                AdbLog.anonymousTrace$70a742d2("IWifiControlUtilCallback");

                switch (newState) {
                case DirectConnected:
                case Connected:
                    // Only a change into a connected state starts discovery: oldState is null (the
                    // first report) or a state whose isConnected() is false. A Connected report
                    // that follows another connected state does nothing.
                    if (oldState == null || !oldState.isConnected()) {
                        // A camera whose SSID is of the multi kind has other cameras on its network: the
                        // camera-AP multi manager takes over, once the Wi-Fi control has told every callback.
                        if (EnumDeviceType.MULTI.isNowConnected()) {
                            // The switch is posted to the UI thread, and this manager starts
                            // neither discovery nor a timeout for this connection.
                            ThreadUtil.postToUiThread(CameraManagerUtil::switchManager);
                            break;
                        }
                        // Network setup and the SSDP start run on a pool thread, so this callback
                        // returns at once.
                        GUIUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                NetworkUtil.initializeForOpenConnection();

                                final SsdpUtil ssdpUtil = SsdpUtil.getInstance();
                                final ISsdpUtilCallback ssdpUtilCallback = WifiSingleCameraManager.this.mDeviceDiscoverUtilCallback;
                                AdbLog.trace$1b4f7664();
                                // If SsdpUtil refuses another discovery for this callback, nothing
                                // is searched, and only SsdpTimeoutTask will end the attempt.
                                if (!ssdpUtil.canStartDiscovery(ssdpUtilCallback)) {
                                    AdbAssert.shouldNeverReachHere$552c4e01();
                                } else {
                                    ssdpUtil.initializeDiscovery(ssdpUtilCallback);
                                    // A known device description URL lets SsdpUtil fetch the
                                    // description directly by HTTP GET instead of multicasting an
                                    // M-SEARCH.
                                    if (NdefDescription.getInstance().getDeviceDescriptionURL() != null) {
                                        ssdpUtil.doHttpGet(NdefDescription.getInstance().getDeviceDescriptionURL());
                                    } else {
                                        ssdpUtil.startMSearch();
                                    }
                                }
                            }
                        });
                        // This is scheduled right after posting, so the 30 s count starts at the
                        // connection report, not when the pool thread begins searching. Any
                        // earlier timeout is cancelled first.
                        WifiSingleCameraManager.this.clearTimer();
                        WifiSingleCameraManager.this.mTimer = new Timer();
                        WifiSingleCameraManager.this.mTimer.schedule(new SsdpTimeoutTask(WifiSingleCameraManager.this), sSsdpTimeout);
                    }
                default:
                    break;
                }
            }

            @Override
            public final void onConnectionError(final String connectingSSID, final EnumWifiControlErrorType errorType) {
            }

            @Override
            public final void onScanResultAvailable() {
            }

            @Override
            public final void onCameraDisconnected(final boolean isDueToUserAction) {
                AdbLog.anonymousTrace("IWifiControlUtilCallback");

                // Discovery stops whether or not a camera is held; the rest runs only when there
                // is a primary camera.
                SsdpUtil.getInstance().stopDiscovery();
                if (WifiSingleCameraManager.this.mPrimary != null) {
                    // The control model is read before removeCamera, so the reconnect check below
                    // uses the camera that was just removed.
                    final EnumControlModel controlModel = WifiSingleCameraManager.this.mPrimary.mModel;
                    WifiSingleCameraManager.this.removeCamera(WifiSingleCameraManager.this.mPrimary, ICameraManager.EnumRemovalReason.WifiDisconnection);
                    // Ending any alive check here makes a pending CheckAliveTimeoutTask return
                    // without removing anything.
                    WifiSingleCameraManager.this.mAliveChecking = null;

                    // Reconnection is asked for only when the user did not cause the drop and the
                    // camera was in RemoteShooting or DlnaPullContentTransfer. A RemoteShooting
                    // camera lost without user action gets reconnect(); the same camera
                    // disconnected by the user does not.
                    if (!isDueToUserAction) {
                        if (controlModel == EnumControlModel.RemoteShooting || controlModel == EnumControlModel.DlnaPullContentTransfer) {
                            AdbLog.trace();
                            WifiControlUtil.getInstance().reconnect();
                        }
                    }
                }
            }
        };
        // Of these camera events, only applicationSwitchStarted acts; the others are ignored by
        // this manager.
        mCameraListener = new Camera.ICameraListener() {
            @Override
            public final void connected() {
            }

            @Override
            public final void webApiEnabled(final BaseCamera camera) {
            }

            @Override
            public final void startEventNotificationSucceeded(final BaseCamera camera) {
            }

            @Override
            public final void startEventNotificationFailed(final Camera.EnumCameraError error) {
            }

            @Override
            public final void getVersionSucceeded() {
            }

            @Override
            public final void getVersionFailed(final BaseCamera camera, final Camera.EnumCameraError error) {
            }

            @Override
            public final void disconnected(final BaseCamera camera, final Camera.EnumCameraError error) {
            }

            // Collection.contains matches by equals against the map's values, not by key.
            private boolean isContainedSameObject(final BaseCamera camera) {
                synchronized (AbstractCameraManager.class) {
                    final Collection<?> cameras = WifiSingleCameraManager.this.mCameras.values();
                    return cameras.contains(camera);
                }
            }

            @Override
            public final Camera.IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera) {
                // Uses the same class-wide lock as the discovery callbacks, so this map read does
                // not interleave with cameraFound or cameraMissing. An unknown camera, or a Wi-Fi
                // link that is not connected, leaves the method only returning null.
                synchronized (AbstractCameraManager.class) {
                    AdbLog.anonymousTrace$70a742d2("ICameraListener");
                    if (this.isContainedSameObject(camera)) {
                        if (WifiControlUtil.getInstance().getWifiControlState().isConnected()) {
                            // checkAlive repeats the connected check under its own instance lock
                            // before tearing the camera down.
                            WifiSingleCameraManager.this.checkAlive();
                        }
                    }
                    return null;
                }
            }

            @Override
            public final void authenticationSucceeded() {
            }

            @Override
            public final void authenticationFailed(final BaseCamera camera, final Camera.EnumCameraError error) {
            }
        };
        mDeviceDiscoverUtilCallback = new ISsdpUtilCallback() {
            @Override
            public final void cameraFound(final EnumControlModel controlModel, final DeviceDescription deviceXml) {
                synchronized (AbstractCameraManager.class) {
                    AdbLog.anonymousTrace$70a742d2("IDeviceDiscoverUtilCallback");

                    // timestamp
                    App.getInstance().addTimeLog$552c4e01();

                    // A found camera ends whichever timeout is pending, SSDP or alive check, and
                    // stops further discovery.
                    WifiSingleCameraManager.this.clearTimer();
                    SsdpUtil.getInstance().stopDiscovery();
                    // The camera destroyed by checkAlive is removed with reason
                    // ApplicationSwtiched, ending the check, before the MAC lookup below.
                    if (WifiSingleCameraManager.this.mAliveChecking != null) {
                        WifiSingleCameraManager.this.removeCamera(WifiSingleCameraManager.this.mAliveChecking, ICameraManager.EnumRemovalReason.ApplicationSwtiched);
                        WifiSingleCameraManager.this.mAliveChecking = null;
                    }
                    // A MAC already in the map means this camera is known, so nothing is added and
                    // no history is written again.
                    if (!WifiSingleCameraManager.this.mCameras.containsKey(deviceXml.getMacAddress())) {
                        // The control model picks the transport: PTP-IP models get a PtpIpCamera,
                        // all others a Camera.
                        final BaseCamera camera = EnumControlModel.isPtpIpCamera(controlModel) ? new PtpIpCamera(controlModel, deviceXml, null) : new Camera(controlModel, deviceXml);
                        WifiSingleCameraManager.this.addCamera(deviceXml.getMacAddress(), camera);
                        // History files are read and written on a pool thread, after and outside
                        // the class lock held here.
                        GUIUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                if (deviceXml == null) {
                                    AdbAssert.shouldNeverReachHere$552c4e01();
                                    return;
                                }

                                // Create the array of camera lens for compatibility with formers
                                final ConnectionInfo connectionInfo = ConnectionInfo.deserialize();
                                final CameraConnectionLensStorage lensInfoListStorage = CameraConnectionLensStorage.deserialize();
                                // This is set only when both stores loaded, the connection history
                                // has entries, and the lens storage list is null or empty. For
                                // example, 3 stored connections and 0 lens entries give true; 3
                                // and 2 give false.
                                boolean constructLensInfoList = false;
                                if (null == connectionInfo) {
                                    AdbAssert.shouldNeverReachHere$552c4e01();
                                } else if (null == lensInfoListStorage) {
                                    AdbAssert.shouldNeverReachHere$552c4e01();
                                } else if (connectionInfo.get() != null && connectionInfo.get().size() > 0) {
                                    if (lensInfoListStorage.get() == null || lensInfoListStorage.get().size() <= 0) {
                                        AdbLog.debug$16da05f7("CONNECTION_INFO");
                                        constructLensInfoList = true;
                                    }
                                }

                                if (constructLensInfoList) {
                                    AdbLog.debug$16da05f7("CONNECTION_INFO");
                                    if (null == connectionInfo) {
                                        AdbAssert.shouldNeverReachHere$552c4e01();
                                    } else if (null == lensInfoListStorage) {
                                        AdbAssert.shouldNeverReachHere$552c4e01();
                                    } else if (lensInfoListStorage.get() == null || lensInfoListStorage.get().size() <= 0) {
                                        if (null == connectionInfo) {
                                            AdbAssert.shouldNeverReachHere$552c4e01();
                                        } else if (null == lensInfoListStorage) {
                                            AdbAssert.shouldNeverReachHere$552c4e01();
                                        } else if (connectionInfo.get() == null) {
                                            AdbAssert.shouldNeverReachHere$552c4e01();
                                        } else {
                                            // Each old connection entry becomes one lens entry. It
                                            // holds a single LensInfo made from the entry's lens
                                            // model number and firmware, with an empty nickname
                                            // and an empty lens model name.
                                            for (final CameraConnectionInfoData connectionInfoData : connectionInfo.get()) {
                                                if (null == connectionInfoData) {
                                                    AdbAssert.shouldNeverReachHere$552c4e01();
                                                    continue;
                                                }

                                                if (null == lensInfoListStorage) {
                                                    AdbAssert.shouldNeverReachHere$552c4e01();
                                                    continue;
                                                }

                                                final ArrayList<LensInfo> listOfOnlyOneLensInfo = new ArrayList<LensInfo>();
                                                final String lensNickname = "";
                                                final String lensModelNumber = connectionInfoData.getLensModelNumber();
                                                final String lensFirmwareVersion = connectionInfoData.getLensFwVersion();
                                                final LensInfo lensInfo = new LensInfo(lensModelNumber, lensFirmwareVersion, lensNickname);
                                                listOfOnlyOneLensInfo.add(lensInfo);

                                                final String cameraName = connectionInfoData.getModelName();
                                                final GregorianCalendar latestCalendar = connectionInfoData.getLatestDate();
                                                final String macAddress = connectionInfoData.getMacAddress();
                                                final String cameraFirmwareVersion = connectionInfoData.getFwVersion();
                                                final String lensModelName = "";
                                                final String lensModelNumber2 = connectionInfoData.getLensModelNumber();
                                                final String lensFirmwareVersion2 = connectionInfoData.getLensFwVersion();
                                                final CameraType convertedCameraType = connectionInfoData.getCameraType();
                                                String category = null;
                                                // Maps the stored camera type to a category name.
                                                // CYBER becomes DSC, E_MNT and A_MNT both become
                                                // ILC, LSC, CAM, PXC and RX0 keep their own, and
                                                // everything else becomes OTHER.
                                                switch (convertedCameraType) {
                                                    case LSC:
                                                        category = EnumCameraCategory.LSC.toString();
                                                        break;
                                                    case CAM:
                                                        category = EnumCameraCategory.CAM.toString();
                                                        break;
                                                    case PXC:
                                                        category = EnumCameraCategory.PXC.toString();
                                                        break;
                                                    case CYBER:
                                                        category = EnumCameraCategory.DSC.toString();
                                                        break;
                                                    case E_MNT:
                                                    case A_MNT:
                                                        category = EnumCameraCategory.ILC.toString();
                                                        break;
                                                    case RX0:
                                                        category = EnumCameraCategory.RX0.toString();
                                                        break;
                                                    case BLOGGIE:
                                                    case OTHER:
                                                    case UNSUPPORTED:
                                                    case NOT_SUPPORTED_YET:
                                                        category = EnumCameraCategory.OTHER.toString();
                                                        break;
                                                    default:
                                                        category = EnumCameraCategory.OTHER.toString();
                                                        break;
                                                }
                                                final CameraConnectionLens lens = new CameraConnectionLens(cameraName,
                                                        latestCalendar,
                                                        macAddress,
                                                        cameraFirmwareVersion,
                                                        listOfOnlyOneLensInfo,
                                                        lensModelNumber2,
                                                        lensFirmwareVersion2,
                                                        lensModelName,
                                                        category);
                                                lensInfoListStorage.add(lens);
                                            }
                                            AdbLog.debug$16da05f7("CONNECTION_INFO");
                                            CameraConnectionHistory.showLensInfoList(lensInfoListStorage);
                                        }
                                    }
                                    // The storage is written back whenever migration was chosen,
                                    // even when the inner loop added nothing.
                                    CameraConnectionLensStorage.serialize(lensInfoListStorage);
                                }

                                // One timestamp, the current time, goes into both the connection
                                // record and the lens record below.
                                final GregorianCalendar latestCalendar = new GregorianCalendar();
                                final Date now = new Date();
                                latestCalendar.setTime(now);
                                // Record this connection in the connection history
                                final String cameraModelName = CameraConnectionHistory.getProductName(deviceXml);
                                final String ssid = WifiUtil.getCurrentlyConnectedSsid(true);
                                final String macAddress = deviceXml.getMacAddress();
                                final String cameraFwVersion = CameraConnectionHistory.figureOutFirmwareVersion(deviceXml);
                                final ArrayList<InstalledPlayMemoriesCameraApps> installedApplist = deviceXml.mDidXml.mDeviceInfo.mInstalledCameraAppsList;
                                final String platformVersion = deviceXml.mDidXml.mDeviceInfo.mCameraAppsPlatformVersion;
                                final String lensModelNumber = deviceXml.mDidXml.mDeviceInfo.mLensModelNumber;
                                final String lensFwVersion = deviceXml.mDidXml.mDeviceInfo.mLensFirmwareVersion;

                                // The category string from the device description picks the device
                                // type, and a null or empty one falls back to the SSID. For
                                // example, "ILCE" gives E_MNT, "ILCA" gives A_MNT and an unlisted
                                // value gives OTHER.
                                EnumDeviceType deviceType = EnumDeviceType.OTHER;
                                final String deviceCategory = deviceXml.mDidXml.mDeviceInfo.mCategory;
                                if (TextUtils.isEmpty(deviceCategory)) {
                                    deviceType = EnumDeviceType.getDeviceTypeFromSsid(WifiUtil.getCurrentlyConnectedSsid(true));
                                } else {
                                    switch (deviceCategory) {
                                    case "DSC":
                                        deviceType = EnumDeviceType.CYBER;
                                        break;
                                    case "LSC":
                                        deviceType = EnumDeviceType.LSC;
                                        break;
                                    case "CAM":
                                        deviceType = EnumDeviceType.CAM;
                                        break;
                                    case "PXC":
                                        deviceType = EnumDeviceType.PXC;
                                        break;
                                    case "ILCA":
                                        deviceType = EnumDeviceType.A_MNT;
                                        break;
                                    case "ILCE":
                                        deviceType = EnumDeviceType.E_MNT;
                                        break;
                                    case "RX0":
                                        deviceType = EnumDeviceType.RX0;
                                        break;
                                    default:
                                        deviceType = EnumDeviceType.OTHER;
                                        break;
                                    }
                                }

                                // Device type maps to stored camera type by matching name, with
                                // OTHER as the default. BLOGGIE, UNSUPPORTED and NOT_SUPPORTED_YET
                                // can come only from the SSID path, because the category switch
                                // above never yields them.
                                final CameraType convertedCameraType;
                                switch (deviceType) {
                                case BLOGGIE:
                                    convertedCameraType = CameraType.BLOGGIE;
                                    break;
                                case CYBER:
                                    convertedCameraType = CameraType.CYBER;
                                    break;
                                case LSC:
                                    convertedCameraType = CameraType.LSC;
                                    break;
                                case CAM:
                                    convertedCameraType = CameraType.CAM;
                                    break;
                                case PXC:
                                    convertedCameraType = CameraType.PXC;
                                    break;
                                case E_MNT:
                                    convertedCameraType = CameraType.E_MNT;
                                    break;
                                case A_MNT:
                                    convertedCameraType = CameraType.A_MNT;
                                    break;
                                case RX0:
                                    convertedCameraType = CameraType.RX0;
                                    break;
                                case UNSUPPORTED:
                                    convertedCameraType = CameraType.UNSUPPORTED;
                                    break;
                                case NOT_SUPPORTED_YET:
                                    convertedCameraType = CameraType.NOT_SUPPORTED_YET;
                                    break;
                                default:
                                    convertedCameraType = CameraType.OTHER;
                                    break;
                                }
                                final boolean isAvailable = deviceXml.mDidXml.mIsAvailable;
                                final CameraConnectionInfoData connectionInfoData = new CameraConnectionInfoData(cameraModelName,
                                        latestCalendar,
                                        ssid,
                                        macAddress,
                                        cameraFwVersion,
                                        installedApplist,
                                        platformVersion,
                                        lensModelNumber,
                                        lensFwVersion,
                                        convertedCameraType,
                                        isAvailable);
                                // Appends this connection to the history loaded at the start of
                                // the task, then saves it.
                                connectionInfo.add(connectionInfoData);
                                ConnectionInfo.serialize(connectionInfo);

                                // Record the camera and its lens in the lens storage
                                final String cameraModelName2 = CameraConnectionHistory.getProductName(deviceXml);
                                final String macAddress2 = deviceXml.getMacAddress();
                                final String cameraFwVersion2 = CameraConnectionHistory.figureOutFirmwareVersion(deviceXml);
                                // Unlike migrated entries, this lens record starts with an empty
                                // LensInfo list; the lens data travels in the separate model
                                // number, firmware and model name arguments.
                                final ArrayList<LensInfo> multipleLensInfo = new ArrayList<LensInfo>();
                                final String lensModelNumber2 = deviceXml.mDidXml.mDeviceInfo.mLensModelNumber;
                                final String lensFwVersion2 = deviceXml.mDidXml.mDeviceInfo.mLensFirmwareVersion;
                                final String modelName2 = deviceXml.mDidXml.mDeviceInfo.mLensModelName;
                                // The category here comes from EnumCameraCategory.getCategory on
                                // the description, not from the switch above.
                                final String category = EnumCameraCategory.getCategory(deviceXml).name();
                                final CameraConnectionLens lens2 = new CameraConnectionLens(cameraModelName2,
                                        latestCalendar,
                                        macAddress2,
                                        cameraFwVersion2,
                                        multipleLensInfo,
                                        lensModelNumber2,
                                        lensFwVersion2,
                                        modelName2,
                                        category);
                                // This goes into the same storage object that migration may just
                                // have filled and saved, so both kinds of entry are written
                                // together.
                                lensInfoListStorage.add(lens2);
                                CameraConnectionLensStorage.serialize(lensInfoListStorage);
                            }
                        });
                    }
                }
            }

            @Override
            public final void cameraMissing(final String mac) {
                synchronized (AbstractCameraManager.class) {
                    AdbLog.anonymousTrace$70a742d2("IDeviceDiscoverUtilCallback");
                    // A MAC this manager does not hold is ignored.
                    final BaseCamera camera = WifiSingleCameraManager.this.getCameras().get(mac);
                    if (camera != null) {
                        // During an alive check the camera was destroyed on purpose and is being
                        // searched for again. Its loss is then left to cameraFound or
                        // CheckAliveTimeoutTask.
                        if (WifiSingleCameraManager.this.mAliveChecking == null) {
                            WifiSingleCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.SsdpByeBye);
                        }
                    }
                }
            }
        };
        AdbLog.trace$1b4f7664();
        // Undone in destroy() once the base class agrees to be destroyed.
        WifiControlUtil.getInstance().registerCallback(this.mWifiControlUtilCallback);
    }

    @Override
    public final void destroyCamera(final BaseCamera camera, final ICameraManager.EnumRemovalReason reason) {
        AdbLog.trace$1b4f7664();

        // checkAlive already detached the listener from the alive-checking camera, so only other
        // cameras lose it here before the base class's destroyCamera runs.
        if (this.mAliveChecking == null || !camera.equals(this.mAliveChecking)) {
            camera.removeListener(this.mCameraListener);
        }

        super.destroyCamera(camera, reason);
    }

    /**
     * cancel drops any scheduled task and ends the timer thread, purge empties its queue, and the
     * null marks that no timeout is pending. With no timer, it does nothing.
     */
    private void clearTimer() {
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer.purge();
            this.mTimer = null;
        }
    }

    @Override
    public final Camera.ICameraListener getCameraListener() {
        return this.mCameraListener;
    }

    /**
     * Searches for a camera on the network the phone is on now (the one-time connection), reporting
     * it as cameraFound does after a Wi-Fi connection.
     */
    public final void startMSearch() {
        final SsdpUtil ssdpUtil = SsdpUtil.getInstance();
        // Unlike discovery after a connection, this arms no timeout and does nothing if SsdpUtil
        // will not start a discovery for this callback.
        if (ssdpUtil.canStartDiscovery(this.mDeviceDiscoverUtilCallback)) {
            ssdpUtil.initializeDiscovery(this.mDeviceDiscoverUtilCallback);
            ssdpUtil.startMSearch();
        }
    }

    public final void stopMSearch() {
        // Stops the shared SsdpUtil discovery; any pending timeout stays scheduled.
        SsdpUtil.getInstance().stopDiscovery();
    }

    /** The one camera of single mode is camera 1. */
    @Override
    public final int getCameraNumber(final BaseCamera camera) {
        return 1;
    }

    @Override
    public final BaseCamera.IPtpIpCameraListener getPtpIpCameraListener() {
        return null;
    }

    @Override
    public final synchronized boolean destroy() {
        AdbLog.trace();

        // When the base class refuses, this returns false and the Wi-Fi callback stays registered.
        // Otherwise it stops Wi-Fi notifications and ends any alive check.
        if (!super.destroy()) {
            return false;
        }
        WifiControlUtil.getInstance().unregisterCallback(this.mWifiControlUtilCallback);
        this.mAliveChecking = null;
        return true;
    }

    /**
     * Requires mPrimary to be a non-null Camera, since it is cast and used directly. The listener
     * is detached before destroy, so the camera's own teardown events do not reach this manager.
     * The re-search starts only in destroyed().
     */
    private synchronized void checkAlive() {
        if (!WifiControlUtil.getInstance().getWifiControlState().isConnected()) {
            return;
        }
        AdbLog.trace();
        this.mAliveChecking = (Camera) this.mPrimary;
        this.mAliveChecking.removeListener(this.mCameraListener);
        this.mAliveChecking.destroy(new Camera.ICameraDestroyCallback() {
            @Override
            public final void destroyed() {
                // onCameraDisconnected or destroy may have ended the check before the teardown
                // finished; then no search or timeout is started.
                if (WifiSingleCameraManager.this.mAliveChecking == null) {
                    return;
                }

                AdbLog.anonymousTrace("ICameraDestroyCallback");
                final SsdpUtil ssdpUtil = SsdpUtil.getInstance();
                final ISsdpUtilCallback ssdpUtilCallback = WifiSingleCameraManager.this.mDeviceDiscoverUtilCallback;
                AdbLog.trace$1b4f7664();
                // If SsdpUtil refuses, no search runs, but the timeout below is still armed, so
                // CheckAliveTimeoutTask removes the camera after 30 s.
                if (!ssdpUtil.canStartDiscovery(ssdpUtilCallback)) {
                    AdbAssert.shouldNeverReachHere$552c4e01();
                } else {
                    ssdpUtil.initializeDiscovery(ssdpUtilCallback);
                    ssdpUtil.startMSearch();
                }

                // Replaces any pending timeout with one lasting sCheckAliveTimeout, 30000 ms
                // counted from the end of the teardown.
                WifiSingleCameraManager.this.clearTimer();
                WifiSingleCameraManager.this.mTimer = new Timer();
                WifiSingleCameraManager.this.mTimer.schedule(new CheckAliveTimeoutTask(WifiSingleCameraManager.this), sCheckAliveTimeout);
            }
        });
    }
}
