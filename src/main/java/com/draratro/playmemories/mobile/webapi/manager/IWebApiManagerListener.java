/*
 * Callback that WebApiManager calls when a client opens while every one of its clients is open.
 */
package com.draratro.playmemories.mobile.webapi.manager;

/**
 * WebAPI が有効になったことを受け取る Listener
 */
public interface IWebApiManagerListener {
    void onWebApiEnabled();
}
