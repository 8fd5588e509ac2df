/*
 * Reads and writes preference values through an in-memory cache keyed by file name, key and value
 * type. A getter returns a cached value if present; otherwise it opens the file with
 * prepareSharedPreferences, reads it, and caches the result. A setter puts the value in the cache
 * at once, then posts the file write to a background HandlerThread, which applies it and removes
 * that type's cache entry so later reads go to the file. The methods here touch both maps only
 * while holding the mPrefs monitor, and one instance is shared through Holder.sInstance.
 */
package com.draratro.playmemories.mobile.common.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.HashMap;

public final class SharedPreferenceReaderWriter {
    private final App mApp = App.getInstance();
    /**
     * Opened files by name; also the lock held around the map access in this class, including from
     * posted runnables and PutLongRunnable.
     */
    public final HashMap<String, SharedPreferences> mPrefs = new HashMap<String, SharedPreferences>();
    /**
     * Cache from file name to key to value type to value. One key can hold entries for several
     * types; for example, getBoolean and getString on the same key cache separately.
     */
    private final HashMap<String, HashMap<String, HashMap<EnumValueType, Object>>> mProxy = new HashMap<String, HashMap<String, HashMap<EnumValueType, Object>>>();
    /**
     * The thread name comes from this object's toString; priority 10 is Android's background
     * thread priority.
     */
    private final HandlerThread mThread = new HandlerThread(toString(), 10);

    public final Handler mHandler;

    private SharedPreferenceReaderWriter() {
        // The thread must start before getLooper, which returns null for a thread not yet started,
        // so the Handler could not be built.
        this.mThread.start();
        this.mHandler = new Handler(this.mThread.getLooper());
    }

    public final boolean getBoolean(EnumSharedPreference enumSharedPreference, boolean defaultValue) {
        return getBoolean(enumSharedPreference.getName(), enumSharedPreference.getKey(), defaultValue);
    }

    /**
     * A miss caches whatever was read, including the default: if the key is absent and
     * defaultValue is true, true is cached, and a later call with defaultValue false still returns
     * true until a write is posted and runs.
     */
    public final boolean getBoolean(String name, String key, boolean defaultValue) {
        synchronized (this.mPrefs) {
            Boolean result = (Boolean)getValueFromProxy(name, key, EnumValueType.Boolean);
            if (result != null) {
                return result.booleanValue();
            } else {
                AdbLog.trace$1b4f7664();
                prepareSharedPreferences(name);
                
                boolean value = mPrefs.get(name).getBoolean(key, defaultValue);
                
                setValueToProxy(name, key, EnumValueType.Boolean, Boolean.valueOf(value));
                return value;
            }
        }
    }

    public final int getInt(EnumSharedPreference enumSharedPreference, int defaultValue) {
        return getInt(enumSharedPreference.getName(), enumSharedPreference.getKey(), defaultValue);
    }

    public final int getInt(String name, String key, int defaultValue) {
        synchronized (mPrefs) {
            Integer result = (Integer)getValueFromProxy(name, key, EnumValueType.Integer);
            if (result != null) {
                return result.intValue();
            } else {
                AdbLog.trace$1b4f7664();
                prepareSharedPreferences(name);
                int value = mPrefs.get(name).getInt(key, defaultValue);
                setValueToProxy(name, key, EnumValueType.Integer, Integer.valueOf(value));
                return value;
            }
        }
    }

    /**
     * Has no default argument: a missing key reads as 0, and that 0 is cached.
     */
    public final long getLong$3b99bdcf(String name, String key) {
        synchronized (this.mPrefs) {
            Long result = (Long)getValueFromProxy(name, key, EnumValueType.Long);
            if (result != null) {
                return result.longValue();
            } else {
                prepareSharedPreferences(name);
                
                Long value = Long.valueOf(mPrefs.get(name).getLong(key, 0L));
                
                setValueToProxy(name, key, EnumValueType.Long, value);
                return value.longValue();
            }
        }
    }

    public final String getString(EnumSharedPreference enumSharedPreference, String defaultValue) {
        return getString(enumSharedPreference.getName(), enumSharedPreference.getKey(), defaultValue);
    }

    public final String getString(String name, String key, String defaultValue) {
        synchronized (mPrefs) {
            String result = (String)getValueFromProxy(name, key, EnumValueType.String);
            // A cached null looks like a miss, so if the key is absent and defaultValue is null,
            // every call reads the file again.
            if (result != null)
                return result;
            prepareSharedPreferences(name);
            result = mPrefs.get(name).getString(key, defaultValue);
            setValueToProxy(name, key, EnumValueType.String, result);
            return result;
        }
    }

    public final void putBoolean(EnumSharedPreference enumSharedPreference, boolean value) {
        putBoolean(enumSharedPreference.getName(), enumSharedPreference.getKey(), value);
    }

    /**
     * Caching before posting lets a read on any thread see the new value at once, before the
     * background write has run.
     */
    public final void putBoolean(final String name, final String key, final boolean value) {
        AdbLog.trace$1b4f7664();
        synchronized (mPrefs) {
            setValueToProxy(name, key, EnumValueType.Boolean, Boolean.valueOf(value));
        }
        // Runs on mThread in post order; once applied, the Boolean entry is dropped so the next
        // getBoolean reads the file instead of the cache.
        mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    prepareSharedPreferences(name);
                    mPrefs.get(name).edit().putBoolean(key, value).apply();
                    getValue(name, key).remove(EnumValueType.Boolean);
                }
            }
        });
    }

    public final void putInt(EnumSharedPreference enumSharedPreference, int value) {
        putInt(enumSharedPreference.getName(), enumSharedPreference.getKey(), value);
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

    /**
     * No enum overload exists for putLong, so callers pass the file name and key. The steps match
     * putBoolean and PutLongRunnable.
     */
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

    public final void putString(EnumSharedPreference enumSharedPreference, String value) {
        putString(enumSharedPreference.getName(), enumSharedPreference.getKey(), value);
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

    /**
     * Unlike the setters, this drops every cached type for the key at once, then queues removal
     * from the file.
     */
    public final void remove(final String name, final String key) {
        AdbLog.trace$1b4f7664();
        synchronized (this.mPrefs) {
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
    final void prepareSharedPreferences(String name) {
        // If the name is already open, nothing changes; otherwise a non-default name returns after
        // opening its own file, and only the default name falls through to the last put.
        if (!this.mPrefs.containsKey(name)) {
            if (!name.equals("defaultSharedPreference")) {
                this.mPrefs.put(name, this.mApp.getSharedPreferences(name, Context.MODE_PRIVATE));
                return;
            }
        } else {
            return;
        }
        this.mPrefs.put(name, PreferenceManager.getDefaultSharedPreferences(this.mApp));
    }

    public final void setValueToProxy(String name, String key, EnumValueType enumValueType, Object value) {
        // getValue creates the nested maps as needed, so this never fails on a name or key seen
        // for the first time.
        getValue(name, key).put(enumValueType, value);
    }

    private Object getValueFromProxy(String name, String key, EnumValueType enumValueType) {
        return getValue(name, key).get(enumValueType);
    }

    /**
     * Creates missing levels, so even a read leaves empty maps behind for each name and key it is
     * asked about.
     */
    final HashMap<EnumValueType, Object> getValue(String name, String key) {
        HashMap<String, HashMap<EnumValueType, Object>> map = this.mProxy.get(name);
        if (map == null) {
            map = new HashMap<String, HashMap<EnumValueType, Object>>();
            this.mProxy.put(name, map);
        }
        HashMap<EnumValueType, Object> typedValues = map.get(key);
        if (typedValues == null) {
            typedValues = new HashMap<EnumValueType, Object>();
            map.put(key, typedValues);
        }
        return typedValues;
    }

    /**
     * The instance is created when sInstance is first used, and JVM class initialization makes
     * that happen once, even across threads.
     */
    public static final class Holder {
        public static final SharedPreferenceReaderWriter sInstance = new SharedPreferenceReaderWriter();
    }

    /**
     * Separates cache entries for one key by the type used to read or write it.
     */
    public static enum EnumValueType {
        Boolean, Float, Integer, Long, String;
    }
}
