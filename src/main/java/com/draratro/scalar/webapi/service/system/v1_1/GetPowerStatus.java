package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;

/**
 * カメラ電源状態の取得。<br>
 * 「Widget Runtime API」では、 {@link SystemService#getPowerStatus()}、 非同期な
 * {@link SystemService#getPowerStatusAsync} を使用します。<br>
 * 「Auto
 * Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface GetPowerStatus extends Service {
    /**
     * Camera デバイスの電源状態を返します。
     *
     * @param cb
     *            コールバック
     * @return トランザクションID
     */
    public int getPowerStatus(GetPowerStatusCallback cb);
}
