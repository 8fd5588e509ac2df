/*
 * Names three preview image variants: VGA, thumbnail and two-megapixel.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

public enum EnumPreviewImage {
    Vga,
    Thumbnail,
    TwoMegaPixels
}
