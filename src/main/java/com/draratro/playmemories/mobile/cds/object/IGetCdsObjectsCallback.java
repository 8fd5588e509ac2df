package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Answers of ICdsContainer's getObject, getObjects and getObjectsCount.
 */
public interface IGetCdsObjectsCallback {
    void getObjectCompleted(int index, ICdsObject cdsObject, EnumErrorCode errorCode);

    void getObjectsCompleted(ICdsObject[] cdsObjects, EnumErrorCode errorCode);

    void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean isCompleted);

    /** Called after each part of a long listing; answers that don't page through it ignore it. */
    default void getPartialObjectsCompleted() {
    }
}
