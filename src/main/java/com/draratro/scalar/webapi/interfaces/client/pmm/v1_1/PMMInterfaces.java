/*
 * Combines three v1_1 service interfaces into one type; it declares no members itself, so
 * implementers must provide whatever those three declare.
 */
package com.draratro.scalar.webapi.interfaces.client.pmm.v1_1;

import com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContent;
import com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEvent;
import com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTree;

public interface PMMInterfaces extends DeleteContent,
                                       GetEvent,
                                       GetSettingsTree {
}
