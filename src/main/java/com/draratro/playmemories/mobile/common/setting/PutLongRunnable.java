/*
 * Writes one long to a named preference file when run, then drops the cached Long for that key in
 * the writer, so the next getLong reads the file.
 */
package com.draratro.playmemories.mobile.common.setting;

public final class PutLongRunnable implements Runnable {
    final SharedPreferenceReaderWriter writer;
    final String key;
    final String name;
    final long value;

    public PutLongRunnable(SharedPreferenceReaderWriter writer, String name, String key, long value) {
        this.writer = writer;
        this.name = name;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // Holds the writer's mPrefs lock, the same one its getters and setters use.
        synchronized (this.writer.mPrefs) {
            this.writer.prepareSharedPreferences(this.name);
            this.writer.mPrefs.get(this.name).edit().putLong(this.key, this.value).apply();
            this.writer.getValue(this.name, this.key).remove(SharedPreferenceReaderWriter.EnumValueType.Long);
            return;
        }
    }
}
