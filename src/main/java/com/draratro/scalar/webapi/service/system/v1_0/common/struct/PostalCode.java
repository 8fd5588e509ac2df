/*
 * Holds a single postal code string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PostalCode {
    public String postalCode;
}
