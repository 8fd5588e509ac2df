/*
 * Carries a title, a guide, an errorID and an errorMessage. All four start as empty strings, not
 * null, so callers can read them without a null check.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class AppSpecificCommandResponse {
    public String errorID;
    public String errorMessage;
    public String guide;
    public String title;

    public AppSpecificCommandResponse() {
        this.title = "";
        this.guide = "";
        this.errorID = "";
        this.errorMessage = "";
    }
}
