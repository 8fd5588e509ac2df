/*
 * Backs the movie self-timer settings menu entry, which has no dialog of its own. Selecting it
 * only posts an event asking for the movie self-timer submenu, and destroy does nothing beyond the
 * trace call.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera

import android.app.Activity

import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty

import kotlin.text.StringsKt__AppendableKt

class MovieSelfTimerSettings(activity: Activity?, camera: BaseCamera?, key: IPropertyKey?) :
    AbstractProperty(activity, camera, key) {

    override fun destroy() {
        StringsKt__AppendableKt.trace()
    }

    // Opens the movie self-timer submenu instead of a dialog of its own.
    override fun onSelected(callback: AbstractProperty.IPropertyCallback?) {
        StringsKt__AppendableKt.trace()
        val requestToShowMovieRecSelfTimerMenu = EnumEventRooter.RequestToShowMovieRecSelfTimerMenu
        // The event carries a null payload and targets EnumCameraGroup.All. It goes through the
        // single EventRooter.Holder.sInstance.
        EventRooter.Holder.sInstance.notifyEvent(requestToShowMovieRecSelfTimerMenu, null, true, EnumCameraGroup.All)
    }
}
