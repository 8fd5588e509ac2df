/*
 * Pairs a notificationID with its opened flag.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class NotificationMailOpened {
    public int notificationID;
    public boolean opened;
}
