/*
 * Declares getContentLicenseInformationList, which takes a LicenseSourceContentURI identifying the
 * content and a callback receiving ContentLicenseInfo entries, and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.LicenseSourceContentURI;

public abstract interface GetContentLicenseInformationList extends Service
{
  public abstract int getContentLicenseInformationList(LicenseSourceContentURI licenseSourceContentURI, GetContentLicenseInformationListCallback getContentLicenseInformationListCallback);
}
