/*
 * Reads and writes strings in the app-private SharedPreferences file DATA_SHARE, the same file
 * readShared uses.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SharedPreferenceUtil {

    public final Context mAppContext;

    public SharedPreferenceUtil(@NonNull Context appContext) {
        mAppContext = appContext;
    }

    @Nullable
    public final String get(@NonNull String key) {
        SharedPreferences sharedPreferences = mAppContext.getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE);
        // An absent key gives null.
        return sharedPreferences.getString(key, null);
    }

    public final void put(@NonNull String key, @NonNull String value) {
        SharedPreferences sharedPreferences = mAppContext.getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously and reports no failure, but get sees the new value
        // at once.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
