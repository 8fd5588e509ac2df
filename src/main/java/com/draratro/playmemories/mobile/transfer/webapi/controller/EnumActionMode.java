/*
 * Action modes: None, or one of delete, copy, share and edit.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

public enum EnumActionMode {
    None,
    Delete,
    Copy,
    Share,
    Edit
}
