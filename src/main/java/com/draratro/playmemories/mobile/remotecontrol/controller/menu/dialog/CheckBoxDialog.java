/*
 * SettingDetailDialog subclass built with a null context and a null property key.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

public class CheckBoxDialog extends SettingDetailDialog {
    protected CheckBoxDialog() {
        super(null, null);
    }
}
