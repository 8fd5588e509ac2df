/*
 * Parcelable record of one access notification: the layer it was seen on, whether it was accepted
 * or blocked, and client strings including MAC and IP. Android rebuilds it through CREATOR, which
 * reads the fields in the same order that writeToParcel writes them.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class HueyNacAccessNotifyInfo
  implements Parcelable
{
  private static final String TAG = "PlayMemoriesLib";
  /**
   * Layer codes run from 0 to 4, and getAccessLayer returns them unchanged.
   */
  public static final int ACCESS_LAYER_DD_SCPD_GET = 1;
  public static final int ACCESS_LAYER_SOAP = 2;
  public static final int ACCESS_LAYER_SSDP = 0;
  public static final int ACCESS_LAYER_STREAMING = 3;
  public static final int ACCESS_LAYER_UNKNOWN = 4;
  public static final int ACCESS_STATUS_ACCEPTED = 1;
  public static final int ACCESS_STATUS_BLOCKED = 0;
  /**
   * -1 matches no layer or status constant, so a default-constructed instance reports neither
   * until it is filled from a parcel.
   */
  private int mLayer = -1;
  private int mStatus = -1;
  private String mAvClientInfo = new String("");
  private String mPhysicalUnitInfo = new String("");
  private String mClientMacAddress = new String("");
  private String mClientIpAddress  = new String("");

  public static final Creator CREATOR = new Creator()
  {
	  public HueyNacAccessNotifyInfo createFromParcel(Parcel parcel)
	  {
		  return new HueyNacAccessNotifyInfo(parcel);
	  }
	  
	  public HueyNacAccessNotifyInfo[] newArray(int size)
	  {
		  return new HueyNacAccessNotifyInfo[size];
	  }
  };
  
  public HueyNacAccessNotifyInfo() {}
  
  /**
   * Reads two ints and then four strings. Changing this order without changing writeToParcel in
   * the same way would move values into the wrong fields.
   */
  HueyNacAccessNotifyInfo(Parcel parcel)
  {
    this.mLayer = parcel.readInt();
    this.mStatus = parcel.readInt();
    this.mAvClientInfo = parcel.readString();
    this.mPhysicalUnitInfo = parcel.readString();
    this.mClientMacAddress = parcel.readString();
    this.mClientIpAddress  = parcel.readString();
  }
  
  public final int getAccessLayer()
  {
    return this.mLayer;
  }
  
  public final int getAccessStatus()
  {
    return this.mStatus;
  }
  
  public final String getAvClientInfo()
  {
    return this.mAvClientInfo;
  }
  
  public final String getPhysicalUnitInfo()
  {
    return this.mPhysicalUnitInfo;
  }
  
  public final String getClientMacAddress()
  {
    return this.mClientMacAddress;
  }
	
  public final String getClientIpAddress()
  {
    return this.mClientIpAddress;
  }
  
  /**
   * 0 means the parcel carries no file descriptors.
   */
  public final int describeContents()
  {
    return 0;
  }
  
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.mLayer);
    parcel.writeInt(this.mStatus);
    parcel.writeString(this.mAvClientInfo);
    parcel.writeString(this.mPhysicalUnitInfo);
    parcel.writeString(this.mClientMacAddress);
    parcel.writeString(this.mClientIpAddress);
  }
}
