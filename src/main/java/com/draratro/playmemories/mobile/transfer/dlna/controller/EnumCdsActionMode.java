/*
 * Selection action states; None means no action mode is open.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

public enum EnumCdsActionMode {
    None,
    Copy,
    Share
}
