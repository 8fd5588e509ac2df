/*
 * Callbacks for the outcome of each operation, called on the database thread.
 */
package com.draratro.playmemories.mobile.database.sqlite;

public interface ISvrDbListener {
    void executionFailed(SvrDbOperation operation, EnumDbError error);
    void operationExecuted(SvrDbOperation operation);
}
