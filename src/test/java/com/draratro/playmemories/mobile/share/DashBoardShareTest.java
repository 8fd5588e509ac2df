package com.draratro.playmemories.mobile.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J12, share: a picture handed to the dashboard for the app the user chose goes to that app with
 * the user's own hashtag in front of the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class DashBoardShareTest {
    @Test
    public void theChosenAppGetsThePictureWithTheUsersHashtag() {
        SharedPreferenceReaderWriter.getInstance(RuntimeEnvironment.getApplication())
                .putBoolean(EnumSharedPreference.DoNotShowAgain_FacebookRefusePrefilledText, true);
        final Uri picture = Uri.parse("content://media/external/images/media/1");
        final Intent chosen = new Intent(Intent.ACTION_SEND).setType("image/jpeg").setPackage("com.example.chosen")
                .putExtra(Intent.EXTRA_STREAM, picture);
        final Intent dashboard = new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class);
        DashBoardUtil.setShareIntent(dashboard, chosen);

        final DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, dashboard).setup().get();
        ((Switch) activity.findViewById(R.id.hash_tag_checkbox_switch)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.user_hash_tag_1_checkbox)).setChecked(true);
        ((EditText) activity.findViewById(R.id.user_hash_tag_1)).setText("#trip");
        shadowOf(activity).clickMenuItem(R.id.share_menu_item);

        final Intent shared = shadowOf(activity).getNextStartedActivity();
        assertNotNull(shared);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.example.chosen", shared.getPackage());
        assertEquals(picture, shared.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("#trip "));
    }
}
