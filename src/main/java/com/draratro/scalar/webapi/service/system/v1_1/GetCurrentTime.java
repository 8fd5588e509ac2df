package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;

/**
 * 現在時刻の取得。<br>
 * 「Widget Runtime API」では、 {@link SystemService#getCurrentTime()}、 非同期な
 * {@link SystemService#getCurrentTimeAsync} を使用します。<br>
 * 「Auto
 * Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface GetCurrentTime extends Service {
    /**
     * Cameraデバイス本体に設定されている現在時刻を取得します。
     *
     * @param cb
     *            コールバック
     * @return トランザクションID
     */
    public int getCurrentTime(GetCurrentTimeCallback cb);
}
