/*
 * Describes one content item; four int fields default to -1, and six of the eight strings default
 * to empty, with title and uri left null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class Content
{
  public String dispNum = "";
  public String originalDispNum = "";
  public String tripletStr = "";
  public int programNum = -1;
  public String programMediaType = "";
  public int directRemoteNum = -1;
  public String startDateTime = "";
  public int durationSec = -1;
  public String channelName = "";
  /**
   * Stored as an int, so the value can range only up to 2147483647.
   */
  public int fileSizeByte = -1;
  /**
   * Unlike the other ints here, index has no -1 default and starts at 0.
   */
  public int index;
  public boolean isAlreadyPlayed = false;
  public boolean isProtected = false;
  public String title;
  public String uri;
}
