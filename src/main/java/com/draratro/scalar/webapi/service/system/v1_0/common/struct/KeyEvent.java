/*
 * Holds a key code, its state and its sender; sender starts empty while the other two stay null.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class KeyEvent {
    public String code;
    public String sender;
    public String state;

    public KeyEvent() {
        this.sender = "";
    }
}
