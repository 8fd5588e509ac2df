package jp.co.draratro.imagingedgemobile.library.datashare;

import androidx.annotation.Nullable;

/**
 * Implementations may return null from getSavingDestinationPath, so callers must check the result before using it.
 */
public interface IImagingEdgeAppsLibrary {
    @Nullable
    String getSavingDestinationPath();
}
