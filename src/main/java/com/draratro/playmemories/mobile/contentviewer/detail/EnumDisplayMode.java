/*
 * Two display modes, LocalContents and PostView, with no attached data.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

public enum EnumDisplayMode
{
    LocalContents,
    PostView
}
