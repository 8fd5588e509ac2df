/*
 * Declares an empty final class with no fields or methods at all.
 */
package com.draratro.playmemories.mobile.common.content.download.exifupdate;

public final class ExifUpdater {
}
