/*
 * Describes one language setting: its target, current value, UI info, title, type and the
 * candidate options it offers.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class LanguageSettingsInfo {
    public LanguageSettingsCandidate[] candidate;
    public String currentValue;
    public String deviceUIInfo;
    public boolean isAvailable;
    public String target;
    public String title;
    public String titleTextID;
    public String type;

    /**
     * Candidate starts null, and target and currentValue are not assigned, so readers must
     * null-check them. The other strings start empty and isAvailable starts true.
     */
    public LanguageSettingsInfo() {
        this.deviceUIInfo = "";
        this.title = "";
        this.titleTextID = "";
        this.type = "";
        this.isAvailable = true;
        this.candidate = null;
    }
}
