/*
 * Adds a uri to the status and error message fields; only errorMessage starts non-null, as an
 * empty string.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class BrowsingStatusNotification
{
  public String errorMessage = "";
  public String status;
  public String uri;
}
