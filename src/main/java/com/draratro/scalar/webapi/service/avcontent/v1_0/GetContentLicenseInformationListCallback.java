/*
 * Callback for getContentLicenseInformationList; returnCb receives an array of ContentLicenseInfo
 * for the requested content.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentLicenseInfo;

public abstract interface GetContentLicenseInformationListCallback extends Callbacks
{
  public abstract void returnCb(ContentLicenseInfo[] contentLicenseInfos);
}
