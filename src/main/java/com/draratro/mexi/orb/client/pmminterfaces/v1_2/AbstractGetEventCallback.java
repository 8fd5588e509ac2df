/*
 * Joins the DefaultCallbacks base class with the v1_2 camera GetEventCallback interface as one
 * abstract type, adding nothing.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_2;

import com.draratro.mexi.orb.client.DefaultCallbacks;
import com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback;

public abstract class AbstractGetEventCallback extends DefaultCallbacks implements
    GetEventCallback {
}
