/*
 * Enumerates keys for verify items; the only key is ID.
 */
package com.draratro.playmemories.mobile.info.verifyitem;

public enum EnumVerifyItemKey {
    ID
}
