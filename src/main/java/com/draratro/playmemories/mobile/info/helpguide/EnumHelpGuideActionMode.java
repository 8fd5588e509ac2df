/*
 * Two help guide action modes, None and Delete, with no attached behavior.
 */
package com.draratro.playmemories.mobile.info.helpguide;

public enum EnumHelpGuideActionMode
{
    None,
    Delete
}
