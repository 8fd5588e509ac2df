/*
 * Carries one client record: an int mode flag and four strings for MAC address, IP address,
 * friendly name and AV client info. It can cross process boundaries as a Parcelable and be stored
 * as a byte blob. toByteArray writes the fields through writeToParcel and marshals them, and
 * blob2ClientInfo unmarshals a blob and rebuilds the object through the private Parcel
 * constructor. Both paths depend on that constructor reading fields in exactly the order
 * writeToParcel writes them.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientInfo implements Parcelable {
    private static final String TAG = "PlayMemoriesLib";

    public static final int ACCESS_MODE_ALLOWED = 0;

    public static final int ACCESS_MODE_PENDING = 1;

    public static final int ACCESS_MODE_DENIED = 2;

    public static final int ACCESS_MODE_ALL = 100;

    /**
     * The register modes reuse 0 and 1, the same values as ACCESS_MODE_ALLOWED and
     * ACCESS_MODE_PENDING, so a bare mode flag does not show which set it belongs to.
     */
    public static final int REGISTER_MODE_AUTO = 0;

    public static final int REGISTER_MODE_MANUAL = 1;

    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        public ClientInfo createFromParcel(final Parcel in) {
            return new ClientInfo(in);
        }

        public ClientInfo[] newArray(final int size) {
            return new ClientInfo[size];
        }
    };

    private int mModeFlag;

    private String mMacAddress;

    private String mIpAddress;

    private String mFriendlyName;

    private String mAvClientInfo;

    public ClientInfo() {
        mModeFlag = 0;
        mMacAddress = "";
        mIpAddress = "";
        mFriendlyName = "";
        mAvClientInfo = "";
    }

    /**
     * Each null string argument is replaced by "", so objects made here or by the no-argument
     * constructor start with no null strings. The setters and the Parcel constructor do no such
     * replacement.
     */
    public ClientInfo(final int modeFlag, final String macAddress, final String ipAddress, final String friendlyName, final String avClientInfo) {
        mModeFlag = modeFlag;
        if (macAddress != null) {
            mMacAddress = macAddress;
        } else {
            mMacAddress = "";
        }
        if (ipAddress != null) {
            mIpAddress = ipAddress;
        } else {
            mIpAddress = "";
        }
        if (friendlyName != null) {
            mFriendlyName = friendlyName;
        } else {
            mFriendlyName = "";
        }
        if (avClientInfo != null) {
            mAvClientInfo = avClientInfo;
        } else {
            mAvClientInfo = "";
        }
    }

    /**
     * Copies field references, and sharing the strings is harmless because Java strings are
     * immutable. A null info throws NullPointerException.
     */
    public ClientInfo(final ClientInfo info) {
        mModeFlag = info.mModeFlag;
        mMacAddress = info.mMacAddress;
        mIpAddress = info.mIpAddress;
        mFriendlyName = info.mFriendlyName;
        mAvClientInfo = info.mAvClientInfo;
    }

    /**
     * Reads an int and then four strings, matching writeToParcel. Reordering either side alone
     * would put values into the wrong fields.
     */
    private ClientInfo(final Parcel in) {
        mModeFlag = in.readInt();
        mMacAddress = in.readString();
        mIpAddress = in.readString();
        mFriendlyName = in.readString();
        mAvClientInfo = in.readString();
    }

    private void free() {
        mMacAddress = null;
        mIpAddress = null;
        mFriendlyName = null;
        mAvClientInfo = null;
    }

    public final int getModeFlag() {
        return mModeFlag;
    }

    public final void setModeFlag(final int modeFlag) {
        mModeFlag = modeFlag;
    }

    public final String getMacAddress() {
        return mMacAddress;
    }

    public final void setMacAddress(final String macAddress) {
        mMacAddress = macAddress;
    }

    public final String getIpAddress() {
        return mIpAddress;
    }

    public final void setIpAddress(final String ipAddress) {
        mIpAddress = ipAddress;
    }

    public final String getFriendlyName() {
        return mFriendlyName;
    }

    public final void setFriendlyName(final String friendlyName) {
        mFriendlyName = friendlyName;
    }

    public final String getAvClientInfo() {
        return mAvClientInfo;
    }

    public final void setAvClientInfo(final String avClientInfo) {
        mAvClientInfo = avClientInfo;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(mModeFlag);
        dest.writeString(mMacAddress);
        dest.writeString(mIpAddress);
        dest.writeString(mFriendlyName);
        dest.writeString(mAvClientInfo);
    }

    public final byte[] toByteArray() {
        final Parcel p = Parcel.obtain();
        writeToParcel(p, 0);

        // The bytes are copied into a new array before recycle(), since a recycled Parcel returns
        // to a shared pool and must not be used again.
        final byte[] marshall = p.marshall();
        final int length = marshall.length;
        final byte[] des = new byte[length];
        System.arraycopy(marshall, 0, des, 0, length);
        p.recycle();
        return des;
    }

    /**
     * The blob must have the layout that toByteArray writes; a null blob throws
     * NullPointerException at blob.length.
     */
    public static ClientInfo blob2ClientInfo(final byte[] blob) {
        final Parcel p = Parcel.obtain();
        p.unmarshall(blob, 0, blob.length);
        // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
        // the constructor reads the fields.
        p.setDataPosition(0);
        final ClientInfo info = new ClientInfo(p);
        p.recycle();
        return info;
    }
}
