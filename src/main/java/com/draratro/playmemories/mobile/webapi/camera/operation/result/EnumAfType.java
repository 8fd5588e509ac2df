package com.draratro.playmemories.mobile.webapi.camera.operation.result;

/**
 * The AFType text of the camera's touch-AF result ("Touch" focuses on the touched point, "Wide"
 * on a wide area). Unknown is used where the camera reports no type.
 */
public enum EnumAfType {
    Unknown,
    Touch,
    Wide
}
