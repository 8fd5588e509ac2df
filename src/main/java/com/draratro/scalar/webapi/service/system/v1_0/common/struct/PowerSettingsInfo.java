/*
 * Describes one power setting: its target, current value, UI info, title, type and the candidate
 * options it accepts.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PowerSettingsInfo {
    public PowerSettingsCandidate[] candidate;
    public String currentValue;
    public String deviceUIInfo;
    public boolean isAvailable;
    public String target;
    public String title;
    public String titleTextID;
    public String type;

    /**
     * Candidate starts null, and target and currentValue are left null, so readers must null-check
     * them. The other strings start empty and isAvailable starts true.
     */
    public PowerSettingsInfo() {
        this.deviceUIInfo = "";
        this.title = "";
        this.titleTextID = "";
        this.type = "";
        this.isAvailable = true;
        this.candidate = null;
    }
}
