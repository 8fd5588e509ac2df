/*
 * Holds the post-view image size setting and the sizes the camera allows as enum values. Raw
 * strings are converted through EnumPostviewImageSize.parse, or values already parsed are taken as
 * they are.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumPostviewImageSize;

public final class PostviewImageSize {
    public final EnumPostviewImageSize[] mAvailablePostviewImageSize;
    public final EnumPostviewImageSize mCurrentPostviewImageSize;

    /**
     * The current value and every available entry go through the same parse, so both use one
     * mapping; the list keeps input order and length.
     */
    public PostviewImageSize(final String currentPostviewImageSize, final String[] availablePostviewImageSize) {
        this.mCurrentPostviewImageSize = EnumPostviewImageSize.parse(currentPostviewImageSize);
        this.mAvailablePostviewImageSize = new EnumPostviewImageSize[availablePostviewImageSize.length];
        for (int i = 0; i < availablePostviewImageSize.length; i++) {
            this.mAvailablePostviewImageSize[i] = EnumPostviewImageSize.parse(availablePostviewImageSize[i]);
        }
    }

    public PostviewImageSize(final EnumPostviewImageSize currentPostviewImageSize, final EnumPostviewImageSize[] availablePostviewImageSize) {
        this.mCurrentPostviewImageSize = currentPostviewImageSize;
        this.mAvailablePostviewImageSize = availablePostviewImageSize;
    }
}
