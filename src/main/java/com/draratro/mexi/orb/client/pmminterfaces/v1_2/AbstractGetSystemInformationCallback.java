/*
 * Joins the DefaultCallbacks base class with the v1_2 GetSystemInformationCallback interface as
 * one abstract type, and adds no members.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_2;

import com.draratro.mexi.orb.client.DefaultCallbacks;
import com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformationCallback;

public abstract class AbstractGetSystemInformationCallback extends DefaultCallbacks implements
    GetSystemInformationCallback {
}
