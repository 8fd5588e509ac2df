/*
 * Declares a service call that takes a SoftwareKeyboardSettings object and a
 * SetSoftwareKeyboardInfoCallback, whose returnCb carries no value, and returns an int; the
 * settings type differs from the SoftwareKeyboardInfo type that the matching getter delivers.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.SoftwareKeyboardSettings;

public interface SetSoftwareKeyboardInfo extends Service {
	public int setSoftwareKeyboardInfo(SoftwareKeyboardSettings softwareKeyboardSettings, SetSoftwareKeyboardInfoCallback callback);
}
