package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * 機能情報
 */
public class SystemSupportedFeature {
    /**
     * 機能名
     */
    public String name;
    /**
     * 機能のサポート状況
     */
    public boolean supported;
    /**
     * 機能値
     */
    public String value = "";
}
