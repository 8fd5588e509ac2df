package com.draratro.playmemories.mobile.utility.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.HashMap;

/**
 * Caches preference values in memory and writes them on a background thread. Reads check mProxy
 * first. Writes update mProxy at once and then queue the disk write, so a read right after a write
 * sees the new value before it is stored.
 */
public final class SharedPreferenceReaderWriter {
    public static SharedPreferenceReaderWriter sInstance;
    public Context mContext;
    public final Handler mHandler;
    public final HashMap<String, SharedPreferences> mPrefs = new HashMap<>();
    /**
     * Maps file name, then key, then value type, to the value. Each type is cached apart, so a key
     * read both as int and as long holds two entries.
     */
    public final HashMap<String, HashMap<String, HashMap<EnumValueType, Object>>> mProxy = new HashMap<>();

    public enum EnumValueType {
        Boolean,
        Float,
        Integer,
        Long,
        String
    }

    public SharedPreferenceReaderWriter(Context context) {
        // Priority 10 is Android's background thread priority. This single thread runs writes in
        // the order they were posted.
        HandlerThread handlerThread = new HandlerThread(toString(), 10);
        handlerThread.start();
        this.mHandler = new Handler(handlerThread.getLooper());
        this.mContext = context;
    }

    /**
     * Keeps the application context, so passing an Activity does not tie the singleton to it.
     * Later calls ignore their context.
     */
    public static SharedPreferenceReaderWriter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedPreferenceReaderWriter(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Reads the default file directly, bypassing the cache, with toString() as the key. A value
     * still queued for writing is not yet seen here.
     */
    public final boolean contains(EnumSharedPreference enumSharedPreference) {
        String key = enumSharedPreference.toString();
        synchronized (this.mPrefs) {
            prepareSharedPreferences("defaultSharedPreference");
            if (this.mPrefs.get("defaultSharedPreference").contains(key)) {
                return true;
            }
            return false;
        }
    }

    public final boolean getBoolean(EnumSharedPreference enumSharedPreference, boolean z) {
        return getBoolean(enumSharedPreference.getName(), enumSharedPreference.getKey(), z);
    }

    public final int getInt(int i, EnumSharedPreference enumSharedPreference) {
        return getInt(i, enumSharedPreference.getName(), enumSharedPreference.getKey());
    }

    public final int getInt(EnumSharedPreference enumSharedPreference, int i) {
        return getInt(i, enumSharedPreference);
    }

    public final long getLong(long j, String str, String str2) {
        synchronized (this.mPrefs) {
            // A hit skips the file. A miss reads it with j as the default and caches whatever
            // comes back, so a later call with another default still gets the first result.
            Long l = (Long) getValue(str, str2).get(EnumValueType.Long);
            if (l != null) {
                return l.longValue();
            }
            prepareSharedPreferences(str);
            Long valueOf = Long.valueOf(this.mPrefs.get(str).getLong(str2, j));
            setValueToProxy(str, str2, EnumValueType.Long, valueOf);
            return valueOf.longValue();
        }
    }

    public final String getString(EnumSharedPreference enumSharedPreference, String str) {
        return getString(enumSharedPreference.getName(), enumSharedPreference.getKey(), str);
    }

    /**
     * Never returns null. Missing levels are created and stored, so even a plain lookup leaves
     * empty maps behind.
     */
    public final HashMap<EnumValueType, Object> getValue(String str, String str2) {
        HashMap<String, HashMap<EnumValueType, Object>> hashMap = this.mProxy.get(str);
        if (hashMap == null) {
            hashMap = new HashMap<>();
            this.mProxy.put(str, hashMap);
        }
        HashMap<EnumValueType, Object> hashMap2 = hashMap.get(str2);
        if (hashMap2 != null) {
            return hashMap2;
        }
        HashMap<EnumValueType, Object> hashMap3 = new HashMap<>();
        hashMap.put(str2, hashMap3);
        return hashMap3;
    }

    /**
     * Opens each file once. "defaultSharedPreference" maps to the app's default preferences rather
     * than to a file of that name.
     */
    public final void prepareSharedPreferences(String str) {
        if (!this.mPrefs.containsKey(str)) {
            if (!str.equals("defaultSharedPreference")) {
                this.mPrefs.put(str, this.mContext.getSharedPreferences(str, Context.MODE_PRIVATE));
            } else {
                this.mPrefs.put(str, PreferenceManager.getDefaultSharedPreferences(this.mContext));
            }
        }
    }

    public final void putBoolean(EnumSharedPreference enumSharedPreference, boolean z) {
        putBoolean(enumSharedPreference.getName(), enumSharedPreference.getKey(), z);
    }

    public final void putInt(int i, EnumSharedPreference enumSharedPreference) {
        putInt(i, enumSharedPreference.getName(), enumSharedPreference.getKey());
    }

    public final void putInt(EnumSharedPreference enumSharedPreference, int i) {
        putInt(i, enumSharedPreference);
    }

    public final void putLong(final long j, final String str, final String str2) {
        synchronized (this.mPrefs) {
            setValueToProxy(str, str2, EnumValueType.Long, Long.valueOf(j));
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(str);
                    SharedPreferenceReaderWriter.this.mPrefs.get(str).edit().putLong(str2, j).apply();
                    // Dropping the cache entry after apply() sends reads back to
                    // SharedPreferences, whose in-memory copy already holds the value.
                    SharedPreferenceReaderWriter.this.getValue(str, str2).remove(EnumValueType.Long);
                }
            }
        });
    }

    public final void putString(EnumSharedPreference enumSharedPreference, String str) {
        putString(enumSharedPreference.getName(), enumSharedPreference.getKey(), str);
    }

    /**
     * Attached to the "savingDestinationStorageSdCard" file only, so changes in other files are
     * not reported.
     */
    public final void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        AdbLog.trace();
        prepareSharedPreferences("savingDestinationStorageSdCard");
        this.mPrefs.get("savingDestinationStorageSdCard").registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public final void remove(final String str, final String str2) {
        AdbLog.trace();
        // Forgets every cached type for the key at once. The stored value is removed on the writer
        // thread after any earlier queued writes.
        synchronized (this.mPrefs) {
            HashMap<String, HashMap<EnumValueType, Object>> hashMap = this.mProxy.get(str);
            if (hashMap != null) {
                hashMap.remove(str2);
            }
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(str);
                    SharedPreferenceReaderWriter.this.mPrefs.get(str).edit().remove(str2).apply();
                }
            }
        });
    }

    public final void setValueToProxy(String str, String str2, EnumValueType enumValueType, Object obj) {
        getValue(str, str2).put(enumValueType, obj);
    }

    public final void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        AdbLog.trace();
        prepareSharedPreferences("savingDestinationStorageSdCard");
        this.mPrefs.get("savingDestinationStorageSdCard").unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public final boolean getBoolean(final String str, final String str2, boolean z) {
        synchronized (this.mPrefs) {
            Boolean bool = (Boolean) getValue(str, str2).get(EnumValueType.Boolean);
            if (bool != null) {
                return bool.booleanValue();
            }
            AdbLog.trace();
            prepareSharedPreferences(str);
            final Boolean valueOf = Boolean.valueOf(this.mPrefs.get(str).getBoolean(str2, z));
            setValueToProxy(str, str2, EnumValueType.Boolean, valueOf);
            return valueOf.booleanValue();
        }
    }

    public final int getInt(int i, String str, String str2) {
        synchronized (this.mPrefs) {
            Integer num = (Integer) getValue(str, str2).get(EnumValueType.Integer);
            if (num != null) {
                return num.intValue();
            }
            AdbLog.trace();
            prepareSharedPreferences(str);
            Integer valueOf = Integer.valueOf(this.mPrefs.get(str).getInt(str2, i));
            setValueToProxy(str, str2, EnumValueType.Integer, valueOf);
            return valueOf.intValue();
        }
    }

    public final String getString(String str, String str2, String str3) {
        synchronized (this.mPrefs) {
            String str4 = (String) getValue(str, str2).get(EnumValueType.String);
            if (str4 != null) {
                return str4;
            }
            prepareSharedPreferences(str);
            // A null default can come back here. Caching null is the same as no entry, so the next
            // call reads the file again.
            String string = this.mPrefs.get(str).getString(str2, str3);
            setValueToProxy(str, str2, EnumValueType.String, string);
            return string;
        }
    }

    public final void putBoolean(final String str, final String str2, final boolean z) {
        AdbLog.trace();
        synchronized (this.mPrefs) {
            setValueToProxy(str, str2, EnumValueType.Boolean, Boolean.valueOf(z));
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(str);
                    SharedPreferenceReaderWriter.this.mPrefs.get(str).edit().putBoolean(str2, z).apply();
                    SharedPreferenceReaderWriter.this.getValue(str, str2).remove(EnumValueType.Boolean);
                }
            }
        });
    }

    public final void putInt(final int i, final String str, final String str2) {
        AdbLog.trace();
        synchronized (this.mPrefs) {
            setValueToProxy(str, str2, EnumValueType.Integer, Integer.valueOf(i));
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(str);
                    SharedPreferenceReaderWriter.this.mPrefs.get(str).edit().putInt(str2, i).apply();
                    SharedPreferenceReaderWriter.this.getValue(str, str2).remove(EnumValueType.Integer);
                }
            }
        });
    }

    public final void putString(final String str, final String str2, final String str3) {
        AdbLog.trace();
        synchronized (this.mPrefs) {
            setValueToProxy(str, str2, EnumValueType.String, str3);
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(str);
                    SharedPreferenceReaderWriter.this.mPrefs.get(str).edit().putString(str2, str3).apply();
                    SharedPreferenceReaderWriter.this.getValue(str, str2).remove(EnumValueType.String);
                }
            }
        });
    }

    /**
     * Writes to the default file keyed by toString(), the same key contains() checks.
     */
    public final void putLong(EnumSharedPreference enumSharedPreference, long j) {
        putLong(j, "defaultSharedPreference", enumSharedPreference.toString());
    }
}
