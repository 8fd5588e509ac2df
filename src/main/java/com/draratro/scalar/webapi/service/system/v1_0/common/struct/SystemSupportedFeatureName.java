package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * 機能情報
 */
public class SystemSupportedFeatureName {
    /**
     * 機能名
     */
    public String name = "";
}
