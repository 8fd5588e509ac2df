/*
 * Declares IRefreshAllListener with no methods; RefreshAllTransaction casts its listener to
 * LocalContents.RefreshAllListener.
 */
package com.draratro.playmemories.mobile.database.transaction;

public interface IRefreshAllListener {
}
