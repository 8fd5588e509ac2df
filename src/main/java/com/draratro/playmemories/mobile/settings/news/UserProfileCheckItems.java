/*
 * Builds one flag per answer of a question, set when that answer's id is among those
 * UserProfileUtil reports as checked before.
 */
package com.draratro.playmemories.mobile.settings.news;

import com.draratro.playmemories.mobile.userprofile.Answer;
import com.draratro.playmemories.mobile.userprofile.Question;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;

import java.util.ArrayList;

public final class UserProfileCheckItems
{
    public final boolean[] mCheckItems;

    public UserProfileCheckItems(final Question question)
    {
        // The array is sized to the answer count, so mCheckItems[i] lines up with answers.get(i),
        // and every flag starts false.
        this.mCheckItems = new boolean[question.getAnswers().size()];
        final ArrayList<String> checkedAidsBefore = UserProfileUtil.getCheckedAidsBefore(question);
        final ArrayList<Answer> answers = question.getAnswers();
        for (int i = 0; i < answers.size(); i++)
        {
            final Answer answer = answers.get(i);
            // For example, if answers with ids a, b and c have only b checked before, the flags
            // are false, true, false.
            if (checkedAidsBefore.contains(answer.mAid))
            {
                this.mCheckItems[i] = true;
            }
        }
    }
}
