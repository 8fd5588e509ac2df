/*
 * Listener told when a LocalImage is added or the images are cleared.
 */
package com.draratro.playmemories.mobile.localimage;

public interface ILocalImageLoaderListener {
    void imageAdded(LocalImage localImage);
    void cleared();
}
