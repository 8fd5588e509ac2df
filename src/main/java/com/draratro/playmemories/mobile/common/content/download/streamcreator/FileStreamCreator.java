/*
 * Opens a buffered output stream for a target file. It chooses a URI-based or a file-path-based
 * creator from the saving-destination setting's check on that file.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator;

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.BufferedOutputStream;
import java.io.File;

public final class FileStreamCreator {
    public static BufferedOutputStream createStream(File file) {
        SavingDestinationSettingUtil.getInstance();
        return (SavingDestinationSettingUtil.shouldProcessWithUri(file) ? new FileStreamCreatorUsingUri(file) : new FileStreamCreatorUsingFilePath(file)).create();
    }
}
