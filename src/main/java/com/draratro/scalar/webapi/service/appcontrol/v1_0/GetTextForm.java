/*
 * Declares a service call that takes only a GetTextFormCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface GetTextForm extends Service {
	public int getTextForm(GetTextFormCallback callback);
}
