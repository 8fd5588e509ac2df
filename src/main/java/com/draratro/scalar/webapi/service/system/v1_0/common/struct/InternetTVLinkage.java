/*
 * Holds two flags, playingInternetTV and showingKeyControlableGui, both false by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class InternetTVLinkage {
    public boolean playingInternetTV;
    public boolean showingKeyControlableGui;
}
