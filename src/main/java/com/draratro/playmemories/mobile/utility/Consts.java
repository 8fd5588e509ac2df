/*
 * Application-wide constants: a TransferBeta folder under the primary external storage root, the
 * MediaStore Files content Uri for the "external" volume, and the 512×384 thumbnail size. All
 * three are computed once, at class load.
 */
package com.draratro.playmemories.mobile.utility;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Size;

/**
 * The constant values application scope.
 */
public final class Consts {
    public static final String TRANSFER_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TransferBeta/";
    public static final Uri FILES_EXTERNAL_CONTENT_URI = MediaStore.Files.getContentUri("external");
    public static final Size THUMBNAIL_SIZE = new Size(512, 384);
}
