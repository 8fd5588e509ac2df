/*
 * Works out the parent directory that holds each database's contents folder, and creates
 * directories when they are needed. On Android 10 and later it is ".cache" inside the app's
 * external files directory. On earlier versions it is the default saving destination path with
 * ".cache" appended directly.
 */
package com.draratro.playmemories.mobile.database.sqlite;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.File;

public class DbCommon {
    public static final String CONTENTS_PARENT_DIR;

    static {
        if (BuildImage.isAndroid10OrLater()) {
            CONTENTS_PARENT_DIR = App.mInstance.getExternalFilesDir(null).getAbsolutePath() + "/.cache";
        } else {
            CONTENTS_PARENT_DIR = SavingDestinationSettingUtil.getInstance().getDefaultSavingDestinationPath() + ".cache";
        }
    }

    /**
     * Creates dir and any missing parents. The result counts as success when dir is a directory
     * afterwards, whether it was made now or already existed. A failure is only reported through
     * isTrue. A null dir returns at once.
     */
    public static void createDirectory(String dir) {
        if (!GooglePlayServicesSettingUtil.isNotNull(dir, "dir")) {
            return;
        }

        File f = new File(dir);
        GooglePlayServicesSettingUtil.isTrue(f.mkdirs() || f.isDirectory(), "DB", "!f.mkdirs(" + dir + ") && !f.isDirectory()");
    }
}
