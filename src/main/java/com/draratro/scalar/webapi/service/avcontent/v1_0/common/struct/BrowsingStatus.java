/*
 * Holds a status string, null by default, and an error message that starts empty.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class BrowsingStatus
{
  public String errorMessage = "";
  public String status;
}
