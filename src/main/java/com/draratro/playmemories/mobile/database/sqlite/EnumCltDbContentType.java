/*
 * Integer codes for kinds of cached content. CltCacheDb stores the code minus one as fileType, so
 * undefinedType 1 becomes 0.
 */
package com.draratro.playmemories.mobile.database.sqlite;

public final class EnumCltDbContentType
{
    public static final int exif = 3;
    public static final int imageFileCroppedThumbnail = 2;
    public static final int imageFileThumbnail = 4;
    public static final int undefinedType = 1;

    protected EnumCltDbContentType() {
        super();
    }
}
