/*
 * Carries a transport's state code, status string and speed string, and converts them to and from
 * a byte array through an Android Parcel. toByteArray writes the three fields with writeToParcel
 * and marshalls them, and blob2TransportInfo unmarshalls the bytes, rewinds, and rebuilds the
 * fields in the same order with the private Parcel constructor.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class TransportInfo implements Parcelable {
    // 1. TRANSPORT STATE
    public static final int TRANSPORT_STATE_STOPPED = 0;
    public static final int TRANSPORT_STATE_PLAYING = 1;
    public static final int TRANSPORT_STATE_TRANSITIONING = 2;
    public static final int TRANSPORT_STATE_PAUSED_PLAYBACK = 3;
    public static final int TRANSPORT_STATE_PAUSED_RECORDING = 4;
    public static final int TRANSPORT_STATE_RECORDING = 5;
    public static final int TRANSPORT_STATE_NO_MEDIA_PRESENT = 6;

    // 2. TRANSPORT STATUS
    public static final String TRANSPORT_STATUS_OK = "OK";
    public static final String TRANSPORT_STATUS_ERROR_OCCURRED = "ERROR_OCCURRED";

    private int mState;
    private String mStatus;
    private String mSpeed;

    /**
     * -1 lies outside the 0 to 6 codes, so a default instance matches none of the TRANSPORT_STATE
     * constants.
     */
    TransportInfo() {
        mState = -1;
        mStatus = new String("");
        mSpeed = new String("");
    }

    /**
     * Assigns the given string references as they are, without copying them.
     */
    TransportInfo(int state, String status, String speed) {
        mState = state;
        mStatus = status;
        mSpeed = speed;
    }

    /**
     * The source status and speed must be non-null.
     */
    TransportInfo(TransportInfo transportInfo) {
        mState = transportInfo.mState;
        mStatus = new String(transportInfo.mStatus);
        mSpeed = new String(transportInfo.mSpeed);
    }

    public final int getState() {
        return mState;
    }

    public final String getStatus() {
        return mStatus;
    }

    public final String getSpeed() {
        return mSpeed;
    }

    public void free() {
        mStatus = null;
        mSpeed = null;
    }

    /**
     * The wire order is the state int, then status, then speed.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mState);
        dest.writeString(mStatus);
        dest.writeString(mSpeed);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public final TransportInfo createFromParcel(Parcel source) {
            return new TransportInfo(source);
        }

        public final TransportInfo[] newArray(int size) {
            return new TransportInfo[size];
        }
    };

    private TransportInfo(Parcel source) {
        mState = source.readInt();
        mStatus = source.readString();
        mSpeed = source.readString();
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

    public static TransportInfo blob2TransportInfo(byte[] data) {
        // A null blob gives null rather than an exception.
        if (data == null) {
            return null;
        }

        Parcel p = Parcel.obtain();
        // Rewinding after unmarshall lets the first readInt see the state code.
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        TransportInfo ret = new TransportInfo(p);
        p.recycle();

        return ret;
    }
}
