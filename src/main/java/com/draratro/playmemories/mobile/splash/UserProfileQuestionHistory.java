/*
 * Records question ids that are already handled and returns the questions from a freshly parsed
 * user profile whose ids are not recorded.
 */
package com.draratro.playmemories.mobile.splash;

import com.draratro.playmemories.mobile.userprofile.Question;
import com.draratro.playmemories.mobile.userprofile.UserProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class UserProfileQuestionHistory {
    /**
     * The set of handled ids starts empty and is filled by callers through this public field.
     * While it is empty, every question is returned.
     */
    public final HashSet mQids;

    public UserProfileQuestionHistory() {
        HashSet hashSet = new HashSet();
        mQids = hashSet;
    }

    public final ArrayList getRemainingQuestions() {
        ArrayList arrayList = new ArrayList();
        // The profile is parsed again on each call. Questions keep the profile's order, minus any
        // whose mQid is in the set.
        UserProfile userProfile = UserProfile.parse();
        ArrayList<Question> questions = userProfile.mQuestions;
        Iterator<Question> iterator = questions.iterator();
        while (iterator.hasNext()) {
            Question question = iterator.next();
            if (!mQids.contains(question.mQid)) {
                arrayList.add(question);
            }
        }
        return arrayList;
    }
}
