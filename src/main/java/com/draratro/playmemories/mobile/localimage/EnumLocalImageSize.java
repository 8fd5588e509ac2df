/*
 * Sizes LocalImage can load; Thumbnail and Preview share one cached thumbnail.
 */
package com.draratro.playmemories.mobile.localimage;

public enum EnumLocalImageSize {
    Original,
    Thumbnail,
    Preview;
}
