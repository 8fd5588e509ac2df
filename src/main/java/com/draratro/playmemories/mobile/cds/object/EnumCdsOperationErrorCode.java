/*
 * Result codes for cds operations: success, cancellation, partial or complete failure, and storage
 * or write errors.
 */
package com.draratro.playmemories.mobile.cds.object;

public enum EnumCdsOperationErrorCode
{
    Succeeded,
    Cancelled,
    PartiallyFailed,
    CompletelyFailed,
    StorageFull,
    StorageShared,
    StorageNotMounted,
    StorageReadOnly,
    CannotWrite,
    Error,
    InvaliedStorageAccessFramework;
}
