/*
 * Wraps a CheckedResult from the content web API, copying its title and detail strings into final
 * public fields that are set once in the constructor.
 */
package com.draratro.playmemories.mobile.webapi.content.operation.result;

import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;

public final class CheckedEditingResult {
    public CheckedEditingResult(final CheckedResult checkedResult) {
        checkedResult.isAvailableEditing.booleanValue();
        mTitleForAct = checkedResult.titleForAct;
        mDetailForAct = checkedResult.detailForAct;
    }
    
    public final String mDetailForAct;
    
    public final String mTitleForAct;
}
