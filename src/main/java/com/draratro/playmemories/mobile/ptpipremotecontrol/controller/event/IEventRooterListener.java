/*
 * Event callback; returning true marks the event as handled, which can stop further delivery.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event;

public interface IEventRooterListener {
    boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj);
}
