package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;

/**
 * Receives the end of an action, tagged with its mode and whether it succeeded.
 */
public interface IActionCallback {
    void actionCompleted(EnumActionMode enumActionMode, boolean success);
}
