/*
 * Enumerates result codes for a content edit operation, from success through storage failures.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

public enum EnumOperationErrorCode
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
    InvaliedStorageAccessFramework,
}
