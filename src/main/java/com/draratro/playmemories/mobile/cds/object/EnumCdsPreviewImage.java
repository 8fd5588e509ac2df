/*
 * Sizes of preview image a cds object can supply: VGA, thumbnail, or two megapixels.
 */
package com.draratro.playmemories.mobile.cds.object;

public enum EnumCdsPreviewImage
{
    Vga,
    Thumbnail,
    TwoMegaPixels;
}
