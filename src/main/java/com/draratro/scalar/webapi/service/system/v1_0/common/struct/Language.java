/*
 * Holds a single language string, which is null by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class Language {
    public String language;
}
