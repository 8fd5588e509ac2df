/*
 * Callbacks through which CltDb reports the outcome of a CltDbOperation, either success or failure
 * with an error.
 */
package com.draratro.playmemories.mobile.database.sqlite;

public interface ICltDbListener
{
    void executionFailed(CltDbOperation cltDbOperation, EnumDbError enumDbError);
    
    void operationExecuted(CltDbOperation cltDbOperation);
}
