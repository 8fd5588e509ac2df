/*
 * Holds one access point's SSID, password and security type in public, mutable fields, and
 * isNotNull tells whether the entry is usable.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAccessPointSecurity;

public final class AccessPointInfo
{
    public String mSsid;
    public String mPassword;
    public EnumAccessPointSecurity mSecurity;

    public AccessPointInfo(final String ssid, final String password, final EnumAccessPointSecurity security)
    {
        this.mSsid = ssid;
        this.mPassword = password;
        this.mSecurity = security;
    }

    /**
     * True only when an SSID is set and the security is not Unknown, and mSecurity must be
     * non-null because equals is called on it.
     */
    public final boolean isNotNull()
    {
        return (this.mSsid != null &&
                !this.mSecurity.equals(EnumAccessPointSecurity.Unknown));
    }
}
