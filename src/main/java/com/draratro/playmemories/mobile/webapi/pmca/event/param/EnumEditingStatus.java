/*
 * Lists editing workflow states; sStoppable holds every state from idle through error, leaving out
 * Unknown, Empty and init.
 */
package com.draratro.playmemories.mobile.webapi.pmca.event.param;

import java.util.EnumSet;

public enum EnumEditingStatus {
    Unknown,
    Empty,
    init,
    idle,
    selected,
    checking,
    checked,
    editing,
    edited,
    canceled,
    error;
    
    public static final EnumSet<EnumEditingStatus> sStoppable;
    
    /**
     * Each constant starts with an empty title; enum constants are singletons, so an assignment is
     * seen by every user of that constant.
     */
    public String mTitle;

    static {
        sStoppable = EnumSet.of(EnumEditingStatus.idle, new EnumEditingStatus[] {selected, checking, checked, editing, edited, canceled, error});
    }
    
	EnumEditingStatus() {
        mTitle = "";
    }
}
