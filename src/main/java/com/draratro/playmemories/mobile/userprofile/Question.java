/*
 * Holds one profile question: its answer list, whether several answers may be chosen, its id, and
 * two display strings looked up from string ids, one of them for the settings screen. The
 * no-argument constructor gives an empty question with no answers.
 */
package com.draratro.playmemories.mobile.userprofile;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.common.GUIUtil;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class Question {
    public Question(@NonNull final ArrayList<Answer> answers, final boolean multiAnswer, @NonNull final String qid, @NonNull final String qstrId, @NonNull final String qstrIdForSettings) {
        super();
        StringsKt__AppendableKt.trace$1();
        this.mAnswers = answers;
        this.mMultiAnswer = multiAnswer;
        this.mQid = qid;
        this.mQstr = GUIUtil.getStringFromStrId(qstrId);
        this.mQstrForSettings = GUIUtil.getStringFromStrId(qstrIdForSettings);
    }
    
    public Question() {
        this.mAnswers = new ArrayList<Answer>();
        this.mMultiAnswer = false;
        this.mQid = "";
        this.mQstr = "";
        this.mQstrForSettings = "";
    }
    
    @NonNull
    public final ArrayList<Answer> getAnswers() {
        // Returns a shallow copy: adding or removing entries does not change mAnswers, but the
        // Answer objects are shared.
        return new ArrayList<Answer>(this.mAnswers);
    }
    
    @NonNull
    public final ArrayList<Answer> mAnswers;
    
    public final boolean mMultiAnswer;
    
    public final String mQid;
    
    public final String mQstr;
    
    public final String mQstrForSettings;
}
