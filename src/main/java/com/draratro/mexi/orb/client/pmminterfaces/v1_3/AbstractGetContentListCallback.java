/*
 * Empty abstract base joining DefaultCallbacks with GetContentListCallback, meant for subclasses
 * to extend.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_3;

import com.draratro.mexi.orb.client.DefaultCallbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback;

public abstract class AbstractGetContentListCallback extends DefaultCallbacks implements GetContentListCallback {
}
