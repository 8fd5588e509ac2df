/*
 * Menu property for still image quality. Selecting it opens the single-choice enum dialog created
 * in the constructor, with the JPEG quality caption layout as its title. The dialog gets the key,
 * the current value and the candidates stored in the base class, together with the menu callback.
 * destroy and dismiss close that one dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class StillQuality extends AbstractProperty {

    /**
     * コンストラクタ
     * @param activity : 呼び出し先のアクティビティ
     * @param key : プロパティ名
     */
    public StillQuality(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        // One dialog per property, created up front and reused each time the entry is selected.
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    /**
     * プロパティ操作選択時の処理（プロパティごとに必要）
     * 設定ダイアログを開く
     */
    @Override
    public final void onSelected(final IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();

        // 設定ダイアログを表示
        this.mChoiceEnumItemDialog.open(R.layout.jpeg_quality_caption, this.mKey, this.mCurrentValue, this.mValueCandidate, callback, this, this);
    }

    /**
     * 終了処理（プロパティごとに必要）
     */
    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // Closing the dialog on destroy means teardown and an explicit dismiss leave the same
        // state.
        this.mChoiceEnumItemDialog.dismiss(); // ダイアログを閉じる
    }

    @Override
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss(); // ダイアログを閉じる
    }
}
