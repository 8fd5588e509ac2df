/*
 * Menu property for TV color system. Instead of calling a generic open method, it fills the
 * dialog's item list and selected index itself and then calls showSettingDetailDlg. The selection
 * listener receives the dialog, key, candidates, callback and this property, and the close button
 * listener receives only the callback. The current value is shown as its toString text, and
 * destroy and dismiss close the dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.TvColorSystemChoiceStringItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.TvColorSystemChoiceStringItemDialog$1;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.TvColorSystemChoiceStringItemDialog$2;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class TvColorSystem extends AbstractProperty {

    /**
     * コンストラクタ
     * @param activity : 呼び出し先のアクティビティ
     * @param key : プロパティ名
     */
    public TvColorSystem(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        this.mChoiceStringItemDialog = new TvColorSystemChoiceStringItemDialog(activity, key);
    }
    public final TvColorSystemChoiceStringItemDialog mChoiceStringItemDialog;

    /**
     * プロパティ操作選択時の処理（プロパティごとに必要）
     * 設定ダイアログを開く
     */
    @Override
    public final void onSelected(final IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();

        // Fields are copied to locals so the loop and the listener below all use the same array
        // and value.
        final IPropertyValue currentValue = this.mCurrentValue;
        final IPropertyValue[] valueCandidate = this.mValueCandidate;
        final TvColorSystemChoiceStringItemDialog dialog = this.mChoiceStringItemDialog;
        StringsKt__AppendableKt.trace$1();

        // 候補の一覧を作り、現在値と一致する項目を選択状態にする
        dialog.mSettingList = new String[valueCandidate.length];
        for (int i = 0; i < valueCandidate.length; i++) {
            dialog.mSettingList[i] = valueCandidate[i].toString();
            // Entries are compared by toString text. If two candidates match, the later index
            // wins. With a null current value or no match, mSelectedValue is not assigned here and
            // keeps whatever it held before.
            if (currentValue != null && valueCandidate[i].toString().equals(currentValue.toString())) {
                dialog.mSelectedValue = i;
            }
        }

        // 設定ダイアログを表示
        dialog.showSettingDetailDlg(R.layout.tv_color_system_caption,
                new TvColorSystemChoiceStringItemDialog$1(dialog, this.mKey, valueCandidate, callback, this),
                R.string.STRID_close, new TvColorSystemChoiceStringItemDialog$2(callback), -1, null, callback, this);
    }

    /**
     * 終了処理（プロパティごとに必要）
     */
    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // destroy closes the same dialog that dismiss closes.
        this.mChoiceStringItemDialog.dismiss(); // ダイアログを閉じる
    }

    @Override
    public final void dismiss() {
        this.mChoiceStringItemDialog.dismiss(); // ダイアログを閉じる
    }

    /**
     * 現在の値を文字列で取得する
     * @return 設定値
     */
    @Override
    public final String getCurrentValueAsString() {
        // mCurrentValue must be non-null; a null value throws NullPointerException here.
        return this.mCurrentValue.toString();
    }
}
