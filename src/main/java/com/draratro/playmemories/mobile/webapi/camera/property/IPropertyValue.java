/*
 * A property value readable as boolean, int or object, with its own equality check.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

public interface IPropertyValue {
    boolean booleanValue();

    int integerValue();

    boolean isEqual(IPropertyValue iPropertyValue);

    Object objectValue();
}
