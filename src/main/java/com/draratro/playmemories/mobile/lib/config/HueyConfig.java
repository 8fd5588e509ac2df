/*
 * Compile-time constants for a native library name and fixed date, album-art and transcoding
 * settings. Callers inline them, so changing one needs those callers recompiled.
 */
package com.draratro.playmemories.mobile.lib.config;

public class HueyConfig {

    public static final String JNI_LIB_NAME = "playmemoriesmobile";

    public static final int DMS_CDS_DATE_STRING_FORMAT = 0;

    public static final int DMS_CDS_PHOTO_DATES_TYPE = 3;

    public static final int DMS_CDS_VIDEO_DATES_TYPE = 2;

    public static final boolean DMS_CDS_MUSIC_ALBUM_ART_ENABLED = true;

    public static final boolean DMS_AUDIO_TRANSCODING_ENABLED = false;

}
