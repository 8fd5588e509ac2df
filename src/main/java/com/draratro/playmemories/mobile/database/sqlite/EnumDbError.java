/*
 * Error codes that the listener's executionFailed receives when an operation fails.
 */
package com.draratro.playmemories.mobile.database.sqlite;

public enum EnumDbError {
    undefinedError,
    ok,
    invalidParameter,
    databaseOpenFailed,
    databaseNotOpened,
    databaseCorrupted,
    contentNotFound,
    sqlException,
}
