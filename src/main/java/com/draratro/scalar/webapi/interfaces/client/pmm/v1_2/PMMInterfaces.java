/*
 * Joins three v1_2 service interfaces into one type with no members of its own; its GetEvent is
 * the v1_2 one, distinct from v1_1's.
 */
package com.draratro.scalar.webapi.interfaces.client.pmm.v1_2;

import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCount;
import com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEvent;
import com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformation;

public interface PMMInterfaces extends GetContentCount,
                                       GetEvent,
                                       GetSystemInformation {
}
