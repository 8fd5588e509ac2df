/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core;

public class WebRequestResult {
}
