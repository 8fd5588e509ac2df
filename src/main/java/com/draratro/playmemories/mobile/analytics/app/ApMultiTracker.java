/*
 * Declares an empty public class with no fields or methods.
 */
package com.draratro.playmemories.mobile.analytics.app;

public class ApMultiTracker {
}
