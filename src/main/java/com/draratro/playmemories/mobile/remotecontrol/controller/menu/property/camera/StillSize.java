/*
 * Menu property for still image size. It uses a string-choice dialog instead of the enum dialog
 * used by most sibling properties. Selecting it opens that dialog with the still size caption, the
 * key, the current value and the candidates. The current value is shown as its toString text, and
 * destroy and dismiss both close the dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ChoiceStringItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class StillSize extends AbstractProperty {

    /**
     * コンストラクタ
     * @param activity : 呼び出し先のアクティビティ
     * @param key : プロパティ名
     */
    public StillSize(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        // A string-item dialog is used here, and the menu text for this property comes from
        // toString on the value.
        this.mChoiceStringItemDialog = new ChoiceStringItemDialog(activity, key);
    }
    public final ChoiceStringItemDialog mChoiceStringItemDialog;

    /**
     * プロパティ操作選択時の処理（プロパティごとに必要）
     * 設定ダイアログを開く
     */
    @Override
    public final void onSelected(final IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();

        // 設定ダイアログを表示
        this.mChoiceStringItemDialog.open(R.layout.still_size_caption, this.mKey, this.mCurrentValue, this.mValueCandidate, callback, this, this);
    }

    /**
     * 終了処理（プロパティごとに必要）
     */
    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // destroy closes the dialog as well as tracing, so no dialog stays open after teardown.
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
        // mCurrentValue must be non-null here; a null value throws NullPointerException instead of
        // returning text.
        return this.mCurrentValue.toString();
    }
}
