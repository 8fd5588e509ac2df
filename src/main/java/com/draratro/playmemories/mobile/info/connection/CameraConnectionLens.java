/*
 * Records one camera connection together with its lens details: camera model, MAC address,
 * firmware, a list of lens info, lens model number, name and firmware, a category, and a map from
 * function names to URLs. The map drives two lookups, isCscsFunctionAvailable and
 * getCscsFuntionUrl, and both treat a null map as having no entries. compareTo sorts instances
 * newest connection first, in the same way as CameraConnectionInfoData.
 */
package com.draratro.playmemories.mobile.info.connection;

import com.draratro.playmemories.mobile.common.device.LensInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public class CameraConnectionLens implements Comparable<CameraConnectionLens>, Serializable {

    /**
     * Fixed serialization id; it must stay unchanged for instances that were already serialized to
     * keep loading.
     */
    private static final long serialVersionUID = -2806250051794780279L;
    /**
     * Model name and camera firmware are final and have no setters, so they are fixed at
     * construction.
     */
    private final String mModelName;
    private GregorianCalendar mLatestConnectedDate;

    private String mMacAddress;
    private final String mFwVersion;

    /**
     * This initializer and the empty-string ones below run before the constructor body. The
     * constructor then overwrites them with its arguments, so a null argument still leaves the
     * field null.
     */
    private ArrayList<LensInfo> mLensInfoList = new ArrayList<LensInfo>();

    private String mLensModelNumber = "";
    private String mLensFwVersion = "";
    private String mLensModelName = "";

    private String mCategory;
    /**
     * Starts empty, so lookups return null or false until setCscsUrlMap supplies entries; that
     * setter can also store null.
     */
    private HashMap<String, String> mCscsUrlMap = new HashMap<String, String>();

    /**
     * コンストラクタ。
     */
    public CameraConnectionLens(
            final String modelName,
            final GregorianCalendar date,
            final String macAddress,
            final String fwVersion,
            final ArrayList<LensInfo> lensInfoList,
            final String lensModelNumber,
            final String lensFwVersion,
            final String lensModelName,
            final String category) {
        mModelName = modelName;
        mLatestConnectedDate = date;
        mMacAddress = macAddress;
        mFwVersion = fwVersion;
        mLensInfoList = lensInfoList;
        mLensModelNumber = lensModelNumber;
        mLensFwVersion = lensFwVersion;
        mLensModelName = lensModelName;
        mCategory = category;
    }

    public String getCategory() {
        return mCategory;
    }

    /**
     * CSCS の機能別 URL の取得。
     *
     * @param function 機能名
     */
    public String getCscsFuntionUrl(final String function) {
        StringsKt__AppendableKt.trace$1();

        // Reads the map through the getter; a null map gives null, the same result as an unknown
        // function name.
        final HashMap<String, String> cscsUrlMapTmp = getCscsUrlMap();
        if (cscsUrlMapTmp == null) {
            StringsKt__AppendableKt.trace$1();
            return null;
        } else {
            // A key that is present but mapped to null also returns null, so callers cannot tell
            // it apart from a missing key by this result alone.
            if (cscsUrlMapTmp.containsKey(function)) {
                cscsUrlMapTmp.get(function);
                StringsKt__AppendableKt.trace$1();
                return cscsUrlMapTmp.get(function);
            } else {
                StringsKt__AppendableKt.trace$1();
                return null;
            }
        }
    }

    public HashMap<String, String> getCscsUrlMap() {
        return mCscsUrlMap;
    }

    public String getFwVersion() {
        return mFwVersion;
    }

    public GregorianCalendar getLatestConnectedDate() {
        return mLatestConnectedDate;
    }

    public String getLensFwVersion() {
        return mLensFwVersion;
    }

    public ArrayList<LensInfo> getLensInfoList() {
        return mLensInfoList;
    }

    public String getLensModelName() {
        return mLensModelName;
    }
    public String getLensModelNumber() {
        return mLensModelNumber;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public String getModelName() {
        return mModelName;
    }

    /**
     * カメラ側の機能が利用できるかどうかのフラグ。
     */
    public boolean isCscsFunctionAvailable(final String function) {
        final HashMap<String, String> cscsUrlMapTmp = getCscsUrlMap();
        if (cscsUrlMapTmp == null) {
            return false;
        } else {
            // Tests only whether the key is present, so a function mapped to a null URL still
            // counts as available here.
            return cscsUrlMapTmp.containsKey(function);
        }
    }

    public void setCategory(final String category) {
        mCategory = category;
    }

    public void setCscsUrlMap(final HashMap<String, String> cscsUrlMap) {
        mCscsUrlMap = cscsUrlMap;
    }

    public void setLatestConnectedDate(final GregorianCalendar date) {
        mLatestConnectedDate = date;
    }

    public void setLensInfoList(final ArrayList<LensInfo> lensInfoList) {
        mLensInfoList = lensInfoList;
    }

    /**
     * Sets the lens model name, the value getLensModelName returns.
     */
    public void setLensModeName(final String lensModelName) {
        mLensModelName = lensModelName;
    }

    public void setMacAddress(final String macAddress) {
        mMacAddress = macAddress;
    }

    // 最終接続日時の新しい順に並べる
    @Override
    public int compareTo(final CameraConnectionLens lens) {
        // Orders newest first by comparing the other lens's date against this one's. For example,
        // if this date is 10 June and the other is 2 June, the result is negative, so this
        // instance comes first. A null argument or a null date on either side returns 0.
        if (lens != null && mLatestConnectedDate != null) {
            final Calendar date = lens.getLatestConnectedDate();
            if (date != null) {
                return date.compareTo(mLatestConnectedDate);
            } else {
                return 0;
            }
        } else {
            return 0;

        }
    }
}
