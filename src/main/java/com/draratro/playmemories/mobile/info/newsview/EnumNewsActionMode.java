/*
 * Two news action modes, None and Delete, carrying no data.
 */
package com.draratro.playmemories.mobile.info.newsview;

public enum EnumNewsActionMode
{
    None,
    Delete
}
