/*
 * Package-private notification handler type whose onNotify receives a TextFormNotification;
 * NotifyTextForm.setTextFormHandler takes it as its argument.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.TextFormNotification;

interface TextFormHandler extends NotificationHandler {
	public void onNotify(TextFormNotification notification);
}
