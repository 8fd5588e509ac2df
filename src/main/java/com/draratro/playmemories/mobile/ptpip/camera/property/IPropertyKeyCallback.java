/*
 * Receives the outcome of an IPropertyKey get or set; a successful get also carries the candidate
 * values, and setValueFailed carries a BaseCamera instead of the key.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;

public interface IPropertyKeyCallback {
    void getValueFailed(IPropertyKey iPropertyKey);

    void getValueSucceeded(IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr);

    void setValueFailed(BaseCamera baseCamera);

    void setValueSucceeded(IPropertyKey iPropertyKey, IPropertyValue iPropertyValue);
}
