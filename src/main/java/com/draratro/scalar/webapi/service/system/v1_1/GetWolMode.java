package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;

/**
 * WOLモードの状態要求。<br>
 * 「Widget Runtime API」では、{@link SystemService#getWolMode()}、 非同期な
 * {@link SystemService#getWolModeAsync} を使用します。<br>
 * 「Auto
 * Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface GetWolMode extends Service {
    /**
     * カメラのWOLネットワークウェイクアップ機能のON/OFF状態を取得します。
     *
     * @param cb
     *            コールバック
     * @return トランザクションID
     */
    public int getWolMode(GetWolModeCallback cb);
}
