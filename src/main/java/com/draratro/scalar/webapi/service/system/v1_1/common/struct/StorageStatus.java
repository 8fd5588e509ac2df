package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * ストレージステータス
 */
public class StorageStatus {
    /**
     * URI
     */
    public String uri;
    /**
     * ストレージのステータス
     */
    public String mounted;
    /**
     * ファイルシステムのフォーマット状態
     */
    public String formatting = "";
    /**
     * アクセスの可否
     */
    public String isAvailable = "";
    /**
     * ストレージタイプ
     */
    public String type = "";
    /**
     * ファイルシステムのフォーマット
     */
    public String format = "";
    /**
     * エラー情報
     */
    public String error = "";
}
