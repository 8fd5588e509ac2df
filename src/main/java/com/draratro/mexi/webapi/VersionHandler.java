package com.draratro.mexi.webapi;

/**
 * Receives the versions a service supports.
 */
public interface VersionHandler extends Callbacks {
    void handleVersions(String[] versions);
}
