/*
 * Holds the values Unknown, Near and Far for a focal direction.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.param;

public enum EnumFocalDirection {
    Unknown,
    Near,
    Far,
    ;
}
