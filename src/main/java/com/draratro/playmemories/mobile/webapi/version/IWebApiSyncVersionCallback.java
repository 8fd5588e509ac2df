/*
 * Declares an empty callback interface with no methods to implement.
 */
package com.draratro.playmemories.mobile.webapi.version;

public interface IWebApiSyncVersionCallback
{
}
