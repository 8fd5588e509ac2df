/*
 * Helpers for transfer content: they choose a placeholder icon for each item type, cut a duration
 * string down to hours, minutes and seconds, and sort a list of selected Integer values from
 * largest to smallest.
 */
package com.draratro.playmemories.mobile.transfer.dlna;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CdsTransferUtil {
    /**
     * Movie types are checked before still types, so a type in both sets gets the movie icon; any
     * other type falls through to the unknown icon.
     */
    public static int getIconResourceId(EnumCdsItemType itemType) {
        if (EnumCdsItemType.sMovie.contains(itemType)) {
            return R.drawable.image_thumbnail_no_movie;
        }
        if (EnumCdsItemType.sStill.contains(itemType)) {
            return R.drawable.image_thumbnail_no_image;
        }
        new StringBuilder().append(itemType).append(" is unknown.");
        AdbAssert.shouldNeverReachHere$552c4e01();
        return R.drawable.image_thumbnail_no_unknown;
    }

    public static String convertDurationFormat(String duration) {
        // find() matches anywhere in the string and the fraction group is dropped, so
        // "0:05:07.250" becomes "00:05:07". Input without this pattern returns an empty string.
        Matcher matcher = Pattern.compile("(\\d+):(\\d+):(\\d+)\\.(\\d+)").matcher(duration);
        if (matcher.find()) {
            int hours = Integer.parseInt(matcher.group(1));
            int minutes = Integer.parseInt(matcher.group(2));
            int seconds = Integer.parseInt(matcher.group(3));
            // Locale.US keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)});
        }
        return "";
    }

    public static void sortSelectedContentList(ArrayList<Integer> selectedContentList) {
        // Sorts in descending order.
        Collections.sort(selectedContentList, new Comparator<Integer>() {
            @Override
            public final int compare(Integer num1, Integer num2) {
                return num2.intValue() - num1.intValue();
            }
        });
    }
}
