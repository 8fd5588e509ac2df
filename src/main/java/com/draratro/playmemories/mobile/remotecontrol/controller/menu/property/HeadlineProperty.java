/*
 * Defines the heading entry that PropertyFactory builds for some EnumPropertyTitle keys; it holds
 * only what the AbstractProperty constructor stores and adds no state of its own.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

// 見出し用のプロパティ。破棄・選択時には何もしない。
public final class HeadlineProperty extends AbstractProperty {
    // コンストラクタ
    public HeadlineProperty(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        // All setup happens in AbstractProperty; the key passed here is the title constant that
        // PropertyFactory hands in.
        super(activity, camera, key);
    }

    // 破棄する
    @Override
    public final void destroy() {
    }

    // このプロパティが選択された
    @Override
    public final void onSelected(final IPropertyCallback propertyCallback) {
    }
}
