/*
 * Exposes a locally stored on/off setting as an app property. getValue reads an int from shared
 * preferences, maps it to an EnumEmphasizedRecDisplay entry and reports it with On and Off as the
 * choices. setValue stores the chosen entry's int, broadcasts a setting-changed event, confirms to
 * the callback and then notifies state listeners.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.emphasizedrecdisplay

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import kotlin.text.StringsKt__AppendableKt

class EmphasizedRecDisplayProperty(property: EnumAppProperty, camera: BaseCamera) : AbstractPtpipAppProperty(property, camera) {
    override fun canGetValue(): Boolean {
        return true
    }

    override fun canSetValue(): Boolean {
        return true
    }

    override fun getValue(callback: IPropertyKeyCallback) {
        StringsKt__AppendableKt.trace()
        // A missing key yields the default 0, which is then compared against each entry's value
        // like any stored number.
        val savedValue = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "emphasizedRecDisplayPrefs", "emphasizedRecDisplay")
        // Map the stored preference back to its enum entry; stays null when nothing matches
        var resultValue: EnumEmphasizedRecDisplay? = null
        for (enumEmphasizedRecDisplay in EnumEmphasizedRecDisplay.values()) {
            if (enumEmphasizedRecDisplay.value == savedValue) {
                resultValue = enumEmphasizedRecDisplay
                break
            }
        }
        BaseCamera()
        // Reports the current entry, which may be null, along with On and Off as the full list of
        // selectable values.
        callback.getValueSucceeded(EnumAppProperty.EmphasizedRecDisplay, resultValue, arrayOf<IPropertyValue>(EnumEmphasizedRecDisplay.On, EnumEmphasizedRecDisplay.Off))
    }

    override fun setValue(callback: IPropertyKeyCallback, value: IPropertyValue?) {
        // The cast throws if value is null or any other IPropertyValue type, so callers must pass
        // an EnumEmphasizedRecDisplay.
        val enumEmphasizedRecDisplay = value as EnumEmphasizedRecDisplay
        StringsKt__AppendableKt.debug()
        StringsKt__AppendableKt.trace()
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.EmphasizedRecDisplay, enumEmphasizedRecDisplay.value)
        // The event goes out after the preference is written, so listeners that read it see the
        // new value.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.EmphasizedRecDisplaySettingChanged, null, true)
        BaseCamera()
        callback.setValueSucceeded(EnumAppProperty.EmphasizedRecDisplay, value)
        // State listeners are notified last, after the callback has been told of success.
        notifyStateChanged()
    }
}
