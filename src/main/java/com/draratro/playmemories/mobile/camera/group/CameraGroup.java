/*
 * Keeps, for each camera group except All, an ordered set of camera UUIDs mirrored into shared
 * preferences under the "ApMultiGroup" section, with the group name as key and a comma-joined
 * string as value. The static block builds one instance per group when the class loads, and each
 * constructor loads its saved list. getGroup hands these instances out. Each mutator changes the
 * set while holding the instance lock and then rewrites the whole string through storeUuids.
 */
package com.draratro.playmemories.mobile.camera.group;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraGroup {
    /**
     * One entry per EnumCameraGroup value except All, filled once in the static block, so
     * getGroup(All) returns null.
     */
    public static final HashMap<EnumCameraGroup, CameraGroup> mGroups;
    public final EnumCameraGroup mGroup;
    /**
     * A LinkedHashSet drops duplicates and keeps insertion order; that order is what storeUuids
     * writes and swtich rearranges.
     */
    public final LinkedHashSet<String> mUuids;

    static {
        mGroups = new HashMap<EnumCameraGroup, CameraGroup>();
        EnumCameraGroup[] values;
        for (int length = (values = EnumCameraGroup.values()).length, i = 0; i < length; ++i) {
            final EnumCameraGroup group = values[i];
            if (group != EnumCameraGroup.All) {
                CameraGroup.mGroups.put(group, new CameraGroup(group));
            }
        }
    }

    public CameraGroup(final EnumCameraGroup mGroup) {
        this.mUuids = new LinkedHashSet<String>();
        this.mGroup = mGroup;
        // Preferences are read only when AdbAssert.isFalse accepts that this is not the All group;
        // otherwise the set stays empty.
        if (AdbAssert.isFalse(mGroup == EnumCameraGroup.All)) {
            // stored as a comma separated list of UUIDs
            final String storedUuids = SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("ApMultiGroup", mGroup.name(), "");
            StringsKt__AppendableKt.trace$1();
            final String[] split;
            // Empty pieces are skipped. A stored "" splits into one empty string and gives an
            // empty set, and "a,,b" gives a and b. A repeated UUID, as in "a,b,a", is kept once at
            // its first position.
            for (int length = (split = storedUuids.split(",")).length, i = 0; i < length; ++i) {
                if (!split[i].isEmpty()) {
                    this.mUuids.add(split[i]);
                }
            }
        }
    }

    public static CameraGroup getGroup(final EnumCameraGroup enumCameraGroup) {
        return CameraGroup.mGroups.get(enumCameraGroup);
    }

    /**
     * Writes the current order joined by commas, with no separator before the first item: {a, b,
     * c} becomes "a,b,c", and an empty set writes an empty string. Callers in this class run it
     * while holding the instance lock.
     */
    public final void storeUuids() {
        if (!AdbAssert.isFalse(this.mGroup == EnumCameraGroup.All)) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        final Iterator<String> iterator = this.mUuids.iterator();
        while (iterator.hasNext()) {
            final String uuid = iterator.next();
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(uuid);
        }
        final String storedUuids = sb.toString();
        StringsKt__AppendableKt.trace$1();
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString("ApMultiGroup", this.mGroup.name(), storedUuids);
    }

    public final synchronized boolean contains(final String uuid) {
        return AdbAssert.isFalse(this.mGroup == EnumCameraGroup.All) && this.mUuids.contains(uuid);
    }

    public final synchronized LinkedHashSet<String> getUuids() {
        if (!AdbAssert.isFalse(this.mGroup == EnumCameraGroup.All)) {
            return new LinkedHashSet<String>();
        }
        // Returns a copy, so callers can iterate or change it without the lock and without
        // altering the group.
        return new LinkedHashSet<String>(this.mUuids);
    }

    /**
     * Swaps the positions of two members and persists the new order, returning unchanged unless
     * both UUIDs are members. Example: [a, b, c] with swtich(a, c) becomes [c, b, a]; passing the
     * same UUID twice leaves the order as it was.
     */
    public final synchronized void swtich(final String firstUuid, final String secondUuid) {
        if (!AdbAssert.isTrue(this.contains(firstUuid))) {
            return;
        }
        if (!AdbAssert.isTrue(this.contains(secondUuid))) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Re-adding an element already in a LinkedHashSet does not move it. The set is therefore
        // copied, cleared and refilled in the copy's order with the two entries exchanged.
        final LinkedHashSet<String> set = new LinkedHashSet<String>(this.mUuids);
        this.mUuids.clear();
        for (final String uuid : set) {
            if (uuid.equals(firstUuid)) {
                this.mUuids.add(secondUuid);
            }
            else if (uuid.equals(secondUuid)) {
                this.mUuids.add(firstUuid);
            }
            else {
                this.mUuids.add(uuid);
            }
        }
        StringsKt__AppendableKt.trace$1();
        this.storeUuids();
    }

    public final synchronized void addUuid(final String uuid) {
        if (!AdbAssert.isFalse(this.mGroup == EnumCameraGroup.All)) {
            return;
        }
        // An existing UUID is ignored, so nothing is written and its position stays; a new UUID is
        // appended at the end.
        if (!AdbAssert.isFalse(this.mUuids.contains(uuid))) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mUuids.add(uuid);
        this.storeUuids();
    }

    public final synchronized void removeUuid(final String uuid) {
        if (!AdbAssert.isFalse(this.mGroup == EnumCameraGroup.All)) {
            return;
        }
        // Removing a UUID that is not a member returns without writing preferences.
        if (!AdbAssert.isTrue(this.mUuids.contains(uuid))) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mUuids.remove(uuid);
        this.storeUuids();
    }

    public final synchronized void clearUuid() {
        if (!AdbAssert.isFalse(this.mGroup == EnumCameraGroup.All)) {
            return;
        }
        StringsKt__AppendableKt.trace();
        this.mUuids.clear();
        this.storeUuids();
    }
}
