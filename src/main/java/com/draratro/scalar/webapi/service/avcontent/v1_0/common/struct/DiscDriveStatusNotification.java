package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Has the same two fields and defaults as DiscDriveStatus: disc starts empty and status starts
 * null.
 */
public class DiscDriveStatusNotification
{
  public String disc = "";
  public String status;
}
