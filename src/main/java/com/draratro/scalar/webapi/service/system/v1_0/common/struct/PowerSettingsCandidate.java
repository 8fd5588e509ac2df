/*
 * Describes one selectable power setting option: title, text ID, value, availability and numeric
 * max, min and step.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PowerSettingsCandidate {
    public boolean isAvailable;
    public double max;
    public double min;
    public double step;
    public String title;
    public String titleTextID;
    public String value;

    /**
     * A new option starts available, with max, min and step all at -1.0. A -1.0 read back cannot
     * be told from one that was never assigned.
     */
    public PowerSettingsCandidate() {
        this.title = "";
        this.titleTextID = "";
        this.value = "";
        this.isAvailable = true;
        this.max = -1.0d;
        this.min = -1.0d;
        this.step = -1.0d;
    }
}
