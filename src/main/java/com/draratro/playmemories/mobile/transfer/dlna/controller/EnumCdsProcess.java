/*
 * Names the controller's operations, such as initializing, fetching containers, content or counts,
 * selecting items and copying.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

public enum EnumCdsProcess
{
    Copy,
    SetCameraFunction,
    SelectItem,
    SelectAll,
    setItemDisable,
    GetContainer,
    GetContent,
    GetObjectCount,
    Initialize
}
