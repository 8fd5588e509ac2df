/*
 * Contract for one camera property: callers check canGetValue or canSetValue, read cached values
 * directly, and get results of getValue, setValue and updateValue through an IPropertyKeyCallback.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

public interface IPropertyKey {
    void addListener(IPropertyStateListener iPropertyStateListener);

    boolean canGetValue();

    boolean canSetValue();

    IPropertyValue getCurrentValue();

    void getValue(IPropertyKeyCallback iPropertyKeyCallback);

    IPropertyValue[] getValueCandidate();

    void removeListener(IPropertyStateListener iPropertyStateListener);

    void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue);

    void updateValue(IPropertyKeyCallback iPropertyKeyCallback);
}
