package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.StorageUri;

/**
 * ストレージリストの取得。<br>
 * 「Auto Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface GetStorageList extends Service {
    /**
     * Widget Runtime APIのgetStorageListに対応したAPIです。<br>
     * ストレージリストの取得、リストにマッチしたURIをもつストレージの取得に使用します。
     *
     * @param                   param 取得対象のURI
     * @param cb
     *            コールバック
     * @return トランザクションID
     */
    public int getStorageList(StorageUri param, GetStorageListCallback cb);
}
