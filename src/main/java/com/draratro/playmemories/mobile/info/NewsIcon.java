/*
 * Stores a map from image URL to thumbnail bytes, saved and loaded through EventListener$2 with
 * argument 7. deserialize never returns null, falling back to an empty NewsIcon.
 */
package com.draratro.playmemories.mobile.info;

import io.realm.coroutines.RealmFlowFactory;

import java.io.Serializable;
import java.util.HashMap;

import okhttp3.EventListener$2;

public class NewsIcon implements Serializable {
    private static final long serialVersionUID = -227404208218709587L;
    private HashMap<String, byte[]> mThumbnailMap = new HashMap<String, byte[]>();

    public NewsIcon() {
    }

    /**
     * Copies the map, so later changes to the caller's map do not reach this object.
     */
    public NewsIcon(final HashMap<String, byte[]> thumbnailMap) {
        mThumbnailMap = new HashMap<String, byte[]>(thumbnailMap);
    }

    public static NewsIcon deserialize() {
        RealmFlowFactory.trimTag("CONNECTION_INFO");

        final NewsIcon newsIcon = (NewsIcon) EventListener$2.deserialize(7);
        if (newsIcon == null) {
            return new NewsIcon();
        }
        return newsIcon;
    }

    public static void serialize(final NewsIcon newsIcon) {
        RealmFlowFactory.trimTag("CONNECTION_INFO");

        EventListener$2.serialize(7, newsIcon);
    }

    /**
     * Returns a fresh map, or an empty one when the field is null; the byte arrays inside are
     * shared, not copied.
     */
    public HashMap<String, byte[]> getIconThumbnailData() {
        if (mThumbnailMap == null) {
            return new HashMap<String, byte[]>();
        }
        return new HashMap<String, byte[]>(mThumbnailMap);
    }
}
