/*
 * Reads and writes SharedPreferences values through an in-memory cache keyed by file name, key and
 * value type. Preference files are opened lazily and kept in mPrefs. A getter returns the cached
 * value if there is one; otherwise it reads the file and caches the result. A setter puts the new
 * value in the cache at once and posts the file write to a background HandlerThread, which then
 * drops that cache entry so later reads go to the file. Reads and writes lock on mPrefs, and
 * getInstance hands out one shared instance.
 */
package com.draratro.playmemories.mobile.utility.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.HashMap;

public final class SharedPreferenceReaderWriter {
    public static SharedPreferenceReaderWriter sInstance;
    public Context mContext;
    /**
     * Posted writes run one at a time on one background thread, so writes to the same key apply in
     * the order they were posted.
     */
    public final Handler mHandler;
    /**
     * Opened preference files by name. This map is also the lock that every read and write takes
     * around both maps.
     */
    public final HashMap<String, SharedPreferences> mPrefs = new HashMap<>();
    /**
     * Maps file name to key to value type to cached value. Types are kept apart, so a Boolean and
     * an Integer cached under the same key don't overwrite each other.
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
        // The thread must be started before getLooper is called, since the Looper exists only once
        // the thread runs.
        HandlerThread handlerThread = new HandlerThread(toString(), 10);
        handlerThread.start();
        this.mHandler = new Handler(handlerThread.getLooper());
        this.mContext = context;
    }

    public static SharedPreferenceReaderWriter getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept rather than the caller's. The context from the first
            // call is used, and contexts passed later are ignored.
            sInstance = new SharedPreferenceReaderWriter(context.getApplicationContext());
        }
        return sInstance;
    }

    public final boolean contains(EnumSharedPreference enumSharedPreference) {
        // Uses the enum's toString as the key and always checks the default file, unlike the
        // getters, which use getName and getKey. It skips the cache, so a value that was put but
        // not yet written reads as absent.
        String key = enumSharedPreference.toString();
        synchronized (this.mPrefs) {
            prepareSharedPreferences("defaultSharedPreference");
            if (this.mPrefs.get("defaultSharedPreference").contains(key)) {
                return true;
            }
            return false;
        }
    }

    public final boolean getBoolean(EnumSharedPreference enumSharedPreference, boolean defaultValue) {
        // The enum overloads take the file from getName and the key from getKey.
        return getBoolean(enumSharedPreference.getName(), enumSharedPreference.getKey(), defaultValue);
    }

    public final int getInt(int defaultValue, EnumSharedPreference enumSharedPreference) {
        return getInt(defaultValue, enumSharedPreference.getName(), enumSharedPreference.getKey());
    }

    /**
     * Same read as the overload above with the arguments in the other order.
     */
    public final int getInt(EnumSharedPreference enumSharedPreference, int defaultValue) {
        return getInt(defaultValue, enumSharedPreference);
    }

    public final long getLong(long defaultValue, String fileName, String key) {
        synchronized (this.mPrefs) {
            // A hit skips the file. A miss reads it with defaultValue and caches whatever comes
            // back, so a later call with another default still gets the first result.
            Long cached = (Long) getValue(fileName, key).get(EnumValueType.Long);
            if (cached != null) {
                return cached.longValue();
            }
            prepareSharedPreferences(fileName);
            Long value = Long.valueOf(this.mPrefs.get(fileName).getLong(key, defaultValue));
            setValueToProxy(fileName, key, EnumValueType.Long, value);
            return value.longValue();
        }
    }

    public final String getString(EnumSharedPreference enumSharedPreference, String defaultValue) {
        return getString(enumSharedPreference.getName(), enumSharedPreference.getKey(), defaultValue);
    }

    /**
     * Never returns null. Missing per-file and per-key maps are created and stored, so even a
     * plain read leaves empty entries behind. Every caller here holds the mPrefs lock.
     */
    public final HashMap<EnumValueType, Object> getValue(String fileName, String key) {
        HashMap<String, HashMap<EnumValueType, Object>> fileEntries = this.mProxy.get(fileName);
        if (fileEntries == null) {
            fileEntries = new HashMap<>();
            this.mProxy.put(fileName, fileEntries);
        }
        HashMap<EnumValueType, Object> typedValues = fileEntries.get(key);
        if (typedValues != null) {
            return typedValues;
        }
        HashMap<EnumValueType, Object> newTypedValues = new HashMap<>();
        fileEntries.put(key, newTypedValues);
        return newTypedValues;
    }

    public final void prepareSharedPreferences(String fileName) {
        // Each file is opened once and then reused. defaultSharedPreference maps to
        // PreferenceManager's default file, and any other name to a private file of that name.
        if (!this.mPrefs.containsKey(fileName)) {
            if (!fileName.equals("defaultSharedPreference")) {
                this.mPrefs.put(fileName, this.mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE));
            } else {
                this.mPrefs.put(fileName, PreferenceManager.getDefaultSharedPreferences(this.mContext));
            }
        }
    }

    public final void putBoolean(EnumSharedPreference enumSharedPreference, boolean value) {
        putBoolean(enumSharedPreference.getName(), enumSharedPreference.getKey(), value);
    }

    public final void putInt(int value, EnumSharedPreference enumSharedPreference) {
        putInt(value, enumSharedPreference.getName(), enumSharedPreference.getKey());
    }

    public final void putInt(EnumSharedPreference enumSharedPreference, int value) {
        putInt(value, enumSharedPreference);
    }

    public final void putLong(final long value, final String fileName, final String key) {
        synchronized (this.mPrefs) {
            // Caching first makes the value readable right away, before the background write runs.
            // For example, putLong(5, "f", "k") followed by getLong(0, "f", "k") returns 5 from
            // the cache.
            setValueToProxy(fileName, key, EnumValueType.Long, Long.valueOf(value));
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(fileName);
                    SharedPreferenceReaderWriter.this.mPrefs.get(fileName).edit().putLong(key, value).apply();
                    // apply updates the SharedPreferences object in memory, so once the cache
                    // entry is dropped, reads get the same value from the file object.
                    SharedPreferenceReaderWriter.this.getValue(fileName, key).remove(EnumValueType.Long);
                }
            }
        });
    }

    public final void putString(EnumSharedPreference enumSharedPreference, String value) {
        putString(enumSharedPreference.getName(), enumSharedPreference.getKey(), value);
    }

    public final void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        AdbLog.trace();
        // Listeners attach only to the savingDestinationStorageSdCard file, so changes in other
        // files are not reported to them.
        prepareSharedPreferences("savingDestinationStorageSdCard");
        this.mPrefs.get("savingDestinationStorageSdCard").registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public final void remove(final String fileName, final String key) {
        AdbLog.trace();
        synchronized (this.mPrefs) {
            HashMap<String, HashMap<EnumValueType, Object>> fileEntries = this.mProxy.get(fileName);
            if (fileEntries != null) {
                // Clears the cached values of every type for this key, so the next read consults
                // the file. The file entry itself is removed later, on the handler thread.
                fileEntries.remove(key);
            }
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(fileName);
                    SharedPreferenceReaderWriter.this.mPrefs.get(fileName).edit().remove(key).apply();
                }
            }
        });
    }

    public final void setValueToProxy(String fileName, String key, EnumValueType enumValueType, Object value) {
        getValue(fileName, key).put(enumValueType, value);
    }

    public final void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        AdbLog.trace();
        prepareSharedPreferences("savingDestinationStorageSdCard");
        this.mPrefs.get("savingDestinationStorageSdCard").unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public final boolean getBoolean(final String fileName, final String key, boolean defaultValue) {
        synchronized (this.mPrefs) {
            Boolean cached = (Boolean) getValue(fileName, key).get(EnumValueType.Boolean);
            if (cached != null) {
                return cached.booleanValue();
            }
            AdbLog.trace();
            prepareSharedPreferences(fileName);
            // A miss caches whatever the read returns. If the key is absent and the first call
            // passes true, true is cached, and a later call with false still gets true until a put
            // or remove clears it.
            final Boolean value = Boolean.valueOf(this.mPrefs.get(fileName).getBoolean(key, defaultValue));
            setValueToProxy(fileName, key, EnumValueType.Boolean, value);
            return value.booleanValue();
        }
    }

    public final int getInt(int defaultValue, String fileName, String key) {
        synchronized (this.mPrefs) {
            Integer cached = (Integer) getValue(fileName, key).get(EnumValueType.Integer);
            if (cached != null) {
                return cached.intValue();
            }
            AdbLog.trace();
            prepareSharedPreferences(fileName);
            Integer value = Integer.valueOf(this.mPrefs.get(fileName).getInt(key, defaultValue));
            setValueToProxy(fileName, key, EnumValueType.Integer, value);
            return value.intValue();
        }
    }

    public final String getString(String fileName, String key, String defaultValue) {
        synchronized (this.mPrefs) {
            // A cached null counts as a miss. If the key is absent and defaultValue is null, null
            // is cached and each call reads the file again.
            String cached = (String) getValue(fileName, key).get(EnumValueType.String);
            if (cached != null) {
                return cached;
            }
            prepareSharedPreferences(fileName);
            String string = this.mPrefs.get(fileName).getString(key, defaultValue);
            setValueToProxy(fileName, key, EnumValueType.String, string);
            return string;
        }
    }

    public final void putBoolean(final String fileName, final String key, final boolean value) {
        AdbLog.trace();
        synchronized (this.mPrefs) {
            setValueToProxy(fileName, key, EnumValueType.Boolean, Boolean.valueOf(value));
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(fileName);
                    SharedPreferenceReaderWriter.this.mPrefs.get(fileName).edit().putBoolean(key, value).apply();
                    // Only the Boolean entry is dropped, so cached values of other types under
                    // this key stay.
                    SharedPreferenceReaderWriter.this.getValue(fileName, key).remove(EnumValueType.Boolean);
                }
            }
        });
    }

    public final void putInt(final int value, final String fileName, final String key) {
        AdbLog.trace();
        synchronized (this.mPrefs) {
            setValueToProxy(fileName, key, EnumValueType.Integer, Integer.valueOf(value));
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(fileName);
                    SharedPreferenceReaderWriter.this.mPrefs.get(fileName).edit().putInt(key, value).apply();
                    SharedPreferenceReaderWriter.this.getValue(fileName, key).remove(EnumValueType.Integer);
                }
            }
        });
    }

    public final void putString(final String fileName, final String key, final String value) {
        AdbLog.trace();
        synchronized (this.mPrefs) {
            setValueToProxy(fileName, key, EnumValueType.String, value);
        }
        this.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (SharedPreferenceReaderWriter.this.mPrefs) {
                    SharedPreferenceReaderWriter.this.prepareSharedPreferences(fileName);
                    SharedPreferenceReaderWriter.this.mPrefs.get(fileName).edit().putString(key, value).apply();
                    SharedPreferenceReaderWriter.this.getValue(fileName, key).remove(EnumValueType.String);
                }
            }
        });
    }

    public final void putLong(EnumSharedPreference enumSharedPreference, long value) {
        // Unlike the other enum overloads, this writes to defaultSharedPreference under the enum's
        // toString. That is the same file and key that contains checks.
        putLong(value, "defaultSharedPreference", enumSharedPreference.toString());
    }
}
