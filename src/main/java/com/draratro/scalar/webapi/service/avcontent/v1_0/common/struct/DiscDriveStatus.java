package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Holds a disc string that starts empty and a status string that starts null.
 */
public class DiscDriveStatus
{
  public String disc = "";
  public String status;
}
