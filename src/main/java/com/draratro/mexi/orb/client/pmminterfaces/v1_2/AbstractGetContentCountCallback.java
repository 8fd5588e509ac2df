/*
 * Joins the DefaultCallbacks base class with the v1_2 GetContentCountCallback interface as one
 * abstract type, adding nothing.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_2;

import com.draratro.mexi.orb.client.DefaultCallbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback;

public abstract class AbstractGetContentCountCallback extends DefaultCallbacks implements
    GetContentCountCallback {
}
