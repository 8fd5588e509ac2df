/*
 * Enumerates six web API service groups, from camera to app control.
 */
package com.draratro.playmemories.mobile.webapi.manager;

public enum EnumWebApiService
{
    CAMERA, 
    SYSTEM, 
    ACCESS_CONTROL, 
    CONTENTSYNC, 
    AV_CONTENT, 
    APP_CONTROL;
}
