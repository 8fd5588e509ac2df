/*
 * Holds the content folder path, which toString returns unchanged.
 */
package com.draratro.playmemories.mobile.localimage;

public final class ContentFolderPath {
    volatile String mPath;

    @Override
    public final String toString() {
        return mPath;
    }
}
