/*
 * Holds one notification: notificationID, errorID, date, productID, message lines and an opened
 * flag.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class NotificationMail {
    public String date;
    public int errorID;
    public String[] msg;
    public int notificationID;
    public boolean opened;
    public String productID;

    /**
     * Msg starts null and productID starts empty; date is not set and stays null.
     */
    public NotificationMail() {
        this.productID = "";
        this.msg = null;
    }
}
