/*
 * Restrictions read from X_DeviceRestriction children; each child present adds one.
 */
package com.draratro.playmemories.mobile.common.device.did;

public enum EnumDeviceRestriction
{
    PostViewShotByBody, 
    PostViewOnBulbShooting, 
    PostViewOnContinuousShooting;
}
