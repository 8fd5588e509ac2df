/*
 * Carries one text string as the payload of a text form notification.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

public class TextFormNotification {
	public String text;
}
