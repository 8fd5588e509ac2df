/*
 * Wraps an array of preset name strings and converts it to and from a byte array through an
 * Android Parcel. toByteArray writes the array and marshalls the parcel, and blob2PresetNameList
 * unmarshalls the bytes and reads them back with the private Parcel constructor.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class PresetNameList implements Parcelable {

    public static final String FACTORY_DEFAULTS = "FactoryDefaults";
    public static final String INSTALLATION_DEFAULTS = "InstallationDefaults";
    private String[] mPresetNameList;

    PresetNameList() {
        mPresetNameList = new String[0];
    }

    /**
     * Copies each name into a new string, so the source array must be non-null and hold no null
     * entries.
     */
    PresetNameList(PresetNameList presetNameList) {
        int size = presetNameList.mPresetNameList.length;
        mPresetNameList = new String[size];

        for (int i = 0; i < size; i++) {
            mPresetNameList[i] = new String(presetNameList.mPresetNameList[i]);
        }
    }

    public String[] getNameList() {
        return mPresetNameList;
    }

    void free() {
        mPresetNameList = null;
    }

    /**
     * The length goes before the array so the reader can size its array before readStringArray
     * fills it. For example, two names give the int 2 followed by the array.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPresetNameList.length);
        dest.writeStringArray(mPresetNameList);
    }

    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public final PresetNameList createFromParcel(Parcel source) {
            return new PresetNameList(source);
        }

        public final PresetNameList[] newArray(int size) {
            return new PresetNameList[size];
        }
    };

    private PresetNameList(Parcel source) {
        int presetNameListLength = source.readInt();  // 文字列の配列数を取得

        // 可変長文字列配列を、保存した場所から取得する。
        mPresetNameList = new String[presetNameListLength];
        source.readStringArray(mPresetNameList);
    }

    public byte[] toByteArray() {
        Parcel p = Parcel.obtain();
        this.writeToParcel(p, 0);

        byte[] data = p.marshall();
        byte[] ps = new byte[data.length];
        System.arraycopy(data, 0, ps, 0, data.length);

        p.recycle();
        return ps;
    }

    /**
     * There is no null check, so data must be non-null or data.length throws NullPointerException.
     */
    public static PresetNameList blob2PresetNameList(byte[] data) {
        PresetNameList presetNameList;

        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);
        presetNameList = new PresetNameList(p);
        p.recycle();

        return presetNameList;
    }
}
