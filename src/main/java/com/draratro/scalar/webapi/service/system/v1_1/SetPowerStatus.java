package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.PowerStatus;

/**
 * カメラ電源状態の設定。<br>
 * 「Widget Runtime API」では、{@link SystemService#setPowerStatus}、
 * 非同期な {@link SystemService#setPowerStatusAsync} を使用します。<br>
 * 「Auto
 * Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface SetPowerStatus extends Service {
    /**
     * Cameraデバイスの電源状態を設定します。
     *
     * @param                   param カメラデバイスの設定する電源状態
     * @param cb
     *            コールバック
     * @return トランザクションID
     */
    public int setPowerStatus(PowerStatus param, SetPowerStatusCallback cb);
}
