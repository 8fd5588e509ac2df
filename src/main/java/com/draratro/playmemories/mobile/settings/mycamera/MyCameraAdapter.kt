/*
 * Feeds the saved-camera list: for each stored camera record it picks one of four row layouts by
 * which web links the model can have, fills the icon, model name and SSID, and wires each link
 * button to open its URL. getItemViewType and getView both derive the device type from the
 * record's category, or from its SSID when the category is empty. The view type chosen here must
 * match the layout getView inflates so that recycled rows fit. Link taps check the controller's
 * action mode first, so while selection is running a tap selects the row instead.
 */
package com.draratro.playmemories.mobile.settings.mycamera

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.adobe.mobile.`VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility`
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable
import com.draratro.playmemories.mobile.camera.EnumDeviceType
import com.draratro.playmemories.mobile.database.realm.MyCameraObject
import com.draratro.playmemories.mobile.database.realm.RealmBaseAdapter
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLensStorage
import com.draratro.playmemories.mobile.info.helpguide.EnumHelpGuideActionMode
import com.draratro.playmemories.mobile.info.helpguide.url.AccessoryUrl
import com.draratro.playmemories.mobile.info.helpguide.url.EnumAccessoryBlackList
import com.draratro.playmemories.mobile.info.helpguide.url.HelpGuideUrl
import com.draratro.playmemories.mobile.info.helpguide.url.LensUrl
import com.draratro.playmemories.mobile.info.helpguide.url.PlayMemoriesMobileUrl
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumPictureEffect$EnumUnboxingLocalUtility`
import io.realm.RealmResults

/**
 * Rows come from the Realm results passed in, which may be null when no database is open;
 * mController is read on each link tap for its action-mode state.
 */
class MyCameraAdapter(val mController: MyCameraController, val mContext: MyCameraActivity, myCameraList: RealmResults<MyCameraObject>?) : RealmBaseAdapter<MyCameraObject>(myCameraList) {
    val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    companion object {
        @JvmStatic
        fun isLinkAndGuideUrlAvailable(modelName: String): Boolean {
            // Case-sensitive prefix test on the model name: "ILCE-7M3" and "ZV-1" pass, while
            // "ilce-7m3" does not. getItemViewType uses it to decide whether a help link exists
            // and whether the lens list is checked.
            return modelName.startsWith("NEX")
                    || modelName.startsWith("ILCE")
                    || modelName.startsWith("ILCA")
                    || modelName.startsWith("DSC")
                    || modelName.startsWith("HDR")
                    || modelName.startsWith("FDR")
                    || modelName.startsWith("RX0")
                    || modelName.startsWith("ZV")
                    || modelName.startsWith("ILME")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing record gets type 0, the row layout with no links.
        val myCamera: MyCameraObject? = this.getItem(position)
        if (myCamera == null) {
            return 0
        }
        val model = myCamera.modelName
        val category = myCamera.category
        val ssid = myCamera.ssid
        // Category codes map to device types; an empty category falls back to deriving the type
        // from the SSID, and an unknown code becomes OTHER.
        val device = if (TextUtils.isEmpty(category)) {
            EnumDeviceType.getDeviceType(ssid, false)
        } else {
            when (category) {
                "ILCE" -> EnumDeviceType.E_MNT
                "LSC" -> EnumDeviceType.LSC
                "PXC" -> EnumDeviceType.PXC
                "RX0" -> EnumDeviceType.RX0
                "DSC" -> EnumDeviceType.CYBER
                "ILCA" -> EnumDeviceType.A_MNT
                "CAM" -> EnumDeviceType.CAM
                else -> EnumDeviceType.OTHER
            }
        }

        val cameraCategory = CameraConnectionLensStorage.getCameraCategoryFromCameraType(EnumDeviceType.getCameraTypeFromEnumDeviceType(device))
        val isExistHelpLink = isLinkAndGuideUrlAvailable(model)
        // Unlike isLinkAndGuideUrlAvailable, this prefix list has no "ILME", so an ILME model
        // never counts as having an accessory link.
        val isExistAccessoryLink = if (model.startsWith("NEX")
                || model.startsWith("ILCE")
                || model.startsWith("ILCA")
                || model.startsWith("DSC")
                || model.startsWith("HDR")
                || model.startsWith("FDR")
                || model.startsWith("RX0")
                || model.startsWith("ZV")) {
            // An accessory link exists for supported models that are not in the accessory blacklist
            EnumAccessoryBlackList.values().none { it.toString().equals(model, ignoreCase = true) }
        } else {
            false
        }
        // A lens link exists for supported models that are not in the lens blacklist
        val isExistLensLink = if (isLinkAndGuideUrlAvailable(model)) {
            // The model has a lens link only when no key in this list gives, via getMKey, a name
            // equal to the model ignoring case.
            `VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility`.values(43).none { key ->
                `EnumPictureEffect$EnumUnboxingLocalUtility`.getMKey(key).equals(model, ignoreCase = true)
            }
        } else {
            false
        }
        // A body counts as interchangeable-lens when its mapped camera category starts with "ILC",
        // or when the model is ILCE-QX1 whatever its category.
        val isILCAmountBody = cameraCategory.startsWith("ILC") || model.equals("ILCE-QX1", ignoreCase = true)
        // Type 3 means a help-side link plus an accessory or lens link, 2 only the help side, 1
        // only accessory or lens, and 0 none. Example: "ILCE-7M3" has a help link by its prefix,
        // so it is type 3 unless it is excluded from both the accessory and lens links, in which
        // case it is 2. A model such as "ABC-1" is 0 unless its category maps to an ILC camera
        // category.
        return if ((isExistHelpLink || isILCAmountBody) && (isExistAccessoryLink || isExistLensLink)) {
            3
        } else if (isExistHelpLink || isILCAmountBody) {
            2
        } else if (isExistAccessoryLink || isExistLensLink) {
            1
        } else {
            0
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: MyCameraListViewHolder
        val v: View
        // A new row is inflated for the position's view type; otherwise ListView hands back a
        // recycled row of the same type, so the holder stored in its tag can be reused. This needs
        // getViewTypeCount to cover every value getItemViewType returns.
        if (convertView == null) {
            when (getItemViewType(position)) {
                3 -> v = this.mInflater.inflate(R.layout.my_camera_row_double, parent, false)
                2 -> v = this.mInflater.inflate(R.layout.my_camera_row_help_link_and_lens_link, parent, false)
                1 -> v = this.mInflater.inflate(R.layout.my_camera_row_acc_link_and_pmm_link, parent, false)
                else -> v = this.mInflater.inflate(R.layout.my_camera_row_no_link, parent, false)
            }
            // Buttons that a layout lacks come back null from findViewById, which the nullable
            // holder fields and setLinkButtonListener allow for.
            viewHolder = MyCameraListViewHolder(v.findViewById<ImageView>(R.id.camera_icon), v.findViewById<TextView>(R.id.model_name), v.findViewById<TextView>(R.id.ssid_name), v.findViewById<Button>(R.id.html_link_button), v.findViewById<Button>(R.id.lense_link_button), v.findViewById<Button>(R.id.acc_compatibility_info_button), v.findViewById<Button>(R.id.pmm_compatibility_info_button))
            v.tag = viewHolder
        } else {
            viewHolder = convertView.getTag() as MyCameraListViewHolder
            v = convertView
        }

        // A missing record is replaced by an empty object so the row still binds.
        val myCameraObject = this.getItem(position) ?: MyCameraObject()

        val modelName = myCameraObject.modelName
        val firmwareVersion = myCameraObject.firmwareVersion
        val ssid = myCameraObject.ssid
        // A builder that yields an empty URL causes its button to be hidden.
        val pmmLinkUrl = PlayMemoriesMobileUrl().create(modelName, firmwareVersion)
        val accessoryLinkUrl = AccessoryUrl().create(modelName, firmwareVersion)
        val helpGuideUrl = HelpGuideUrl.create(modelName)

        val category = myCameraObject.category
        val device: EnumDeviceType
        if (TextUtils.isEmpty(category)) {
            device = EnumDeviceType.getDeviceType(ssid, false)
        } else {
            device = when (category) {
                "ILCE" -> EnumDeviceType.E_MNT
                "LSC" -> EnumDeviceType.LSC
                "PXC" -> EnumDeviceType.PXC
                "RX0" -> EnumDeviceType.RX0
                "DSC" -> EnumDeviceType.CYBER
                "ILCA" -> EnumDeviceType.A_MNT
                "CAM" -> EnumDeviceType.CAM
                else -> EnumDeviceType.OTHER
            }
        }

        val cameraCategory = CameraConnectionLensStorage.getCameraCategoryFromCameraType(EnumDeviceType.getCameraTypeFromEnumDeviceType(device))
        val lensLinkUrl = LensUrl.create(cameraCategory, modelName, firmwareVersion)

        // Listeners and visibility are set on every bind, so a recycled row never keeps another
        // camera's URL. Only the help guide button runs extra work after opening, counting a
        // manual-page hit.
        this.setLinkButtonListener(viewHolder.mBtnPmmLink, pmmLinkUrl, position, v, parent) {  }
        this.setLinkButtonListener(viewHolder.mBtnAccessoryLink, accessoryLinkUrl, position, v, parent) {  }
        this.setLinkButtonListener(viewHolder.mBtnHelpGuide, helpGuideUrl, position, v, parent) {
            trace()
            Tracker.Holder.sInstance.count(EnumVariable.DevHitsOfManualPage)
        }
        this.setLinkButtonListener(viewHolder.mBtnLensLink, lensLinkUrl, position, v, parent) {  }

        // The icon follows the category code alone, not the SSID fallback, so an empty category
        // and "ILCA" both get the A-mount icon.
        val iconId = when (category) {
            "ILCE" -> R.drawable.icon_connected_device_emount
            "LSC" -> R.drawable.icon_connected_device_lsc
            "PXC" -> R.drawable.icon_connected_device_actioncam
            "RX0" -> R.drawable.icon_connected_device_rx0
            "DSC" -> R.drawable.icon_connected_device_dsc
            "CAM" -> R.drawable.icon_connected_device_cam
            else -> R.drawable.icon_connected_device_amount
        }

        viewHolder.mImgCameraIcon.setImageResource(iconId)
        viewHolder.mStrModelName.text = myCameraObject.modelName
        viewHolder.mStrSsid.text = myCameraObject.ssid

        return v
    }

    /**
     * Must cover the four values 0 to 3 returned by getItemViewType.
     */
    override fun getViewTypeCount(): Int = 4

    /*
    *  While the action mode runs, a tap on a link button selects the row instead of opening the link
    * */
    fun setLinkButtonListener(btn: Button?, linkUrl: String?, position: Int, v: View, parent: ViewGroup, func: () -> Unit) {
        trace()
        // A null button means the row's layout has no such button, so nothing is bound.
        if (btn == null) {
            return
        }
        if (TextUtils.isEmpty(linkUrl)) {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift.
            btn.setVisibility(View.INVISIBLE)
        } else {
            btn.setVisibility(View.VISIBLE)
            btn.setOnClickListener {
                // While an action mode is active, the tap is passed to the ListView as a click on
                // this row, with the model-name view id as its id; parent must be that ListView
                // for the cast to work.
                if (mController.mActionMode.mActionMode.mCurrentAction != EnumHelpGuideActionMode.None) {
                    (parent as ListView).performItemClick(v, position, R.id.model_name.toLong())
                    return@setOnClickListener
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                // NEW_TASK starts the viewer in its own task; func runs only after the activity
                // has been started.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this.mContext.startActivity(intent)
                func()
            }
        }
    }

}
