/*
 * Holds a snapshot of a playback position as one track number, five strings and two counters, and
 * converts it to and from a byte array through an Android Parcel. toByteArray writes the fields
 * with writeToParcel and marshalls the parcel, while blob2PositionInfo unmarshalls the bytes and
 * rebuilds the object with the private Parcel constructor. A Parcel carries no field names, so the
 * write order in writeToParcel and the read order in that constructor must stay identical.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionInfo implements Parcelable {
    private int mTrack;
    private String mTrackDuration;
    private String mTrackMetaData;
    private String mTrackURI;
    private String mRelTime;
    private String mAbsTime;
    private int mRelCount;
    private int mAbsCount;

    /**
     * -1 marks the three int fields as unknown, and the strings start empty rather than null so
     * the copy constructor has values to copy.
     */
    PositionInfo() {
        mTrack = -1;
        mTrackDuration = new String("");
        mTrackMetaData = new String("");
        mTrackURI = new String("");
        mRelTime = new String("");
        mAbsTime = new String("");
        mRelCount = -1;
        mAbsCount = -1;
    }

    PositionInfo(int track, String trackDuration, String trackMetaData, String trackURI,
                 String relTime, String absTime, int relCount, int absCount) {
        mTrack = track;
        mTrackDuration = trackDuration;
        mTrackMetaData = trackMetaData;
        mTrackURI = trackURI;
        mRelTime = relTime;
        mAbsTime = absTime;
        mRelCount = relCount;
        mAbsCount = absCount;
    }

    /**
     * Deep copy: every string field of the source must be non-null, so a source whose free() has
     * run throws NullPointerException here.
     */
    PositionInfo(PositionInfo positionInfo) {
        mTrack         = positionInfo.mTrack;
        mTrackDuration = new String(positionInfo.mTrackDuration);
        mTrackMetaData = new String(positionInfo.mTrackMetaData);
        mTrackURI      = new String(positionInfo.mTrackURI);
        mRelTime       = new String(positionInfo.mRelTime);
        mAbsTime       = new String(positionInfo.mAbsTime);
        mRelCount      = positionInfo.mRelCount;
        mAbsCount      = positionInfo.mAbsCount;
    }

    /**
     * Drops only the string references, so the int fields keep their values and the string getters
     * return null afterwards.
     */
    public final void free() {
        mTrackDuration  = null;
        mTrackMetaData  = null;
        mTrackURI       = null;
        mRelTime        = null;
        mAbsTime        = null;
    }

    public final String getTrackDuration() {
        return mTrackDuration;
    }

    public final String getTrackMetaData() {
        return mTrackMetaData;
    }

    public final String getTrackURI() {
        return mTrackURI;
    }

    public final String getRelTime() {
        return mRelTime;
    }

    public final String getAbsTime() {
        return mAbsTime;
    }

    public final int getRelCount() {
        return mRelCount;
    }

    public final int getAbsCount() {
        return mAbsCount;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: one int, five strings, then two ints. A new field
     * must go at the same position in PositionInfo(Parcel).
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTrack);
        dest.writeString(mTrackDuration);
        dest.writeString(mTrackMetaData);
        dest.writeString(mTrackURI);
        dest.writeString(mRelTime);
        dest.writeString(mAbsTime);
        dest.writeInt(mRelCount);
        dest.writeInt(mAbsCount);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public final PositionInfo createFromParcel(Parcel source) {
            return new PositionInfo(source);
        }

        public final PositionInfo[] newArray(int size) {
            return new PositionInfo[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote, so bytes written with a different field
     * layout are misread.
     */
    private PositionInfo(Parcel source) {
        mTrack          = source.readInt();
        mTrackDuration  = source.readString();
        mTrackMetaData  = source.readString();
        mTrackURI       = source.readString();
        mRelTime        = source.readString();
        mAbsTime        = source.readString();
        mRelCount       = source.readInt();
        mAbsCount       = source.readInt();
    }

    /** PositionInfo型の情報をbyte配列型にして返す。 */
    public byte[] toByteArray() {
        Parcel p = Parcel.obtain();
        this.writeToParcel(p, 0);

        // marshall returns the parcel's raw data, and it is copied into a new array before
        // recycle() hands the parcel back to the pool.
        byte[] data = p.marshall();
        byte[] ps = new byte[data.length];
        System.arraycopy(data, 0, ps, 0, data.length);

        p.recycle();
        return ps;
    }

    /** byte変換された時刻情報をPositionInfo型の情報に変換して返す。 */
    public static PositionInfo blob2PositionInfo(byte[] data) {
        if (data == null) {
            return null;
        }

        Parcel p = Parcel.obtain();
        // unmarshall leaves the data position at the end of the loaded bytes, so it is rewound to
        // 0 before the constructor reads the first int.
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        PositionInfo ret = new PositionInfo(p);
        p.recycle();

        return ret;
    }
}
