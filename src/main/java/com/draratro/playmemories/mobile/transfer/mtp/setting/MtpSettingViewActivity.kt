/*
 * Shows the import-from-camera settings as a list. A property object is built for each setting
 * that reports itself available and handed to MtpSettingViewAdapter, which draws the rows and
 * forwards taps. While open, the screen listens to the primary camera, its PTP/IP client and its
 * MTP object browser. Disconnection, failed initialization, transport errors, termination or loss
 * of browsing all finish it. Listeners are registered in onCreate and removed in onDestroy, which
 * also destroys the properties.
 */
package com.draratro.playmemories.mobile.transfer.mtp.setting

import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.PtpIpCamera
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.mtp.browse.EnumObjectBrowserErrorCode
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.settings.property.AbstractSettingsProperty
import com.draratro.playmemories.mobile.settings.property.CopyImageSizeProperty
import com.draratro.playmemories.mobile.settings.property.SavingDestinationProperty
import com.draratro.playmemories.mobile.settings.property.SavingDestinationPropertyAndroid10OrLater
import com.draratro.playmemories.mobile.settings.property.SectionTitleProperty
import com.draratro.playmemories.mobile.settings.property.ShortVideoLengthProperty

import java.util.ArrayList
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap

import kotlin.text.StringsKt__AppendableKt

class MtpSettingViewActivity : CommonActivity(), BaseCamera.IPtpIpCameraListener, PtpIpClient.IPtpIpClientListener, MtpObjectBrowser.IListener {
    @JvmField
    var adapter: MtpSettingViewAdapter? = null
    /**
     * Taken from CameraManagerUtil at construction, so the screen stays bound to whichever camera
     * was primary when it was created.
     */
    @JvmField
    val camera: BaseCamera
    /**
     * Filled in display order in onCreate; the adapter keeps this same list object, so
     * destroyProperties empties what the adapter sees too.
     */
    @JvmField
    val properties: ArrayList<AbstractSettingsProperty> = ArrayList()

    /**
     * This and the other failure or end-of-connection callbacks below all respond the same way, by
     * finishing the screen.
     */
    override fun disconnected(camera: BaseCamera?, error: BaseCamera.EnumCameraError?) {
        StringsKt__AppendableKt.`trace$1`()
        this.finish()
    }

    override fun initialized(camera: PtpIpCamera?) {
        AdbAssert.notImplemented()
    }

    override fun onBrowseAvailable() {
        AdbAssert.notImplemented()
    }

    override fun onBrowseUnavailable(code: EnumObjectBrowserErrorCode) {
        StringsKt__AppendableKt.`trace$1`()
        this.finish()
    }

    override fun onConnectionFailed() {
        StringsKt__AppendableKt.trace()
        this.finish()
    }

    init {
        camera = CameraManagerUtil.getInstance().primaryCamera
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        StringsKt__AppendableKt.trace()
        // All three sources are registered before the UI is built, and onDestroy removes each of
        // them again.
        camera.addListener(this as BaseCamera.IPtpIpCameraListener)
        val ptpIpClient: PtpIpClient? = camera.ptpIpClient
        // A null client leaves only the camera and browser listeners attached.
        ptpIpClient?.addListener(this as PtpIpClient.IPtpIpClientListener)
        camera.mtpRoot.objectBrowser.addListener(this as MtpObjectBrowser.IListener)
        setContentView(R.layout.mtp_activity_setting_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val supportActionBar: ActionBar? = getSupportActionBar()
        if (supportActionBar != null) {
            // The up arrow is handled in onOptionsItemSelected, which finishes the screen.
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(true)
            val string: String = getResources().getString(R.string.menusetting)
            supportActionBar.setTitle(string)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
        // Must run before the adapter is made, because the adapter takes this list and reports its
        // size as the row count.
        createProperties()
        val mtp_settingslistview: ListView = findViewById(R.id.mtp_settingslistview)
        EnumTransferImageSize.readImageSize()
        SavingDestinationSettingUtil.getInstance()
        SavingDestinationSettingUtil.savingDestination
        val mtpSettingViewAdapter: MtpSettingViewAdapter = MtpSettingViewAdapter(this, properties)
        adapter = mtpSettingViewAdapter
        mtp_settingslistview.setAdapter(adapter)
        // The adapter is also the click listener, passing each tap to the property at that row.
        mtp_settingslistview.setOnItemClickListener(adapter)
        hideStatusBar()
    }

    fun createProperties() {
        // The section title is added first so that it heads the list, and it passes through the
        // same availability check as the rest.
        createProperty(SectionTitleProperty(this, getString(R.string.STRID_setting_title_import_from_camera)) as AbstractSettingsProperty)
        createProperty(CopyImageSizeProperty(this) as AbstractSettingsProperty)
        createProperty(ShortVideoLengthProperty(this) as AbstractSettingsProperty)
        // Exactly one saving-destination property is added: the Android 10 variant when BuildImage
        // reports that version or later, otherwise the older one.
        if (BuildImage.isAndroid10OrLater()) {
            createProperty(SavingDestinationPropertyAndroid10OrLater(this) as AbstractSettingsProperty)
        } else {
            createProperty(SavingDestinationProperty(this) as AbstractSettingsProperty)
        }
    }

    // Only properties available on this device are listed
    fun createProperty(property: AbstractSettingsProperty) {
        if (property.isAvailable) {
            properties.add(property)
        }
    }

    /**
     * Each property gets its destroy call before the list is cleared.
     */
    fun destroyProperties() {
        for (it in properties) {
            it.destroy()
        }
        properties.clear()
    }

    public override fun onDestroy() {
        super.onDestroy()
        StringsKt__AppendableKt.trace()
        showStatusBar()
        // Properties are destroyed before the listeners are removed; by then super.onDestroy has
        // already run.
        destroyProperties()
        camera.removeListener(this as BaseCamera.IPtpIpCameraListener)
        val ptpIpClient: PtpIpClient? = camera.getPtpIpClient()
        ptpIpClient?.removeListener(this as PtpIpClient.IPtpIpClientListener)
        camera.getMtpRoot().objectBrowser.removeListener(this as MtpObjectBrowser.IListener)
    }

    override fun onInitializationFailed(reason: EnumReason) {
        StringsKt__AppendableKt.`trace$1`()
        this.finish()
    }

    override fun onMtpInitialized(info: PtpIpDeviceInfo?, mode: SDIExtDeviceInfoDataset?, formatPropCodes: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?, propDescs: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?) {
        AdbAssert.notImplemented()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar up arrow is handled here, and it closes the screen directly without any
        // confirmation.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        this.finish()
        return true
    }

    override fun onPtpInitialized(info: PtpIpDeviceInfo?, mode: SDIExtDeviceInfoDataset?, datasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {
        AdbAssert.notImplemented()
    }

    override fun onTerminated() {
        StringsKt__AppendableKt.trace()
        this.finish()
    }

    override fun onTransportErrorOccurred() {
        StringsKt__AppendableKt.trace()
        this.finish()
    }
}
