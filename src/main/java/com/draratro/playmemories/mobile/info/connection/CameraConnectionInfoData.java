/*
 * Holds what the app records about one connected camera: its model, SSID and MAC address,
 * firmware, installed camera apps, lens, type, category, a did XML flag, and its first and latest
 * connection dates. Instances are Serializable, but the three service URLs are transient, so after
 * deserialization they are null and the matching isAvailable checks return false until the setters
 * run again. compareTo orders instances newest connection first, so a sorted list starts with the
 * most recently connected camera.
 */
package com.draratro.playmemories.mobile.info.connection;

import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CameraConnectionInfoData implements Comparable<CameraConnectionInfoData>, Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize with InvalidClassException.
     */
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 459805495478764152L;

    /**
     * カメラのモデル名。
     */
    private String modelName;

    /**
     * カメラの最終接続日時。
     */
    private GregorianCalendar latestConnectedDate;

    /**
     * カメラの SSID 。
     */
    private String ssid;

    /**
     * カメラの MAC アドレス。
     */
    private String macAddress;

    /**
     * カメラの FW バージョン文字列。
     */
    private String fwVersion;

    /**
     * カメラにインストールされているアプリの情報。
     */
    private ArrayList<InstalledPlayMemoriesCameraApps> installedCameraAppsList;

    /**
     * カメラの PMCA プラットフォームのバージョン。
     */
    private String PmcaPfVersion;

    /**
     * カメラと接続されているレンズのモデル名。
     */
    private String lensModelNumber;

    /**
     * カメラと接続されているレンズの FW バージョン。
     */
    private String lensFwVersion;

    /**
     * カメラの種類。
     */
    private Consts.CameraType mCameraType;

    /**
     * カテゴリー名。
     */
    private String mCategory;

    /**
     * did XML が利用可能かどうか。
     */
    private boolean mIsDidXmlAvailable;

    /**
     * カメラ初回接続日。
     */
    private GregorianCalendar mFirstConnectedDate;

    /**
     * PlayMemories Mobile 用 URL 。
     */
    private transient String mPlayMemoriesMobileUrl;

    /**
     * ガイド URL 。
     */
    private transient String mGuideUrl;

    /**
     * ガイドが利用可能かどうか。
     */
    @SuppressWarnings("unused")
    private transient boolean mIsAvailableGuide;

    /**
     * アクセサリー URL 。
     */
    private transient String mAccessoryUrl;

    /**
     * Stores each argument as given, with no null checks and no copies, so the caller's list and
     * calendar objects are shared with this instance and later changes to them show through the
     * getters.
     */
    public CameraConnectionInfoData(
            final String modelName,
            final GregorianCalendar latestConnectedDate,
            final String ssid,
            final String macAddress,
            final String fwVersion,
            final ArrayList<InstalledPlayMemoriesCameraApps> installedCameraAppsList,
            final String pmcaPfVersion,
            final String lensModelNumber,
            final String lensFwVersion,
            final Consts.CameraType cameraType,
            final String category,
            final boolean isDidXmlAvailable
            ) {
        this.modelName = modelName;
        this.latestConnectedDate = latestConnectedDate;
        this.ssid = ssid;
        this.macAddress = macAddress;
        this.fwVersion = fwVersion;
        this.installedCameraAppsList = installedCameraAppsList;
        this.PmcaPfVersion = pmcaPfVersion;
        this.lensModelNumber = lensModelNumber;
        this.lensFwVersion = lensFwVersion;
        this.mCameraType = cameraType;
        this.mCategory = category;
        this.mIsDidXmlAvailable = isDidXmlAvailable;
        // The first connection date starts as the very same calendar object as the latest date.
        // setLatestDate replaces only the latest reference, so the first date keeps the original
        // moment, but changing that shared calendar in place changes both dates.
        this.mFirstConnectedDate = this.latestConnectedDate;
    }

    /**
     * Without a category: readers of getCategory take null as not known (setCategory sets it).
     */
    public CameraConnectionInfoData(final String modelName, final GregorianCalendar latestConnectedDate, final String ssid, final String macAddress, final String fwVersion,
            final ArrayList<InstalledPlayMemoriesCameraApps> installedCameraAppsList, final String pmcaPfVersion, final String lensModelNumber, final String lensFwVersion,
            final Consts.CameraType cameraType, final boolean isDidXmlAvailable) {
        // Delegates to the full constructor with a null category, so getCategory returns null
        // until setCategory is called.
        this(modelName, latestConnectedDate, ssid, macAddress, fwVersion, installedCameraAppsList, pmcaPfVersion, lensModelNumber, lensFwVersion, cameraType, null, isDidXmlAvailable);
    }

    /**
     * @return accessoryUrl
     */
    public String getAccessoryUrl() {
        return mAccessoryUrl;
    }

    /**
     * @return cameraType
     */
    public Consts.CameraType getCameraType() {
        return mCameraType;
    }

    /**
     * @return category
     */
    public String getCategory() {
        return mCategory;
    }

    /**
     * @return firstConnectedDate
     */
    public GregorianCalendar getFirstConnectedDate() {
        // A missing first date yields 1 January 2000 (month 0 is January) rather than null. A new
        // calendar is built on each call, so a caller that changes the returned default affects
        // nothing stored here.
        if (mFirstConnectedDate == null) {
            return new GregorianCalendar(2000, 0, 1);
        }
        return mFirstConnectedDate;
    }

    /**
     * @return fwVersion
     */
    public String getFwVersion() {
        return fwVersion;
    }

    /**
     * @return guideUrl
     */
    public String getGuideUrl() {
        return mGuideUrl;
    }

    /**
     * @return installedCameraAppsList
     */
    public ArrayList<InstalledPlayMemoriesCameraApps> getInstalledPmcaList() {
        return installedCameraAppsList;
    }

    /**
     * @return latestDate
     */
    public GregorianCalendar getLatestDate() {
        return latestConnectedDate;
    }

    /**
     * @return lensFwVersion
     */
    public String getLensFwVersion() {
        return lensFwVersion;
    }

    /**
     * @return lensModelNumber
     */
    public String getLensModelNumber() {
        return lensModelNumber;
    }

    /**
     * @return macAddress
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * @return modelName
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * @return playMemoriesMobileUrl
     */
    public String getPlayMemoriesMobileUrl() {
        return mPlayMemoriesMobileUrl;
    }

    /**
     * @return pmcaPfVersion
     */
    public String getPmcaPfVersion() {
        return PmcaPfVersion;
    }

    /**
     * @return ssid
     */
    public String getSSID() {
        return ssid;
    }

    /**
     * @return is Available Accessory
     */
    public boolean isAvailableAccessory() {
        // Accessory availability depends only on whether a URL is set. Because the field is
        // transient, a deserialized instance reports false here until setAccessoryUrl runs again.
        return (mAccessoryUrl != null);
    }

    /**
     * @return is Available Guide
     */
    public boolean isAvailableGuide() {
        // True only while a guide URL is set; it ignores the mIsAvailableGuide field.
        return (mGuideUrl != null);
    }

    /**
     * @return is Available PlayMemories Mobile
     */
    public boolean isAvailablePlayMemoriesMobile() {
        // Same rule for the PlayMemories Mobile URL: non-null means available.
        return (mPlayMemoriesMobileUrl != null);
    }

    /**
     * @return is Did Xml Available
     */
    public boolean isIsDidXmlAvailable() {
        return mIsDidXmlAvailable;
    }

    public void setAccessoryUrl(final String accessoryUrl) {
        this.mAccessoryUrl = accessoryUrl;
    }

    public void setCameraType(final Consts.CameraType cameraType) {
        this.mCameraType = cameraType;
    }

    public void setCategory(final String category) {
        this.mCategory = category;
    }

    public void setFwVersion(final String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setGuideUrl(final String guideUrl) {
        this.mGuideUrl = guideUrl;
    }

    public void setInstalledPmcaList(final ArrayList<InstalledPlayMemoriesCameraApps> installedCameraAppsList) {
        this.installedCameraAppsList = installedCameraAppsList;
    }

    public void setIsAvailableGuide(final boolean isAvailableGuide) {
        AdbAssert.notImplemented();
    }

    public void setIsDidXmlAvailable(final boolean isDidXmlAvailable) {
        this.mIsDidXmlAvailable = isDidXmlAvailable;
    }


    /**
     * Replaces only the latest date reference; the first connection date is left as it was.
     */
    public void setLatestDate(final GregorianCalendar latestDate) {
        this.latestConnectedDate = latestDate;
    }

    public void setLensFwVersion(final String lensFwVersion) {
        this.lensFwVersion = lensFwVersion;
    }

    public void setLensModelNumber(final String lensModelNumber) {
        this.lensModelNumber = lensModelNumber;
    }

    public void setMacAddress(final String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModelName(final String modelName) {
        this.modelName = modelName;
    }

    public void setPlayMemoriesMobileUrl(final String playMemoriesMobileUrl) {
        this.mPlayMemoriesMobileUrl = playMemoriesMobileUrl;
    }

    public void setPmcaPfVersion(final String pmcaPfVersion) {
        this.PmcaPfVersion = pmcaPfVersion;
    }

    public void setSsid(final String ssid) {
        this.ssid = ssid;
    }

    // 最終接続日時の新しい順に並べる
    @Override
    public int compareTo(final CameraConnectionInfoData infoCompared) {
        // Sorts newest first by comparing the other object's date against this one's. For example,
        // if this date is 1 March and the other is 5 March, the result is positive, so this
        // instance sorts after the other. A null argument or a null date on either side returns 0,
        // so such entries count as equal and their position is not set by date.
        if ((infoCompared != null) && (this.latestConnectedDate != null)) {
            final Calendar date = infoCompared.getLatestDate();
            if (date != null) {
                return date.compareTo(this.latestConnectedDate);
            }else{
                return 0;
            }
        }else{
            return 0;
        }

    }
}
