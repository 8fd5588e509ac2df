/*
 * Copies one EditingInfo struct into final fields: the editing type, the maximum count, the action
 * title and a map from each available content type's title to its type strings.
 */
package com.draratro.playmemories.mobile.webapi.content.operation.result;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AvailableContentTypes;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingInfo;

import java.util.LinkedHashMap;

public final class EditingInformation {
    public EditingInformation(final EditingInfo editingInfo) {
        mContentTypes = new LinkedHashMap<String, String[]>();
        mEditingType = editingInfo.editingType;
        mMaxNum = editingInfo.maxNum;
        if (AdbAssert.isNotNull(editingInfo.availableContentTypes)) {
            for (final AvailableContentTypes actt : editingInfo.availableContentTypes) {
                AdbAssert.isNotNull(actt.type);
                // Keyed by title in insertion order; a repeated title keeps its first position but
                // takes the later type array.
                mContentTypes.put(actt.title, actt.type);
            }
        }
        mTitleForAct = editingInfo.titleForAct;
    }
    
    public final LinkedHashMap<String, String[]> mContentTypes;
    
    public final String mEditingType;
    
    public final int mMaxNum;
    
    public final String mTitleForAct;
}
