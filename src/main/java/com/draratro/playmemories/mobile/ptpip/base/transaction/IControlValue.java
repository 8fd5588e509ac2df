/*
 * Lets SDIO_ControlDevice.create take any value source; create reads getValue and narrows it to
 * the payload width for the code.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

public interface IControlValue {
	int getValue();
}
