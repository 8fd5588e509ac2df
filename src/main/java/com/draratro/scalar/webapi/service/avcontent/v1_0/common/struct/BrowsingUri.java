/*
 * Wraps one uri string, null until it is assigned.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class BrowsingUri
{
  public String uri;
}
