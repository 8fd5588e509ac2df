/*
 * Stores, per container, a fixed-size array of items keyed by the container's string form. Reads
 * and writes go through the same validity and bounds checks, and return null or do nothing when
 * the cache is destroyed, the container is rejected, no array exists or the index is past the end.
 */
package com.draratro.playmemories.mobile.cds.cache;

import com.draratro.playmemories.mobile.cds.object.CdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

// キャッシュ - コンテンツ
public final class CdsContentCache
{
    public final HashMap<String, ICdsItem[]> mContentArray = new HashMap<String, ICdsItem[]>();
    public boolean mDestroyed;

    public final ICdsItem getContent(final ICdsContainer container, final int index)
    {
        if (!this.mDestroyed)
        {
            new StringBuilder("index:").append(index);
            StringsKt__AppendableKt.trace$1();
            if (isVaild(container))
            {
                final ICdsItem[] value = mContentArray.get(container.toString());
                // With an array of length 3, index 3 fails the bounds check and yields null.
                if (!AdbAssert.isNotNull(value) || !AdbAssert.isTrue(index < value.length))
                {
                    return null;
                }
                new StringBuilder("index:").append(index);
                StringsKt__AppendableKt.trace$1();
                return value[index];
            }
        }
        return null;
    }

    public static boolean isVaild(final ICdsContainer cachedContainer)
    {
        if (!AdbAssert.isNotNull(cachedContainer))
        {
            return false;
        }
        // A null container is rejected; otherwise the result of AdbAssert.isFalseThrow on whether
        // its name is CdsRoot is returned.
        return AdbAssert.isFalseThrow(cachedContainer.toString().equals("CdsRoot"));
    }

    public final void setContent(final ICdsContainer container, final int index, final CdsItem content)
    {
        if (!this.mDestroyed)
        {
            new StringBuilder("index:").append(index);
            StringsKt__AppendableKt.trace$1();
            if (isVaild(container))
            {
                final ICdsItem[] value = mContentArray.get(container.toString());
                if (!AdbAssert.isNotNull(value) || !AdbAssert.isTrue(index < value.length))
                {
                    return;
                }
                // Only fills slots in an existing array; arrays are created by
                // CdsObjectCache.setContentsCount, so storing before one exists is ignored.
                value[index] = content;
            }
        }
    }
}
