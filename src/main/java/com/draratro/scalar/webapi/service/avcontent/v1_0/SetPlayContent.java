/*
 * Declares a Service operation that takes a ContentURI and a SetPlayContentCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentURI;

public interface SetPlayContent extends Service {
    int setPlayContent(ContentURI contentURI, SetPlayContentCallback setPlayContentCallback);
}
