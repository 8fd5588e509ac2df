package com.draratro.playmemories.mobile.connect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.databinding.CameraConnectGuideBinding
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo
import kotlin.text.StringsKt__AppendableKt

/**
 * Connecting to a new camera: by its QR code, an NFC touch, or its SSID and password. The screen is
 * the camera connection guide that CameraConnectActivityController drives.
 */
class CameraConnectActivity : CommonActivity() {
    lateinit var mController: CameraConnectActivityController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StringsKt__AppendableKt.trace()
        val binding = CameraConnectGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mController = CameraConnectActivityController(this, binding)
    }

    /**
     * Joins the camera's Wi-Fi with the typed name and password, as the QR reader does with a
     * code's, and hands them back as RESULT_OK, on which the model choice that opened this screen
     * closes too; the device list below hears the connection. The dialog passes 3 as the first
     * argument, which no screen reads.
     */
    fun setWifiInfoToResult(connectMode: Int, ssid: String, password: String) {
        WifiControlUtil.getInstance().connect(ConnectionInfo(ssid, password))
        setResult(Activity.RESULT_OK, Intent().putExtra("ssid", ssid).putExtra("password", password))
    }
}
