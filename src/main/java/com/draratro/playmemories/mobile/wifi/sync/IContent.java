/*
 * Lets sync code handle any content item through its file path.
 */
package com.draratro.playmemories.mobile.wifi.sync;

public interface IContent {
    abstract String getFilePath();
}
