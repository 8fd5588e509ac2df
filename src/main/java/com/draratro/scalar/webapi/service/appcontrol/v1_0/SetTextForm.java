/*
 * Declares a service call that takes a text String and a SetTextFormCallback, and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface SetTextForm extends Service {
	public int setTextForm(String text, SetTextFormCallback callback);
}
