/*
 * Runs the path from the device list's viewer card into the phone's gallery and out to a share
 * target. A JPEG is inserted into the media store, and one app is registered to take image/jpeg
 * ACTION_SEND intents. The test opens the grid and waits for the thumbnail to be drawn, then opens
 * the detail and waits for its page to be drawn. Share is pressed, an app is picked, a hashtag is
 * added in the dashboard, and the notice is confirmed. Each screen is built from the intent the
 * previous one started, so every hand-off is checked by class name. The last intent must reach the
 * registered app with the picture's URI and text that starts with the hashtag.
 */
package com.draratro.playmemories.mobile.share;

import static com.draratro.playmemories.mobile.devicelist.CameraBesidePhone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.draratro.playmemories.mobile.PhoneMediaStore;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.v7.contentviewer.grid.ContentViewerGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;

/**
 * The device list's viewer card opens the phone's pictures, drawn in the grid and the detail; a picture's
 * share goes through the dashboard, which hands the picture and the user's hashtags to the app the
 * user chose.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerShareTest {
    @Test
    public void aPictureOfThePhoneSharesThroughTheDashboardToTheChosenApp() throws Exception {
        // PhoneMediaStore.install runs first so the insert below and the grid's query go through
        // the same store.
        PhoneMediaStore.install();
        // The grid can only list media the app may read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        final Uri picture = putPictureOnThePhone();
        // A share target the package manager resolves for JPEG sends, so the app dialog has an
        // entry.
        final ResolveInfo chosen = new ResolveInfo();
        chosen.activityInfo = new ActivityInfo();
        chosen.activityInfo.packageName = "com.example.chosen";
        chosen.activityInfo.name = "com.example.chosen.ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/jpeg"), chosen);

        final WiFiActivity devices = Robolectric.buildActivity(WiFiActivity.class).setup().get();
        devices.findViewById(R.id.card_for_qv_layout).performClick();
        final Intent viewer = shadowOf(devices).getNextStartedActivity();
        assertEquals(ContentViewerGridActivity.class.getName(), viewer.getComponent().getClassName());
        final ContentViewerGridActivity grid = Robolectric.buildActivity(ContentViewerGridActivity.class, viewer).setup().get();
        final GridView pictures = grid.findViewById(R.id.content_viewer_grid);
        // The grid loads in the background, so the test waits until exactly the one picture is
        // counted.
        waitFor("the phone's picture is in the grid", () -> pictures.getAdapter().getCount() == 1);
        final ImageView thumbnail = pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.thumbnail);
        // The thumbnail shows the app's recycling drawable only once decoding is done.
        waitFor("the grid draws the picture", () -> thumbnail.getDrawable() instanceof RecyclingBitmapDrawable);

        pictures.performItemClick(null, 0, 0);
        final Intent opened = shadowOf(grid).getNextStartedActivity();
        assertEquals(ContentViewerDetailActivity.class.getName(), opened.getComponent().getClassName());
        final ContentViewerDetailActivity detail = Robolectric.buildActivity(ContentViewerDetailActivity.class, opened).setup().get();
        // The pager may not have built its first page yet, so the check guards against a null
        // page.
        waitFor("the detail draws the picture", () -> {
            final View page = ((ViewPager) detail.findViewById(R.id.detail_pager)).getChildAt(0);
            return page != null && ((ImageView) page.findViewById(R.id.detail_image)).getDrawable() instanceof RecyclingBitmapDrawable;
        });
        // The toolbar's menu, with its share button.
        detail.onCreateOptionsMenu(new RoboMenu(detail));
        shadowOf(detail).clickMenuItem(R.id.share_menu_item);
        final AlertDialog apps = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks row 0 of the app dialog; the package assertion below expects that row to be the
        // app registered above.
        apps.getListView().performItemClick(null, 0, 0);

        // The app choice leads to the dashboard, not straight to the chosen app.
        final Intent dashboardIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), dashboardIntent.getComponent().getClassName());
        final DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, dashboardIntent).setup().get();
        ((Switch) dashboard.findViewById(R.id.hash_tag_checkbox_switch)).setChecked(true);
        ((CheckBox) dashboard.findViewById(R.id.user_hash_tag_1_checkbox)).setChecked(true);
        ((EditText) dashboard.findViewById(R.id.user_hash_tag_1)).setText("#trip");
        // The dashboard's share asks first, in a dialog, before sending.
        shadowOf(dashboard).clickMenuItem(R.id.share_menu_item);
        // The notice that some apps drop prefilled text: OK shares.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Lets the send that follows the confirmation run on the main looper.
        ShadowLooper.idleMainLooper();
        final Intent shared = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.example.chosen", shared.getPackage());
        assertEquals(picture, shared.getParcelableExtra(Intent.EXTRA_STREAM));
        // The text must begin with the typed hashtag and a space; the text itself is the failure
        // message.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("#trip "));
    }

    /** A JPEG in the saving destination, as a copy from a camera leaves it: a media-store entry and its file. */
    public static Uri putPictureOnThePhone() throws Exception {
        // Root of external storage with a trailing slash, cut off the destination below to give a
        // relative path.
        final String root = Environment.getExternalStorageDirectory().getPath() + "/";
        final String folder = SavingDestinationSettingUtil.getSavingDestinationPath();
        final ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "DSC00001.JPG");
        // Adds the trailing slash if it is missing and strips the root: a folder of root plus
        // Pictures/App becomes Pictures/App/.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, (folder.endsWith("/") ? folder : folder + "/").substring(root.length()));
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // The insert creates the entry first; the image bytes are written to it afterwards.
        final Uri entry = RuntimeEnvironment.getApplication().getContentResolver().insert(
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        // A small solid-colour 64 by 48 bitmap is enough to decode into a thumbnail.
        final Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        // try-with-resources closes the stream, so the file is complete before the URI is
        // returned.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(entry)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return entry;
    }
}
