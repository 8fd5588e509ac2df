/*
 * Holds a single storage uri string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class Storage {
    public String uri;
}
