package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Groups the rating settings: unratedLock defaults to false, ratingTypeAge to -1, and
 * ratingCustomTypeTV to a null array, while the other strings start empty.
 */
public class ParentalRatingSettings
{
  public boolean unratedLock = false;
  public int ratingTypeAge = -1;
  public String ratingTypeSony = "";
  public String ratingCountry = "";
  public String[] ratingCustomTypeTV = null;
  public String ratingCustomTypeMpaa = "";
  public String ratingCustomTypeCaEnglish = "";
  public String ratingCustomTypeCaFrench = "";
}
