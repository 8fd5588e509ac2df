/*
 * Keeps a map from GUID strings to calendar times and persists it by passing 6 to
 * EventListener$2's serialize and deserialize. deserialize falls back to an empty instance when
 * nothing is read back. deleteDownloadedTime removes the named keys and writes a copy of the
 * result. deleteNotIncludedIn drops keys whose GUID is absent from a list of InfoData, but changes
 * only the in-memory map.
 */
package com.draratro.playmemories.mobile.info;

import io.realm.coroutines.RealmFlowFactory;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import okhttp3.EventListener$2;

public class FirstDownloadedTimeData implements Serializable
{
    /**
     * The keys are compared with InfoData.getGuid() values in deleteNotIncludedIn.
     */
    private HashMap<String, GregorianCalendar> mLastDownloadedTimeData = new HashMap<>();
    private static final long serialVersionUID = 7017333466355705770L;

    public FirstDownloadedTimeData()
    {
    }

    public FirstDownloadedTimeData(final HashMap<String, GregorianCalendar> dataList)
    {
        // A shallow copy, so later puts or removes on dataList do not reach this instance; the
        // calendar objects are still shared.
        this.mLastDownloadedTimeData = new HashMap<>(dataList);
    }

    public static void serialize(final FirstDownloadedTimeData firstDownloadedTimeData)
    {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        EventListener$2.serialize(6, firstDownloadedTimeData);
    }

    public void deleteDownloadedTime(final ArrayList<String> deleteLstData)
    {
        // A null or empty map returns early and writes nothing, even when deleteLstData has
        // entries.
        if (this.mLastDownloadedTimeData == null || this.mLastDownloadedTimeData.size() <= 0)
        {
            return;
        }
        final Iterator<String> iterator = deleteLstData.iterator();
        while (iterator.hasNext())
        {
            // remove ignores keys that are not present, so unknown or repeated names have no
            // effect.
            this.mLastDownloadedTimeData.remove(iterator.next());
        }

        this.mLastDownloadedTimeData.size();
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        // A new wrapper around a copy of the map is serialized, not this instance.
        serialize(new FirstDownloadedTimeData(this.mLastDownloadedTimeData));
        print(this.mLastDownloadedTimeData);
    }

    public void deleteNotIncludedIn(final ArrayList<InfoData> list)
    {
        final ArrayList<String> arrayList = new ArrayList<>();
        // Each stored key is checked against the whole list, and running off the end without a
        // match marks that key. For example, keys a and b with list GUIDs b and c mark only a.
        for (final String key : this.mLastDownloadedTimeData.keySet())
        {
            final Iterator<InfoData> infoIterator = list.iterator();
            while (true)
            {
                if (!infoIterator.hasNext())
                {
                    arrayList.add(key);
                    break;
                }
                if (key.equals(infoIterator.next().getGuid()))
                {
                    break;
                }
            }
        }
        // Removal happens after the scan because removing inside the keySet loop would throw
        // ConcurrentModificationException. Nothing here writes the result out.
        final Iterator<String> iterator = arrayList.iterator();
        while (iterator.hasNext())
        {
            this.mLastDownloadedTimeData.remove(iterator.next());
        }
    }

    public static FirstDownloadedTimeData deserialize()
    {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        final FirstDownloadedTimeData deserialize = (FirstDownloadedTimeData) EventListener$2.deserialize(6);
        // A null read, such as when nothing has been stored, becomes an empty instance, so callers
        // never receive null.
        if (deserialize == null)
        {
            return new FirstDownloadedTimeData();
        }
        return deserialize;
    }

    public HashMap<String, GregorianCalendar> getFirstDownloadedTimeData()
    {
        if (this.mLastDownloadedTimeData == null)
        {
            return new HashMap<>();
        }
        // A copy is returned, so callers who edit the result do not change the stored map.
        return new HashMap<>(this.mLastDownloadedTimeData);
    }

    public static void print(final HashMap<String, GregorianCalendar> dataList)
    {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        for (Map.Entry<String, GregorianCalendar> entry : dataList.entrySet())
        {
            final String key = entry.getKey();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            final String format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(entry.getValue().getTime());
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            RealmFlowFactory.trimTag("CONNECTION_INFO");
        }
        RealmFlowFactory.trimTag("CONNECTION_INFO");
    }
}
