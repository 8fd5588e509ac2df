/*
 * Holds a list of icon entries as parallel arrays, where index i in width, height, depth, mimetype
 * and url together describe one icon, and nIconList is their shared length. The list can be
 * copied, flattened to a Parcel and rebuilt from one, and turned into a byte array and back
 * through a pooled Parcel.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class IconList
    implements Parcelable
{

    /**
     * Starts empty with zero-length arrays, so getCount returns 0 and the index getters throw for
     * any index.
     */
    IconList()
    {
        nIconList = 0;
        width = new int[0];
        height = new int[0];
        depth = new int[0];
        mimetype = new String[0];
        url = new String[0];
    }

    /**
     * Makes a deep copy, with new arrays sized to the source count and a new String per entry, so
     * later changes to either list do not reach the other.
     */
    IconList(IconList iconlist)
    {
        nIconList = iconlist.nIconList;
        width = new int[nIconList];
        height = new int[nIconList];
        depth = new int[nIconList];
        mimetype = new String[nIconList];
        url = new String[nIconList];
        for(int i = 0; i < nIconList; i++)
        {
            width[i] = iconlist.width[i];
            height[i] = iconlist.height[i];
            depth[i] = iconlist.depth[i];
            mimetype[i] = new String(iconlist.mimetype[i]);
            url[i] = new String(iconlist.url[i]);
        }

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The count comes first so each
     * array can be allocated to that length before its elements are filled.
     */
    IconList(Parcel parcel)
    {
        nIconList = parcel.readInt();
        width = new int[nIconList];
        parcel.readIntArray(width);
        height = new int[nIconList];
        parcel.readIntArray(height);
        depth = new int[nIconList];
        parcel.readIntArray(depth);
        mimetype = new String[nIconList];
        parcel.readStringArray(mimetype);
        url = new String[nIconList];
        parcel.readStringArray(url);
    }

    /**
     * Drops every array and string reference but leaves nIconList as it was, so after this only
     * getCount still returns a usable value.
     */
    void free()
    {
        width = null;
        height = null;
        depth = null;
        for(int i = 0; i < nIconList; i++)
        {
            mimetype[i] = null;
            url[i] = null;
        }

        mimetype = null;
        url = null;
    }

    public final int getCount()
    {
        return nIconList;
    }

    public final int getWidth(int index)
    {
        return width[index];
    }

    public final int getHeight(int index)
    {
        return height[index];
    }

    public final int getDepth(int index)
    {
        return depth[index];
    }

    public final String getMimetype(int index)
    {
        return mimetype[index];
    }

    public final String getUrl(int index)
    {
        return url[index];
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(nIconList);
        parcel.writeIntArray(width);
        parcel.writeIntArray(height);
        parcel.writeIntArray(depth);
        parcel.writeStringArray(mimetype);
        parcel.writeStringArray(url);
    }

    public final int describeContents()
    {
        return 0;
    }

    /**
     * Writes this list into a pooled Parcel, copies the marshalled bytes into a new array of the
     * same length, and recycles the parcel before returning the copy.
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

    public static IconList blob2IconList(byte blob[])
    {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // unmarshall leaves the position after the loaded bytes, so the position is reset to 0
        // before the constructor reads the count.
        parcel.setDataPosition(0);
        IconList iconlist = new IconList(parcel);
        parcel.recycle();
        return iconlist;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds an IconList from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new IconList$1();
    private int depth[];
    private int height[];
    private int nIconList;
    private String mimetype[];
    private String url[];
    private int width[];

}
