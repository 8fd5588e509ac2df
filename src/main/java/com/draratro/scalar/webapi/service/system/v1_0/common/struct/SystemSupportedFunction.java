package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * 機能情報
 */
public class SystemSupportedFunction {
    /**
     * 機能種別
     */
    public String option;
    /**
     * 機能値
     */
    public String value;
}
