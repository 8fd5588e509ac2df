/*
 * Declares an empty final class that has no fields or methods.
 */
package com.draratro.playmemories.mobile.common.content;

public final class LocationInfoWriter {
}
