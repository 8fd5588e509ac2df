/*
 * Declares deleteContent, which takes a ContentURIs argument and a DeleteContentCallback and
 * returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs;

public interface DeleteContent extends Service {
    int deleteContent(ContentURIs contentURIs, DeleteContentCallback deleteContentCallback);
}
