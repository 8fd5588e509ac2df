/*
 * Links a service and a target to optional get, set and command ApiInfo entries, along with the
 * current value.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ApiMapping {
    public ApiInfo commandApi;
    public String currentValue;
    public ApiInfo getApi;
    public String service;
    public ApiInfo setApi;
    public String target;
    public String targetSuppl;

    /**
     * The three ApiInfo references start null. Target, targetSuppl and currentValue start empty.
     * Service is never set here, so it stays null by Java default.
     */
    public ApiMapping() {
        this.getApi = null;
        this.setApi = null;
        this.commandApi = null;
        this.target = "";
        this.targetSuppl = "";
        this.currentValue = "";
    }
}
