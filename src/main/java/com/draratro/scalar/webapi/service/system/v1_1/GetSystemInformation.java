package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;

/**
 * カメラへのシステム情報取得。<br>
 * 「Widget Runtime API」では、{@link SystemService#getSystemInformation()}、
 * 非同期な {@link SystemService#getSystemInformationAsync} を使用します。<br>
 * 「Auto
 * Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface GetSystemInformation extends Service {
    /**
     * カメラからシステム情報を取得します。
     *
     * @param cb
     *            コールバック
     * @return トランザクションID
     */
    public int getSystemInformation(GetSystemInformationCallback cb);
}
