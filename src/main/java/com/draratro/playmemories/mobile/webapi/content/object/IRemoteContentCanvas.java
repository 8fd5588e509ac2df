/*
 * Empty marker interface; it declares no methods to implement.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

public abstract interface IRemoteContentCanvas {
}
