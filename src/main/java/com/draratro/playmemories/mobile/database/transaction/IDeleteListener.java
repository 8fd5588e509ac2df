/*
 * One callback, onDeleted, taking no arguments and returning nothing.
 */
package com.draratro.playmemories.mobile.database.transaction;

public interface IDeleteListener
{
    void onDeleted();
}
