/*
 * Contract for a source of one string value, which may be null.
 */
package jp.co.draratro.imagingedgemobile.library.datashare;

import androidx.annotation.Nullable;

public interface IImagingEdgeAppsLibrary {
    @Nullable
    String getValue();
}
