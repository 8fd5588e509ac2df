package com.draratro.playmemories.mobile.webapi.version;

/**
 * Declares no methods; implementers share only the type.
 */
public interface IWebApiVersionCallback {
}
