/*
 * Declares a callback interface that has no methods at all.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

public interface IDeleteRemoteObjectsCallback
{
}
