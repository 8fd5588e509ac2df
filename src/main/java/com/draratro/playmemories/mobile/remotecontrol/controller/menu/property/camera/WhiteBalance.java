/*
 * Menu property for white balance. It opens no dialog of its own; selecting it posts a
 * request-to-show-white-balance event through the shared EventRooter instance, so whichever
 * listener handles that event does the work. Having no dialog, destroy only traces, and dismiss is
 * not overridden here.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class WhiteBalance extends AbstractProperty {

    /**
     * コンストラクタ
     * @param activity : 呼び出し先のアクティビティ
     * @param key : プロパティ名
     */
    public WhiteBalance(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
    }

    /**
     * プロパティ操作選択時の処理（プロパティごとに必要）
     * ホワイトバランス画面の表示を要求する
     */
    @Override
    public final void onSelected(final IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // The event is sent with a null payload and a true flag, and is addressed to
        // EnumCameraGroup.All.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowWhiteBalance, null, true, EnumCameraGroup.All);
    }

    /**
     * 終了処理（プロパティごとに必要）
     */
    @Override
    public final void destroy() {
        // With no dialog to close, tracing is the only thing done at teardown.
        StringsKt__AppendableKt.trace();
    }
}
