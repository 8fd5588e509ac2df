/*
 * Checked exception with no fields, thrown by WebRequestTask.call when a request fails.
 */
package com.draratro.playmemories.mobile.auth.webrequest;

public final class WebRequestException extends Exception {
}
