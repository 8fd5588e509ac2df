/*
 * Drives the hashtag section of the share screen: it binds the switch, the three predefined tag
 * boxes and the three user tag rows from the hosting Activity, and restores their state from
 * shared preferences. On share() it writes that state back, appends the chosen tags plus a fixed
 * closing tag to the share Intent's EXTRA_TEXT, counts the share, and launches the Intent. The
 * launch happens either at once or from the OK button of a notice dialog; doShare() then finishes
 * every tracked context. The context must be an Activity, because initialize() casts it to look up
 * views. destroy() clears the listener and references, so it must be the last call.
 */
package com.draratro.playmemories.mobile.share;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.ArrayList;

public class HashTagController {
    /**
     * Must be an Activity; cleared to null by destroy().
     */
    public Context mContext;
    public Intent mShareIntent;
    /**
     * Items being shared, read once from the Intent; initialize() requires the list to be
     * non-empty.
     */
    public ArrayList<Uri> mUriList;

    /**
     * Master switch: its state enables or disables both cards and decides whether any tag text is
     * attached.
     */
    public Switch mHashTagsSwitch;

    public LinearLayout mExifCardLayout;
    public TextView mDescriptionExif;
    /**
     * Boxes 1 and 2 carry the two general tags and box 3 the camera-model tag; each box is hidden
     * when its tag is absent.
     */
    public CheckBox mExifCheckBox1;
    public CheckBox mExifCheckBox2;
    public CheckBox mExifCheckBox3;

    public LinearLayout mUserCardLayout;
    public TextView mDescriptionUser;
    /**
     * User box i pairs with text field i; a user tag is sent only when its box is checked and its
     * field is not empty.
     */
    public CheckBox mUserCheckBox1;
    public CheckBox mUserCheckBox2;
    public CheckBox mUserCheckBox3;
    public EditText mUserHashTag1;
    public EditText mUserHashTag2;
    public EditText mUserHashTag3;

    /**
     * Kept so destroy() can dismiss the notice if it is still on screen.
     */
    public AlertDialog mPrefilledTextNoticeDialog;
    /**
     * State of the dialog's do-not-show-again box; reset to false each time the dialog is built
     * and saved when OK is pressed.
     */
    public boolean mIsChecked;

    /**
     * Throws through DeviceUtil when context or intent is null. The URI list must be read before
     * initialize(), which depends on it.
     */
    public HashTagController(final Context context, final Intent intent) {
        DeviceUtil.trace(context, intent);
        if (!CameraManagerUtil.isNotNull(context, intent)) {
            DeviceUtil.shouldNeverReachHereThrow("invalid argument");
        }

        mContext = context;
        mShareIntent = intent;
        mUriList = ShareIntentUtil.getUriList(intent);
        initialize();
    }

    /**
     * Dismisses the notice if it is showing and detaches the switch listener before the references
     * that listener relies on are cleared.
     */
    public void destroy() {
        DeviceUtil.trace();
        if (mPrefilledTextNoticeDialog != null && mPrefilledTextNoticeDialog.isShowing()) {
            mPrefilledTextNoticeDialog.dismiss();
            mPrefilledTextNoticeDialog = null;
        }
        mHashTagsSwitch.setOnCheckedChangeListener(null);
        mContext = null;
        mShareIntent = null;
        mUriList = null;
    }

    /**
     * Disconnects from the camera before handing the Intent to the receiving app, then closes all
     * tracked contexts, including the one hosting this controller.
     */
    public final void doShare() {
        DeviceUtil.trace();
        WifiControlUtil.getInstance().disconnectFromCamera(true);
        mContext.startActivity(mShareIntent);

        // Finalize all the activities, even ShareActivity
        ContextManager.sInstance.finishAllContexts(null);
    }

    /**
     * Only greys the controls out; check states are kept, so the selection returns when the switch
     * is turned back on.
     */
    public final void enableExifHashTags(final boolean isEnabled) {
        DeviceUtil.trace(Boolean.valueOf(isEnabled));
        mDescriptionExif.setEnabled(isEnabled);
        mExifCheckBox1.setEnabled(isEnabled);
        mExifCheckBox2.setEnabled(isEnabled);
        mExifCheckBox3.setEnabled(isEnabled);
    }

    public final void enableUserHashTags(final boolean isEnabled) {
        DeviceUtil.trace(Boolean.valueOf(isEnabled));
        mDescriptionUser.setEnabled(isEnabled);
        mUserCheckBox1.setEnabled(isEnabled);
        mUserCheckBox2.setEnabled(isEnabled);
        mUserCheckBox3.setEnabled(isEnabled);
        mUserHashTag1.setEnabled(isEnabled);
        mUserHashTag2.setEnabled(isEnabled);
        mUserHashTag3.setEnabled(isEnabled);
    }

    /**
     * Joins the label of each checked box in order, each followed by one space. For example, boxes
     * 1 and 3 checked with labels "#A" and "#B" give "#A #B ". The result is "" when no box is
     * checked.
     */
    public final String getSelectedExifHashTags() {
        DeviceUtil.trace();
        String hashTags = "";

        final CheckBox[] boxes = {
            mExifCheckBox1,
            mExifCheckBox2,
            mExifCheckBox3,
        };

        for (final CheckBox checkBox : boxes) {
            if (checkBox.isChecked()) {
                hashTags += checkBox.getText() + " ";
            }
        }

        return hashTags;
    }

    /**
     * Same format as the predefined tags, but takes field i only when box i is checked and the
     * field is not empty. For example, boxes 1 and 2 checked, field 1 "#cat", field 2 empty gives
     * "#cat ".
     */
    public final String getSelectedUserHashTags() {
        DeviceUtil.trace();
        String hashTags = "";

        final CheckBox[] boxes = {
            mUserCheckBox1,
            mUserCheckBox2,
            mUserCheckBox3,
        };

        final EditText[] texts = {
            mUserHashTag1,
            mUserHashTag2,
            mUserHashTag3,
        };

        // Guards the index pairing below, where box i must match field i.
        if (!DeviceUtil.isTrue(boxes.length == texts.length, "boxes.length == texts.length")) {
            return "";
        }

        for (int i = 0; i < boxes.length; i++) {
            // Text made only of spaces passes this check; share() discards tag text that contains
            // nothing but spaces.
            if (boxes[i].isChecked() && !TextUtils.isEmpty(texts[i].getText().toString())) {
                hashTags += texts[i].getText().toString() + " ";
            }
        }

        return hashTags;
    }

    /**
     * Looks up every view through the hosting Activity, so the layout holding these ids must
     * already be set. It then restores the switch, the card enablement, and each box and field
     * from shared preferences.
     */
    private void initialize() {
        DeviceUtil.trace();
        mHashTagsSwitch = (Switch) ((Activity) mContext).findViewById(R.id.hash_tag_checkbox_switch);
        mExifCardLayout = (LinearLayout) ((Activity) mContext).findViewById(R.id.exif_card_layout);
        mDescriptionExif = (TextView) ((Activity) mContext).findViewById(R.id.exif_description_text);
        mExifCheckBox1 = (CheckBox) ((Activity) mContext).findViewById(R.id.exif_hash_tag_1_checkbox);
        mExifCheckBox2 = (CheckBox) ((Activity) mContext).findViewById(R.id.exif_hash_tag_2_checkbox);
        mExifCheckBox3 = (CheckBox) ((Activity) mContext).findViewById(R.id.exif_hash_tag_3_checkbox);

        mUserCardLayout = (LinearLayout) ((Activity) mContext).findViewById(R.id.user_card_layout);
        mDescriptionUser = (TextView) ((Activity) mContext).findViewById(R.id.user_description_text);
        mUserCheckBox1 = (CheckBox) ((Activity) mContext).findViewById(R.id.user_hash_tag_1_checkbox);
        mUserCheckBox2 = (CheckBox) ((Activity) mContext).findViewById(R.id.user_hash_tag_2_checkbox);
        mUserCheckBox3 = (CheckBox) ((Activity) mContext).findViewById(R.id.user_hash_tag_3_checkbox);

        mUserHashTag1 = (EditText) ((Activity) mContext).findViewById(R.id.user_hash_tag_1);
        mUserHashTag2 = (EditText) ((Activity) mContext).findViewById(R.id.user_hash_tag_2);
        mUserHashTag3 = (EditText) ((Activity) mContext).findViewById(R.id.user_hash_tag_3);

        // The saved state is applied before the listener is attached, so restoring does not fire
        // it; the two enable calls below apply the restored state instead.
        mHashTagsSwitch.setChecked(SharedPreferenceReaderWriter.getInstance(mContext).getBoolean(EnumSharedPreference.Hash_Tag_Enabled, false));
        mHashTagsSwitch.setOnCheckedChangeListener(mSwitchListener);
        enableExifHashTags(mHashTagsSwitch.isChecked());
        enableUserHashTags(mHashTagsSwitch.isChecked());

        // Application predefined
        {
            DeviceUtil.trace();
            String exifHashTags1 = null;
            String exifHashTags2 = null;
            String modelHashTag = null;

            DeviceUtil.trace(mUriList);
            // Throws when the Intent carried no items, which also keeps the get(0) calls below in
            // range.
            if (CameraManagerUtil.isNullOrEmpty(mUriList)) {
                DeviceUtil.shouldNeverReachHereThrow("uriList is null");
            }

            //there is only one Uri and the Uri is neither video nor RAW (JPEG only), get Camera model name
            if (mUriList.size() == 1 && !ContentUriUtil.isVideo(mUriList.get(0)) && !ContentUriUtil.isRaw(mUriList.get(0)) && ContentUriUtil.isSonyContents(mUriList)) {
                final String targetPath = ContentUriUtil.getPath(App.mInstance, mUriList.get(0));
                if (TextUtils.isEmpty(targetPath)) {
                    DeviceUtil.shouldNeverReachHere("invalid path");
                } else {
                    final ExifInformation exifInformation = new ExifInformation(targetPath, 0);
                    final String modelName = exifInformation.mModel;
                    DeviceUtil.trace(modelName);
                    // Order matters: narrower prefixes are tested first. A name starting "DSC-RX"
                    // gets the RX tag rather than the broader "DSC" one, and "ILCE-QX" gets the
                    // lens-style tag before the "ILCE" branch. An unmatched model leaves
                    // modelHashTag null.
                    if (!TextUtils.isEmpty(modelName)) {
                        if (modelName.startsWith("DSC-QX") || modelName.startsWith("ILCE-QX")) {
                            modelHashTag = "#LensStyleCamera";
                        } else if (modelName.startsWith("HDR-AS") || modelName.startsWith("HDR-AZ") || modelName.startsWith("FDR-X")) {
                            modelHashTag = "#SonyActionCam";
                        } else if (modelName.startsWith("DSC-RX")) {
                            modelHashTag = "#SonyRX";
                        } else if (modelName.startsWith("DSC")) {
                            modelHashTag = "#CyberShot";
                        } else if (modelName.startsWith("ILCA") || modelName.startsWith("ILCE") || modelName.startsWith("NEX")) {
                            modelHashTag = "#SonyAlpha";
                        }
                    }
                }
            }

            // The two general tags apply to any number of items, provided they pass the vendor
            // check.
            if (!CameraManagerUtil.isNullOrEmpty(mUriList) && ContentUriUtil.isSonyContents(mUriList)) {
                exifHashTags1 = "#Sony";
                exifHashTags2 = "#SonyCamera";
            }

            // Check states are restored for all three boxes, even when a box is hidden below.
            updateCheckState(mExifCheckBox1, EnumSharedPreference.General_Hash_Tag_1_Checked);
            updateCheckState(mExifCheckBox2, EnumSharedPreference.General_Hash_Tag_2_Checked);
            updateCheckState(mExifCheckBox3, EnumSharedPreference.Category_Hash_Tag_1_Checked);

            // A null tag hides its box; otherwise the tag becomes the box label, which
            // getSelectedExifHashTags later reads back.
            updateCheckBoxVisibility(mExifCheckBox1, exifHashTags1);
            updateCheckBoxVisibility(mExifCheckBox2, exifHashTags2);
            updateCheckBoxVisibility(mExifCheckBox3, modelHashTag);

            // With no tag to show, the whole predefined card is hidden.
            if (exifHashTags1 == null && exifHashTags2 == null && modelHashTag == null) {
                mDescriptionExif.setVisibility(View.GONE);
                mExifCardLayout.setVisibility(View.GONE);
            } else {
                mExifCardLayout.setVisibility(View.VISIBLE);
                mExifCardLayout.invalidate();
            }
        }

        // User defined
        {
            DeviceUtil.trace();
            updateCheckState(mUserCheckBox1, EnumSharedPreference.User_Hash_Tag_1_Checked);
            updateCheckState(mUserCheckBox2, EnumSharedPreference.User_Hash_Tag_2_Checked);
            updateCheckState(mUserCheckBox3, EnumSharedPreference.User_Hash_Tag_3_Checked);

            // A missing preference yields null, which setText shows as an empty field.
            final String userHashTag1 = SharedPreferenceReaderWriter.getInstance(mContext).getString(EnumSharedPreference.User_Hash_Tag_1, null);
            final String userHashTag2 = SharedPreferenceReaderWriter.getInstance(mContext).getString(EnumSharedPreference.User_Hash_Tag_2, null);
            final String userHashTag3 = SharedPreferenceReaderWriter.getInstance(mContext).getString(EnumSharedPreference.User_Hash_Tag_3, null);
            mUserHashTag1.setText(userHashTag1);
            mUserHashTag2.setText(userHashTag2);
            mUserHashTag3.setText(userHashTag3);
            mUserCardLayout.invalidate();
        }
    }

    /**
     * Hides the box when text is null or empty; otherwise shows it with text as its label.
     */
    public final void updateCheckBoxVisibility(final CheckBox checkBox, final String text) {
        if (TextUtils.isEmpty(text)) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(text);
        }
    }

    /**
     * Defaults to unchecked when the key was never saved.
     */
    public final void updateCheckState(final CheckBox checkBox, final EnumSharedPreference key) {
        checkBox.setChecked(SharedPreferenceReaderWriter.getInstance(mContext).getBoolean(key, false));
    }

    /**
     * Attached only to the hashtag switch; any other view id throws through DeviceUtil.
     */
    public final CompoundButton.OnCheckedChangeListener mSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            switch (buttonView.getId()) {
            case R.id.hash_tag_checkbox_switch:
                enableExifHashTags(isChecked);
                enableUserHashTags(isChecked);
                break;
            default:
                DeviceUtil.shouldNeverReachHereThrow("not implemented");
                break;
            }
        }
    };

    /**
     * True only when the switch is on and at least one user or predefined tag would be sent.
     */
    public final boolean isHashtagsIncluded() {
        // Check one of now displayed hashtags is included
        if (!mHashTagsSwitch.isChecked()) {
            return false;
        }
        return !(TextUtils.isEmpty(getSelectedUserHashTags()) && TextUtils.isEmpty(getSelectedExifHashTags()));
    }

    /**
     * Saves the current switch, box and field state so the next share screen starts from it. It
     * then builds the tag text, counts the share, and launches the Intent, showing the notice
     * first when needed.
     */
    public void share() {
        DeviceUtil.trace();

        // put Enabled/Disabled.
        SharedPreferenceReaderWriter.getInstance(mContext).putBoolean(EnumSharedPreference.Hash_Tag_Enabled, mHashTagsSwitch.isChecked());

        // put then if hash tags are checked.
        {
            DeviceUtil.trace();
            SharedPreferenceReaderWriter.getInstance(mContext).putBoolean(EnumSharedPreference.General_Hash_Tag_1_Checked, mExifCheckBox1.isChecked());
            SharedPreferenceReaderWriter.getInstance(mContext).putBoolean(EnumSharedPreference.General_Hash_Tag_2_Checked, mExifCheckBox2.isChecked());
            SharedPreferenceReaderWriter.getInstance(mContext).putBoolean(EnumSharedPreference.Category_Hash_Tag_1_Checked, mExifCheckBox3.isChecked());

            DeviceUtil.trace();
            // User texts are saved even when empty or unchecked, so typed tags carry over to the
            // next share.
            SharedPreferenceReaderWriter.getInstance(mContext).putString(EnumSharedPreference.User_Hash_Tag_1, mUserHashTag1.getText().toString());
            SharedPreferenceReaderWriter.getInstance(mContext).putString(EnumSharedPreference.User_Hash_Tag_2, mUserHashTag2.getText().toString());
            SharedPreferenceReaderWriter.getInstance(mContext).putString(EnumSharedPreference.User_Hash_Tag_3, mUserHashTag3.getText().toString());
            SharedPreferenceReaderWriter.getInstance(mContext).putBoolean(EnumSharedPreference.User_Hash_Tag_1_Checked, mUserCheckBox1.isChecked());
            SharedPreferenceReaderWriter.getInstance(mContext).putBoolean(EnumSharedPreference.User_Hash_Tag_2_Checked, mUserCheckBox2.isChecked());
            SharedPreferenceReaderWriter.getInstance(mContext).putBoolean(EnumSharedPreference.User_Hash_Tag_3_Checked, mUserCheckBox3.isChecked());
        }

        DeviceUtil.trace();
        // Hash tag.
        if (mHashTagsSwitch.isChecked()) {
            String hashtags = "";
            hashtags += getSelectedUserHashTags();
            hashtags += getSelectedExifHashTags();
            if (!TextUtils.isEmpty(hashtags) && !hashtags.replace(" ", "").equals("")) {
                mShareIntent.putExtra(Intent.EXTRA_TEXT, hashtags + "#ImagingEdgeMobile");
            }
        }

        // GA
        if (isHashtagsIncluded()) {
            if (CameraManagerUtil.isSingleMode()) {
                DeviceUtil.trace();
                Tracker.getInstance().count(EnumVariable.DevUseFrequencyOfShare);
                Tracker.getInstance().count(EnumVariable.DevUseFrequencyOfShareWithHashtags);
            }
        } else {
            if (CameraManagerUtil.isSingleMode()) {
                DeviceUtil.trace();
                Tracker.getInstance().count(EnumVariable.DevUseFrequencyOfShare);
            }
        }

        // With tags, the notice is shown first unless do-not-show-again was saved earlier; without
        // tags the Intent starts at once. If the Activity is already finishing, nothing is
        // launched.
        if (isHashtagsIncluded()) {
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                final boolean isNeverShowThisDialog = SharedPreferenceReaderWriter.getInstance(mContext)
                        .getBoolean(EnumSharedPreference.DoNotShowAgain_FacebookRefusePrefilledText, false);
                if (isNeverShowThisDialog) {
                    doShare();
                } else {
                    mIsChecked = false;
                    // The OK handler saves the checkbox state before sharing, so a later share
                    // skips the notice when the box was ticked.
                    mPrefilledTextNoticeDialog = new CommonCheckBoxDialog(
                            mContext,
                            null,
                            mContext.getResources().getString(R.string.STRID_share_prefilled_text_notice),
                            mContext.getResources().getString(R.string.do_not_show_again),
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(final CompoundButton compoundButton,
                                                             final boolean newValue) {
                                    mIsChecked = newValue;
                                }
                            },
                            Boolean.valueOf(mIsChecked),
                            mContext.getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    SharedPreferenceReaderWriter.getInstance(mContext).putBoolean(EnumSharedPreference.DoNotShowAgain_FacebookRefusePrefilledText, mIsChecked);
                                    doShare();
                                }
                            }
                    );
                    mPrefilledTextNoticeDialog.show();
                }
            }
        } else {
            doShare();
        }

    }
}
