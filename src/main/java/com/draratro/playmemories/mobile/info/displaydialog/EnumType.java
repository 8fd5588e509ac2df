/*
 * Comparison kinds LessThan, Equal and NotEqual, plus an Unknown constant.
 */
package com.draratro.playmemories.mobile.info.displaydialog;

public enum EnumType
{
    Unknown,
    LessThan,
    Equal,
    NotEqual
}
