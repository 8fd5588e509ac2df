/*
 * Keeps a persisted list of recent camera connection records, each matched by model name, and lets
 * callers add, delete and deduplicate entries. A new record is either merged into an existing
 * entry with the same model name or appended. The list is then sorted and cut to five entries.
 * deserialize and serialize load and store the whole object through EventListener$2. add changes
 * only the in-memory list, so a caller must call serialize afterwards to persist it. delete and
 * deleteDuplicateData save on their own.
 */
package com.draratro.playmemories.mobile.info.connection;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.camera.EnumDeviceType;
import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

import okhttp3.EventListener$2;

public class ConnectionInfo
implements Serializable
{
    /**
     * A fixed serialVersionUID lets Java serialization read stored instances after compatible
     * changes to this class.
     */
    private static final long serialVersionUID = 7325605523185043726L;
    /**
     * Each update that goes through add sorts this list by CameraConnectionInfoData's natural
     * order and trims it to five entries. The list is serialized with this object.
     */
    private final ArrayList<CameraConnectionInfoData> mCameraConnectionInfoList = new ArrayList<CameraConnectionInfoData>();

    /**
     * Returns false for a null or empty SSID, and for SSIDs whose device type is
     * NOT_SUPPORTED_YET, UNSUPPORTED or OTHER. Any other device type is accepted.
     */
    private boolean isAllowedCamera(final String ssid)
    {
        boolean result = false;

        if (!TextUtils.isEmpty(ssid))
        {
            final EnumDeviceType deviceType = EnumDeviceType.getDeviceTypeFromSsidLscIgnored(ssid);
            result = deviceType == EnumDeviceType.NOT_SUPPORTED_YET || deviceType == EnumDeviceType.UNSUPPORTED || deviceType == EnumDeviceType.OTHER ? false : true;
            if (!result)
            {
                RealmFlowFactory.trimTag("CONNECTION_INFO");
            }
        }

        return result;
    }

    /**
     * Two records match only on model name, compared case-insensitively. For example, "ABC-1"
     * matches "abc-1". A null record or an empty model name on either side never matches.
     */
    private boolean isSameMandatoryDataFound(final CameraConnectionInfoData sectionData, final CameraConnectionInfoData updateData)
    {
        boolean result = true;
        if ((sectionData == null) || (updateData == null) ||
            TextUtils.isEmpty(sectionData.getModelName()) || TextUtils.isEmpty(updateData.getModelName()) ||
                (!sectionData.getModelName().equalsIgnoreCase(updateData.getModelName())))
        {
            result = false;
        }

        return result;
    }

    /**
     * Merges serialData into the first list entry with the same model name and returns true. It
     * returns false when nothing matched, so the caller appends the record instead.
     */
    private boolean overwriteCameraConnectionInfoData(final CameraConnectionInfoData serialData)
    {
        boolean result = false;
        if ((serialData != null) && (this.mCameraConnectionInfoList != null))
        {
            if (0 < this.mCameraConnectionInfoList.size())
            {
                final Iterator<CameraConnectionInfoData> it = this.mCameraConnectionInfoList.iterator();
                while (it.hasNext())
                {
                    final CameraConnectionInfoData listsrc = it.next();
                    // An incoming record with an empty MAC address never matches, so it is always
                    // appended as a new entry.
                    if (!TextUtils.isEmpty(serialData.getMacAddress()))
                    {
                        if (isSameMandatoryDataFound(listsrc, serialData))
                        {
                            updatCameraConnectionContent(listsrc, serialData);
                            result = true;
                            break;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns a new empty instance when nothing is stored; otherwise it casts the stored object,
     * which must be a ConnectionInfo. It uses the same argument 5 as serialize.
     */
    public static ConnectionInfo deserialize()
    {
        StringsKt__AppendableKt.trace();
        final Object obj = EventListener$2.deserialize(5);
        if (obj == null)
        {
            return new ConnectionInfo();
        }
        return (ConnectionInfo)obj;
    }

    /**
     * Writes the whole object, including every list entry, with the same argument 5 that
     * deserialize reads.
     */
    public static void serialize(final ConnectionInfo connInfo)
    {
        StringsKt__AppendableKt.trace();
        EventListener$2.serialize(5, connInfo);
    }

    /**
     * Copies only the values that are present: a non-empty firmware version, a non-null
     * installed-app list and a non-empty platform version. Missing values leave the section's
     * existing values in place.
     */
    private void setPmcaInfo(final CameraConnectionInfoData sectionData, final CameraConnectionInfoData updateData)
    {
        if (!TextUtils.isEmpty(updateData.getFwVersion()))
        {
            sectionData.setFwVersion(updateData.getFwVersion());
        }

        final ArrayList<InstalledPlayMemoriesCameraApps> entityList = updateData.getInstalledPmcaList();
        if (entityList != null)
        {
            sectionData.setInstalledPmcaList(entityList);
        }

        final String pmcaVersion = updateData.getPmcaPfVersion();
        if (!TextUtils.isEmpty(pmcaVersion))
        {
            sectionData.setPmcaPfVersion(pmcaVersion);
        }
    }

    /**
     * Walks every record and reads each field, including the installed apps, lens data, guide URL
     * and camera type. The formatted date and the field values are not kept.
     */
    private void showCameraConnectionList(final ArrayList<CameraConnectionInfoData> cList)
    {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        if (cList == null)
        {
            RealmFlowFactory.trimTag("CONNECTION_INFO");
        }
        else
        {
            final Iterator<CameraConnectionInfoData> it = cList.iterator();
            while (true)
            {
                if (!it.hasNext())
                    break;

                final CameraConnectionInfoData data = it.next();

                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
                // Each record's latest date must be non-null here, because getTime is called on
                // it.
                sdf.format(data.getLatestDate().getTime());

                RealmFlowFactory.trimTag("CONNECTION_INFO");
                data.getSSID();
                RealmFlowFactory.trimTag("CONNECTION_INFO");
                data.getMacAddress();
                RealmFlowFactory.trimTag("CONNECTION_INFO");
                data.getModelName();
                RealmFlowFactory.trimTag("CONNECTION_INFO");
                data.getFwVersion();
                RealmFlowFactory.trimTag("CONNECTION_INFO");

                final ArrayList<InstalledPlayMemoriesCameraApps> entityList = data.getInstalledPmcaList();
                RealmFlowFactory.trimTag("CONNECTION_INFO");
                if (entityList != null)
                {
                    for (final InstalledPlayMemoriesCameraApps entity : entityList)
                    {
                        entity.getNum();
                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                        entity.getAppName();
                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                        entity.getAppVersion();
                        RealmFlowFactory.trimTag("CONNECTION_INFO");

                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                    }
                }

                data.getPmcaPfVersion();
                RealmFlowFactory.trimTag("CONNECTION_INFO");

                data.getLensModelNumber();
                RealmFlowFactory.trimTag("CONNECTION_INFO");

                data.getLensFwVersion();
                RealmFlowFactory.trimTag("CONNECTION_INFO");

                if (data.isAvailableGuide())
                {
                    data.getGuideUrl();
                    RealmFlowFactory.trimTag("CONNECTION_INFO");
                }

                if (data.getCameraType() != null)
                {
                    data.getCameraType().toString();
                    RealmFlowFactory.trimTag("CONNECTION_INFO");
                }

                RealmFlowFactory.trimTag("CONNECTION_INFO");
            }
        }
        RealmFlowFactory.trimTag("CONNECTION_INFO");
    }

    /**
     * Updates an existing entry in place from a newer record for the same model. App-related data
     * is merged only when the SSID is unchanged.
     */
    private void updatCameraConnectionContent(final CameraConnectionInfoData sectionData, final CameraConnectionInfoData updateData)
    {
        boolean result = true;
        if ((sectionData == null) || (updateData == null))
        {
            result = false;
        }

        if (result)
        {
            final String updateSsid = updateData.getSSID();
            // When the update has no SSID, the entry is left unchanged.
            // overwriteCameraConnectionInfoData still reports a match, so the record is not
            // appended either.
            if (!TextUtils.isEmpty(updateSsid))
            {
                final String originalSsid = sectionData.getSSID();
                if (!TextUtils.isEmpty(originalSsid) && originalSsid.equals(updateSsid))
                {
                    setPmcaInfo(sectionData, updateData);
                }
                else
                {
                    RealmFlowFactory.trimTag("CONNECTION_INFO");
                    // The old app data is cleared first because the SSID changed. Values that the
                    // update lacks then stay empty instead of carrying over from the previous
                    // connection.
                    sectionData.setFwVersion("");
                    sectionData.setInstalledPmcaList(null);
                    sectionData.setPmcaPfVersion("");

                    setPmcaInfo(sectionData, updateData);
                }

                // These fields are copied as they are, even when the update's values are null or
                // empty.
                sectionData.setLatestDate(updateData.getLatestDate());
                sectionData.setSsid(updateSsid);
                sectionData.setMacAddress(updateData.getMacAddress());
                sectionData.setLensModelNumber(updateData.getLensModelNumber());
                sectionData.setLensFwVersion(updateData.getLensFwVersion());
                sectionData.setIsDidXmlAvailable(updateData.isIsDidXmlAvailable());

                sectionData.setCameraType(updateData.getCameraType());
            }
        }
    }

    /**
     * Sorting comes before trimming so that the five entries kept are the first five in sort
     * order.
     */
    private void updateCameraConnectionInfoData(final CameraConnectionInfoData serialData)
    {
        if (serialData != null)
        {
            final boolean result = overwriteCameraConnectionInfoData(serialData);
            if (!result)
            {
                this.mCameraConnectionInfoList.add(serialData);
            }
            Collections.sort(this.mCameraConnectionInfoList);

            RealmFlowFactory.trimTag("CONNECTION_INFO");
            showCameraConnectionList(this.mCameraConnectionInfoList);

            if (this.mCameraConnectionInfoList.size() > 5)
            {
                // Removes entries from the end down to index 5. For example, with 6 entries, i
                // starts at 5, removes one entry and leaves indices 0 to 4.
                for (int i = this.mCameraConnectionInfoList.size() - 1; i > 4; i--)
                {
                    this.mCameraConnectionInfoList.remove(i);
                }
            }
        }
    }

    /**
     * Only records with a model name and an allowed SSID are stored. The result is not saved here.
     */
    public void add(final CameraConnectionInfoData serialData)
    {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        if (serialData != null)
        {
            if (TextUtils.isEmpty(serialData.getModelName()))
            {
                // A record without a model name skips the else branch, so it is never stored.
                AdbAssert.shouldNeverReachHere();
            }
            else
            {
                if (isAllowedCamera(serialData.getSSID()))
                {
                    RealmFlowFactory.trimTag("CONNECTION_INFO");
                    showCameraConnectionList(this.mCameraConnectionInfoList);
                    updateCameraConnectionInfoData(serialData);
                    RealmFlowFactory.trimTag("CONNECTION_INFO");
                    showCameraConnectionList(this.mCameraConnectionInfoList);
                }
            }
        }
    }

    /**
     * A null or empty target list does nothing, not even a save. Otherwise the removals are saved
     * immediately.
     */
    public void delete(final List<String> deleteTargetMacAddressList)
    {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        if ((deleteTargetMacAddressList != null) && (deleteTargetMacAddressList.size() > 0))
        {
            showCameraConnectionList(this.mCameraConnectionInfoList);
            for (final String mac : deleteTargetMacAddressList)
            {
                for (final Iterator<CameraConnectionInfoData> ite = this.mCameraConnectionInfoList.iterator(); ite.hasNext(); )
                {
                    final CameraConnectionInfoData next = ite.next();
                    if (!TextUtils.isEmpty(next.getMacAddress()))
                    {
                        // MAC addresses compare case-insensitively, and the break removes only the
                        // first matching entry for each target address.
                        if (next.getMacAddress().equalsIgnoreCase(mac))
                        {
                            ite.remove();
                            next.getMacAddress();
                            RealmFlowFactory.trimTag("CONNECTION_INFO");
                            break;
                        }
                    }
                }
            }
            ConnectionInfo.serialize(this);
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            showCameraConnectionList(this.mCameraConnectionInfoList);
        }
    }

    /**
     * Keeps the first entry seen for each MAC address, removes entries that have no MAC address,
     * then saves the result.
     */
    public void deleteDuplicateData()
    {
        RealmFlowFactory.trimTag("CONNECTION_INFO");

        final ArrayList<String> macAddressList = new ArrayList<String>();
        final Iterator<CameraConnectionInfoData> ite = this.mCameraConnectionInfoList.iterator();
        while (ite.hasNext())
        {
            final CameraConnectionInfoData next = ite.next();
            final String macAddress = next.getMacAddress();
            // Entries without a MAC address cannot be told apart, so they are removed.
            if (TextUtils.isEmpty(macAddress))
            {
                next.getSSID();
                AdbAssert.shouldNeverReachHere();

                ite.remove();
            }
            else if (macAddressList.contains(macAddress))
            {
                // Later duplicates are dropped. Matching uses String.equals, which is
                // case-sensitive, unlike delete. For example, "aa:bb" and "AA:BB" both survive
                // here.
                ite.remove();
            }
            else
            {
                macAddressList.add(macAddress);
            }
        }

        ConnectionInfo.serialize(this);
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        showCameraConnectionList(this.mCameraConnectionInfoList);
    }

    /**
     * Returns the internal list itself, so changes a caller makes alter this object and are saved
     * by the next serialize.
     */
    public ArrayList<CameraConnectionInfoData> get()
    {
        StringsKt__AppendableKt.trace();
        return this.mCameraConnectionInfoList;
    }
}
