package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.NetworkInterface;

/**
 * ネットワーク設定情報の取得。<br>
 * 「Widget Runtime API」では、 {@link SystemService#getNetworkSettings()}、
 * 非同期な {@link SystemService#getNetworkSettingsAsync} を使用します。<br>
 * 「Auto Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface GetNetworkSettings extends Service {
    /**
     * Cameraデバイスに設定されているネットワーク設定値を返します。同時に複数のネットワークインターフェースを取得可能です。
     *
     * @param                   param 対象のネットワークインターフェース
     * @param cb
     *            コールバック
     * @return トランザクションID
     */
    public int getNetworkSettings(NetworkInterface param,
            GetNetworkSettingsCallback cb);
}
