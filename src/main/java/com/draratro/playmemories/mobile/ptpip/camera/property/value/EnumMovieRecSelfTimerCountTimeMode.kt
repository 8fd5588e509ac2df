/*
 * Adapts an EnumMovieRecSelfTimerCountTime to IPropertyValue, passing its number through
 * integerValue and its label through toString; two shared instances, Undefined and Off, are built
 * with fixed numbers.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimerCountTime

class EnumMovieRecSelfTimerCountTimeMode(
    @JvmField val movieRecSelfTimerCountTime: EnumMovieRecSelfTimerCountTime
) : IPropertyValue {
    override fun integerValue(): Int {
        return movieRecSelfTimerCountTime.value
    }

    override fun objectValue(): Any? {
        AdbAssert.notImplemented()
        return null
    }

    override fun toString(): String {
        return movieRecSelfTimerCountTime.string
    }

    companion object {
        /**
         * Undefined reports 0xFFFF, that is 65535, from integerValue and "Undefined" from
         * toString, while Off reports 0 and "OFF".
         */
        @JvmField
        val Undefined = EnumMovieRecSelfTimerCountTimeMode(EnumMovieRecSelfTimerCountTime(0xFFFF, "Undefined"))
        @JvmField
        val Off = EnumMovieRecSelfTimerCountTimeMode(EnumMovieRecSelfTimerCountTime(0, "OFF"))
    }
}
