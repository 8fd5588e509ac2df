/*
 * Cache entry kinds passed to listener callbacks, in bitmap and file-path variants.
 */
package com.draratro.playmemories.mobile.database;

public enum EnumSvrCacheDbCacheType
{
    imageBitmapThumbnail, 
    imageBitmapSquareThumbnail, 
    imageBitmap2M, 
    imageBitmapVga, 
    imageBitmapOriginal, 
    imageFilePath2M, 
    imageFilePathVga, 
    imageFilePathOriginal;
}
