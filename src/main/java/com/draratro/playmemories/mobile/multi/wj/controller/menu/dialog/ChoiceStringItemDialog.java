package com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog;

/**
 * Has only a protected constructor that passes a null context.
 */
public class ChoiceStringItemDialog extends SettingDetailDialog {
    protected ChoiceStringItemDialog() {
        super(null);
    }
}
