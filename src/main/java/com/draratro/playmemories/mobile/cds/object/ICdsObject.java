package com.draratro.playmemories.mobile.cds.object;

/**
 * One object of the camera's content directory: a container (ICdsContainer) or an item (ICdsItem).
 */
public interface ICdsObject {
}
