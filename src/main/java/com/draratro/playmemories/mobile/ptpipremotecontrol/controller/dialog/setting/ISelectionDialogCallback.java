/*
 * Callback through which selection dialogs report dismissal, icon selection by index, and slider
 * selection.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

public interface ISelectionDialogCallback {
    void onDismiss();

    void onIconSelected(int i);

    void onSliderSelected(int i);
}
