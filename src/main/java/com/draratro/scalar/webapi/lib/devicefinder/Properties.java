/*
 * Snapshot of a device finder's settings, copied from the core's SSDP I/O and status manager. The
 * core's search-target map and interface set are copied, so edits here leave them untouched. The
 * setters return this for chaining, and isValid checks the MX range, the search-target mix, a
 * non-null filter and the multiplier. An empty target map is what setSearchTargetAll produces, and
 * an empty interface set is what setSystemPrimaryNwInterface produces.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Properties {
    private static final String TAG = "Properties";
    boolean mIsCacheControlEnabled;
    boolean mIsLoopbackEnabled;
    /**
     * Valid only from 1 to 120 inclusive.
     */
    int mMX;
    float mMaxAgeMultiplier;
    final Set<String> mNifSet;
    NotificationFilter mFilter;
    /**
     * Used as a set of search targets; every stored value is TRUE.
     */
    final Map<String, Boolean> mStSet;

    public Properties(UpnpDeviceFinderCore core) {
        this.mMX = core.mSsdpIO.mMX;
        this.mStSet = new HashMap(core.mSsdpIO.mStSet);
        this.mNifSet = new HashSet(core.mSsdpIO.mSearchSockets.keySet());
        this.mFilter = core.mStatusManager.mNotificationFilter;
        this.mIsLoopbackEnabled = core.mSsdpIO.mIsLoopbackEnabled;
        this.mIsCacheControlEnabled = core.mStatusManager.mIsCacheControlEnabled;
        this.mMaxAgeMultiplier = core.mStatusManager.mMaxAgeMultiplier;
    }

    private boolean isValidFilter() {
        if (this.mFilter != null) {
            return true;
        }
        DFLogger.e(TAG, "Invalid NotificationFilter: must not be null.");
        return false;
    }

    private boolean isValidMX() {
        if (1 <= this.mMX && 120 >= this.mMX) {
            return true;
        }
        DFLogger.e(TAG, "Invalid MX: MX value must be from 1 to 120");
        return false;
    }

    private boolean isValidMultiplier() {
        if (this.mMaxAgeMultiplier < 1.0f) {
            DFLogger.e(TAG, "Invalid MaxAgeMultiplier: must not be smaller than 1.0f");
            return false;
        }
        return true;
    }

    private boolean isValidST() {
        // Fails for a mix such as {"ssdp:all", IRCC}. ssdp:all can be stored only alongside other
        // targets, since given alone it is turned into an empty map.
        if (1 < this.mStSet.size() && this.mStSet.containsKey(SearchTarget.ALL)) {
            DFLogger.e(TAG, "Invalid ST: \"ssdp:all\" is not allowed to be use with others.");
            return false;
        }
        return true;
    }

    public boolean isValid() {
        // Short-circuits, so only the first failing check logs an error.
        return isValidMX() && isValidST() && isValidFilter() && isValidMultiplier();
    }

    public Properties setCacheControlEnabled(boolean enabled) {
        this.mIsCacheControlEnabled = enabled;
        return this;
    }

    public Properties setLoopbackModeEnabled(boolean enableLoopback) {
        this.mIsLoopbackEnabled = enableLoopback;
        return this;
    }

    public Properties setMX(int mx) {
        this.mMX = mx;
        return this;
    }

    public Properties setMaxAgeMultiplier(float multiplier) {
        this.mMaxAgeMultiplier = multiplier;
        return this;
    }

    public Properties setNotificationFilter(NotificationFilter filter) {
        this.mFilter = filter;
        return this;
    }

    public Properties setNwInterfaces(String... nwInterfaceNames) {
        // Clears first, so null or no names leave the set empty. Null or empty names are skipped,
        // and duplicates collapse.
        this.mNifSet.clear();
        if (nwInterfaceNames == null || nwInterfaceNames.length == 0) {
            return this;
        }
        for (String name : nwInterfaceNames) {
            if (!(name == null || name.length() == 0)) {
                this.mNifSet.add(name);
            }
        }
        return this;
    }

    public Properties setSearchTargetAll() {
        return setSearchTargets();
    }

    public Properties setSearchTargets(String... searchTargets) {
        this.mStSet.clear();
        if (searchTargets == null || searchTargets.length == 0) {
            return this;
        }
        // A lone ssdp:all is stored as an empty map, the same as calling setSearchTargetAll.
        if (1 == searchTargets.length && SearchTarget.ALL.equals(searchTargets[0])) {
            return this;
        }
        for (String st : searchTargets) {
            if (!(st == null || st.length() == 0)) {
                this.mStSet.put(st, Boolean.TRUE);
            }
        }
        return this;
    }

    public Properties setSystemPrimaryNwInterface() {
        return setNwInterfaces();
    }

    @Override
    public String toString() {
        return "ST: " + this.mStSet.keySet() + "\n" + "NIF: " + this.mNifSet + "\n" + "Filter: " + this.mFilter + "" + "\n" + "MulticastSocket LoopbackMode: " + this.mIsLoopbackEnabled + "\n" + "CacheControl: " + this.mIsCacheControlEnabled + "\n" + "MaxAgeMultiplier: " + this.mMaxAgeMultiplier;
    }
}
