package com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog;

/**
 * CheckBox型の設定を表示するアラートダイアログ。<br>
 * 親クラスである {@link SettingDetailDialog} と処理に差異がないため、このクラスは空となる。
 */
public class CheckBoxDialog extends SettingDetailDialog {

    /**
     * Protected and given no context, so only subclasses create it.
     */
    protected CheckBoxDialog() {
        super(null);
    }
}
