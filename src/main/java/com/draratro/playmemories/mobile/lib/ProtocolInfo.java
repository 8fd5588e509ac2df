/*
 * Holds two string lists, source and sink, and converts them to and from a byte array through an
 * Android Parcel. writeToParcel puts both counts first and then both arrays, and the private
 * Parcel constructor reads them back in that same order, so toByteArray followed by
 * blob2ProtocolInfo rebuilds an instance with equal contents.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class ProtocolInfo implements Parcelable {
    private String[] mSource;
    private String[] mSink;

    ProtocolInfo() {
        mSource = new String[0];
        mSink = new String[0];
    }

    /**
     * Deep copy of both arrays, so every element of the source must be non-null.
     */
    ProtocolInfo(ProtocolInfo protocolInfo) {
        int sizeOfSource = protocolInfo.mSource.length;
        mSource = new String[sizeOfSource];
        for (int i = 0; i < sizeOfSource; i++) {
            mSource[i] = new String(protocolInfo.mSource[i]);
        }

        int sizeOfSink = protocolInfo.mSink.length;
        mSink = new String[sizeOfSink];
        for (int i = 0; i < sizeOfSink; i++) {
            mSink[i] = new String(protocolInfo.mSink[i]);
        }
    }

    /**
     * Clears each element and then the arrays themselves. Afterwards the getters return null, and
     * writeToParcel throws when it reads the missing length.
     */
    final void free() {
        for (int i = 0; i < mSource.length; i++) {
            mSource[i] = null;
        }
        mSource = null;

        for (int i = 0; i < mSink.length; i++) {
            mSink[i] = null;
        }
        mSink = null;
    }

    public final String[] getSource() {
        return mSource;
    }

    public final String[] getSink() {
        return mSink;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The layout is source count, sink count, source array, sink array. For 2 sources and 1 sink
     * this writes 2, then 1, then the two arrays.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSource.length);
        dest.writeInt(mSink.length);
        dest.writeStringArray(mSource);
        dest.writeStringArray(mSink);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public final ProtocolInfo createFromParcel(Parcel source) {
            return new ProtocolInfo(source);
        }

        public final ProtocolInfo[] newArray(int size) {
            return new ProtocolInfo[size];
        }
    };

    /**
     * Both counts are read before either array because that is where writeToParcel placed them.
     * Each array is allocated to its count before it is filled.
     */
    private ProtocolInfo(Parcel source) {
        int sourceLen = source.readInt();  // 文字列の配列数を取得
        int sinkLen = source.readInt();    // 文字列の配列数を取得

        // 可変長文字列配列を、保存した場所から取得する。
        mSource = new String[sourceLen];
        mSink = new String[sinkLen];
        source.readStringArray(mSource);
        source.readStringArray(mSink);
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

    public static ProtocolInfo blob2ProtocolInfo(byte[] data) {
        if (data == null) {
            return null;
        }

        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        ProtocolInfo ret = new ProtocolInfo(p);
        p.recycle();

        return ret;
    }
}
