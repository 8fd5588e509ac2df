package com.draratro.playmemories.mobile.transfer.dlna;

import java.util.Comparator;

/**
 * Orders selected content positions from the largest down, as CdsTransferUtil.sortSelectedContentList
 * does.
 */
public final class CdsTransferUtilPositionComparator implements Comparator<Integer> {
    @Override
    public final int compare(final Integer num1, final Integer num2) {
        return num2.intValue() - num1.intValue();
    }
}
