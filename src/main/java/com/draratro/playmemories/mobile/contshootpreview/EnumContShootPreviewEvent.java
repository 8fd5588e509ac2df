/*
 * Eight preview event constants, including Copy and BackToRemote, with no fields or methods.
 */
package com.draratro.playmemories.mobile.contshootpreview;

public enum EnumContShootPreviewEvent
{
    Copy,
    BackToRemote,
    BackKeyDown,
    MenuKeyDown,
    FocusKeyDown,
    CameraKeyDown,
    MessageDismissed,
    MessageShowed
}
