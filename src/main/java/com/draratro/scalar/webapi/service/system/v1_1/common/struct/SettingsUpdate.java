package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * メニュー項目アップデートの通知
 */
public class SettingsUpdate {
    /**
     * メニュー項目名
     */
    public String title = "";
    /**
     * テキストキー
     */
    public String titleTextID = "";
    /**
     * ガイドテキストキー
     */
    public String guideTextID = "";
    /**
     * タイプ
     */
    public String type = "";
    /**
     * APIマッピング更新情報
     */
    public ApiMappingUpdate apiMappingUpdate = null;
    /**
     * 機能のサポート状況
     */
    public boolean isAvailable = true;
}
