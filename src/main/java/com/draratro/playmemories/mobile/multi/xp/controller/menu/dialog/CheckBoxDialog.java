package com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog;

import android.content.Context;

/**
 * CheckBox型の設定を表示するアラートダイアログ。<br>
 * 親クラスである {@link SettingDetailDialog} と処理に差異がないため、このクラスは空となる。
 */
public class CheckBoxDialog extends SettingDetailDialog {

    /**
     * Protected, so only subclasses create it; the context is passed on.
     */
    protected CheckBoxDialog(final Context context) {
        super(context);
    }
}
