package com.draratro.playmemories.mobile.connect

import android.content.Intent
import android.os.Bundle
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.databinding.CameraConnectGuideBinding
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

    /** Hands the camera's Wi-Fi name and password back to the screen that opened this one. */
    fun setWifiInfoToResult(resultCode: Int, ssid: String, password: String) {
        setResult(resultCode, Intent().putExtra("ssid", ssid).putExtra("password", password))
    }
}
