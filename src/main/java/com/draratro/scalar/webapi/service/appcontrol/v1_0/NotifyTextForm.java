/*
 * Declares a service that takes a TextFormHandler through a setter that returns nothing.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface NotifyTextForm extends Service {
	public void setTextFormHandler(TextFormHandler handler);
}
