/*
 * Keeps a persisted list of camera connection records, each with a camera model name, MAC address,
 * latest connected date, category and a list of lens details. add merges an incoming record into a
 * stored one with the same camera model name (ignoring case) when the incoming MAC address is
 * non-empty. Otherwise it appends the record with a one-element lens list, and in both cases it
 * then sorts the list and cuts it to five entries. Lens merging picks a path by which of lens
 * model number and lens model name are present, and it updates, appends or removes duplicate
 * LensInfo entries. delete drops records by MAC address and writes the storage back through
 * serialize, while add does not persist; deserialize returns an empty storage when nothing is
 * stored.
 */
package com.draratro.playmemories.mobile.info.connection;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.device.LensInfo;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

import okhttp3.EventListener$2;

public class CameraConnectionLensStorage
implements Serializable {
    private static final long serialVersionUID = 1171994908799553134L;
    /**
     * The stored records. The field is final, so callers of get() and this class always share this
     * one list instance; add leaves it sorted and no longer than five.
     */
    private final ArrayList<CameraConnectionLens> mLensInfoCameraConnectionInfoList = new ArrayList();
    private ArrayList<CameraConnectionInfoData> mCameraConnectionInfoList = new ArrayList();

    /**
     * Appends the record to list only when its MAC address equals macAddress exactly
     * (case-sensitive); a null record or an empty address adds nothing.
     */
    private void addDataToCandidateList(CameraConnectionLens cameraConnectionLens, String macAddress, ArrayList<CameraConnectionLens> list) {
        if (cameraConnectionLens == null || TextUtils.isEmpty(macAddress)) {
            return;
        }
        ArrayList<CameraConnectionLens> arrayList = list;
        if (list == null) {
            arrayList = new ArrayList<CameraConnectionLens>();
        }
        if (macAddress.equals(cameraConnectionLens.getMacAddress())) {
            arrayList.add(cameraConnectionLens);
        }
    }

    /**
     * Replaces the record's lens list with a single LensInfo built from its lens model number,
     * firmware version and lens model name. When both number and name are empty, the record's
     * existing lens list is left as it is. Used for records that are appended as new entries.
     */
    public static void addLensInfoList(CameraConnectionLens cameraConnectionLens) {
        if (cameraConnectionLens == null) {
            return;
        }
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelNumber()) && TextUtils.isEmpty(cameraConnectionLens.getLensModelName())) {
            return;
        }
        LensInfo lensInfo = new LensInfo(cameraConnectionLens.getLensModelNumber(), cameraConnectionLens.getLensFwVersion(), cameraConnectionLens.getLensModelName());
        ArrayList<LensInfo> arrayList = new ArrayList<LensInfo>();
        arrayList.add(lensInfo);
        cameraConnectionLens.setLensInfoList(arrayList);
    }

    /**
     * Collects every stored record whose MAC address equals any string in list by testing each
     * record against each address, so a record matched by a repeated address is added once per
     * match. Returns an empty list when either list is null or empty, and removeAll in delete then
     * removes nothing.
     */
    private ArrayList<CameraConnectionLens> deleteCandidateFromMacAddressList(List<String> list) {
        ArrayList<CameraConnectionLens> candidates;
        ArrayList<CameraConnectionLens> result = candidates = new ArrayList<CameraConnectionLens>();
        if (this.mLensInfoCameraConnectionInfoList != null) {
            if (this.mLensInfoCameraConnectionInfoList.isEmpty()) {
                result = candidates;
            } else {
                result = candidates;
                if (list != null) {
                    result = candidates;
                    if (list.size() > 0) {
                        Iterator<CameraConnectionLens> lensIterator = this.mLensInfoCameraConnectionInfoList.iterator();
                        do {
                            result = candidates;
                            if (!lensIterator.hasNext()) break;
                            CameraConnectionLens cameraConnectionLens = lensIterator.next();
                            Iterator<String> macAddressIterator = list.iterator();
                            while (macAddressIterator.hasNext()) {
                                this.addDataToCandidateList(cameraConnectionLens, macAddressIterator.next(), candidates);
                            }
                        } while (true);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Reads through EventListener$2.deserialize with the same argument that serialize writes with.
     * A null result yields a new empty storage, so callers never receive null.
     */
    public static CameraConnectionLensStorage deserialize() {
        StringsKt__AppendableKt.trace();
        CameraConnectionLensStorage cameraConnectionLensStorage = (CameraConnectionLensStorage)EventListener$2.deserialize(4);
        if (cameraConnectionLensStorage == null) {
            return new CameraConnectionLensStorage();
        }
        return cameraConnectionLensStorage;
    }

    /**
     * True when some entry's lens model name equals the record's lens model name; false for a null
     * list, a null record or an empty record name.
     */
    private boolean foundSameLensModelName(ArrayList<LensInfo> arrayList, CameraConnectionLens cameraConnectionLens) {
        boolean notFound = false;
        if (arrayList == null) {
            return false;
        }
        if (cameraConnectionLens == null) return notFound;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelName())) return notFound;
        Iterator<LensInfo> iterator = arrayList.iterator();
        do {
            if (!iterator.hasNext()) return notFound;
        } while (!this.foundSameString(iterator.next().getLensModelName(), cameraConnectionLens.getLensModelName()));
        return true;
    }

    /**
     * Same test as foundSameLensModelName, but it compares lens model numbers.
     */
    private boolean foundSameLensModelNumber(ArrayList<LensInfo> arrayList, CameraConnectionLens cameraConnectionLens) {
        boolean notFound = false;
        if (arrayList == null) {
            return false;
        }
        if (cameraConnectionLens == null) return notFound;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelNumber())) return notFound;
        Iterator<LensInfo> iterator = arrayList.iterator();
        do {
            if (!iterator.hasNext()) return notFound;
        } while (!this.foundSameString(iterator.next().getLensModelNumber(), cameraConnectionLens.getLensModelNumber()));
        return true;
    }

    /**
     * Requires the record's lens number and name both to be present and each to be found somewhere
     * in the list. It then returns an entry whose name matches but whose number differs, which is
     * a second entry for the same lens name. Returns null when any check fails.
     */
    private LensInfo foundSameLensNumberAndSameLensNameInAnother(ArrayList<LensInfo> arrayList, CameraConnectionLens cameraConnectionLens) {
        if (arrayList == null) {
            return null;
        }
        if (cameraConnectionLens == null) return null;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelNumber())) return null;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelName())) return null;
        if (!this.foundSameLensModelNumber(arrayList, cameraConnectionLens)) return null;
        if (!this.foundSameLensModelName(arrayList, cameraConnectionLens)) return null;
        return this.getLensInfoOfSameLensModelNameAndNotSameLensModelNumber(arrayList, cameraConnectionLens);
    }

    /**
     * Exact, case-sensitive comparison in which an empty or null value on either side never
     * matches, so two empty strings count as different.
     */
    private boolean foundSameString(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return false;
        }
        if (TextUtils.isEmpty(second)) {
            return false;
        }
        return first.equals(second);
    }

    public static String getCameraCategoryFromCameraType(Consts.CameraType cameraType) {
        if (cameraType == null) {
            return "OTHER";
        }
        // Cases are ordinals of Consts.CameraType
        int ordinal = cameraType.ordinal();
        // Ordinal 10 is tested before the switch and gives "RX0", and ordinals 5 and 6 both give
        // "ILC". Ordinal 0, and any ordinal above 6 other than 10, falls to "OTHER", as does null.
        // Reordering the enum constants changes these results because they depend on declaration
        // order.
        if (ordinal != 10) {
            switch (ordinal) {
                case 1: {
                    return "DSC";
                }
                case 2: {
                    return "LSC";
                }
                case 3: {
                    return "CAM";
                }
                case 4: {
                    return "PXC";
                }
                case 5:
                case 6: {
                    return "ILC";
                }
                default: {
                    return "OTHER";
                }
            }
        }
        return "RX0";
    }

    /**
     * Returns the first entry whose lens model name equals the record's and whose lens model
     * number does not, or null if there is none. An empty number counts as not equal. Both
     * arguments must be non-null; the caller checks them.
     */
    private LensInfo getLensInfoOfSameLensModelNameAndNotSameLensModelNumber(ArrayList<LensInfo> arrayList, CameraConnectionLens cameraConnectionLens) {
        Iterator<LensInfo> iterator = arrayList.iterator();
        LensInfo lensInfo;
        do {
            if (!iterator.hasNext()) return null;
        } while (!this.foundSameString((lensInfo = iterator.next()).getLensModelName(), cameraConnectionLens.getLensModelName()) || this.foundSameString(lensInfo.getLensModelNumber(), cameraConnectionLens.getLensModelNumber()));
        return lensInfo;
    }

    /**
     * Matches two records only by camera model name, ignoring case; returns false if either record
     * is null or either name is empty. Lens data and MAC address play no part.
     */
    private boolean isSameMandatoryDataFound(CameraConnectionLens cameraConnectionLens, CameraConnectionLens cameraConnectionLens2) {
        if (cameraConnectionLens == null) {
            return false;
        }
        if (cameraConnectionLens2 == null) {
            return false;
        }
        if (TextUtils.isEmpty(cameraConnectionLens.getModelName())) {
            return false;
        }
        if (TextUtils.isEmpty(cameraConnectionLens2.getModelName())) {
            return false;
        }
        return cameraConnectionLens.getModelName().equalsIgnoreCase(cameraConnectionLens2.getModelName());
    }

    /**
     * Runs merge-or-append, then a sort by CameraConnectionLens's natural ordering, then the trim.
     * For example, with 7 entries after sorting, the loop removes index 6 and then index 5,
     * leaving indices 0 to 4. A newly appended record that sorts sixth or later is therefore
     * dropped at once.
     */
    private void modifyLensInfoData(CameraConnectionLens cameraConnectionLens) {
        if (cameraConnectionLens == null) {
            return;
        }
        if (!this.overwriteLensInfoData(cameraConnectionLens)) {
            CameraConnectionLensStorage.addLensInfoList(cameraConnectionLens);
            this.mLensInfoCameraConnectionInfoList.add(cameraConnectionLens);
        }
        Collections.sort(this.mLensInfoCameraConnectionInfoList);
        if (this.mLensInfoCameraConnectionInfoList.size() <= 5) return;
        // Keep only the first five entries
        for (int index = this.mLensInfoCameraConnectionInfoList.size() - 1; index > 4; index--) {
            this.mLensInfoCameraConnectionInfoList.remove(index);
        }
    }

    /**
     * Called when the record's lens model number is absent from list. If the lens model name is
     * also absent, a new LensInfo is appended; otherwise the entry with that name gets the
     * record's number and firmware. A null or empty list or a null record is reported through
     * AdbAssert.shouldNeverReachHere and ignored.
     */
    private void modifyLensInfoInCaseOfNotFoundLensModelNumber(ArrayList<LensInfo> arrayList, CameraConnectionLens cameraConnectionLens) {
        if (arrayList != null) {
            if (arrayList.isEmpty()) {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            if (cameraConnectionLens == null) {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            if (!this.foundSameLensModelName(arrayList, cameraConnectionLens)) {
                arrayList.add(new LensInfo(cameraConnectionLens.getLensModelNumber(), cameraConnectionLens.getLensFwVersion(), cameraConnectionLens.getLensModelName()));
                return;
            }
        } else {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        this.updateLensInfoInCaseOfSameLensModelName(arrayList, cameraConnectionLens);
    }

    /**
     * Finds the first stored record with the same camera model name (ignoring case), provided the
     * incoming MAC address is non-empty. It copies over only the latest connected date, MAC
     * address, lens model name and category, merges the lens list, and returns true. Otherwise it
     * returns false with no change, and modifyLensInfoData appends the record instead. A record
     * with an empty MAC address therefore always becomes a new entry, even if its model name is
     * already stored.
     */
    private boolean overwriteLensInfoData(CameraConnectionLens cameraConnectionLens) {
        if (cameraConnectionLens == null) {
            return false;
        }
        if (this.mLensInfoCameraConnectionInfoList == null) {
            return false;
        }
        if (this.mLensInfoCameraConnectionInfoList.size() <= 0) return false;
        Iterator<CameraConnectionLens> iterator = this.mLensInfoCameraConnectionInfoList.iterator();
        do {
            if (!iterator.hasNext()) return false;
            CameraConnectionLens cameraConnectionLens2 = iterator.next();
            if (!TextUtils.isEmpty(cameraConnectionLens.getMacAddress()) && this.isSameMandatoryDataFound(cameraConnectionLens2, cameraConnectionLens)) {
                cameraConnectionLens2.setLatestConnectedDate(cameraConnectionLens.getLatestConnectedDate());
                cameraConnectionLens2.setMacAddress(cameraConnectionLens.getMacAddress());
                cameraConnectionLens2.setLensModeName(cameraConnectionLens.getLensModelName());
                cameraConnectionLens2.setCategory(cameraConnectionLens.getCategory());
                this.updateConnectedLensInfoList(cameraConnectionLens2, cameraConnectionLens);
                return true;
            }
        } while (true);
    }

    /**
     * Writes the storage through EventListener$2.serialize with the same argument that deserialize
     * reads. Only delete calls this here; add does not.
     */
    public static void serialize(CameraConnectionLensStorage cameraConnectionLensStorage) {
        StringsKt__AppendableKt.trace();
        EventListener$2.serialize(4, cameraConnectionLensStorage);
    }

    /**
     * Passes the CONNECTION_INFO tag to RealmFlowFactory.trimTag and reads the "lens_body" entry
     * if it is present. A null map or a missing key stops early, and nothing is returned.
     */
    private static void showCscsUrlMap(HashMap<String, String> map) {
        String lensBodyUrl;
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        if (map == null) return;
        if (!map.containsKey("lens_body")) return;
        lensBodyUrl = map.get("lens_body");
        RealmFlowFactory.trimTag("CONNECTION_INFO");
    }

    /**
     * Walks every stored record, reading its fields, formatting its latest connected date and
     * visiting its lens list and URL map, with trimTag calls in between; none of the results are
     * kept. Each record must have a non-null latest connected date, because getTime is called on
     * it.
     */
    void showLensInfoList() {
        if (this.mLensInfoCameraConnectionInfoList == null) {
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            return;
        }
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        Iterator<CameraConnectionLens> iterator = this.mLensInfoCameraConnectionInfoList.iterator();
        while (iterator.hasNext()) {
            CameraConnectionLens cameraConnectionLens = iterator.next();
            cameraConnectionLens.getModelName();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(cameraConnectionLens.getLatestConnectedDate().getTime());
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            cameraConnectionLens.getMacAddress();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            this.showLensList(cameraConnectionLens.getLensInfoList());
            cameraConnectionLens.getLensModelNumber();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            cameraConnectionLens.getLensFwVersion();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            cameraConnectionLens.getLensModelName();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            cameraConnectionLens.getCategory();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            CameraConnectionLensStorage.showCscsUrlMap(cameraConnectionLens.getCscsUrlMap());
            RealmFlowFactory.trimTag("CONNECTION_INFO");
        }
        RealmFlowFactory.trimTag("CONNECTION_INFO");
    }

    /**
     * Same walk over one lens list's number, firmware and name; a null list ends after the first
     * trimTag call.
     */
    private void showLensList(ArrayList<LensInfo> list) {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        if (list == null) return;
        Iterator<LensInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            LensInfo lensInfo = iterator.next();
            lensInfo.getLensModelNumber();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            lensInfo.getLensFwVersion();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            lensInfo.getLensModelName();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            RealmFlowFactory.trimTag("CONNECTION_INFO");
        }
    }

    /**
     * Merges the incoming record's lens details into the stored record's lens list, choosing a
     * path by which fields are non-empty: both number and name, number only, or name only. If both
     * are empty, or the stored list is null, the list is unchanged. The list is changed in place
     * and then set back on the stored record.
     */
    private void updateConnectedLensInfoList(CameraConnectionLens cameraConnectionLens, CameraConnectionLens cameraConnectionLens2) {
        if (cameraConnectionLens2 == null) return;
        ArrayList<LensInfo> arrayList = cameraConnectionLens.getLensInfoList();
        if (arrayList != null) {
            if (!TextUtils.isEmpty(cameraConnectionLens2.getLensModelNumber())) {
                if (!TextUtils.isEmpty(cameraConnectionLens2.getLensModelName())) {
                    this.updateLensInfoModelNameAndModelNumberCase(arrayList, cameraConnectionLens2);
                } else {
                    this.updateLensInfoOnlyModelNumberCase(arrayList, cameraConnectionLens2);
                }
            } else if (!TextUtils.isEmpty(cameraConnectionLens2.getLensModelName())) {
                this.updateLensInfoOnlyModelNameCase(arrayList, cameraConnectionLens2);
            }
            cameraConnectionLens.setLensInfoList(arrayList);
            return;
        }
        return;
    }

    /**
     * Overwrites the firmware version only when the incoming one is non-empty, so an empty value
     * never erases a known version; updateLensModelName and updateLensModelNumber follow the same
     * rule.
     */
    private void updateLensFwVersion(LensInfo lensInfo, CameraConnectionLens cameraConnectionLens) {
        if (lensInfo == null) return;
        if (cameraConnectionLens == null) return;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensFwVersion())) return;
        lensInfo.setLensFwVersion(cameraConnectionLens.getLensFwVersion());
    }

    /**
     * Finds the first entry with a matching lens model name and sets its lens model number and
     * firmware wherever the incoming values are non-empty. If nothing matches, the list is left
     * unchanged.
     */
    private void updateLensInfoInCaseOfSameLensModelName(ArrayList<LensInfo> list, CameraConnectionLens cameraConnectionLens) {
        if (list == null) return;
        if (cameraConnectionLens == null) return;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelName())) return;
        Iterator<LensInfo> iterator = list.iterator();
        LensInfo lensInfo;
        do {
            if (!iterator.hasNext()) return;
        } while (!this.foundSameString((lensInfo = iterator.next()).getLensModelName(), cameraConnectionLens.getLensModelName()));
        this.updateLensModelNumber(lensInfo, cameraConnectionLens);
        this.updateLensFwVersion(lensInfo, cameraConnectionLens);
    }

    /**
     * Keyed on lens model number instead: the first matching entry gets the record's non-empty
     * name and firmware.
     */
    private void updateLensInfoInCaseOfSameLensModelNumber(ArrayList<LensInfo> list, CameraConnectionLens cameraConnectionLens) {
        if (list == null) return;
        if (cameraConnectionLens == null) return;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelNumber())) return;
        Iterator<LensInfo> iterator = list.iterator();
        LensInfo lensInfo;
        do {
            if (!iterator.hasNext()) return;
        } while (!this.foundSameString((lensInfo = iterator.next()).getLensModelNumber(), cameraConnectionLens.getLensModelNumber()));
        this.updateLensModelName(lensInfo, cameraConnectionLens);
        this.updateLensFwVersion(lensInfo, cameraConnectionLens);
    }

    /**
     * Example: with list [A(N1, X), B(N2, Y)] and incoming number N2 and name X, B matches by
     * number and becomes (N2, X). X is then found, and A has name X but number N1, so A is
     * removed, leaving [B(N2, X)]. At most one such duplicate is removed per call. If the number
     * is not in the list, modifyLensInfoInCaseOfNotFoundLensModelNumber decides instead.
     */
    private void updateLensInfoModelNameAndModelNumberCase(ArrayList<LensInfo> arrayList, CameraConnectionLens cameraConnectionLens) {
        if (arrayList == null) return;
        if (cameraConnectionLens == null) return;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelName())) return;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelNumber())) return;
        if (this.foundSameLensModelNumber(arrayList, cameraConnectionLens)) {
            this.updateLensInfoInCaseOfSameLensModelNumber(arrayList, cameraConnectionLens);
            LensInfo lensInfo = this.foundSameLensNumberAndSameLensNameInAnother(arrayList, cameraConnectionLens);
            if (lensInfo == null) return;
            arrayList.remove(lensInfo);
            return;
        }
        this.modifyLensInfoInCaseOfNotFoundLensModelNumber(arrayList, cameraConnectionLens);
    }

    /**
     * Name-only case. If an entry with the same lens model name exists, only its firmware is
     * refreshed; otherwise a new LensInfo with the record's number, firmware and name is appended.
     * Entries with empty names are skipped.
     */
    private void updateLensInfoOnlyModelNameCase(ArrayList<LensInfo> list, CameraConnectionLens cameraConnectionLens) {
        if (list == null) return;
        if (cameraConnectionLens == null) return;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelName())) return;
        Iterator<LensInfo> iterator = list.iterator();
        LensInfo newLensInfo;
        do {
            if (!iterator.hasNext()) {
                newLensInfo = new LensInfo(cameraConnectionLens.getLensModelNumber(), cameraConnectionLens.getLensFwVersion(), cameraConnectionLens.getLensModelName());
                break;
            }
            LensInfo lensInfo = iterator.next();
            if (TextUtils.isEmpty(lensInfo.getLensModelName())) continue;
            if (!lensInfo.getLensModelName().equals(cameraConnectionLens.getLensModelName())) continue;
            this.updateLensFwVersion(lensInfo, cameraConnectionLens);
            return;
        } while (true);
        list.add(newLensInfo);
    }

    /**
     * Number-only case, the counterpart of updateLensInfoOnlyModelNameCase: it matches on lens
     * model number, refreshes the firmware, or appends a new LensInfo.
     */
    private void updateLensInfoOnlyModelNumberCase(ArrayList<LensInfo> list, CameraConnectionLens cameraConnectionLens) {
        if (list == null) return;
        if (cameraConnectionLens == null) return;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelNumber())) return;
        Iterator<LensInfo> iterator = list.iterator();
        LensInfo newLensInfo;
        do {
            if (!iterator.hasNext()) {
                newLensInfo = new LensInfo(cameraConnectionLens.getLensModelNumber(), cameraConnectionLens.getLensFwVersion(), cameraConnectionLens.getLensModelName());
                break;
            }
            LensInfo lensInfo = iterator.next();
            if (TextUtils.isEmpty(lensInfo.getLensModelNumber())) continue;
            if (!lensInfo.getLensModelNumber().equals(cameraConnectionLens.getLensModelNumber())) continue;
            this.updateLensFwVersion(lensInfo, cameraConnectionLens);
            return;
        } while (true);
        list.add(newLensInfo);
    }

    private void updateLensModelName(LensInfo lensInfo, CameraConnectionLens cameraConnectionLens) {
        if (lensInfo == null) return;
        if (cameraConnectionLens == null) return;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelName())) return;
        lensInfo.setLensModelName(cameraConnectionLens.getLensModelName());
    }

    private void updateLensModelNumber(LensInfo lensInfo, CameraConnectionLens cameraConnectionLens) {
        if (lensInfo == null) return;
        if (cameraConnectionLens == null) return;
        if (TextUtils.isEmpty(cameraConnectionLens.getLensModelNumber())) return;
        lensInfo.setLensModelNumber(cameraConnectionLens.getLensModelNumber());
    }

    /**
     * Requires a non-null record with a non-empty camera model name; anything else is reported and
     * ignored. The storage is not serialized here, so persisting the change takes a separate
     * serialize call.
     */
    public void add(CameraConnectionLens cameraConnectionLens) {
        if (cameraConnectionLens == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        if (TextUtils.isEmpty(cameraConnectionLens.getModelName())) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        this.mLensInfoCameraConnectionInfoList.size();
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        this.showLensInfoList();
        this.modifyLensInfoData(cameraConnectionLens);
        this.mLensInfoCameraConnectionInfoList.size();
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        this.showLensInfoList();
    }

    /**
     * Requires a non-empty MAC address list and a non-empty store; otherwise the call is reported
     * and ignored without serializing. Removal uses ArrayList.removeAll, so it relies on
     * CameraConnectionLens equality, and the result is written at once through serialize.
     */
    public void delete(List<String> list) {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        if (list == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        if (list.size() <= 0) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        if (this.mLensInfoCameraConnectionInfoList == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        if (this.mLensInfoCameraConnectionInfoList.isEmpty()) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        this.showLensInfoList();
        this.mLensInfoCameraConnectionInfoList.removeAll(this.deleteCandidateFromMacAddressList(list));
        CameraConnectionLensStorage.serialize(this);
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        this.showLensInfoList();
    }

    /**
     * Returns the live internal list rather than a copy, so changes made by the caller alter the
     * stored records directly.
     */
    public ArrayList<CameraConnectionLens> get() {
        StringsKt__AppendableKt.trace();
        return this.mLensInfoCameraConnectionInfoList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show here
     * too.
     */
    public void setCameraConnectionInfoData(ArrayList<CameraConnectionInfoData> cameraConnectionInfoList) {
        this.mCameraConnectionInfoList = cameraConnectionInfoList;
    }
}
