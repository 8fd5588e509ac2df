/*
 * Describes one language option; title and titleTextID start empty while value is left null.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class LanguageSettingCandidate {
    public String title;
    public String titleTextID;
    public String value;

    public LanguageSettingCandidate() {
        this.title = "";
        this.titleTextID = "";
    }
}
