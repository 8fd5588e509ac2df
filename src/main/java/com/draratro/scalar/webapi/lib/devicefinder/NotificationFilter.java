/*
 * Chooses whether discovery notifications are filtered, either off or by uuid and location.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

public enum NotificationFilter {
    DISABLED,
    UUID_AND_LOCATION
}
