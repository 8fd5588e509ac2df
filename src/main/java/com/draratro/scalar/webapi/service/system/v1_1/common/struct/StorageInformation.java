package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * ストレージ情報
 */
public class StorageInformation {
    /**
     * デバイス名
     */
    public String deviceName = "";
    /**
     * ボリューム名
     */
    public String volumeLabel = "";
    /**
     * URI
     */
    public String uri;
    /**
     * パーミッション
     */
    public String permission = "";
    /**
     * フラッシュメモリの位置
     */
    public String position = "";
    /**
     * ストレージのステータス
     */
    public String mounted;
    /**
     * フォーマット可否
     */
    public String formattable = "";
    /**
     * 容量
     */
    public int wholeCapacityMB = -1;
    /**
     * 残容量
     */
    public int freeCapacityMB = -1;
    /**
     * システム領域の容量
     */
    public int systemAreaCapacityMB = -1;
    /**
     * アクセスの可否
     */
    public String isAvailable = "";
    /**
     * LUN
     */
    public int lun = -1;
    /**
     * ストレージのタイプ
     */
    public String type = "";
    /**
     * ファイルシステムのフォーマット状態
     */
    public String formatting;
    /**
     * ファイルシステムのフォーマット
     */
    public String format = "";
    /**
     * エラー情報
     */
    public String error = "";
}
