package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;

/**
 * Receives the end of an action, tagged with its mode and a boolean flag.
 */
public interface IActionCallback {
    void actionCompleted(EnumActionMode enumActionMode, boolean z);
}
