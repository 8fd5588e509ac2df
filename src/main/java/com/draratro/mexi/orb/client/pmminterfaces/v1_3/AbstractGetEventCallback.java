/*
 * Empty abstract base joining DefaultCallbacks with GetEventCallback, meant for subclasses to
 * extend.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_3;

import com.draratro.mexi.orb.client.DefaultCallbacks;
import com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback;

public abstract class AbstractGetEventCallback extends DefaultCallbacks implements GetEventCallback {
}
