/*
 * Declares a dialog contract with two calls: launch to open it and dismiss to close it.
 */
package com.draratro.playmemories.mobile.common.dialog;

public interface ISavingDestinationSettingDialog {
    void dismiss();

    void launch();
}
