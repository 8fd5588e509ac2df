/*
 * Holds a mutable record of one network connection attempt. It covers device and app identity,
 * Wi-Fi and IP settings captured before and after, the network to join with its connection type
 * and error, several device switches, three SIM slots and a mobile data state. Callers construct
 * it and then assign fields one by one; nothing here checks values or their order. Equality,
 * hashing and the text form each walk all 49 properties in declaration order, so two records
 * filled with the same readings compare equal and hash alike.
 */
package com.draratro.playmemories.mobile.analytics.connectlog

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R

// The constructor argument is ignored; every property starts from its default.
class ConnectLogData(@Suppress("UNUSED_PARAMETER") flags: Int = 0) {
    var guid = ""
    var date = ""
    var region = ""
    var lang = ""
    var model = ""
    var os = ""
    var build = ""
    var isMobile = false

    /**
     * Read from App.mInstance when the object is built; the `!!` throws NullPointerException if
     * that instance is still null, so a record can only be created once App.mInstance has been
     * assigned.
     */
    val appName: String = App.mInstance!!.getString(R.string.app_name)
    /**
     * Fixed by code rather than read from the build, yet still compared in equals and mixed into
     * hashCode like any other property.
     */
    val appVersion: String = "7.8.6"
    val buildScheme: String = "release"
    /**
     * Starts empty and stays empty unless a caller assigns it; unlike appVersion it is mutable.
     */
    var logVersion = ""

    var networkInterface = ""

    /**
     * Channel, link speed and RSSI are kept as text, not numbers, so equality compares their exact
     * strings; "6" and "06" count as different.
     */
    var beforeSsid = ""
    var beforeBssid = ""
    var beforeChannel = ""
    var beforeMacAddress = ""
    var beforeLinkSpeed = ""
    var beforeRssi = ""

    var afterSsid = ""
    var afterBssid = ""
    var afterChannel = ""
    var afterMacAddress = ""
    var afterLinkSpeed = ""
    var afterRssi = ""

    /**
     * The before and after address groups mirror each other field for field, so a change to one
     * group usually needs the matching change to the other and to equals, hashCode and toString.
     */
    var beforeIpAddress = ""
    var beforeNetmask = ""
    var beforeGateway = ""
    var beforeDns1 = ""
    var beforeDns2 = ""

    var afterIpAddress = ""
    var afterNetmask = ""
    var afterGateway = ""
    var afterDns1 = ""
    var afterDns2 = ""

    var connectToSsid = ""
    var connectToBssid = ""
    /**
     * Both enums start at their Default entries; equality and hashing use the enum constants
     * themselves.
     */
    var connectType = EnumConnectType.Default
    var errorInfo = EnumErrorInfo.Default

    var isApMultiEnabled = false
    var isWifiTethering = false
    var isLocationEnabled = false

    /**
     * Three fixed slots, each a carrier name with its MCC-MNC string; unused slots keep the empty
     * default.
     */
    var simCarrierName1 = ""
    var simMccMnc1 = ""
    var simCarrierName2 = ""
    var simMccMnc2 = ""
    var simCarrierName3 = ""
    var simMccMnc3 = ""

    /**
     * The only Int property; it starts at -1 rather than 0, and that default is part of equality
     * like any set value.
     */
    var mobileDataState = -1

    /**
     * Returns at the first differing property, checking them in declaration order; strings and
     * enums compare with Kotlin's structural ==.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut; the same instance is equal without walking any field.
        if (this === other) return true
        // The class is final by Kotlin default, so this check admits only ConnectLogData itself,
        // never a subclass, which keeps equals symmetric.
        if (other !is ConnectLogData) return false
        if (guid != other.guid) return false
        if (date != other.date) return false
        if (region != other.region) return false
        if (lang != other.lang) return false
        if (model != other.model) return false
        if (os != other.os) return false
        if (build != other.build) return false
        if (isMobile != other.isMobile) return false
        if (appName != other.appName) return false
        if (appVersion != other.appVersion) return false
        if (buildScheme != other.buildScheme) return false
        if (logVersion != other.logVersion) return false
        if (networkInterface != other.networkInterface) return false
        if (beforeSsid != other.beforeSsid) return false
        if (beforeBssid != other.beforeBssid) return false
        if (beforeChannel != other.beforeChannel) return false
        if (beforeMacAddress != other.beforeMacAddress) return false
        if (beforeLinkSpeed != other.beforeLinkSpeed) return false
        if (beforeRssi != other.beforeRssi) return false
        if (afterSsid != other.afterSsid) return false
        if (afterBssid != other.afterBssid) return false
        if (afterChannel != other.afterChannel) return false
        if (afterMacAddress != other.afterMacAddress) return false
        if (afterLinkSpeed != other.afterLinkSpeed) return false
        if (afterRssi != other.afterRssi) return false
        if (beforeIpAddress != other.beforeIpAddress) return false
        if (beforeNetmask != other.beforeNetmask) return false
        if (beforeGateway != other.beforeGateway) return false
        if (beforeDns1 != other.beforeDns1) return false
        if (beforeDns2 != other.beforeDns2) return false
        if (afterIpAddress != other.afterIpAddress) return false
        if (afterNetmask != other.afterNetmask) return false
        if (afterGateway != other.afterGateway) return false
        if (afterDns1 != other.afterDns1) return false
        if (afterDns2 != other.afterDns2) return false
        if (connectToSsid != other.connectToSsid) return false
        if (connectToBssid != other.connectToBssid) return false
        if (connectType != other.connectType) return false
        if (errorInfo != other.errorInfo) return false
        if (isApMultiEnabled != other.isApMultiEnabled) return false
        if (isWifiTethering != other.isWifiTethering) return false
        if (isLocationEnabled != other.isLocationEnabled) return false
        if (simCarrierName1 != other.simCarrierName1) return false
        if (simMccMnc1 != other.simMccMnc1) return false
        if (simCarrierName2 != other.simCarrierName2) return false
        if (simMccMnc2 != other.simMccMnc2) return false
        if (simCarrierName3 != other.simCarrierName3) return false
        if (simMccMnc3 != other.simMccMnc3) return false
        if (mobileDataState != other.mobileDataState) return false

        return true
    }

    /**
     * Folds each property into result as 31 * result + hash, with silent Int overflow wrapping.
     * Example: with guid and date both empty, each String hash is 0, so result is 0 after the
     * second step. Equal records must hash alike, so any property added to equals has to be added
     * here too.
     */
    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + lang.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + os.hashCode()
        result = 31 * result + build.hashCode()
        // Boolean hashes on the JVM are 1231 for true and 1237 for false, so a default false adds
        // 1237 at this step.
        result = 31 * result + isMobile.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + buildScheme.hashCode()
        result = 31 * result + logVersion.hashCode()
        result = 31 * result + networkInterface.hashCode()
        result = 31 * result + beforeSsid.hashCode()
        result = 31 * result + beforeBssid.hashCode()
        result = 31 * result + beforeChannel.hashCode()
        result = 31 * result + beforeMacAddress.hashCode()
        result = 31 * result + beforeLinkSpeed.hashCode()
        result = 31 * result + beforeRssi.hashCode()
        result = 31 * result + afterSsid.hashCode()
        result = 31 * result + afterBssid.hashCode()
        result = 31 * result + afterChannel.hashCode()
        result = 31 * result + afterMacAddress.hashCode()
        result = 31 * result + afterLinkSpeed.hashCode()
        result = 31 * result + afterRssi.hashCode()
        result = 31 * result + beforeIpAddress.hashCode()
        result = 31 * result + beforeNetmask.hashCode()
        result = 31 * result + beforeGateway.hashCode()
        result = 31 * result + beforeDns1.hashCode()
        result = 31 * result + beforeDns2.hashCode()
        result = 31 * result + afterIpAddress.hashCode()
        result = 31 * result + afterNetmask.hashCode()
        result = 31 * result + afterGateway.hashCode()
        result = 31 * result + afterDns1.hashCode()
        result = 31 * result + afterDns2.hashCode()
        result = 31 * result + connectToSsid.hashCode()
        result = 31 * result + connectToBssid.hashCode()
        result = 31 * result + connectType.hashCode()
        result = 31 * result + errorInfo.hashCode()
        result = 31 * result + isApMultiEnabled.hashCode()
        result = 31 * result + isWifiTethering.hashCode()
        result = 31 * result + isLocationEnabled.hashCode()
        result = 31 * result + simCarrierName1.hashCode()
        result = 31 * result + simMccMnc1.hashCode()
        result = 31 * result + simCarrierName2.hashCode()
        result = 31 * result + simMccMnc2.hashCode()
        result = 31 * result + simCarrierName3.hashCode()
        result = 31 * result + simMccMnc3.hashCode()
        // An Int is its own hash, so the value is added directly; the default -1 adds -1.
        result = 31 * result + mobileDataState
        return result
    }

    /**
     * Builds name=value pairs for every property in declaration order without quoting, so empty
     * strings appear as "guid=," and cannot be told apart from missing text. MAC addresses, IP
     * addresses, SSIDs and carrier names all appear verbatim in the result.
     */
    override fun toString(): String {
        return "ConnectLogData(guid=$guid, date=$date, region=$region, lang=$lang, model=$model, os=$os" +
            ", build=$build, isMobile=$isMobile, appName=$appName, appVersion=$appVersion" +
            ", buildScheme=$buildScheme, logVersion=$logVersion, networkInterface=$networkInterface" +
            ", beforeSsid=$beforeSsid, beforeBssid=$beforeBssid, beforeChannel=$beforeChannel" +
            ", beforeMacAddress=$beforeMacAddress, beforeLinkSpeed=$beforeLinkSpeed, beforeRssi=$beforeRssi" +
            ", afterSsid=$afterSsid, afterBssid=$afterBssid, afterChannel=$afterChannel" +
            ", afterMacAddress=$afterMacAddress, afterLinkSpeed=$afterLinkSpeed, afterRssi=$afterRssi" +
            ", beforeIpAddress=$beforeIpAddress, beforeNetmask=$beforeNetmask, beforeGateway=$beforeGateway" +
            ", beforeDns1=$beforeDns1, beforeDns2=$beforeDns2, afterIpAddress=$afterIpAddress" +
            ", afterNetmask=$afterNetmask, afterGateway=$afterGateway, afterDns1=$afterDns1" +
            ", afterDns2=$afterDns2, connectToSsid=$connectToSsid, connectToBssid=$connectToBssid" +
            ", connectType=$connectType, errorInfo=$errorInfo, isApMultiEnabled=$isApMultiEnabled" +
            ", isWifiTethering=$isWifiTethering, isLocationEnabled=$isLocationEnabled" +
            ", simCarrierName1=$simCarrierName1, simMccMnc1=$simMccMnc1" +
            ", simCarrierName2=$simCarrierName2, simMccMnc2=$simMccMnc2" +
            ", simCarrierName3=$simCarrierName3, simMccMnc3=$simMccMnc3" +
            ", mobileDataState=$mobileDataState)"
    }
}
