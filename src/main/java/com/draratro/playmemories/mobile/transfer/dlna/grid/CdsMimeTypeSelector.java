/*
 * Tracks which selected items are stills and which are movies so a single MIME type can be
 * reported for the selection. Items go into hash sets, so adding the same item twice keeps one
 * entry and removing an absent one changes nothing.
 */
package com.draratro.playmemories.mobile.transfer.dlna.grid;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import java.util.HashSet;

public final class CdsMimeTypeSelector {
    private final HashSet<ICdsItem> mMovies = new HashSet<ICdsItem>();
    private final HashSet<ICdsItem> mStills = new HashSet<ICdsItem>();

    /**
     * Stills take priority: any still gives image/jpeg even when movies are also held. With both
     * sets empty it trips the assertion and returns an empty string.
     */
    public final String getMimeType() {
        AdbLog.trace();

        if (this.mStills.size() > 0) {
            return "image/jpeg";
        }

        if (this.mMovies.size() > 0) {
            return "video/mp4";
        }

        AdbAssert.shouldNeverReachHere$552c4e01();
        return "";
    }

    /**
     * The type is checked against the still set first; a type in neither set is ignored.
     */
    public final void addContent(final ICdsItem item) {
        final EnumCdsItemType itemType = item.getItemType();
        final Object[] args = {itemType};
        AdbLog.trace$1b4f7664();
        if (EnumCdsItemType.sStill.contains(itemType)) {
            this.mStills.add(item);
            return;
        }

        if (EnumCdsItemType.sMovie.contains(itemType)) {
            this.mMovies.add(item);
            return;
        }
    }

    public final void removeContent(final ICdsItem item) {
        final EnumCdsItemType itemType = item.getItemType();
        final Object[] args = {itemType};
        AdbLog.trace$1b4f7664();
        if (EnumCdsItemType.sStill.contains(itemType)) {
            this.mStills.remove(item);
            return;
        }

        if (EnumCdsItemType.sMovie.contains(itemType)) {
            this.mMovies.remove(item);
            return;
        }
    }

    /**
     * Empties both sets so a later getMimeType sees no selection.
     */
    public final void resetContent() {
        AdbLog.trace();

        this.mStills.clear();
        this.mMovies.clear();
    }
}
