/*
 * Picks a URI-based or a file-path-based calculator for the file, using the same
 * saving-destination test as the stream creator, and returns that calculator's answer.
 */
package com.draratro.playmemories.mobile.common.content.download.usablespace;

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.File;

/**
 * 保存先ストレージの残容量を判定します。<br>
 */
public final class FreeSpaceCaluculator {
    public static boolean hasFreeSpace(File file, long fileSize) {
        SavingDestinationSettingUtil.getInstance();
        AbstractFreeSpaceCaluculator creator = SavingDestinationSettingUtil.shouldProcessWithUri(file) ? new FreeSpaceCaluculatorUsingUri(file, fileSize) : new FreeSpaceCaluculatorUsingFilePath(file, fileSize);
        // A new calculator is built on each call, so nothing carries over between checks.
        return creator.hasFreeSpace();
    }
}
