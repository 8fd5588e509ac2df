package com.draratro.playmemories.mobile.sdcard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.v7.contentviewer.grid.ContentViewerGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Saving destination: the storage the pictures are saved to goes away while the local viewer
 * is open, and the viewer shows the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageRemovedTest {
    @Test
    public void removingTheStorageUnderTheViewerShowsTheMessage() {
        ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
        SavingDestinationSettingUtil.setSavingDestination(EnumSavingDestination.MediaCollectionExternal);
        final ContentViewerGridActivity viewer = Robolectric.buildActivity(ContentViewerGridActivity.class).setup().get();

        // Robolectric registers the manifest receiver without its filter's file scheme, so the
        // system's broadcast goes here without its file URI to reach it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED));
        shadowOf(Looper.getMainLooper()).idle();

        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("a message is shown", dialog);
        assertTrue(dialog.isShowing());
        final TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(EnumMessageId.InvaliedStorageAccessFramework.getMessage()));
    }
}
