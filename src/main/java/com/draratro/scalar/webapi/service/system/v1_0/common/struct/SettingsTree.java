/*
 * Forms the root of a settings tree with a title, type, target, availability flag and an array of
 * Children nodes.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class SettingsTree {
    public Children[] children;
    public boolean isAvailable;
    public String target;
    public String title;
    public String type;

    /**
     * Children starts null rather than empty and target starts empty, so a tree walk must
     * null-check children.
     */
    public SettingsTree() {
        this.children = null;
        this.target = "";
    }
}
