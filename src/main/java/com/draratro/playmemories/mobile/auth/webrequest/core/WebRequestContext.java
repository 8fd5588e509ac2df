/*
 * Empty base class that bounds the context type of every WebRequestTask.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core;

public class WebRequestContext {
}
