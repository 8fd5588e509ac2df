/*
 * Holds a single colorKeysLayout string, which is null by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ColorKeysLayout {
    public String colorKeysLayout;
}
