/*
 * Handles a button on the NFC Bluetooth power-on dialog by returning to HomeActivity through
 * TopScreenStarter. classId 0 expects the dialog itself as target. Any other value expects a
 * PairingDeviceListController, and only that path calls addFlags before starting.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity
import android.content.DialogInterface
import com.draratro.playmemories.mobile.connect.pairing.PairingDeviceListController
import com.draratro.playmemories.mobile.home.HomeActivity
import com.draratro.playmemories.mobile.home.TopScreenStarter

class NfcTouchedBtPowerOnCameraDialogClickListener(val classId : Int,val target : Any?)  : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        if (classId ==0){
            val activity = (target as NfcTouchedBtPowerOnCameraDialog).mActivity
            // Starts HomeActivity without calling addFlags, unlike the pairing path below.
            TopScreenStarter(activity as Activity?, HomeActivity::class.java).startActivity()
        }
        else {
            val activity = (target as PairingDeviceListController).activity
            val topScreenStarter = TopScreenStarter(activity, HomeActivity::class.java)
            // addFlags is called before startActivity so the flags apply to this launch.
            topScreenStarter.addFlags()
            topScreenStarter.startActivity()
        }
    }

}
