/*
 * Holds one answer choice: its id and the display text looked up from a string id via GUIUtil. The
 * no-argument constructor leaves both empty.
 */
package com.draratro.playmemories.mobile.userprofile;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.common.GUIUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class Answer {
    public Answer(@NonNull final String aid, @NonNull final String astrid) {
        super();
        StringsKt__AppendableKt.trace$1();
        this.mAid = aid;
        this.mAstr = GUIUtil.getStringFromStrId(astrid);
    }
    
    public Answer() {
        this.mAid = "";
        this.mAstr = "";
    }
    
    public final String mAid;
    
    public final String mAstr;
}
