/*
 * Enum with no constants; its toString override returns null.
 */
package com.draratro.playmemories.mobile.info.helpguide.url;

public enum EnumAccessoryBlackList {
    ;

    @Override // java.lang.Enum
    public final String toString() {
        return null;
    }
}
