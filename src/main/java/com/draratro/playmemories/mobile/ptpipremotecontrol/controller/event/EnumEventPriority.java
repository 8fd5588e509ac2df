/*
 * Ranks event listeners: a larger number is notified earlier, and None at 0 is the lowest.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event;

public enum EnumEventPriority {
    None(0),
    Control(1),
    Menu(2),
    SubMenu(3),
    Message(4);

    public final int priority;

    private EnumEventPriority(int i) {
        this.priority = i;
    }
}
