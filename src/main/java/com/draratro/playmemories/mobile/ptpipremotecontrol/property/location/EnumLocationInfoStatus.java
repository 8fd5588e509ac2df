package com.draratro.playmemories.mobile.ptpipremotecontrol.property.location;

/**
 * Where getting the location for pictures stands, as the location status icon shows it.
 */
public enum EnumLocationInfoStatus {
    None,
    Loading,
    Loaded
}
