/*
 * Empty interface with no members; implementing it adds no methods.
 */
package com.draratro.playmemories.mobile.analytics.app.dispatcher;

public interface IDispatch {
}
