/*
 * Joins the DefaultCallbacks base class with the v1_1 GetSettingsTreeCallback interface as one
 * abstract type, adding nothing.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_1;

import com.draratro.mexi.orb.client.DefaultCallbacks;
import com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback;

public abstract class AbstractGetSettingsTreeCallback extends DefaultCallbacks implements
    GetSettingsTreeCallback {
}
