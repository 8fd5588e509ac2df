/*
 * Holds the current BluetoothAppState and forwards outside events to whichever state is current:
 * Bluetooth adapter on/off broadcasts, location provider changes, the start of any BLE scan, and
 * the old location-info service broadcast. It also tracks the continuous-connection status and
 * whether the location provider is on. It combines them with the target camera's location-transfer
 * setting into a status string for listeners and a message resource id for the foreground service
 * notification. A change of status, provider or setting goes through onStatusUpdated, which
 * refreshes the service only after it has once been given a message, then pushes the new status
 * text. setNextState retires the old state before entering the new one.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

import android.app.ForegroundServiceStartNotAllowedException
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.internal.measurement.zzha
import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.btconnection.BluetoothLeScanObserver
import com.draratro.playmemories.mobile.btconnection.IBluetoothLeScanListener
import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.permission.PermissionUtil
import com.draratro.playmemories.mobile.notification.EnumNotification
import com.draratro.playmemories.mobile.notification.NotificationUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import kotlin.text.StringsKt__AppendableKt

public class BluetoothAppStateManager(public val context: Context) {
    /**
     * Starts as BluetoothAppInactiveState; every forwarded event goes to whatever state is stored
     * here when the event arrives.
     */
    public var currentState: BluetoothAppState
    /**
     * Changed only through setContinuousConnectionStatus, which drops repeats of the current
     * value.
     */
    public var continuousConnectionStatus: EnumBluetoothContinuousConnectionStatus
        private set
    public val continuousConnectionStatusListeners:
        MutableList<(EnumBluetoothContinuousConnectionStatus) -> Unit> = ArrayList()
    public val cameraInfoDelegate: BluetoothCameraInfoDelegate
    /**
     * Set once in init to the negation of BuildImage.isAndroid11OrLater(); startService shows its
     * unable notification whenever this is false.
     */
    private var isLocationPermissionActivate: Boolean
    /**
     * Cached so that a PROVIDERS_CHANGED broadcast that leaves the provider as it was is dropped
     * without reaching the state or the listeners.
     */
    public var isLocationProviderEnabled: Boolean
        private set
    public val locationProviderAbilityListeners: MutableList<(Boolean) -> Unit> = ArrayList()
    public val locationTransferDbSettingListeners: MutableList<(Boolean) -> Unit> = ArrayList()
    /**
     * Each entry receives the text from getLocationTransferStatusMessage every time
     * onStatusUpdated runs.
     */
    private val locationTransferStatusMessageListeners: MutableList<(String) -> Unit> = ArrayList()
    public val manufacturerDataListeners: MutableList<IManufacturerDataListener> = ArrayList()
    public val oldUiBluetoothWrapper: OldUiBluetoothWrapper
    /**
     * Holds -1 while no message has been sent to the service since start or since stopService;
     * otherwise it holds the resource id last sent, so startService does not resend the same id.
     */
    private var lastServiceNotificationMessage: Int

    public companion object {
        /**
         * Reads the target camera on every call; false when no camera is targeted.
         */
        public fun getLocationTransferDbSetting(): Boolean {
            val targetCamera = RegisteredCameraUtil.getTargetCamera()
            return targetCamera != null && targetCamera.locationTransferSetting
        }

        /** True while no activity of the app is in the foreground. */
        public fun isBackgroundNow(): Boolean = ContextManager.sInstance.foregroundContext == null
    }

    public val isInForeground: Boolean
        get() = !isBackgroundNow()

    /**
     * The fields the receiver and the status methods read are all assigned before any receiver or
     * listener is registered below.
     */
    init {
        currentState = BluetoothAppInactiveState(this)
        continuousConnectionStatus = EnumBluetoothContinuousConnectionStatus.Inactive
        isLocationProviderEnabled = zzha.isLocationEnabled(context)
        isLocationPermissionActivate = !BuildImage.isAndroid11OrLater()
        oldUiBluetoothWrapper = OldUiBluetoothWrapper(context)
        cameraInfoDelegate = BluetoothCameraInfoDelegate()

        // Forwards Bluetooth adapter and location provider changes to the current state.
        val receiver = object : BroadcastReceiver() {
            public override fun onReceive(context: Context, intent: Intent) {
                // Only STATE_OFF and STATE_ON are forwarded; the turning states, and a missing
                // extra that yields Int.MIN_VALUE, match neither branch and change nothing.
                if (intent.action == "android.bluetooth.adapter.action.STATE_CHANGED") {
                    val state = intent.getIntExtra(
                        "android.bluetooth.adapter.extra.STATE",
                        Int.MIN_VALUE,
                    )
                    StringsKt__AppendableKt.debug()
                    if (state == BluetoothAdapter.STATE_OFF) {
                        StringsKt__AppendableKt.`trace$1`()
                        currentState.onBluetoothAdapterOff()
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        StringsKt__AppendableKt.`trace$1`()
                        currentState.onBluetoothAdapterOn()
                    }
                    return
                }
                if (intent.action == "android.location.PROVIDERS_CHANGED") {
                    StringsKt__AppendableKt.debug()
                    val isLocationEnabled = zzha.isLocationEnabled(context)
                    // Example: cached true and the broadcast finds location still on, so it
                    // returns; cached true and now off, so it runs the disabled path.
                    if (isLocationEnabled == this@BluetoothAppStateManager.isLocationProviderEnabled) {
                        StringsKt__AppendableKt.verbose()
                        return
                    }
                    StringsKt__AppendableKt.verbose()
                    // Stored before the state hook and onStatusUpdated run, so the status message
                    // built there reads the new provider value.
                    this@BluetoothAppStateManager.isLocationProviderEnabled = isLocationEnabled
                    if (isLocationEnabled) {
                        StringsKt__AppendableKt.`trace$1`()
                        currentState.onLocationProviderEnabled()
                    } else {
                        StringsKt__AppendableKt.`trace$1`()
                        currentState.onLocationProviderDisabled()
                    }
                    onStatusUpdated()
                    for (listener in this@BluetoothAppStateManager.locationProviderAbilityListeners) {
                        listener.invoke(isLocationEnabled)
                    }
                    return
                }
                // Any other action is ignored.
                StringsKt__AppendableKt.debug()
            }
        }
        // Starting at -1 keeps onStatusUpdated from starting the service until startService has
        // been called once.
        lastServiceNotificationMessage = -1

        StringsKt__AppendableKt.`trace$1`()
        val filter = IntentFilter().apply {
            addAction("android.bluetooth.adapter.action.STATE_CHANGED")
            addAction("android.location.PROVIDERS_CHANGED")
        }
        // Registered without a Handler, so Android delivers onReceive on the main thread.
        context.registerReceiver(receiver, filter)
        // A scan started by any caller of the shared observer makes the current state stop all its
        // work, the same as stopAll.
        BluetoothLeScanObserver.SINGLETON_INSTANCE.mListeners.add(object : IBluetoothLeScanListener {
            public override fun onScanStarted() {
                StringsKt__AppendableKt.`trace$1`()
                currentState.onStopAll()
            }
        })
        // Local broadcasts come only from inside this app's process.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            oldUiBluetoothWrapper.LocationInfoServiceBroadcastReceiver {
                StringsKt__AppendableKt.`trace$1`()
                currentState.onOldLocationServiceStopped()
            },
            IntentFilter("action_location_info_service_changed"),
        )
    }

    /**
     * Checks run in this order: setting off always gives Off; then a provider that is off gives
     * stopped text; only then does status decide. Example: setting on, provider off, status Paused
     * gives STRID_status_stopped + ":" + the bluetooth-and-location text; any other status gives
     * the location-only text.
     */
    public fun getLocationTransferStatusMessage(): String {
        if (!locationTransferDbSetting) {
            return idToString(R.string.STRID_CMN_OFF)
        }
        if (!isLocationProviderEnabled) {
            if (continuousConnectionStatus ==
                EnumBluetoothContinuousConnectionStatus.Paused
            ) {
                return "${idToString(R.string.STRID_status_stopped)}:${
                    idToString(
                        R.string.STRID_location_info_transfer_turn_on_bluetooth_and_location_short,
                    )
                }"
            }
            return "${idToString(R.string.STRID_status_stopped)}:${
                idToString(
                    R.string.STRID_location_info_transfer_turn_on_location_short,
                )
            }"
        }
        return when (continuousConnectionStatus) {
            // Inactive while setting and provider are both on falls back to the same Off text as a
            // disabled setting.
            EnumBluetoothContinuousConnectionStatus.Inactive -> {
                StringsKt__AppendableKt.warning()
                idToString(R.string.STRID_CMN_OFF)
            }
            EnumBluetoothContinuousConnectionStatus.BtNeedTurnOn,
            EnumBluetoothContinuousConnectionStatus.Paused,
            ->
                "${idToString(R.string.STRID_status_stopped)}:${
                    idToString(
                        R.string.STRID_location_info_transfer_turn_on_bluetooth_short,
                    )
                }"
            EnumBluetoothContinuousConnectionStatus.SearchingForConfiguredCamera ->
                idToString(R.string.STRID_location_info_transfer_searching_configured_camera_short)
            EnumBluetoothContinuousConnectionStatus.ConfiguredCameraNotRegistered ->
                "${idToString(R.string.STRID_status_stopped)}:${
                    idToString(
                        R.string.STRID_location_info_transfer_pair_again_short,
                    )
                }"
            EnumBluetoothContinuousConnectionStatus.Connecting,
            EnumBluetoothContinuousConnectionStatus.Retrying,
            EnumBluetoothContinuousConnectionStatus.ConfiguredCameraConnectedAndRunning,
            -> idToString(R.string.STRID_location_info_transfer_communicating_with_configured_camera_short_2)
        }
    }

    /**
     * True only if the saved last top screen is "HomeActivity" (an unset value reads as
     * "WiFiActivity" and fails). In addition, either location transfer is on or the target camera
     * has transferNotificationSetting on. Example: HomeActivity, transfer off and no target camera
     * gives false.
     */
    public val shouldBeAliveInBackground: Boolean
        get() {
            val preferenceReaderWriter =
                SharedPreferenceReaderWriter.getInstance(context)
            if (preferenceReaderWriter.getString(
                    "defaultSharedPreference",
                    EnumSharedPreference.LastTopScreen.getKey(),
                    "WiFiActivity",
                ) != "HomeActivity"
            ) {
                return false
            }
            if (!locationTransferDbSetting) {
                val targetCamera = RegisteredCameraUtil.getTargetCamera()
                if (targetCamera?.transferNotificationSetting != true) {
                    return false
                }
            }
            return true
        }

    private fun idToString(resourceId: Int): String = context.resources.getString(resourceId)

    private fun onStatusUpdated() {
        // Only refreshes a service that has already been given a message; a reset to -1 by
        // stopService stops this path.
        if (lastServiceNotificationMessage != -1) {
            startService()
        }
        val statusMessage = getLocationTransferStatusMessage()
        for (listener in locationTransferStatusMessageListeners) {
            listener.invoke(statusMessage)
        }
    }

    public fun setContinuousConnectionStatus(status: EnumBluetoothContinuousConnectionStatus) {
        // A repeat status returns before onStatusUpdated and the listeners, so listeners hear each
        // change once.
        if (status == continuousConnectionStatus) {
            StringsKt__AppendableKt.verbose()
            return
        }
        StringsKt__AppendableKt.verbose()
        continuousConnectionStatus = status
        onStatusUpdated()
        for (listener in continuousConnectionStatusListeners) {
            listener.invoke(status)
        }
    }

    public var locationTransferDbSetting: Boolean
        get() = getLocationTransferDbSetting()
        set(enabled) {
        // With no target camera nothing is stored and onStatusUpdated is skipped, yet the
        // listeners below are still told enabled.
        val targetCamera = RegisteredCameraUtil.getTargetCamera()
        if (targetCamera != null) {
            // Writing the same value again skips the database update and onStatusUpdated.
            if (enabled == targetCamera.locationTransferSetting) {
                StringsKt__AppendableKt.verbose()
            } else {
                StringsKt__AppendableKt.verbose()
                targetCamera.locationTransferSetting = enabled
                RegisteredCameraUtil.updateRegisteredCamera(targetCamera)
                onStatusUpdated()
            }
        }
        for (listener in locationTransferDbSettingListeners) {
            listener.invoke(enabled)
        }
    }

    public fun setNextState(nextState: BluetoothAppState) {
        StringsKt__AppendableKt.`trace$1`()
        // Uses equals, so passing the current state again neither retires it nor calls onEnter a
        // second time.
        if (nextState == currentState) {
            StringsKt__AppendableKt.warning()
            return
        }
        StringsKt__AppendableKt.`trace$1`()
        StringsKt__AppendableKt.debug()
        StringsKt__AppendableKt.`trace$1`()
        // The old state is marked dead and replaced before onEnter, so anything onEnter triggers
        // is routed to the new state.
        currentState.isStateAlive = false
        currentState = nextState
        nextState.onEnter()
    }

    /**
     * Runs in three steps: show a permission notification if one applies, choose the message id
     * for the current status, then send it to the service only if it changed and an activity is in
     * the foreground.
     */
    public fun startService() {
        StringsKt__AppendableKt.trace()
        // From Android 12 the notice appears only while transfer and the provider are both on and
        // a permission or the flag is missing. Below 12 the scan notice appears whenever location
        // permission or the flag is missing, whatever the setting. Both are shown on every call,
        // even when the message id turns out unchanged.
        if (BuildImage.isAndroid12OrLater()) {
            if (locationTransferDbSetting &&
                isLocationProviderEnabled &&
                (!PermissionUtil.isLocationPermissionGranted() || !PermissionUtil.isBluetoothPermissionGranted() || !isLocationPermissionActivate)
            ) {
                NotificationUtil.InstanceHolder.INSTANCE.showNotification(
                    EnumNotification.UnableToLocationInfoTransfer,
                )
            }
        } else if (!PermissionUtil.isLocationPermissionGranted() || !isLocationPermissionActivate) {
            NotificationUtil.InstanceHolder.INSTANCE.showNotification(
                EnumNotification.UnableToScanForContinuousConnection,
            )
        }
        // Message shown in the foreground service notification for the current status.
        val notificationMessageId = when (continuousConnectionStatus) {
            EnumBluetoothContinuousConnectionStatus.Inactive -> {
                StringsKt__AppendableKt.warning()
                if (locationTransferDbSetting && !isLocationProviderEnabled) {
                    R.string.STRID_location_info_transfer_turn_on_bluetooth_and_location_2_1
                } else {
                    R.string.STRID_location_info_transfer_turn_on_bluetooth_2_1
                }
            }
            EnumBluetoothContinuousConnectionStatus.BtNeedTurnOn ->
                if (locationTransferDbSetting && !isLocationProviderEnabled) {
                    R.string.STRID_location_info_transfer_turn_on_bluetooth_and_location_2_1
                } else {
                    R.string.STRID_location_info_transfer_turn_on_bluetooth_2_1
                }
            EnumBluetoothContinuousConnectionStatus.SearchingForConfiguredCamera ->
                if (BuildImage.isAndroid12OrLater() || !locationTransferDbSetting || isLocationProviderEnabled) {
                    R.string.STRID_location_info_transfer_searching_configured_camera_2
                } else {
                    R.string.STRID_location_info_transfer_turn_on_location_2_1
                }
            EnumBluetoothContinuousConnectionStatus.ConfiguredCameraNotRegistered ->
                R.string.STRID_notification_location_info_transfer
            EnumBluetoothContinuousConnectionStatus.Connecting,
            EnumBluetoothContinuousConnectionStatus.Retrying,
            EnumBluetoothContinuousConnectionStatus.ConfiguredCameraConnectedAndRunning,
            -> if (locationTransferDbSetting && !isLocationProviderEnabled) {
                R.string.STRID_location_info_transfer_turn_on_location_2_1
            } else {
                R.string.STRID_location_info_transfer_communicating_with_configured_camera_2
            }
            EnumBluetoothContinuousConnectionStatus.Paused ->
                if (locationTransferDbSetting && !isLocationProviderEnabled) {
                    R.string.STRID_location_info_transfer_turn_on_bluetooth_and_location_2_1
                } else {
                    R.string.STRID_location_info_transfer_turn_on_bluetooth_2_1
                }
        }
        // This check comes before the foreground check, and the id is recorded only after it. A
        // message skipped in the background is therefore sent by the next call made in the
        // foreground.
        if (notificationMessageId == lastServiceNotificationMessage) {
            StringsKt__AppendableKt.verbose()
            return
        }
        if (ContextManager.sInstance.foregroundContext == null) {
            return
        }
        // Recorded before the start attempt, so a start refused on Android 12 or later still
        // counts as sent. The same id is not retried until the message changes or stopService
        // resets it.
        lastServiceNotificationMessage = notificationMessageId
        val intent = Intent(
            context,
            BluetoothContinuousConnectionService::class.java,
        ).apply {
            action =
                "BluetoothContinuousConnectionService.UpdateNotification.IntentAction"
            putExtra(
                "BluetoothContinuousConnectionService.UpdateNotification.IntentExtra",
                notificationMessageId,
            )
        }
        // ForegroundServiceStartNotAllowedException is caught only on Android 12 or later; below
        // that the start is posted to the UI thread with no catch.
        if (BuildImage.isAndroid12OrLater()) {
            ThreadUtil.runOnUiThread {
                try {
                    context.startForegroundService(intent)
                } catch (exception: ForegroundServiceStartNotAllowedException) {
                    StringsKt__AppendableKt.warning()
                }
            }
        } else {
            ThreadUtil.runOnUiThread {
                context.startForegroundService(intent)
            }
        }
    }

    public fun stopService() {
        StringsKt__AppendableKt.trace()
        context.stopService(Intent(context, BluetoothContinuousConnectionService::class.java))
        // The reset lets the next startService send even the id it sent last, and it stops
        // onStatusUpdated from restarting the service.
        lastServiceNotificationMessage = -1
    }

    public fun observeLocationProviderAbilityChange(listener: (Boolean) -> Unit) {
        // No duplicate check: a listener added twice is called twice for each change.
        locationProviderAbilityListeners.add(listener)
    }

    /** The continuous connection service has been created: the current state is told. */
    public fun onServiceCreate() {
        currentState.onServiceCreate()
    }

    /** Ends every Bluetooth activity of the current state, as a scan by another screen does. */
    public fun stopAll() {
        currentState.onStopAll()
    }
}
