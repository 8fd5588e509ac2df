/*
 * Reads the profile questionnaire once from a raw plist resource and keeps it in the static
 * sUserProfile. parse builds the root Dict, reads ProfileVersion, and passes the root to
 * parseQuestions. parseQuestions turns each Dict in QuestionList into a Question and each Dict in
 * its AnswerList into an Answer. Entries of any other type hit an assertion and are skipped.
 * Because parse is static synchronized, concurrent first calls load the resource only once.
 */
package com.draratro.playmemories.mobile.userprofile;

import androidx.annotation.NonNull;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.IOException;
import java.util.ArrayList;

public final class UserProfile {
    public UserProfile(@NonNull final String profileVersion, @NonNull final ArrayList<Question> questions) {
        super();
        this.mProfileVersion = profileVersion;
        this.mQuestions = questions;
    }
    
    public UserProfile() {
        this.mProfileVersion = "";
        this.mQuestions = new ArrayList<Question>();
    }
    
    @NonNull
    public static synchronized UserProfile parse() {
        // The resource is read lazily and at most once. After that, every call returns the cached
        // object, including the empty one stored when reading failed.
        if (UserProfile.sUserProfile == null) {
            try {
                final PListXMLParser tablePlistParser = new PListXMLParser();
                // The handler has to be attached before parse runs, because the parsed tree is
                // read back from handler.pList afterwards.
                tablePlistParser.handler = new PListXMLHandler();
                tablePlistParser.parse(App.mInstance.getResources().openRawResource(R.raw.userprofile));
                // The root is cast to Dict. Only IOException is caught below, so a plist with
                // another root type throws ClassCastException out of parse.
                final Dict root = (Dict) tablePlistParser.handler.pList.root;
                final String profileVersion = ((com.longevitysoft.android.xml.plist.domain.String)root.getConfigurationObject("ProfileVersion")).getValue();
                final ArrayList<Question> questions = parseQuestions(root);
                UserProfile.sUserProfile = new UserProfile(profileVersion, questions);
            }
            catch (IOException e) {
                // On a read error an empty profile is cached, with version "" and no questions, so
                // later calls do not retry the resource.
                AdbAssert.shouldNeverReachHere$1();
                UserProfile.sUserProfile = new UserProfile();
            }
        }
        return UserProfile.sUserProfile;
    }
    
    @NonNull
    public static ArrayList<Question> parseQuestions(@NonNull final Dict root) throws IOException {
        final ArrayList<Question> retList = new ArrayList<Question>();
        final Array questionArray = (Array)root.getConfigurationObject("QuestionList");
        for (final PListObject questionObject : questionArray.data) {
            // The switch is on the enum's ordinal, so the case numbers depend on the declaration
            // order of the plist type enum. The case comments label ordinal 3 as Dict, 7 as true
            // and 8 as false.
            switch (questionObject.type.ordinal()) {
                case 3: { // Dict
                    final Dict questionDict = (Dict)questionObject;
                    final ArrayList<Answer> answers = new ArrayList<Answer>();
                    final Array answerArray = (Array)questionDict.getConfigurationObject("AnswerList");
                    // Answers keep the order of AnswerList; a non-Dict entry is asserted and
                    // dropped, leaving the remaining answers in order.
                    for (final PListObject answerObject : answerArray.data) {
                        switch (answerObject.type.ordinal()) {
                            case 3: { // Dict
                                final Dict answerDict = (Dict)answerObject;
                                final String aid = ((com.longevitysoft.android.xml.plist.domain.String)answerDict.getConfigurationObject("Aid")).getValue();
                                final String astrid = ((com.longevitysoft.android.xml.plist.domain.String)answerDict.getConfigurationObject("Astrid")).getValue();
                                answers.add(new Answer(aid, astrid));
                                continue;
                            }
                            default: {
                                AdbAssert.shouldNeverReachHere();
                                continue;
                            }
                        }
                    }
                    // If MultiAnswer is neither a true nor a false element, the assertion fires
                    // and the question stays single-answer.
                    boolean multiAnswer = false;
                    switch (questionDict.getConfigurationObject("MultiAnswer").type.ordinal()) {
                        case 7: { // true
                            multiAnswer = true;
                            break;
                        }
                        case 8: { // false
                            multiAnswer = false;
                            break;
                        }
                        default: {
                            AdbAssert.shouldNeverReachHere();
                            break;
                        }
                    }
                    final String qid = ((com.longevitysoft.android.xml.plist.domain.String)questionDict.getConfigurationObject("Qid")).getValue();
                    final String qstrId = ((com.longevitysoft.android.xml.plist.domain.String)questionDict.getConfigurationObject("Qstrid")).getValue();
                    final String qstrIdForSettings = ((com.longevitysoft.android.xml.plist.domain.String)questionDict.getConfigurationObject("QstridForSettings")).getValue();
                    // Questions are appended in QuestionList order, so indices in mQuestions
                    // follow the plist.
                    retList.add(new Question(answers, multiAnswer, qid, qstrId, qstrIdForSettings));
                    continue;
                }
                default: {
                    // A non-Dict entry in QuestionList produces no Question, so the list can be
                    // shorter than the plist array.
                    AdbAssert.shouldNeverReachHere();
                    continue;
                }
            }
        }
        return retList;
    }
    
    public static UserProfile sUserProfile;
    
    @NonNull
    public final String mProfileVersion;
    
    @NonNull
    public final ArrayList<Question> mQuestions;
}
