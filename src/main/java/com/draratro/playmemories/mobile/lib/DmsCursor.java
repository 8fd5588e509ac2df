/*
 * Presents a shared, static list of discovered UPnP devices as an Android Cursor, optionally
 * filtered to media servers or media renderers. A caller replaces that list through
 * notifyDeviceListChanged, which also wakes threads waiting in searchDeviceWithSpecificUDN and
 * notifies observers of the content URI. Every read maps the cursor position onto the list while
 * holding sLock, and takes column values from each entry's DeviceMetadata. For most columns that
 * metadata is first swapped for the full record fetched from DlnaApi. respond() turns Bundle
 * commands into CDS cache clearing, service and capability queries, control-point ioctls and
 * targeted device searches.
 */
package com.draratro.playmemories.mobile.lib;

import android.content.Context;
import android.database.AbstractCursor;
import android.database.CharArrayBuffer;
import android.database.CursorWindow;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class DmsCursor extends AbstractCursor
{
    /**
     * MX value passed to refreshDmsList when searching for one UDN; the DMR and generic branches
     * pass the literal 2 instead.
     */
    private static final int MSEARCH_MX_TIME = 2;
    /**
     * Milliseconds that searchDeviceWithSpecificUDN keeps polling, compared against a difference
     * of currentTimeMillis values; static, so every cursor shares it, and only positive values
     * from setMsearchTimeout replace the default 10000.
     */
    private static int mMsearchTimeout = 10000;
    /**
     * Command IDs passed to cdsCacheClear and read by checkCacheDbName: 0 selects every uuid
     * database, 1 every one except the given UDN's, and 2 only the given UDN's.
     */
    private static final int CDS_CACHE_CLEAR_ALL = 0;
    private static final int CDS_CACHE_CLEAR_OTHERS = 1;
    private static final int CDS_CACHE_CLEAR_UDN = 2;
    /**
     * Lock and condition used only to wake searchDeviceWithSpecificUDN when a new list is
     * published; they are separate from sLock, which guards the list itself.
     */
    private static final Lock sDeviceLock = new ReentrantLock();
    private static final Condition sDeviceFound = sDeviceLock.newCondition();
    /**
     * Type codes stored in both DmsCursorDevice.deviceType and mDeviceType; a GENERIC cursor shows
     * every entry, while the other two show only entries with the same code.
     */
    private static final int DEVICE_TYPE_GENERIC = 0;
    private static final int DEVICE_TYPE_DMS = 1;
    private static final int DEVICE_TYPE_DMR = 2;
    /**
     * Context of the most recently constructed cursor, shared by all instances; until one exists,
     * list updates are dropped.
     */
    private static Context sContext;
    /**
     * Holds DmsCursorDevice entries shared by every cursor; reads and writes happen under sLock.
     */
    private static ArrayList sDeviceList = new ArrayList();
    private static Object sLock = new Object();
    /**
     * Filter chosen in the constructor; it decides how mPos maps to list entries and what getCount
     * reports.
     */
    private int mDeviceType;
    private static final String TAG = "PlayMemoriesLib";

    /**
     * Replaces the whole shared list with numDevices new entries built from the parallel arrays,
     * each of which must hold at least numDevices elements. The udns, friendlyNames and
     * deviceTypes slots it consumes are set to null in the caller's arrays. It returns the new
     * list size, or 0 without touching anything when no cursor has supplied a context yet.
     */
    public static int notifyDeviceListChanged(int numDevices, String[] udns, String[] friendlyNames, String[] deviceTypes, int[] deviceStates, int[] deviceErrorCodes)
    {
        int ret;
        synchronized (sLock)
        {
            if (sContext == null)
            {
                return 0;
            }
            ret = 0;
            // Old entries have their metadata and bundle nulled before the list is cleared, so
            // anything still holding an old DmsCursorDevice sees empty fields rather than stale
            // data.
            for (int i = 0, size = sDeviceList.size(); i < size; i++)
            {
                DmsCursorDevice dev = (DmsCursorDevice) sDeviceList.get(i);
                dev.deviceMetadata = null;
                dev.bundle = null;
            }
            sDeviceList.clear();

            for (int i = 0; i < numDevices; i++)
            {
                DmsCursorDevice dev = new DmsCursorDevice();
                String deviceType = deviceTypes[i];
                // Classification is by substring, so a type string containing "MediaServer"
                // becomes DMS. A string containing neither "MediaServer" nor "MediaRenderer"
                // becomes GENERIC, and the string itself is not stored.
                if (deviceType.matches(new String(".*MediaServer.*")))
                {
                    dev.deviceType = DEVICE_TYPE_DMS;
                }
                else if (deviceType.matches(new String(".*MediaRenderer.*")))
                {
                    dev.deviceType = DEVICE_TYPE_DMR;
                }
                else
                {
                    dev.deviceType = DEVICE_TYPE_GENERIC;
                }
                // Only UDN, friendly name, state and error code are set here; other columns depend
                // on getDM_NoLock swapping in full metadata when this record reports tiny mode.
                dev.deviceMetadata = new DeviceMetadata();
                dev.deviceMetadata.setUdn(new String(udns[i]));
                dev.deviceMetadata.setFriendlyName(new String(friendlyNames[i]));
                dev.deviceMetadata.setDeviceState(deviceStates[i]);
                dev.deviceMetadata.setDeviceErrorCode(deviceErrorCodes[i]);
                sDeviceList.add(dev);
                udns[i] = null;
                friendlyNames[i] = null;
                deviceTypes[i] = null;
            }

            // signalAll requires holding sDeviceLock; this runs while sLock is also held, so a
            // woken searcher can read the new list only after this method leaves sLock.
            sDeviceLock.lock();
            sDeviceFound.signalAll();
            sDeviceLock.unlock();
            // Tells observers of the content URI that the device list changed, so they can
            // requery.
            sContext.getContentResolver().notifyChange(UpnpServiceCp.CONTENT_URI, null);
            ret = sDeviceList.size();
        }
        return ret;
    }

    /**
     * Maps mPos to a list entry and must be called with sLock held. In the filtered case, for
     * example, with the list [DMS, DMR, DMS] and a DMS cursor at mPos 1, the loop skips index 1
     * and stops at j=2.
     */
    private DmsCursorDevice getCurrentDevice_NoLock()
    {
        if (mDeviceType == DEVICE_TYPE_GENERIC)
        {
            return (mPos >= 0 && mPos < this.sDeviceList.size()) ? (DmsCursorDevice) this.sDeviceList.get(mPos) : null;
        }
        else
        {
            // mPos counts only the devices of this cursor's type
            int j = 0;
            int i = 0;
            int size = this.sDeviceList.size();
            for (; j < size; j++)
            {
                if (((DmsCursorDevice) this.sDeviceList.get(j)).deviceType == mDeviceType)
                {
                    if (i == mPos)
                    {
                        break;
                    }
                    else
                    {
                        i++;
                    }
                }
            }

            // j reaches size when fewer than mPos+1 entries match, including mPos -1, which i
            // never equals, so the result is then null.
            return j == size ? null : (DmsCursorDevice) this.sDeviceList.get(j);
        }
    }

    /**
     * Column positions, which must match the order of myColumns; getInt and getString switch on
     * the literal numbers of these constants.
     */
    private static final int IDX_ID = 0;
    private static final int IDX_LOCATION = 1;
    private static final int IDX_HOST = 2;
    private static final int IDX_MAC_ADDRESS = 3;
    private static final int IDX_DEVICE_TYPE = 4;
    private static final int IDX_SERVICE_TYPE = 5;
    private static final int IDX_FRIENDLY_NAME = 6;
    private static final int IDX_PRESENTATION_URL = 7;
    private static final int IDX_MANUFACTURER = 8;
    private static final int IDX_MANUFACTURER_URL = 9;
    private static final int IDX_MODEL_DESCRIPTION = 10;
    private static final int IDX_MODEL_NAME = 11;
    private static final int IDX_MODEL_NUMBER = 12;
    private static final int IDX_MODEL_URL = 13;
    private static final int IDX_SERIAL_NUMBER = 14;
    private static final int IDX_UDN = 15;
    private static final int IDX_UPC = 16;
    private static final int IDX_X_DLNADOC = 17;
    private static final int IDX_X_DLNACAP = 18;
    private static final int IDX_ICONLIST = 19;
    private static final int IDX_X_AV_PHYSICAL_UNIT_INFO = 20;
    private static final int IDX_X_AV_SERVER_INFO = 21;
    private static final int IDX_STANDARD_CDS = 22;
    private static final int IDX_VIDEO_ROOT = 23;
    private static final int IDX_MUSIC_ROOT = 24;
    private static final int IDX_PHOTO_ROOT = 25;
    private static final int IDX_VIDEO_AUTO_SYNC_CONTAINER = 26;
    private static final int IDX_VIDEO_LIVE_TUNER_CONTAINER = 27;
    private static final int IDX_X_WAKEUP_ON_LAN = 28;
    private static final int IDX_MAX_BGMCOUNT = 29;
    private static final int IDX_STANDARD_DMR = 30;
    private static final int IDX_DEVICE_STATE = 31;
    private static final int IDX_DEVICE_ERROR_CODE = 32;
    /**
     * Column names exposed by this cursor; getColumnIndex matches against them ignoring case, and
     * getColumnNames hands out this same array.
     */
    private static final String[] myColumns = {
        new String("_id"),
        new String(UpnpServiceCp.LOCATION),
        new String(UpnpServiceCp.HOST),
        new String(UpnpServiceCp.MAC_ADDRESS),
        new String(UpnpServiceCp.DEVICE_TYPE),
        new String(UpnpServiceCp.SERVICE_TYPE),
        new String(UpnpServiceCp.FRIENDLY_NAME),
        new String(UpnpServiceCp.PRESENTATION_URL),
        new String(UpnpServiceCp.MANUFACTURER),
        new String(UpnpServiceCp.MANUFACTURER_URL),
        new String(UpnpServiceCp.MODEL_DESCRIPTION),
        new String(UpnpServiceCp.MODEL_NAME),
        new String(UpnpServiceCp.MODEL_NUMBER),
        new String(UpnpServiceCp.MODEL_URL),
        new String(UpnpServiceCp.SERIAL_NUMBER),
        new String(UpnpServiceCp.UDN),
        new String(UpnpServiceCp.UPC),
        new String(UpnpServiceCp.X_DLNADOC),
        new String(UpnpServiceCp.X_DLNACAP),
        new String(UpnpServiceCp.ICONLIST),
        new String(UpnpServiceCp.X_AV_PHYSICAL_UNIT_INFO),
        new String(UpnpServiceCp.X_AV_SERVER_INFO),
        new String(UpnpServiceCp.STANDARD_CDS),
        new String(UpnpServiceCp.VIDEO_ROOT),
        new String(UpnpServiceCp.MUSIC_ROOT),
        new String(UpnpServiceCp.PHOTO_ROOT),
        new String(UpnpServiceCp.VIDEO_AUTO_SYNC_CONTAINER),
        new String(UpnpServiceCp.VIDEO_LIVE_TUNER_CONTAINER),
        new String(UpnpServiceCp.X_WAKEUP_ON_LAN),
        new String(UpnpServiceCp.MAX_BGMCOUNT),
        new String(UpnpServiceCp.STANDARD_DMR),
        new String(UpnpServiceCp.DEVICE_STATE),
        new String(UpnpServiceCp.DEVICE_ERROR_CODE)
    };
    /**
     * Source of full metadata, service queries and control-point commands; taken from
     * DlnaApi.getInstance() in the constructor.
     */
    private DlnaApi mDlna;

    /**
     * Overwrites the static context used by every cursor. A null or unrecognized deviceType gives
     * an unfiltered cursor, and the position starts before the first row.
     */
    public DmsCursor(Context context, String deviceType)
    {
        sContext = context;
        mDeviceType = DEVICE_TYPE_GENERIC;
        if (deviceType != null)
        {
            if (deviceType.matches(new String(".*MediaServer.*")))
            {
                mDeviceType = DEVICE_TYPE_DMS;
            }
            else if (deviceType.matches(new String(".*MediaRenderer.*")))
            {
                mDeviceType = DEVICE_TYPE_DMR;
            }
        }
        mDlna = DlnaApi.getInstance();
        mPos = -1;
    }

    public void close()
    {
        super.close();
    }

    /**
     * No-op: the buffer is left unchanged for every column.
     */
    public void copyStringToBuffer(int column, CharArrayBuffer buffer)
    {
    }

    /**
     * Only logs; it does not call the superclass, so the cursor's state is unchanged.
     */
    public void deactivate()
    {
        Log.v(TAG, "DmsCursor.deactivate");
    }

    /**
     * Only the icon-list column yields bytes, taken from the full metadata, so this can trigger a
     * fetch through getDM_NoLock. Any other column, or a device without an icon list, gives null.
     */
    public byte[] getBlob(int column)
    {
        if (IDX_ICONLIST == column)
        {
            synchronized (sLock)
            {
                DeviceMetadata dm = getDM_NoLock();
                if ((dm != null) && (dm.getIconList() != null))
                {
                    return dm.getIconList().toByteArray();
                }
            }
        }
        return null;
    }

    public int getColumnCount()
    {
        return myColumns.length;
    }

    /**
     * Resolves an alias through DmsProvider.COLUMNAME_MAP first, falling back to the name as
     * given. It then does a case-insensitive linear search and returns -1, with a warning, when
     * nothing matches.
     */
    public int getColumnIndex(String columnName)
    {
        String name = (String) DmsProvider.COLUMNAME_MAP.get(columnName);
        if (name == null)
        {
            name = columnName;
        }
        int i = 0;
        do
        {
            if (i >= myColumns.length)
            {
                break;
            }
            if (name.equalsIgnoreCase(myColumns[i]))
            {
                return i;
            }
            i++;
        }
        while (true);
        Log.w(TAG, "Unknown columnName: " + name);
        return -1;
    }

    /**
     * Applies the same alias mapping and then delegates, turning a -1 result into an
     * IllegalArgumentException with no message.
     */
    public int getColumnIndexOrThrow(String columnName)
    {
        String name = (String) DmsProvider.COLUMNAME_MAP.get(columnName);
        if (name == null)
        {
            name = columnName;
        }
        int index = getColumnIndex(name);
        if (index == -1)
        {
            throw new IllegalArgumentException();
        }
        else
        {
            return index;
        }
    }

    /**
     * Indexes at or past the column count log an error and return null.
     */
    public String getColumnName(int index)
    {
        String name = null;
        if (index < myColumns.length)
        {
            name = myColumns[index];
        }
        else
        {
            Log.e(TAG, "getColumnName: Out of index: " + index);
        }
        return name;
    }

    /**
     * Returns the shared static array itself, so callers must not write into it.
     */
    public String[] getColumnNames()
    {
        return myColumns;
    }

    /**
     * Reads the list under sLock, so the count can change between calls when
     * notifyDeviceListChanged runs.
     */
    public int getCount()
    {
        synchronized (sLock)
        {
            if (mDeviceType == DEVICE_TYPE_GENERIC)
            {
                return sDeviceList.size();
            }
            else
            {
                int count = 0;
                for (int i = 0, size = sDeviceList.size(); i < size; i++)
                {
                    // Counts only entries whose type equals the cursor's filter; for example,
                    // [DMS, DMR, DMS] gives 2 for a DMS cursor and 3 for a generic one.
                    count = ((DmsCursorDevice) sDeviceList.get(i)).deviceType != mDeviceType ? count : count + 1;
                }

                return count;
            }
        }
    }

    public double getDouble(int column)
    {
        return 0.0D;
    }

    /**
     * Returns the current entry's own Bundle, with ErrorNo and ErrorMsg for its UDN written into
     * it, so repeated calls overwrite those keys. Bundle.EMPTY is returned when there is no
     * DlnaApi, no current entry, or the entry has no bundle.
     */
    public Bundle getExtras()
    {
        if (mDlna == null)
        {
            return Bundle.EMPTY;
        }
        synchronized (sLock)
        {
            DmsCursorDevice dev = getCurrentDevice_NoLock();
            Bundle ret = dev != null ? dev.bundle : null;
            if (ret != null)
            {
                String udn = dev.deviceMetadata.getUdn();
                ret.putInt("ErrorNo", mDlna.getLastError(udn));
                ret.putString("ErrorMsg", new String(mDlna.getLastErrorMsg(udn)));
                return ret;
            }
        }
        return Bundle.EMPTY;
    }

    public float getFloat(int column)
    {
        return 0.0F;
    }

    /**
     * Only columns 31 (device state) and 32 (error code) produce values, read straight from the
     * list entry without fetching full metadata. Every other column, or a missing entry, gives 0.
     */
    public int getInt(int columnIndex)
    {
        int ret = 0;
        synchronized (sLock)
        {
            switch (columnIndex)
            {
            default:
                break;

            case 31:
            case 32:
                DmsCursorDevice dev = getCurrentDevice_NoLock();
                DeviceMetadata dm = dev != null ? dev.deviceMetadata : null;
                if (dm == null)
                {
                    Log.w(TAG, "getInt: dm==null)");
                    break;
                }
                switch (columnIndex)
                {
                case 31:
                    ret = dm.getDeviceState();
                    break;

                case 32:
                    ret = dm.getDeviceErrorCode();
                    break;
                }
                break;
            }
        }
        return ret;
    }

    /**
     * Widens getInt, so the same two columns are the only ones with non-zero values.
     */
    public long getLong(int columnIndex)
    {
        return getInt(columnIndex);
    }

    public short getShort(int column)
    {
        return 0;
    }

    /**
     * Returns an empty string when there is no current entry. For an unhandled or icon-list column
     * with a current entry it returns null, which fillWindow stores as a null field.
     */
    public String getString(int column)
    {
        String ret = null;
        synchronized (sLock)
        {
            // These columns are served from the list entry without loading the full metadata
            if ((IDX_FRIENDLY_NAME == column) || (IDX_UDN == column) || (IDX_DEVICE_STATE == column) || (IDX_DEVICE_ERROR_CODE == column))
            {
                // These four values exist in every list entry, so they are read without triggering
                // a full-metadata fetch.
                DmsCursorDevice dev = getCurrentDevice_NoLock();
                DeviceMetadata dm = dev != null ? dev.deviceMetadata : null;
                if (dm == null)
                {
                    Log.w(TAG, "getString: dm==null)");
                    ret = new String("");
                } else
                {
                    switch (column)
                    {
                    default:
                        break;

                    case 6:
                        ret = new String(dm.getFriendlyName());
                        break;

                    case 15:
                        ret = new String(dm.getUdn());
                        break;

                    case 31:
                        ret = Integer.toString(dm.getDeviceState());
                        break;

                    case 32:
                        ret = Integer.toString(dm.getDeviceErrorCode());
                        break;
                    }
                }
            }
            else
            {
                // Every other column goes through getDM_NoLock, which can replace the entry's
                // metadata with the full record from DlnaApi while sLock is held.
                DeviceMetadata dm = getDM_NoLock();
                if (dm == null)
                {
                    Log.w(TAG, "getString: dm==null)");
                    ret = new String("");
                }
                else
                {
                    switch (column)
                    {
                    default:
                        Log.e(TAG, "getString: Out of index: " + column);
                        break;

                    // The icon list is binary, so there is no string form; fillWindow reads this
                    // column through getBlob instead.
                    case 19:
                        Log.e(TAG, "getString: invalid index: " + column);
                        break;

                    // _id is the cursor position, not the list index: in a DMS cursor over [DMR,
                    // DMS], the server's _id is "0".
                    case 0:
                        ret = new String(String.valueOf(mPos));
                        break;

                    case 1:
                        ret = new String(dm.getLocation());
                        break;

                    case 2:
                        ret = new String(dm.getHost());
                        break;

                    case 3:
                        ret = new String(dm.getMacAddress());
                        break;

                    case 4:
                        ret = new String(dm.getDeviceType());
                        break;

                    case 5:
                        ret = new String(dm.getServiceType());
                        break;

                    case 6:
                        ret = new String(dm.getFriendlyName());
                        break;

                    case 7:
                        ret = new String(dm.getPresentationUrl());
                        break;

                    case 8:
                        ret = new String(dm.getManufacturer());
                        break;

                    case 9:
                        ret = new String(dm.getManufacturerUrl());
                        break;

                    case 10:
                        ret = new String(dm.getModelDescription());
                        break;

                    case 11:
                        ret = new String(dm.getModelName());
                        break;

                    case 12:
                        ret = new String(dm.getModelNumber());
                        break;

                    case 13:
                        ret = new String(dm.getModelUrl());
                        break;

                    case 14:
                        ret = new String(dm.getSerialNumber());
                        break;

                    case 15:
                        ret = new String(dm.getUdn());
                        break;

                    case 16:
                        ret = new String(dm.getUpc());
                        break;

                    case 17:
                        ret = new String(dm.getXDlnaDoc());
                        break;

                    case 18:
                        ret = new String(dm.getXDlnaCap());
                        break;

                    case 20:
                        ret = new String(dm.getXAvPhysicalUnitInfo());
                        break;

                    case 21:
                        ret = new String(dm.getXAvServerInfo());
                        break;

                    case 22:
                        ret = new String(dm.getStandardCds());
                        break;

                    case 23:
                        ret = new String(dm.getVideoRoot());
                        break;

                    case 24:
                        ret = new String(dm.getMusicRoot());
                        break;

                    case 25:
                        ret = new String(dm.getPhotoRoot());
                        break;

                    case 26:
                        ret = new String(dm.getVideoAutoSyncContainer());
                        break;

                    case 27:
                        ret = new String(dm.getVideoLiveTunerContainer());
                        break;

                    case 28:
                        ret = new String(dm.getXWakeupOnLAN());
                        break;

                    case 29:
                        ret = new String(dm.getMaxBgmCount());
                        break;

                    case 30:
                        ret = new String(dm.getStandardDmr());
                        break;

                    case 31:
                        ret = new String(Integer.toString(dm.getDeviceState()));
                        break;

                    case 32:
                        ret = new String(Integer.toString(dm.getDeviceErrorCode()));
                        break;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Returns false, so AbstractCursor does not report every move to onMove.
     */
    public boolean getWantsAllOnMoveCalls()
    {
        return false;
    }

    /**
     * Returns false unconditionally, whether or not close() has run.
     */
    public boolean isClosed()
    {
        return false;
    }

    /**
     * Decided from the column index alone; the row's values are never consulted.
     */
    public boolean isNull(int column)
    {
        return column < 0 || column > myColumns.length;
    }

    /**
     * Must be called with sLock held. When the entry reports tiny mode, it fetches the full record
     * by UDN, clears its tiny flag and stores it in the entry, so later calls skip the fetch. If
     * the fetch returns null, the tiny record is returned and the fetch is tried again next time.
     */
    private DeviceMetadata getDM_NoLock()
    {
        DeviceMetadata dm = null;
        DmsCursorDevice dev = getCurrentDevice_NoLock();
        if (dev != null)
        {
            dm = dev.deviceMetadata;
        }
        // Tiny-mode entries are replaced by the full metadata on first access
        if ((dm != null) && (dm.isBTinyMode()))
        {
            String udn = dm.getUdn();
            DeviceMetadata dm2 = mDlna.getDeviceMetadata(udn);
            if (dm2 != null)
            {
                dm2.setBTinyMode(false);
                dev.deviceMetadata = dm2;
                dm = dm2;
            }
        }
        return dm;
    }

    /**
     * For command 1 with UDN "uuid:a", a database named "uuid:b" returns true and "UUID:A" returns
     * false, because that comparison ignores case. Command 2 needs an exact match, and command 0
     * selects every name.
     */
    private final boolean checkCacheDbName(int commandID, String dbname, String udn)
    {
        switch (commandID)
        {
        default:
            break;
        case 0:
            return true;
        case 1:
            if (!dbname.equalsIgnoreCase(udn))
            {
                return true;
            }
            break;
        case 2:
            if (dbname.equals(udn))
            {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * Scans the app's database directory, found as the parent of getDatabasePath("_"). Only files
     * named "uuid:" + something + ".db" are considered, and those selected by checkCacheDbName are
     * deleted. A failed delete is logged and the scan continues. DlnaApi's column cache is cleared
     * for udn afterwards, which is null for clear-all, and the result is always Bundle.EMPTY.
     */
    private final Bundle cdsCacheClear(int commandID, String udn)
    {
        File dir = null;
        synchronized (sLock)
        {
            dir = sContext.getDatabasePath("_").getParentFile();
        }
        if (null == dir)
        {
            Bundle ret = Bundle.EMPTY;
            return ret;
        }
        String dirs[] = dir.list();
        for (int i = 0; dirs != null && i < dirs.length; i++)
        {
            String name = dirs[i];
            // Files with other suffixes, such as a database's companion files, are never selected.
            if ((!name.startsWith("uuid:")) || (!name.endsWith(".db")))
                continue;
            // Drops the three characters of ".db", so a file "uuid:x.db" is compared as "uuid:x".
            String dbname = name.substring(0, name.length() - 3);
            if (!checkCacheDbName(commandID, dbname, udn))
                continue;
            File f = new File(dir, name);
            boolean rc = f.delete();
            if (!rc)
            {
                Log.e(TAG, "cacheControl: remove failed: " + f.toString());
                continue;
            }
        }

        mDlna.clearColumnCache(udn);
        return Bundle.EMPTY;
    }

    /**
     * Delegates to a static setter on CdsCursor, so the new expiry affects every CDS cursor, not
     * just this device list.
     */
    private final Bundle cdsCacheSetExpires(int days)
    {
        CdsCursor.setCdsCacheExpireDates(days);
        return Bundle.EMPTY;
    }

    /**
     * The UDN comes from getString at the current position, so respond must move the cursor first.
     * The variables are copied into the Bundle before stateVariables.free() is called, and EMPTY
     * is returned when nothing comes back.
     */
    private final Bundle getServiceStateVariables(int serviceEnum)
    {
        int i = getColumnIndex(UpnpServiceCp.UDN);
        StateVariables stateVariables = i < 0 ? null : mDlna.getStateVariables(this.getString(i), serviceEnum);
        Bundle ret;
        if (stateVariables != null)
        {
            ret = new Bundle();
            ret.putParcelableArray(UpnpServiceCp.RESPOND_GET_SERVICE_STATE_VARIABLES, stateVariables.getVariables());
            stateVariables.free();
        }
        else
        {
            ret = Bundle.EMPTY;
        }
        return ret;
    }

    /**
     * Uses the UDN passed in the request, not the current row, so the preceding moveToPosition in
     * respond does not affect the result.
     */
    private final Bundle getSystemUpdateID(String udn)
    {
        Bundle ret = new Bundle();
        ret.putInt(UpnpServiceCp.RESPOND_GET_SYSTEM_UPDATE_ID, mDlna.getSystemUpdateID(udn));
        return ret;
    }

    /**
     * The UDN comes from the current row, so an unpositioned cursor gives an empty string or no
     * entry, and a null result from DlnaApi yields Bundle.EMPTY.
     */
    private final Bundle getActions(int serviceEnum)
    {
        int i = getColumnIndex(UpnpServiceCp.UDN);
        String actions[] = i < 0 ? null : mDlna.getActions(this.getString(i), serviceEnum);
        Bundle ret;
        if (actions != null)
        {
            ret = new Bundle();
            ret.putStringArray(UpnpServiceCp.RESPOND_GET_ACTIONS, actions);
        }
        else
        {
            ret = Bundle.EMPTY;
        }
        return ret;
    }

    /**
     * Like getActions, but asks for the device's service list with no service selector.
     */
    private final Bundle getServices()
    {
        int i = getColumnIndex(UpnpServiceCp.UDN);
        String services[] = i < 0 ? null : mDlna.getServices(this.getString(i));
        Bundle bundle;
        if (services != null)
        {
            bundle = new Bundle();
            bundle.putStringArray(UpnpServiceCp.RESPOND_GET_SERVICES, services);
        }
        else
        {
            bundle = Bundle.EMPTY;
        }
        return bundle;
    }

    private final Bundle getSearchCapabilities()
    {
        int i = getColumnIndex(UpnpServiceCp.UDN);
        String capabilities[] = i < 0 ? null : mDlna.getSearchCapabilities(this.getString(i));
        Bundle bundle;
        if (capabilities != null)
        {
            bundle = new Bundle();
            bundle.putStringArray(UpnpServiceCp.RESPOND_GET_SEARCH_CAPABILITIES, capabilities);
        }
        else
        {
            bundle = Bundle.EMPTY;
        }
        return bundle;
    }

    private final Bundle getSortCapabilities()
    {
        int i = getColumnIndex(UpnpServiceCp.UDN);
        String capabilities[] = i < 0 ? null : mDlna.getSortCapabilities(this.getString(i));
        Bundle bundle;
        if (capabilities != null)
        {
            bundle = new Bundle();
            bundle.putStringArray(UpnpServiceCp.RESPOND_GET_SORT_CAPABILITIES, capabilities);
        }
        else
        {
            bundle = Bundle.EMPTY;
        }
        return bundle;
    }

    /**
     * Looks up protocol info for the current row's UDN; the argument is not passed to DlnaApi.
     */
    private final Bundle getProtocolInfo(int serviceEnum)
    {
        int i = getColumnIndex(UpnpServiceCp.UDN);
        ProtocolInfo source_info = i < 0 ? null : mDlna.getProtocolInfo(this.getString(i));
        Bundle bundle;
        if (source_info != null)
        {
            bundle = new Bundle();
            bundle.putParcelable(UpnpServiceCp.RESPOND_GET_PROTOCOL_INFO, source_info);
        }
        else
        {
            bundle = Bundle.EMPTY;
        }
        return bundle;
    }

    /**
     * Non-positive values are logged and ignored, keeping the previous timeout for all cursors.
     */
    private final Bundle setMsearchTimeout(int timeout)
    {
        if (timeout > 0)
        {
            mMsearchTimeout = timeout;
        }
        else
        {
            Log.w(TAG, "Invalid timeout: " + String.valueOf(timeout));
        }
        return Bundle.EMPTY;
    }

    /**
     * Forwards command 1 with its argument, or command 2 with the caller's 0, to DlnaApi, and
     * stores the int result under a command-specific key. Unknown commands get Bundle.EMPTY.
     */
    private final Bundle ioctl(int command, int arg)
    {
        Bundle ret = new Bundle();
        switch (command)
        {
        default:
            Log.w(TAG, "Unkown ioctl: " + String.valueOf(command));
            ret = Bundle.EMPTY;
            break;

        case 1:
            int r = mDlna.ioctl(1, arg);
            ret.putInt(UpnpServiceCp.RESPOND_IOCTL_CONTROL_POINT, r);
            break;

        case 2:
            int r2 = mDlna.ioctl(2, arg);
            ret.putInt(UpnpServiceCp.RESPOND_IOCTL_GET_CONTROL_POINT_STATUS, r2);
            break;
        }
        return ret;
    }

    /**
     * Starts a type-specific refresh for one UDN, then polls the shared list until an entry with
     * that UDN appears, mMsearchTimeout ms pass, or the thread is interrupted. The result is
     * always Bundle.EMPTY, so callers learn the outcome by requerying the cursor.
     */
    private final Bundle searchDeviceWithSpecificUDN(String udn)
    {
        if (udn == null)
        {
            return Bundle.EMPTY;
        }
        if (mDeviceType == DEVICE_TYPE_DMS)
        {
            mDlna.refreshDmsList(MSEARCH_MX_TIME, udn);
        } else
        if (mDeviceType == DEVICE_TYPE_DMR)
        {
            mDlna.refreshDmrList(2, udn);
        } else
        {
            mDlna.refreshDeviceList(2, udn);
        }
        for (long start = System.currentTimeMillis(); ; )
        {
            if (isDeviceFound(udn))
            {
                Log.d(TAG, "device found: " + udn);
                break;
            }
            // With the default 10000 ms, the loop runs at most about twenty 500 ms waits, plus any
            // early wake-ups from list updates.
            if ((int)(System.currentTimeMillis() - start) > mMsearchTimeout)
            {
                Log.d(TAG, "M-SEARCH timeout");
                break;
            }
            // await releases sDeviceLock while waiting. The 500 ms bound also covers a signal sent
            // between isDeviceFound and this wait, which would otherwise be missed.
            sDeviceLock.lock();
            try
            {
                sDeviceFound.await(500L, TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException e)
            {
                break;
            }
            finally
            {
                sDeviceLock.unlock();
            }
        }

        return Bundle.EMPTY;
    }

    /**
     * Keys are tested in a fixed order and the first match wins, so a Bundle carrying both the
     * clear-all and clear-UDN keys clears everything. Query commands first move to
     * "cursorPosition" when it is 0 or more. Unrecognized requests go to AbstractCursor.respond.
     */
    public final Bundle respond(Bundle extras)
    {
        Bundle ret;
        if (extras.containsKey(UpnpServiceCp.RESPOND_CLEAR_CDS_CACHE_ALL))
        {
            ret = cdsCacheClear(CDS_CACHE_CLEAR_ALL, null);
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_CLEAR_CDS_CACHE_OTHERS))
        {
            ret = cdsCacheClear(CDS_CACHE_CLEAR_OTHERS, extras.getString(UpnpServiceCp.RESPOND_CLEAR_CDS_CACHE_OTHERS));
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_CLEAR_CDS_CACHE_UDN))
        {
            ret = cdsCacheClear(CDS_CACHE_CLEAR_UDN, extras.getString(UpnpServiceCp.RESPOND_CLEAR_CDS_CACHE_UDN));
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_SET_CDS_CACHE_EXPIRE_DAYS))
        {
            ret = cdsCacheSetExpires(extras.getInt(UpnpServiceCp.RESPOND_SET_CDS_CACHE_EXPIRE_DAYS));
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_GET_SERVICE_STATE_VARIABLES))
        {
            int pos = extras.getInt("cursorPosition", -1);
            if (pos >= 0)
            {
                moveToPosition(pos);
            }
            ret = getServiceStateVariables(extras.getInt(UpnpServiceCp.RESPOND_GET_SERVICE_STATE_VARIABLES));
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_GET_SYSTEM_UPDATE_ID))
        {
            int pos = extras.getInt("cursorPosition", -1);
            if (pos >= 0)
            {
                moveToPosition(pos);
            }
            ret = getSystemUpdateID(extras.getString(UpnpServiceCp.RESPOND_GET_SYSTEM_UPDATE_ID));
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_GET_ACTIONS))
        {
            int pos = extras.getInt("cursorPosition", -1);
            if (pos >= 0)
            {
                moveToPosition(pos);
            }
            ret = getActions(extras.getInt(UpnpServiceCp.RESPOND_GET_ACTIONS));
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_GET_SERVICES))
        {
            // No default is given here, and Bundle.getInt returns 0 for a missing key, so a
            // services request without a position moves to row 0.
            int pos = extras.getInt("cursorPosition");
            if (pos >= 0)
            {
                moveToPosition(pos);
            }
            ret = getServices();
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_GET_SEARCH_CAPABILITIES))
        {
            int pos = extras.getInt("cursorPosition", -1);
            if (pos >= 0)
            {
                moveToPosition(pos);
            }
            ret = getSearchCapabilities();
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_GET_SORT_CAPABILITIES))
        {
            int pos = extras.getInt("cursorPosition", -1);
            if (pos >= 0)
            {
                moveToPosition(pos);
            }
            ret = getSortCapabilities();
        }
        else
        if (extras.containsKey(UpnpServiceCp.RESPOND_GET_PROTOCOL_INFO))
        {
            int pos = extras.getInt("cursorPosition", -1);
            if (pos >= 0)
            {
                moveToPosition(pos);
            }
            ret = getProtocolInfo(pos);
        }
        else
        {
            // A timeout key is applied and then falls through to the search and ioctl checks, so
            // one Bundle can set the timeout and start a UDN search that uses it.
            if (extras.containsKey(UpnpServiceCp.RESPOND_MSEARCH_TIMEOUT))
            {
                setMsearchTimeout(extras.getInt(UpnpServiceCp.RESPOND_MSEARCH_TIMEOUT));
            }
            if (extras.containsKey(UpnpServiceCp.RESPOND_MSEARCH_UDN))
            {
                ret = searchDeviceWithSpecificUDN(extras.getString(UpnpServiceCp.RESPOND_MSEARCH_UDN));
            }
            else
            if (extras.containsKey(UpnpServiceCp.RESPOND_IOCTL_CONTROL_POINT))
            {
                ret = ioctl(1, extras.getInt(UpnpServiceCp.RESPOND_IOCTL_CONTROL_POINT));
            }
            else
            if (extras.containsKey(UpnpServiceCp.RESPOND_IOCTL_GET_CONTROL_POINT_STATUS))
            {
                ret = ioctl(2, 0);
            }
            else
            {
                ret = super.respond(extras);
            }
        }

        return ret;
    }

    /**
     * Fills the window from an absolute position until the cursor runs out or allocRow fails. mPos
     * is set just before position so moveToNext lands on it, and it is restored afterwards.
     * position equal to getCount passes the check and yields no rows.
     */
    public void fillWindow(int position, CursorWindow window)
    {
        if ((position < 0) || (position > getCount())) {
            return;
        }
        // Holds a reference to the window for the whole fill so it stays valid until the finally
        // block releases it.
        window.acquireReference();
        try
        {
            int oldpos = mPos;
            mPos = position - 1;
            window.clear();
            // Setting the start position lets the put calls below take absolute row numbers
            // straight from mPos.
            window.setStartPosition(position);
            int columnNum = getColumnCount();
            window.setNumColumns(columnNum);
            while (moveToNext() && window.allocRow())
            {
                boolean isSuccess = false;
                for (int i = 0; i < columnNum; i++)
                {
                    Object field;
                    if (i == IDX_ICONLIST) {
                        field = getBlob(i);
                    } else {
                        field = getString(i);
                    }
                    if (field == null) {
                        isSuccess = window.putNull(mPos, i);
                    } else if (field instanceof String) {
                        isSuccess = window.putString((String)field, mPos, i);
                    } else {
                        isSuccess = window.putBlob((byte[])field, mPos, i);
                    }

                    // A failed put frees the partially written row and skips its remaining
                    // columns.
                    if (!isSuccess)
                    {
                        window.freeLastRow();
                        break;
                    }
                }

            }
            mPos = oldpos;
        }
        catch (IllegalStateException e)
        {
            return;
        }
        finally
        {
            window.releaseReference();
        }
    }

    /**
     * Scans under sLock, skipping null entries and entries without metadata. An entry matches when
     * the requested string contains its UDN, so a request equal to the entry's UDN always matches.
     */
    private final boolean isDeviceFound(String udn)
    {
        int i = 0;
        synchronized (sLock)
        {
            for (int size = sDeviceList.size(); i < size; i++)
            {
                DmsCursorDevice cur = (DmsCursorDevice) sDeviceList.get(i);
                if (cur == null)
                {
                    continue;
                }
                DeviceMetadata dm = cur.deviceMetadata;
                if (dm != null && udn.contains(dm.getUdn()))
                {
                    return true;
                }
            }

            return false;
        }
    }

}
