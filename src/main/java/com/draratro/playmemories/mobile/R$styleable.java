/*
 * Holds one public constant array of five int values.
 */
package com.draratro.playmemories.mobile;

public final class R$styleable {
    public static final int[] MaxWidth = new int[]{2130969219, 2130969285, 2130969289, 2130969291, 2130969294};

}
