/*
 * Describes one settings entry: display title and text IDs, type, availability and the ApiMapping
 * used to read or change it.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class SettingsUpdate {
    public ApiMapping apiMapping;
    public String guideTextID = "";
    public boolean isAvailable = true;
    public String title = "";
    public String titleTextID = "";
    public String type = "";

    /**
     * Field initializers run before this body, so a new instance has empty strings, isAvailable
     * true and a null apiMapping.
     */
    public SettingsUpdate() {
        this.apiMapping = null;
    }
}
