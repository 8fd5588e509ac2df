/*
 * Content type values: an undefined default and five image file variants.
 */
package com.draratro.playmemories.mobile.database.sqlite;

public enum EnumSvrDbContentType {
    undefinedType,
    imageFile2M,
    imageFileOriginal,
    imageFileSquareThumbnail,
    imageFileThumbnail,
    imageFileVga;
}
