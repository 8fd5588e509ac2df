/*
 * Declares an empty public interface with no methods.
 */
package com.draratro.playmemories.mobile.auth;

public interface SignInControllerBase {
}
