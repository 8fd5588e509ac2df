/*
 * Describes one storage device: device name, volume label, uri, position, permission, capacities
 * in MB, and mounted, formattable and formatting flags.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class StorageInformation {
    public String deviceName;
    public boolean formattable;
    public boolean formatting;
    public int freeCapacityMB;
    public boolean mounted;
    public String permission;
    public String position;
    public int systemAreaCapacityMB;
    public String uri;
    public String volumeLabel;
    public int wholeCapacityMB;

    /**
     * Only position starts empty. The other strings stay null, the MB capacities start at 0 and
     * the flags start false.
     */
    public StorageInformation() {
        this.position = "";
    }
}
