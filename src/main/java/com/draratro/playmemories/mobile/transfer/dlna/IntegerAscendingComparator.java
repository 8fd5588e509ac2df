package com.draratro.playmemories.mobile.transfer.dlna;

import java.util.Comparator;

/**
 * Orders content positions from the smallest up.
 */
public final class IntegerAscendingComparator implements Comparator<Integer> {
    @Override
    public final int compare(final Integer num1, final Integer num2) {
        return num1.intValue() - num2.intValue();
    }
}
