/*
 * Runs the user-profile screen as a loop. show takes the first question that mHistory reports as
 * remaining, builds a check box or a radio button for each answer, and enables Next only while
 * something is checked. Next saves that question's checked answer ids, adds its id to mHistory and
 * calls show again. When nothing remains, the loop ends by calling mNextCallback.
 */
package com.draratro.playmemories.mobile.splash;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.userprofile.Answer;
import com.draratro.playmemories.mobile.userprofile.Question;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Asks the user profile questions (R.raw.userprofile) one at a time. Next is enabled once an answer
 * is chosen; it stores the answers and shows the next question, or calls back after the last.
 */
public final class UserProfileScreenController {
    public final SplashActivity mActivity;
    public final INextPressedCallback mNextCallback;
    public final UserProfileQuestionHistory mHistory = new UserProfileQuestionHistory();

    public UserProfileScreenController(SplashActivity activity, INextPressedCallback callback) {
        StringsKt__AppendableKt.trace();
        mActivity = activity;
        mNextCallback = callback;
    }

    public final void show() {
        ArrayList remaining = mHistory.getRemainingQuestions();
        // This also covers the case where no question is asked at all; the callback then fires
        // without inflating the layout.
        if (remaining.isEmpty()) {
            mNextCallback.onNextPressed();
            return;
        }
        final Question question = (Question) remaining.get(0);
        // setContentView replaces the whole view tree for each question, so the buttons of the
        // previous question do not pile up in answersLayout.
        mActivity.setContentView(R.layout.user_profile_screen);
        ((TextView) mActivity.findViewById(R.id.user_profile_screen_question)).setText(question.mQstr);
        final View nextButton = mActivity.findViewById(R.id.user_profile_screen_next_button);
        final LinearLayout answersLayout = mActivity.findViewById(R.id.user_profile_screen_answers);
        final ArrayList<CompoundButton> buttons = new ArrayList<>();
        for (Answer answer : question.mAnswers) {
            // Radio buttons are made exclusive by the listener below, not by the layout.
            CompoundButton button = question.mMultiAnswer ? new CheckBox(mActivity) : new RadioButton(mActivity);
            button.setText(answer.mAstr);
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton changed, boolean isChecked) {
                    // A single-answer question keeps only the last choice.
                    if (isChecked && !question.mMultiAnswer) {
                        // Unchecking the others runs this listener again with isChecked false, and
                        // that call only recomputes the Next state.
                        for (CompoundButton other : buttons) {
                            if (other != changed) {
                                other.setChecked(false);
                            }
                        }
                    }
                    nextButton.setEnabled(!getCheckedAids(question, buttons).isEmpty());
                }
            });
            buttons.add(button);
            answersLayout.addView(button);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked answer ids are stored under this question's id before the next
                // question is shown.
                UserProfileUtil.overwriteUserProfile(question.mQid, getCheckedAids(question, buttons));
                mHistory.mQids.add(question.mQid);
                show();
            }
        });
    }

    /**
     * Maps checked buttons back to answer ids by index, because buttons were added in the same
     * order as question.mAnswers; with answers A, B, C and the last two ticked, it returns [B, C].
     */
    static ArrayList<String> getCheckedAids(Question question, ArrayList<CompoundButton> buttons) {
        ArrayList<String> aids = new ArrayList<>();
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).isChecked()) {
                aids.add(question.mAnswers.get(i).mAid);
            }
        }
        return aids;
    }
}
