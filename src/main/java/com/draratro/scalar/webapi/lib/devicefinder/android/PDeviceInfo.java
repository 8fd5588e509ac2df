/*
 * Copies a DeviceInfo's seven string fields into a Parcelable subclass, writes them to a Parcel in
 * a fixed order and reads them back through CREATOR in that same order.
 */
package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.draratro.scalar.webapi.lib.devicefinder.DeviceInfo;

/**
 * A DeviceInfo that can travel as an Intent extra.
 */
public class PDeviceInfo extends DeviceInfo implements Parcelable {
    public PDeviceInfo(DeviceInfo info) {
        super(info.interfaceName, info.usn, info.uuid, info.location, info.server, info.st, info.messageBody);
    }

    private PDeviceInfo(Parcel in) {
        // Reads the strings in exactly the order writeToParcel writes them; reordering either side
        // would swap fields after unparceling.
        super(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(interfaceName);
        dest.writeString(usn);
        dest.writeString(uuid);
        dest.writeString(location);
        dest.writeString(server);
        dest.writeString(st);
        dest.writeString(messageBody);
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<PDeviceInfo> CREATOR = new Creator<PDeviceInfo>() {
        @Override
        public PDeviceInfo createFromParcel(Parcel in) {
            return new PDeviceInfo(in);
        }

        @Override
        public PDeviceInfo[] newArray(int size) {
            return new PDeviceInfo[size];
        }
    };
}
