/*
 * Sorts selected remote contents into still and movie sets by content type and derives one MIME
 * type for the whole selection. It returns JPEG as soon as any still is present, and otherwise MP4
 * if any movie is present. Content whose type is in neither group is ignored on add and on remove.
 */
package com.draratro.playmemories.mobile.transfer.webapi.grid;

import com.google.android.gms.internal.vision.zzhx;
import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;

import java.util.HashSet;

/**
 * 選択されたコンテンツのMIMEタイプを決定するクラス
 */
public final class MimeTypeSelector {
    /**
     * These are hash sets, so adding the same content twice stores it once, and a single remove
     * takes it out.
     */
    public final HashSet<IRemoteContent> mStills;
    public final HashSet<IRemoteContent> mMovies;

    public MimeTypeSelector() {
        mStills = new HashSet<IRemoteContent>();
        mMovies = new HashSet<IRemoteContent>();
    }

    public final void addContent(final IRemoteContent content) {
        EnumContentType contentType = content.getContentType();
        final EnumContentType type = contentType;
        MathUtils.trace$1();
        if (EnumContentType.sStill.contains(type)) {
            mStills.add(content);
        } else if (EnumContentType.sMovie.contains(type)) {
            mMovies.add(content);
        }
    }

    public final String getMimeType() {
        String mime;
        MathUtils.trace();
        // A mixed selection of stills and movies yields image/jpeg.
        if (mStills.size() > 0) {
            mime = "image/jpeg";
        } else if (mMovies.size() > 0) {
            mime = "video/mp4";
        } else {
            // This branch is taken only when both sets are empty, and an empty string is returned.
            zzhx.shouldNeverReachHere();
            mime = "";
        }
        return mime;
    }

    public final void removeContent(final IRemoteContent content) {
        EnumContentType contentType = content.getContentType();
        final EnumContentType type = contentType;
        MathUtils.trace$1();
        if (EnumContentType.sStill.contains(type)) {
            mStills.remove(content);
        } else if (EnumContentType.sMovie.contains(type)) {
            mMovies.remove(content);
        }
    }
}
