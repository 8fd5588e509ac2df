/*
 * Callback for EventRooter events; returning true marks the event handled and ends non-broadcast
 * dispatch.
 */
package com.draratro.playmemories.mobile.remotecontrol.event;

public interface IEventRooterListener
{
    boolean notifyEvent(EnumEventRooter aEvent, Object aObject);
}
