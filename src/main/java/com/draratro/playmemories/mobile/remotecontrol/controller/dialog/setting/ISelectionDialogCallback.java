package com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting;

/**
 * Receives picker events: dismissal, a chosen icon index, or a slider value.
 */
public interface ISelectionDialogCallback {
    void onDismiss();

    void onIconSelected(final int index);

    void onSliderSelected(final int value);
}
