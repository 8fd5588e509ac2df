/*
 * Operation kinds that OperationHandler.handleMessage sends to delete, read or write.
 */
package com.draratro.playmemories.mobile.database.sqlite;

public enum EnumDbOperation {
    delete,
    read,
    write;
}
