package com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog;

import android.content.Context;

/**
 * Has only a protected constructor that passes on the given context.
 */
public class ChoiceStringItemDialog extends SettingDetailDialog {
    protected ChoiceStringItemDialog(final Context context) {
        super(context);
    }
}
