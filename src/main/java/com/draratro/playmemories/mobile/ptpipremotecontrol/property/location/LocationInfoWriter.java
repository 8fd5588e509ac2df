/*
 * Declares an empty final class with no fields or methods.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.location;

public final class LocationInfoWriter {
}
