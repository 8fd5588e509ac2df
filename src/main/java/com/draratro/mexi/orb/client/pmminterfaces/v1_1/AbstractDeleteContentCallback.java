/*
 * Joins the DefaultCallbacks base class with the v1_1 DeleteContentCallback interface as one
 * abstract type, adding nothing.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_1;

import com.draratro.mexi.orb.client.DefaultCallbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContentCallback;

public abstract class AbstractDeleteContentCallback extends DefaultCallbacks implements
    DeleteContentCallback {
}
