package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.NotificationMail;

/**
 * GetNotificationMailListCallback callback
 */
public interface GetNotificationMailListCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * @param mailAddress : The mail address list
     */
    public void returnCb(NotificationMail[] mailAddress);
}
