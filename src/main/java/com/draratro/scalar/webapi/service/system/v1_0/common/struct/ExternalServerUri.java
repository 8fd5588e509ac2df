/*
 * Holds a single external server uri string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ExternalServerUri {
    public String uri;
}
