/*
 * Feeds a ListView of nearby BLE cameras that can be picked for pairing. updateList takes each
 * scan result, drops cameras that are both registered and bonded, and compares what is left with
 * the previous result. Only on a change does it swap the list and refresh the views on the UI
 * thread. getView sorts each device into an EnumBleAdvertiseState to pick its status text, and its
 * button passes that state and the device to the controller. The registered MAC addresses are read
 * from Realm once at construction, so cameras registered afterwards are not filtered by this
 * adapter.
 */
package com.draratro.playmemories.mobile.connect.pairing

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.internal.clearcut.zzcs
import com.google.android.gms.measurement.internal.zzdq
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject
import io.realm.Sort

/**
 * The activity layout must contain not_found_device_message and bluetooth_activity_list, since
 * both are looked up once here and held as non-null views.
 */
class PairingDeviceListAdapter(activity: Activity, val pairingDeviceListController: PairingDeviceListController) : BaseAdapter() {
    /**
     * Replaced as a whole rather than edited, and only inside updateList's UI-thread runnable;
     * getCount, getItem and getView all read it.
     */
    var bluetoothLeDeviceList = ArrayList<BluetoothLeDevice>()
    /**
     * Copy of the last filtered list given to updateList, used only to detect changes; when it is
     * empty, the next call always counts as an update.
     */
    var beforeUpdateBluetoothLeDeviceList = ArrayList<BluetoothLeDevice>()
    val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val notFoundDeviceText: TextView = activity.findViewById(R.id.not_found_device_message)
    val deviceListView: ListView = activity.findViewById(R.id.bluetooth_activity_list)
    /**
     * The query is sorted by lastUpdateDate and targetCamera, but only membership is used, through
     * contains in isRegisteredAndBonded.
     */
    val registeredCamerasMacAddressList: ArrayList<String> = run {
        val res = ArrayList<String>()
        // use closes the Realm instance after the loop, so only the MAC strings collected in res
        // outlive it.
        zzdq.cameraDb.realmInstance.use { realm ->
            val cameraObjectList = realm.where(RegisteredCameraObject::class.java).findAll()
                    .sort("lastUpdateDate", Sort.DESCENDING)
                    .sort("targetCamera", Sort.DESCENDING)
            for (obj in cameraObjectList) {
                res.add(obj.btMacAddress)
            }
        }
        res
    }

    /**
     * status is the row's pairing button, the same view that getView fetches again to attach the
     * click listener.
     */
    inner class ListItemViewHolder(view: View) {
        val name: TextView = view.findViewById(R.id.bluetooth_device_list_name)
        val status: TextView = view.findViewById(R.id.bluetooth_device_list_pairing_button)
    }

    override fun getCount(): Int {
        return bluetoothLeDeviceList.size
    }

    override fun getItem(position: Int): Any {
        return bluetoothLeDeviceList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val device =  bluetoothLeDeviceList[position]
        val view: View
        val holder: ListItemViewHolder
        // Rows are recycled, so a reused view brings its holder from the tag instead of inflating
        // again.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.pairing_device_list_item, parent, false)
            holder = ListItemViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.getTag() as ListItemViewHolder
        }
        val button = view.findViewById<Button>(R.id.bluetooth_device_list_pairing_button)
        // The listener is replaced on every bind, so a recycled row reports its current position,
        // not the one it was first made for.
        button.setOnClickListener {
            // The state is computed again at click time from the current list, so it follows
            // bonding changes made after the row was drawn.
            pairingDeviceListController.onPairingButtonPressed(
                    checkBleAdvertiseState(bluetoothLeDeviceList[position]),
                    getItem(position) as BluetoothLeDevice)
        }
        holder.name.text = device.name
        val enumBleAdvertiseState = checkBleAdvertiseState(device)
        // Only PairingAvailable gets the pairing label, and the four other listed states share the
        // camera-check text.
        when (enumBleAdvertiseState) {
            EnumBleAdvertiseState.WifiConnectable -> {
                holder.status.visibility = View.VISIBLE
                holder.status.setText(R.string.STRID_status_pairing_camera_check)
            }
            EnumBleAdvertiseState.PairingAvailable -> {
                holder.status.visibility = View.VISIBLE
                holder.status.setText(R.string.STRID_pairing)
            }
            EnumBleAdvertiseState.PairingFunctionDisabled -> {
                holder.status.visibility = View.VISIBLE
                holder.status.setText(R.string.STRID_status_pairing_camera_check)
            }
            EnumBleAdvertiseState.UxpSupported -> {
                holder.status.visibility = View.VISIBLE
                holder.status.setText(R.string.STRID_status_pairing_camera_check)
            }
            EnumBleAdvertiseState.ShouldReleasePairing -> {
                holder.status.visibility = View.VISIBLE
                holder.status.setText(R.string.STRID_status_pairing_camera_check)
            }
            else -> zzcs.shouldNeverReachHere()
        }
        return view
    }

    /**
     * Checks run in a fixed order. UXP support wins over everything else, then the version value,
     * then registration. For example, version 25856 with pairing supported and enabled gives
     * ShouldReleasePairing when the workaround is needed and the device is bonded, and
     * PairingAvailable otherwise.
     */
    fun checkBleAdvertiseState(device: BluetoothLeDevice): EnumBleAdvertiseState {
        if (device.mManufacturerData.isUxpSupported()) {
            return EnumBleAdvertiseState.UxpSupported
        }

        val manufacturerData = device.mManufacturerData
        if (manufacturerData.mVersion == 25600) {
            return EnumBleAdvertiseState.WifiConnectable
        } else if (manufacturerData.mVersion == 25856) {
            //  有効か
            if (manufacturerData.isFunctionSupported(EnumBleFunction.Pairing)
                    && device.mManufacturerData.isFunctionEnabled(EnumBleFunction.Pairing)) {
                //  paired workaround が有効かつ自分に接続済みかチェックする
                if (BluetoothLeUtil.isPairingWorkaroundNeeded() && BluetoothLeUtil.isBonded(device)) {
                    return EnumBleAdvertiseState.ShouldReleasePairing
                }
                //  接続可能
                return EnumBleAdvertiseState.PairingAvailable
            }
        }

        // This is reached for version 25856 with pairing unsupported or disabled, and for any
        // version other than the two tested above.
        if (isRegisteredAndBonded(device)) {
            return EnumBleAdvertiseState.PairingUnavailableWithRegistered
        }
        val deviceManufacturerData = device.mManufacturerData
        if (deviceManufacturerData.mVersion == 25856
                && deviceManufacturerData.isFunctionSupported(EnumBleFunction.Pairing)
                && !device.mManufacturerData.isFunctionEnabled(EnumBleFunction.Pairing) && !isRegisteredAndBonded(device)) {
            return EnumBleAdvertiseState.PairingFunctionDisabled
        }
        //  不明
        return EnumBleAdvertiseState.Unknown
    }

    /**
     * Both conditions must hold, so a registered camera that is no longer bonded stays in the
     * list.
     */
    fun isRegisteredAndBonded(device: BluetoothLeDevice): Boolean {
        if (!registeredCamerasMacAddressList.contains(device.macAddress)) {
            return false
        }
        if (!BluetoothLeUtil.isBonded(device)) {
            return false
        }
        return true
    }

    /**
     * Filters the caller's list in place, and that same list object later becomes
     * bluetoothLeDeviceList.
     */
    fun updateList(newDeviceList: ArrayList<BluetoothLeDevice>) {
        val iterator = newDeviceList.iterator()
        // Uses an explicit iterator so that devices can be removed while the loop walks the list.
        while (iterator.hasNext()) {
            val device = iterator.next() as BluetoothLeDevice
            if (isRegisteredAndBonded(device)) {
                AdbLog.`trace$1`()
                iterator.remove()
            }
        }
        var isUpdated = false
        // Comparison is by position. The same two devices arriving in swapped order, or a changed
        // name or state at one index, count as an update. Identical MACs, names and states in the
        // same order cause no redraw.
        if (beforeUpdateBluetoothLeDeviceList.size == 0 || beforeUpdateBluetoothLeDeviceList.size != newDeviceList.size) {
            isUpdated = true
        } else {
            for (index in 0..newDeviceList.size - 1) {
                val before: BluetoothLeDevice = beforeUpdateBluetoothLeDeviceList[index]
                val after: BluetoothLeDevice = newDeviceList[index]
                if (before.macAddress != after.macAddress
                        || checkBleAdvertiseState(before) != checkBleAdvertiseState(after)
                        || before.name != after.name) {
                    isUpdated = true
                    break
                }
            }
        }
        if (isUpdated) {
            // The adapter's list and views change only on the UI thread, while updateList itself
            // may be called from another thread.
            ThreadUtil.runOnUiThread(Runnable {
                bluetoothLeDeviceList = newDeviceList
                //  画面描画部分
                notifyDataSetChanged()
                notFoundDeviceText.visibility = if (bluetoothLeDeviceList.isEmpty()) View.VISIBLE else View.GONE
                deviceListView.visibility = if (bluetoothLeDeviceList.isEmpty()) View.GONE else View.VISIBLE
            })
        }
        // The snapshot is taken whether or not a redraw was queued, and it is a copy, so the next
        // comparison never shares a list object with the adapter.
        beforeUpdateBluetoothLeDeviceList = ArrayList(newDeviceList)
    }
}
