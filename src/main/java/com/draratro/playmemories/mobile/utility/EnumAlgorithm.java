/*
 * Ordering choices: first in first out, or last in first out.
 */
package com.draratro.playmemories.mobile.utility;

public enum EnumAlgorithm {
    FIFO,
    LIFO
}
