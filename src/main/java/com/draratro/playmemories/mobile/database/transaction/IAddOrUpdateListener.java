/*
 * Declares IAddOrUpdateListener as an interface with no methods.
 */
package com.draratro.playmemories.mobile.database.transaction;

public interface IAddOrUpdateListener {
}
