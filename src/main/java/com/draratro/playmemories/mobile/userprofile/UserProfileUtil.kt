/*
 * Keeps the user-profile questionnaire answers and the user's chosen region. Answers are read
 * through UserProfileSettingData.deserialize and written back by overwriteUserProfile, which
 * stamps them with the version of the parsed profile held in sUserProfile. isUserProfileConfigured
 * checks that stamp and the stored question ids against that same profile. Region reads go through
 * DataShareLibraryUtil, and loadRegionOrOsRegion falls back first to the OS locale and then to a
 * resource default. saveRegion writes the region and its update time into the DATA_SHARE
 * preferences of the library accessor's context.
 */
package com.draratro.playmemories.mobile.userprofile

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.tracker.`Tracker$$ExternalSyntheticOutline0`
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.locale.CountryCodeUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import java.util.Locale

import jp.co.draratro.imagingedgemobile.library.datashare.accessor.AbstractContentProviderAccessor

import com.draratro.playmemories.mobile.common.log.AdbAssert as SetsKt
import kotlin.text.StringsKt__AppendableKt

object UserProfileUtil {
    @JvmField
    val sUserProfile: UserProfile = UserProfile.parse()

    @JvmStatic
    fun getCheckedAidsBefore(question: Question): ArrayList<String>? =
        UserProfileSettingData.deserialize().userProfileSettingData.run {
            // A question with no stored entry yields an empty list rather than null, so null comes
            // back only if the stored map holds null for that id.
            if (containsKey(question.mQid).not()) return arrayListOf()
            get(question.mQid)
        }

    @JvmStatic
    fun isPiplRegion(): Boolean? =
        CommonLocationSettingUtil.isChina()

    @JvmStatic
    fun isUserProfileConfigured(): Boolean {
        // Configured means all three hold: the stored version is non-empty, it equals
        // sUserProfile.mProfileVersion, and there is a stored answer key for every question in the
        // profile; extra stored keys do not matter.
        val version =
            UserProfileSettingData.deserialize().userProfileVersion
        if (TextUtils.isEmpty(version)) return false
        (version == sUserProfile.mProfileVersion).let {
            if (it.not())
                return@let false
            UserProfileSettingData.deserialize().run {
                sUserProfile.mQuestions.forEach {
                    if (userProfileSettingData.containsKey(it.mQid)) return@forEach
                    // return@let leaves only the let block, so the first question id missing from
                    // storage makes the let result false, and the run block below then returns
                    // false from the function.
                    return@let false
                }
                true
            }
        }.run {
            if (not()) return false
        }
        return true
    }

    /**
     * Enabled when any one of the agreedDevelop, agreedDelivery or agreedCustomize values is true;
     * for example develop false, delivery true and customize false gives true.
     */
    @JvmStatic
    fun isUserProfileEnabled(): Boolean {
        `Tracker$$ExternalSyntheticOutline0`.m(
            SharedPreferenceReaderWriter.getInstance(App.mInstance),
            EnumSharedPreference.agreedDevelop,
            "defaultSharedPreference",
            false
        ).let { isDevelopEnabled->
            `Tracker$$ExternalSyntheticOutline0`.m(
                SharedPreferenceReaderWriter.getInstance(App.mInstance),
                EnumSharedPreference.agreedDelivery,
                "defaultSharedPreference",
                false
            ).let {  isDeliveryEnabled ->
                `Tracker$$ExternalSyntheticOutline0`.m(
                    SharedPreferenceReaderWriter.getInstance(App.mInstance),
                    EnumSharedPreference.agreedCustomize,
                    "defaultSharedPreference",
                    false
                ).let { isCustomizeEnabled ->
                    return (isDevelopEnabled || isDeliveryEnabled || isCustomizeEnabled).also { isEnabled ->
                        "isUserProfileEnabled:" +
                        isEnabled + " ( " + "develop = " + isDevelopEnabled + ", delivery = " + isDeliveryEnabled + ", customize = " + isCustomizeEnabled + ")"
                        StringsKt__AppendableKt.`trace$1`()
                    }
                }
            }
        }
    }

    /** True once the user has picked a region, which loadRegion then returns. */
    @JvmStatic
    fun isUserRegionConfigured(): Boolean =
        loadRegion().isNotEmpty()

    /**
     * A null from the library becomes an empty string, so callers test for emptiness, as
     * isUserRegionConfigured does.
     */
    @JvmStatic
    fun loadRegion(): String =
        DataShareLibraryUtil.getUserSelectedRegion() ?: ""

    @JvmStatic
    fun loadRegionOrOsRegion(): String {
        // Picks the first usable value from three sources: the user-selected region, then the
        // default locale's country if it is in the available country codes, then
        // default_country_code upper-cased; for example, no selection and an OS country missing
        // from the list falls through to the resource value.
        DataShareLibraryUtil.getUserSelectedRegion().let { region->
            StringsKt__AppendableKt.debug()
            return if (!region.isNullOrEmpty()) {
                StringsKt__AppendableKt.debug()
                region
            }
            else {
                (if (SetsKt.isNotNull(DataShareLibraryUtil.sLibrary, "DataShareLibraryUtil").not()) null
                else LocaleList.getDefault().get(0).country).let { region ->
                    StringsKt__AppendableKt.debug()
                    // An empty locale country, or one outside
                    // CountryCodeUtil.getAvailableCountryCodes, counts as no match, and the ?: run
                    // block then supplies the default; the locale step also yields null when the
                    // SetsKt.isNotNull check on sLibrary fails.
                    if (!region.isNullOrEmpty() && CountryCodeUtil.getAvailableCountryCodes().contains(region)) {
                        StringsKt__AppendableKt.debug()
                        region
                    }
                    else null
                }
                    ?: run {
                        // Upper-casing with Locale.ROOT keeps the result independent of the device
                        // language's casing rules.
                        App.mInstance!!.resources.run {
                            this.getString(R.string.default_country_code)!!.uppercase(Locale.ROOT) }
                        .also { defaultCountry ->
                            "loadRegionOrOsRegion() returns default region: " + defaultCountry
                            StringsKt__AppendableKt.debug()
                        }
                    }
            }
        }
    }


    @JvmStatic
    fun overwriteUserProfile(qid: String, aidList: ArrayList<String>) {
        // Stores the new answer first and then prunes; the keys are copied into a HashSet so
        // removing entries from previousData does not disturb the iteration.
        UserProfileSettingData.deserialize().userProfileSettingData.let {  previousData ->
            previousData.put(qid, aidList)
            HashSet(previousData.keys).iterator().run {
                while (hasNext()) {
                    val previousQid = next()
                    // Drop answers to questions that are not part of the current profile
                    if (sUserProfile.mQuestions.none { question -> previousQid == question.mQid }) {
                        previousData.remove(previousQid)
                    }
                }
            }
            // Written with the current profile version, which is the value isUserProfileConfigured
            // compares against.
            UserProfileSettingData.serialize(
                UserProfileSettingData(sUserProfile.mProfileVersion, previousData)
            )
        }
    }

    @JvmStatic
    fun saveRegion(region: String?) {
        TextUtils.isEmpty(region)
        // The !! throws when sLibrary is null, even for an empty region; a null or empty region
        // otherwise returns without writing anything.
        DataShareLibraryUtil.sLibrary!!.run {
            if (region.isNullOrEmpty()) return@run
            val accessor: AbstractContentProviderAccessor = this.mUserSelectedRegionAccessor
            val currentTimeMillis = System.currentTimeMillis()
            val context: Context = accessor.mAppContext
            // Region and update time go in as two separate apply calls on the same DATA_SHARE
            // file, with the time stored as the decimal text of epoch milliseconds.
            context.getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE).edit().putString("SELECTED_REGION", region).apply()
            context.getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE).edit()
                .putString("LAST_UPDATE_TIME_FOR_SELECTED_REGION", currentTimeMillis.toString()).apply()
        }
    }
}
