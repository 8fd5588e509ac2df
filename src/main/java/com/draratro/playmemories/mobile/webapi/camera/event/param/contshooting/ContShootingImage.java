/*
 * Serializable, immutable pair of URLs for one continuous-shooting image; the constructor takes
 * the thumbnail URL first, then the postview URL.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting;

import java.io.Serializable;

public final class ContShootingImage implements Serializable {
    public final String mPostviewUrl;
    public final String mThumbnaileUrl;

    public ContShootingImage(String thumbnail, String postview) {
        this.mThumbnaileUrl = thumbnail;
        this.mPostviewUrl = postview;
    }
}
