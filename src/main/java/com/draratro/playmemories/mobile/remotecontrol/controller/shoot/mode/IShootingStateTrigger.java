/*
 * Declares an empty public interface with no methods.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

public interface IShootingStateTrigger {
}
