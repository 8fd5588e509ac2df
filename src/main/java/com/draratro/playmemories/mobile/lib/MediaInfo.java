/*
 * Carries a fixed set of media fields between processes and to and from byte arrays: a track
 * count, a write status, and seven strings such as the current and next URI with their metadata.
 * writeToParcel and the Parcel constructor share one field order, and toByteArray and
 * blob2MediaInfo wrap them with a pooled Parcel, so a blob made by one can be read back by the
 * other.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo
    implements Parcelable
{

    /**
     * By default both ints are -1 and every string is non-null, so the copy constructor can be
     * applied to a fresh instance.
     */
    MediaInfo()
    {
        mNrTracks = -1;
        mMediaDuration = new String("");
        mCurrentURI = new String("");
        mCurrentURIMetaData = new String("");
        mNextURI = new String("");
        mNextURIMetaData = new String("");
        mPlayMedium = new String("");
        mRecordMedium = new String("");
        mWriteStatus = -1;
    }

    /**
     * Copies the two ints and builds a new String object for each of the seven text fields.
     */
    MediaInfo(MediaInfo mediainfo)
    {
        mNrTracks = mediainfo.mNrTracks;
        mMediaDuration = new String(mediainfo.mMediaDuration);
        mCurrentURI = new String(mediainfo.mCurrentURI);
        mCurrentURIMetaData = new String(mediainfo.mCurrentURIMetaData);
        mNextURI = new String(mediainfo.mNextURI);
        mNextURIMetaData = new String(mediainfo.mNextURIMetaData);
        mPlayMedium = new String(mediainfo.mPlayMedium);
        mRecordMedium = new String(mediainfo.mRecordMedium);
        mWriteStatus = mediainfo.mWriteStatus;
    }

    /**
     * The nine reads must follow writeToParcel's order of int, seven strings, then int. Reordering
     * either side shifts every later field; for example, reading mCurrentURI before mMediaDuration
     * would put the duration text into the URI.
     */
    MediaInfo(Parcel parcel)
    {
        mNrTracks = parcel.readInt();
        mMediaDuration = parcel.readString();
        mCurrentURI = parcel.readString();
        mCurrentURIMetaData = parcel.readString();
        mNextURI = parcel.readString();
        mNextURIMetaData = parcel.readString();
        mPlayMedium = parcel.readString();
        mRecordMedium = parcel.readString();
        mWriteStatus = parcel.readInt();
    }

    /**
     * Clears only the string references, so mNrTracks and mWriteStatus keep their values.
     */
    void free()
    {
        mMediaDuration = null;
        mCurrentURI = null;
        mCurrentURIMetaData = null;
        mNextURI = null;
        mNextURIMetaData = null;
        mPlayMedium = null;
        mRecordMedium = null;
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(mNrTracks);
        parcel.writeString(mMediaDuration);
        parcel.writeString(mCurrentURI);
        parcel.writeString(mCurrentURIMetaData);
        parcel.writeString(mNextURI);
        parcel.writeString(mNextURIMetaData);
        parcel.writeString(mPlayMedium);
        parcel.writeString(mRecordMedium);
        parcel.writeInt(mWriteStatus);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * This is the reverse of blob2MediaInfo: the fields go into a pooled Parcel, the marshalled
     * bytes are copied into a new array, and the parcel is recycled.
     */
    public byte[] toByteArray()
    {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte marshalled[] = parcel.marshall();
        int length = marshalled.length;
        byte copy[] = new byte[length];
        System.arraycopy(marshalled, 0, copy, 0, length);
        parcel.recycle();
        return copy;
    }

    public static MediaInfo blob2MediaInfo(byte blob[])
    {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // Resets the position after unmarshall so the constructor starts reading at mNrTracks
        // rather than at the end of the data.
        parcel.setDataPosition(0);
        MediaInfo mediainfo = new MediaInfo(parcel);
        parcel.recycle();
        return mediainfo;
    }

    public int getNrTracks()
    {
        return mNrTracks;
    }

    public String getMediaDuration()
    {
        return mMediaDuration;
    }

    public String getCurrentUri()
    {
        return mCurrentURI;
    }

    public String getCurrentUriMetadata()
    {
        return mCurrentURIMetaData;
    }

    public String getNextUri()
    {
        return mNextURI;
    }

    public String getNextUriMetadata()
    {
        return mNextURIMetaData;
    }

    public String getPlayMedium()
    {
        return mPlayMedium;
    }

    public String getRecordMedium()
    {
        return mRecordMedium;
    }

    public int getWriteStatus()
    {
        return mWriteStatus;
    }

    /**
     * Android looks up this field by name when it reads a MediaInfo from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new MediaInfo$1();
    private String mCurrentURI;
    private String mCurrentURIMetaData;
    private String mMediaDuration;
    private int mNrTracks;
    private String mNextURI;
    private String mNextURIMetaData;
    private String mPlayMedium;
    private String mRecordMedium;
    private int mWriteStatus;

}
