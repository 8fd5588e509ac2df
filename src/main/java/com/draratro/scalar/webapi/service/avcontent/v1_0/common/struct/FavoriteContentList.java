package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Pairs a favSource string with an array of contents strings; both start null.
 */
public class FavoriteContentList
{
  public String[] contents;
  public String favSource;
}
