/*
 * Empty interface for content syncers; implementers take on no required methods.
 */
package com.draratro.playmemories.mobile.wifi.sync;

public interface IContentSyncer {
}
