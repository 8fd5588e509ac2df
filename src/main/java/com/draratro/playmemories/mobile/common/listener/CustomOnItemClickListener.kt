/*
 * Handles a tap on a camera row by checking Wi-Fi, location and the current network before
 * choosing how to reach the tapped camera. Taps are ignored while the activity is finishing or its
 * action lock is held. Otherwise the lock is taken first and released with a delay at the end, so
 * a burst of taps starts one attempt. Every outcome goes through the SingleDeviceListController5
 * controller: a Wi-Fi-off or location-off dialog, communication over the current network, or a
 * disconnect followed by a multi-camera activity or a single-camera connect.
 */
package com.draratro.playmemories.mobile.common.listener

import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil
import com.draratro.playmemories.mobile.database.realm.MyCameraObject
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.SingleDeviceListController5
import com.draratro.playmemories.mobile.multi.MultiActivityStarter
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import com.draratro.playmemories.mobile.wificonnection.ConnectionObserver
import com.draratro.playmemories.mobile.wificonnection.WifiUtil

abstract class CustomOnItemClickListener(val mActivity: CommonActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (!this.mActivity.isFinishing) {
            val commonActivity = mActivity
            // canAction and setActionDisable pair with setDelayActionEnable below, so a tap
            // arriving in between is dropped, not queued.
            if (commonActivity.canAction()) {
                commonActivity.setActionDisable()
                // Clicks are always handled as the device list's listener
                val singleDeviceListController5 = this as SingleDeviceListController5
                // With Wi-Fi off no connection is possible, so open dialogs are cleared and only
                // the Wi-Fi-off dialog is shown.
                if (!ConnectionObserver.isWifiOn()) {
                    singleDeviceListController5.controller.mActivity.dismissAllDialogs()
                    ContextManager.sInstance.showWifiChangedToOffDialog(singleDeviceListController5.controller.mActivity, null)
                } else {
                    // A null parent or a null item at the tapped position is reported, and no
                    // connection is attempted.
                    val listView = parent as ListView?
                    if (listView == null) {
                        GooglePlayServicesSettingUtil.shouldNeverReachHere("clicked view is not listview")
                    } else {
                        val myCameraObject = listView.getItemAtPosition(position) as MyCameraObject?
                        if (myCameraObject == null) {
                            GooglePlayServicesSettingUtil.shouldNeverReachHere("clicked view is invalid")
                        } else {
                            val isWifiConnected = WifiUtil.isWifiConnected()
                            if (!isWifiConnected) {
                                // On Android P and later this path needs GPS on, while earlier
                                // versions skip the check; any existing camera link is dropped
                                // before the new attempt.
                                if (!BuildImage.isAndroidPLater() || CommonLocationSettingUtil.isGpsEnabled()) {
                                    WifiControlUtil.getInstance().disconnectFromCamera(true)
                                    if (CameraManagerUtil.isTetheringMultiMode()) {
                                        MultiActivityStarter(singleDeviceListController5.controller.mActivity).startActionCamMultiActivity()
                                    } else {
                                        singleDeviceListController5.controller.connectCamera(myCameraObject)
                                    }
                                } else {
                                    singleDeviceListController5.controller.mActivity.dismissAllDialogs()
                                    ContextManager.sInstance.showLocationChangedToOffDialog(singleDeviceListController5.controller.mActivity, null)
                                }
                            } else {
                                // A null SSID becomes an empty string, so the checks below only
                                // tell empty from named.
                                val currentlyConnectedSsid = WifiUtil.getCurrentlyConnectedSsid(true) ?: ""
                                // If the phone is already on the tapped camera's network,
                                // communication starts without reconnecting.
                                if (!currentlyConnectedSsid.isEmpty() && myCameraObject.ssid == currentlyConnectedSsid) {
                                    singleDeviceListController5.controller.startCommunicationWithCamera(currentlyConnectedSsid)
                                } else if (currentlyConnectedSsid.isEmpty() || "<unknown ssid>" == currentlyConnectedSsid) {
                                    singleDeviceListController5.controller.startCommunicationWithCamera(currentlyConnectedSsid)
                                } else if (!BuildImage.isAndroidPLater() || CommonLocationSettingUtil.isGpsEnabled()) {
                                    WifiControlUtil.getInstance().disconnectFromCamera(true)
                                    if (CameraManagerUtil.isTetheringMultiMode()) {
                                        MultiActivityStarter(singleDeviceListController5.controller.mActivity).startActionCamMultiActivity()
                                    } else {
                                        singleDeviceListController5.controller.connectCamera(myCameraObject)
                                    }
                                } else {
                                    singleDeviceListController5.controller.mActivity.dismissAllDialogs()
                                    ContextManager.sInstance.showLocationChangedToOffDialog(singleDeviceListController5.controller.mActivity, null)
                                }
                            }
                        }
                    }
                }
                // Reached after whichever branch above ran, releasing the lock taken by
                // setActionDisable.
                this.mActivity.setDelayActionEnable()
            }
        }
    }
}
