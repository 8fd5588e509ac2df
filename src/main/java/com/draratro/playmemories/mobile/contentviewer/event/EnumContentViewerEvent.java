/*
 * Seven content viewer event constants, covering page flips, key presses and messages.
 */
package com.draratro.playmemories.mobile.contentviewer.event;

public enum EnumContentViewerEvent
{
    PageFlipped,
    BackKeyDown,
    MenuKeyDown,
    FocusKeyDown,
    CameraKeyDown,
    MessageDismissed,
    MessageShowed
}
