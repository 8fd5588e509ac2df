package com.google.android.gms.internal.vision;

import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import io.realm.coroutines.RealmFlowFactory;

/**
 * App helpers under a name an optimizer gave them: the log tag, hex formatting and the icon of a content
 * item type; each does what the named class's member does.
 */
public final class zzih {
    private zzih() {
    }

    public static String trimTag(String tag) {
        return RealmFlowFactory.trimTag(tag);
    }

    public static String toHexString(int value) {
        return ObjectUtil.toHexString(value);
    }

    public static String toHexString(long value) {
        return ObjectUtil.toHexString(value);
    }

    public static int getIconResourceId(EnumCdsItemType itemType) {
        return CdsTransferUtil.getIconResourceId(itemType);
    }
}
