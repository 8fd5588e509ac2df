package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * システム情報
 */
public class SystemInformation {
    /**
     * 商品名
     */
    public String product;
    /**
     * 地域情報
     */
    public String region = "";
    /**
     * 表示言語
     */
    public String language = "";
    /**
     * モデル名
     */
    public String model;
    /**
     * 端末ごとのシリアル番号
     */
    public String serial = "";
    /**
     * MAC アドレス
     */
    public String macAddr = "";
    /**
     * 商品名
     */
    public String name;
    /**
     * 世代
     */
    public String generation = "";
    /**
     * 地域
     */
    public String area = "";
    /**
     * CID
     */
    public String cid = "";
}
