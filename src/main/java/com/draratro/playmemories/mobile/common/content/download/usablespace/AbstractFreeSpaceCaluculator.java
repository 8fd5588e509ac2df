/*
 * Base for the free-space checks. It holds the target file and the required size given at
 * construction, and each subclass compares that size against available storage in hasFreeSpace.
 */
package com.draratro.playmemories.mobile.common.content.download.usablespace;

import java.io.File;

/**
 * 保存先ストレージの残容量を判定するクラスです。
 */
public abstract class AbstractFreeSpaceCaluculator {
    /**
     * あとで残容量判定するための、Fileクラスのobject
     */
    protected File mFile;

    /**
     * あとで残容量判定するための、取得対象ファイルのサイズ
     */
    protected long mFileSize;

    public AbstractFreeSpaceCaluculator(File file, long fileSize) {
        mFile = file;
        mFileSize = fileSize;
    }

    public abstract boolean hasFreeSpace();
}
