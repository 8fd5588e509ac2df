package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * apiマッピング変更情報
 */
public class ApiMappingUpdate {
    /**
     * サービス名
     */
    public String service;
    /**
     * API変更内容
     */
    public ApiInfo getApi = null;
    /**
     * API変更内容
     */
    public ApiInfo setApi = null;
    /**
     * API変更内容
     */
    public ApiInfo commandApi = null;
    /**
     * 対象となる機能名
     */
    public String target = "";
    /**
     * DeviceUI.jsonのキー
     */
    public String targetSuppl = "";
    /**
     * URIのPATH部分
     */
    public String uri = "";
    /**
     * 機能値
     */
    public String currentValue = "";
}
