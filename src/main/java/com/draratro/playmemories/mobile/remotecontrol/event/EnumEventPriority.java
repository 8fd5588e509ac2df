/*
 * Ranks event listeners; a higher priority number makes EventRooter call that listener earlier.
 */
package com.draratro.playmemories.mobile.remotecontrol.event;

public enum EnumEventPriority {
    None(0),
    Control(1),
    Menu(2),
    SubMenu(3),
    Message(4);

    public final int priority;

    private EnumEventPriority(int aPriority) {
        priority = aPriority;
    }
}
