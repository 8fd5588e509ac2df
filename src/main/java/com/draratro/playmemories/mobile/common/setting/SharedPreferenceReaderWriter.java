package com.draratro.playmemories.mobile.common.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.HashMap;

/**
 * Read-through cache over SharedPreferences. mProxy caches values by file name, then key, then
 * value type. Reads fill it from disk on a miss. Writes update it at once and post the disk write
 * to a background thread. All access to mPrefs and mProxy holds the mPrefs lock.
 */
public final class SharedPreferenceReaderWriter {
    private final App mApp = App.getInstance();
    public final HashMap<String, SharedPreferences> mPrefs = new HashMap<String, SharedPreferences>();
    private final HashMap<String, HashMap<String, HashMap<EnumValueType, Object>>> mProxy = new HashMap<String, HashMap<String, HashMap<EnumValueType, Object>>>();
    /**
     * Priority 10 is the value of Process.THREAD_PRIORITY_BACKGROUND.
     */
    private final HandlerThread mThread = new HandlerThread(toString(), 10);

    public final Handler mHandler;

    private SharedPreferenceReaderWriter() {
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        this.mThread.start();
        this.mHandler = new Handler(this.mThread.getLooper());
    }

    public final boolean getBoolean(EnumSharedPreference paramEnumSharedPreference, boolean paramBoolean) {
        return getBoolean(paramEnumSharedPreference.getName(), paramEnumSharedPreference.getKey(), paramBoolean);
    }

    public final boolean getBoolean(String name, String key, boolean paramBoolean) {
        synchronized (this.mPrefs) {
            // The cache is split by type, so a Boolean and an Integer under the same key are kept
            // apart. On a miss the caller's default is used and cached, so a later call with a
            // different default gets the first result until the entry is dropped.
            Boolean result = (Boolean)getValueFromProxy(name, key, EnumValueType.Boolean);
            if (result != null) {
                return result.booleanValue();
            } else {
                AdbLog.trace$1b4f7664();
                prepareSharedPreferences(name);
                
                boolean bool = mPrefs.get(name).getBoolean(key, paramBoolean);
                
                setValueToProxy(name, key, EnumValueType.Boolean, Boolean.valueOf(bool));
                return bool;
            }
        }
    }

    public final int getInt(EnumSharedPreference paramEnumSharedPreference, int paramInt) {
        return getInt(paramEnumSharedPreference.getName(), paramEnumSharedPreference.getKey(), paramInt);
    }

    public final int getInt(String name, String key, int paramInt) {
        synchronized (mPrefs) {
            Integer localInteger = (Integer)getValueFromProxy(name, key, EnumValueType.Integer);
            if (localInteger != null) {
                return localInteger.intValue();
            } else {
                AdbLog.trace$1b4f7664();
                prepareSharedPreferences(name);
                int i = mPrefs.get(name).getInt(key, paramInt);
                setValueToProxy(name, key, EnumValueType.Integer, Integer.valueOf(i));
                return i;
            }
        }
    }

    /**
     * A missing key reads as 0. There is no caller-supplied default.
     */
    public final long getLong$3b99bdcf(String name, String key) {
        synchronized (this.mPrefs) {
            Long localLong = (Long)getValueFromProxy(name, key, EnumValueType.Long);
            if (localLong != null) {
                return localLong.longValue();
            } else {
                prepareSharedPreferences(name);
                
                Long v = Long.valueOf(mPrefs.get(name).getLong(key, 0L));
                
                setValueToProxy(name, key, EnumValueType.Long, v);
                return v.longValue();
            }
        }
    }

    public final String getString(EnumSharedPreference paramEnumSharedPreference, String paramString) {
        return getString(paramEnumSharedPreference.getName(), paramEnumSharedPreference.getKey(), paramString);
    }

    public final String getString(String name, String key, String paramString) {
        synchronized (mPrefs) {
            String str = (String)getValueFromProxy(name, key, EnumValueType.String);
            // A null cached string counts as a miss. A missing key with a null default therefore
            // rereads SharedPreferences on every call.
            if (str != null)
                return str;
            prepareSharedPreferences(name);
            str = mPrefs.get(name).getString(key, paramString);
            setValueToProxy(name, key, EnumValueType.String, str);
            return str;
        }
    }

    public final void putBoolean(EnumSharedPreference paramEnumSharedPreference, boolean paramBoolean) {
        putBoolean(paramEnumSharedPreference.getName(), paramEnumSharedPreference.getKey(), paramBoolean);
    }

    public final void putBoolean(final String name, final String key, final boolean value) {
        AdbLog.trace$1b4f7664();
        synchronized (mPrefs) {
            // The cache is updated under the lock before posting, so reads on any thread see the
            // new value before the file write runs.
            setValueToProxy(name, key, EnumValueType.Boolean, Boolean.valueOf(value));
        }
        mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    prepareSharedPreferences(name);
                    mPrefs.get(name).edit().putBoolean(key, value).apply();
                    // apply updates SharedPreferences in memory at once, so dropping the cached
                    // entry afterwards lets later reads go straight to SharedPreferences.
                    getValue(name, key).remove(EnumValueType.Boolean);
                }
            }
        });
    }

    public final void putInt(EnumSharedPreference paramEnumSharedPreference, int paramInt) {
        putInt(paramEnumSharedPreference.getName(), paramEnumSharedPreference.getKey(), paramInt);
    }

    public final void putInt(final String name, final String key, final int value) {
        AdbLog.trace$1b4f7664();
        synchronized (mPrefs) {
            setValueToProxy(name, key, EnumValueType.Integer, Integer.valueOf(value));
        }
        mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    prepareSharedPreferences(name);
                    mPrefs.get(name).edit().putInt(key, value).apply();
                    getValue(name, key).remove(EnumValueType.Integer);
                }
            }
        });
    }

    public final void putLong(final String name, final String key, final long value) {
        AdbLog.trace$1b4f7664();
        synchronized (mPrefs) {
            setValueToProxy(name, key, EnumValueType.Long, Long.valueOf(value));
        }
        mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    prepareSharedPreferences(name);
                    mPrefs.get(name).edit().putLong(key, value).apply();
                    getValue(name, key).remove(EnumValueType.Long);
                }
            }
        });
    }

    public final void putString(EnumSharedPreference paramEnumSharedPreference, String paramString) {
        putString(paramEnumSharedPreference.getName(), paramEnumSharedPreference.getKey(), paramString);
    }

    public final void putString(final String name, final String key, final String value) {
        AdbLog.trace$1b4f7664();
        synchronized (mPrefs) {
            setValueToProxy(name, key, EnumValueType.String, value);
        }
        mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    prepareSharedPreferences(name);
                    mPrefs.get(name).edit().putString(key, value).apply();
                    getValue(name, key).remove(EnumValueType.String);
                }
            }
        });
    }

    public final void remove(final String name, final String key) {
        AdbLog.trace$1b4f7664();
        synchronized (this.mPrefs) {
            // Drops every cached type for this key, not just one.
            HashMap<String, HashMap<EnumValueType, Object>> map = this.mProxy.get(name);
            if (map != null)
                map.remove(key);
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    prepareSharedPreferences(name);
                    mPrefs.get(name).edit().remove(key).apply();
                }
            }
        });
    }

    /**
     * Callers hold the mPrefs lock. Each name is opened once. "defaultSharedPreference" maps to
     * PreferenceManager's default file, and any other name opens a private file of that name.
     */
    final void prepareSharedPreferences(String paramString) {
        if (!this.mPrefs.containsKey(paramString)) {
            if (!paramString.equals("defaultSharedPreference")) {
                this.mPrefs.put(paramString, this.mApp.getSharedPreferences(paramString, Context.MODE_PRIVATE));
                return;
            }
        } else {
            return;
        }
        this.mPrefs.put(paramString, PreferenceManager.getDefaultSharedPreferences(this.mApp));
    }

    public final void setValueToProxy(String paramString1, String paramString2, EnumValueType paramEnumValueType, Object paramObject) {
        getValue(paramString1, paramString2).put(paramEnumValueType, paramObject);
    }

    private Object getValueFromProxy(String paramString1, String paramString2, EnumValueType paramEnumValueType) {
        return getValue(paramString1, paramString2).get(paramEnumValueType);
    }

    /**
     * Missing levels are created on demand, so this never returns null. A lookup of an absent key
     * leaves an empty entry behind.
     */
    final HashMap<EnumValueType, Object> getValue(String paramString1, String paramString2) {
        HashMap<String, HashMap<EnumValueType, Object>> localHashMap1 = this.mProxy.get(paramString1);
        if (localHashMap1 == null) {
            localHashMap1 = new HashMap<String, HashMap<EnumValueType, Object>>();
            this.mProxy.put(paramString1, localHashMap1);
        }
        HashMap<EnumValueType, Object> localHashMap2 = localHashMap1.get(paramString2);
        if (localHashMap2 == null) {
            localHashMap2 = new HashMap<EnumValueType, Object>();
            localHashMap1.put(paramString2, localHashMap2);
        }
        return localHashMap2;
    }

    /**
     * The instance, and with it the writer thread, is created on first access to Holder.
     */
    public static final class Holder {
        public static final SharedPreferenceReaderWriter sInstance = new SharedPreferenceReaderWriter();
    }

    public static enum EnumValueType {
        Boolean, Float, Integer, Long, String;
    }
}
