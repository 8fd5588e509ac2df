/*
 * Forms one tree node with a title, type, target and availability flag, and nests further Children
 * in its own children array.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class Children {
    public Children[] children;
    public boolean isAvailable;
    public String target;
    public String title;
    public String type;

    /**
     * Children starts null rather than as an empty array, so a walk of the tree must null-check it
     * at each node.
     */
    public Children() {
        this.children = null;
        this.target = "";
    }
}
