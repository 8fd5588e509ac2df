/*
 * Declares an empty public interface with no methods.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

public interface IShootingStateTrigger {
}
