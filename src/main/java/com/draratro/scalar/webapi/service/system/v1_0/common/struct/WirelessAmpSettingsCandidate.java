package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * 環境音調整機能設定候補
 */
public class WirelessAmpSettingsCandidate {
    /**
     * 表示名
     */
    public String title = "";
    /**
     * DeviceUI ディレクトリ内の properties ファイルのキー
     */
    public String titleTextID = "";
    /**
     * 機能値
     */
    public String value = "";
    /**
     * 機能のサポート状況
     */
    public boolean isAvailable = true;
    /**
     * 機能値の説明（妥当な最大値）
     */
    public double max = -1;
    /**
     * 機能値の説明（妥当な最小値）
     */
    public double min = -1;
    /**
     * 機能値の説明（増加分）
     */
    public double step = -1;
}
