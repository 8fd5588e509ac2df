/*
 * Told, with the camera and key, when a property's state changes.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;

public interface IPropertyStateListener {
    void onStateChanged(BaseCamera baseCamera, IPropertyKey iPropertyKey);
}
