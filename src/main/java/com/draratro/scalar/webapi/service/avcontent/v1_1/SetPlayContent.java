/*
 * Declares setPlayContent, which takes one ContentURI and a SetPlayContentCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURI;

public interface SetPlayContent extends Service {
    int setPlayContent(ContentURI contentURI, SetPlayContentCallback setPlayContentCallback);
}
