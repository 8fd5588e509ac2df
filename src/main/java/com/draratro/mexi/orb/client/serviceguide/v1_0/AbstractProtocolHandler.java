/*
 * Empty abstract base joining DefaultCallbacks with ProtocolHandler, meant for subclasses to
 * extend.
 */
package com.draratro.mexi.orb.client.serviceguide.v1_0;

import com.draratro.mexi.orb.client.DefaultCallbacks;
import com.draratro.mexi.webapi.serviceguide.v1_0.ProtocolHandler;

public abstract class AbstractProtocolHandler extends DefaultCallbacks implements ProtocolHandler {
}
