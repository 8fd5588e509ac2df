/*
 * Maps each short-video cut length to its seconds value as a property value, to a localized label
 * and to a stored preference string. readShortVideoLength parses the preference once into the
 * enum, falling back to CutTo15Seconds, and caches the result in shortVideoLength. Later reads
 * return the cache without touching the preferences. A newly stored value is therefore not seen
 * while the cache is set.
 */
package com.draratro.playmemories.mobile.common.setting

import com.google.android.gms.internal.clearcut.zzcs
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue

/**
 * value holds the cut length in seconds, with DoNotCut using 0; integerValue returns it unchanged.
 */
public enum class EnumTransferShortVideoLength(val value: Int) : IPropertyValue {
    DoNotCut(0),
    CutTo15Seconds(15),
    CutTo30Seconds(30),
    CutTo60Seconds(60);

    override fun booleanValue(): Boolean {
        zzcs.notImplemented()
        return false
    }

    override fun integerValue(): Int {
        return this.value
    }

    /**
     * Compares by identity, so it is true only when value is this same constant, not another
     * property value with the same integer.
     */
    override fun isEqual(value: IPropertyValue): Boolean {
        return this == value
    }

    override fun objectValue(): Any? {
        zzcs.notImplemented()
        return null
    }

    companion object {
        // Cached value read from the shared preferences
        public var shortVideoLength: EnumTransferShortVideoLength? = null

        /**
         * The when covers all four constants, so no else branch is needed; each label is read from
         * the App instance's resources.
         */
        public fun getLocalizedString(quality: EnumTransferShortVideoLength): String {
            return when (quality) {
                DoNotCut -> {
                    App.getInstance().getResources().getString(R.string.STRID_FUNC_MOVIE_CUT_WITH_SHOTMARK_OFF)
                }
                CutTo15Seconds -> {
                    App.getInstance().getResources().getString(R.string.STRID_FUNC_MOVIE_CUT_WITH_SHOTMARK_15SEC)
                }
                CutTo30Seconds -> {
                    App.getInstance().getResources().getString(R.string.STRID_FUNC_MOVIE_CUT_WITH_SHOTMARK_30SEC)
                }
                CutTo60Seconds -> {
                    App.getInstance().getResources().getString(R.string.STRID_FUNC_MOVIE_CUT_WITH_SHOTMARK_60SEC)
                }
            }
        }

        public fun readShortVideoLength(): EnumTransferShortVideoLength {
            val valueCached = this.shortVideoLength
            when (valueCached) {
                null -> {
                    // An unset preference yields CutTo15Seconds, and so does any unrecognized
                    // string, for example a stored "CutTo45Seconds".
                    val stored = SharedPreferenceReaderWriter.getInstance(App.getInstance()).getString(EnumSharedPreference.Transfer_ShortVideoLength, "CutTo15Seconds")
                    val length = when (stored) {
                        "DoNotCut" -> DoNotCut
                        "CutTo15Seconds" -> CutTo15Seconds
                        "CutTo30Seconds" -> CutTo30Seconds
                        "CutTo60Seconds" -> CutTo60Seconds
                        else -> CutTo15Seconds
                    }
                    // Once this is set, the preferences are not read again until shortVideoLength
                    // is cleared.
                    this.shortVideoLength = length
                    return length
                }
                else -> {
                    return valueCached
                }
            }
        }
    }
}
