/*
 * Zoom direction values in and out, plus Unknown; names are lower case.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.param;

public enum EnumZoomDirection {
    Unknown,
    in,
    out,
    ;
}
