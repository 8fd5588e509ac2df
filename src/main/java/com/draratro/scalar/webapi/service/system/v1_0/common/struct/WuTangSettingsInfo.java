package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * ワイヤレス背面調整機能設定情報
 */
public class WuTangSettingsInfo {
    /**
     * 対象機能
     */
    public String target;
    /**
     * DeviceUI の対象設定項目情報
     */
    public String deviceUIInfo = "";
    /**
     * 現在値
     */
    public String currentValue;
    /**
     * 表示名
     */
    public String title = "";
    /**
     * DeviceUI ディレクトリ内の properties ファイルのキー
     */
    public String titleTextID = "";
    /**
     * 機能値（種別）
     */
    public String type = "";
    /**
     * 機能のサポート状況
     */
    public boolean isAvailable = true;
    /**
     * 機能情報
     */
    public SleepTimerSettingsCandidate[] candidate = null;
}
