package com.draratro.mexi.webapi;

/**
 * NotificationHandler is a base interface of notification handler.
 */
public interface NotificationHandler {
}
