/*
 * Joins the v1_3 GetContentList and GetEvent interfaces into a single type, adding no members.
 */
package com.draratro.scalar.webapi.interfaces.client.pmm.v1_3;

import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentList;
import com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEvent;

public interface PMMInterfaces extends GetContentList,
                                       GetEvent {
}
