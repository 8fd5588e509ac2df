/*
 * Maps a content type to a placeholder thumbnail drawable, and separately acts as a DFS neighbor
 * function that walks from a callable descriptor to the descriptors it overrides.
 */
package com.draratro.playmemories.mobile.transfer.webapi;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;

import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class TransferUtil implements DFS.Neighbors {
    public TransferUtil() {
    }

    public static int getIconResourceId(EnumContentType type) {
        // Movie is tested first, so a type found in both sets gets the movie icon.
        if (EnumContentType.sMovie.contains(type)) {
            return R.drawable.image_thumbnail_no_movie;
        }
        if (EnumContentType.sStill.contains(type)) {
            return R.drawable.image_thumbnail_no_image;
        }
        // A type in neither set trips the assertion and then falls back to the unknown icon.
        AdbAssert.shouldNeverReachHere();
        return R.drawable.image_thumbnail_no_unknown;
    }

    // Returns the descriptors overridden by the given descriptor, or an empty list.
    @Override
    public Iterable getNeighbors(Object node) {
        CallableMemberDescriptor descriptor = (CallableMemberDescriptor) node;
        if (descriptor != null) {
            Collection overriddenDescriptors = descriptor.getOverriddenDescriptors();
            if (overriddenDescriptors != null) {
                return (Iterable) overriddenDescriptors;
            }
        }
        // A null node or a null collection both end the traversal at this node.
        return EmptyList.INSTANCE;
    }
}
