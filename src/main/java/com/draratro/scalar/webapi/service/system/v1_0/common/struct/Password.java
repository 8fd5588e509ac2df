/*
 * Holds a password and an encKey; encKey starts empty while password stays null.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class Password {
    public String encKey;
    public String password;

    public Password() {
        this.encKey = "";
    }
}
