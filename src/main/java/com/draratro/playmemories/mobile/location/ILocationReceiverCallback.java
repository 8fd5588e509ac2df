package com.draratro.playmemories.mobile.location;

import android.location.Location;

/**
 * Receives each position a location receiver gets.
 */
public interface ILocationReceiverCallback
{
    void onLocationChanged(Location location);
}
