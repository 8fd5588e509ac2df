/*
 * Maps each activity to its ScreenOrientation; the LinkedHashMap keeps insertion order during
 * iteration.
 */
package com.draratro.playmemories.mobile.common.screenorientation;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ScreenOrientationHolder {
    public final HashMap<Activity, ScreenOrientation> mOrientations = new LinkedHashMap<Activity, ScreenOrientation>();
}
