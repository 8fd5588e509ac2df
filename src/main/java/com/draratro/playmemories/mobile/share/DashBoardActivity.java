/*
 * Shows the items of a share intent and lets the user share them. The layout and both controllers
 * are rebuilt on every onResume and torn down on every onPause through destroy, so they exist only
 * while the activity is resumed. Each controller is built from the share intent that DashBoardUtil
 * extracts from the activity's intent. The share menu item hands off to the HashTagController.
 */
package com.draratro.playmemories.mobile.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;
import com.draratro.playmemories.mobile.nfc.NfcUtil;

import java.util.ArrayList;

public class DashBoardActivity extends CommonActivity
{
    public HashTagController mHashTagController;
    public ThumbnailController mThumbnailController;
    
    /**
     * Each controller is destroyed and then nulled, so a second call, such as the one from
     * onResume right after onPause, does nothing.
     */
    public final void destroy() {
        DeviceUtil.trace(new Object[0]);
        if (this.mHashTagController != null) {
            this.mHashTagController.destroy();
            this.mHashTagController = null;
        }
        if (this.mThumbnailController != null) {
            this.mThumbnailController.destroy();
            this.mThumbnailController = null;
        }
    }
    
    public void onCreate(final Bundle bundle) {
        DeviceUtil.trace(new Object[] { bundle });
        super.onCreate(bundle);
        this.setContentView(R.layout.dash_board_activity_layout);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ArrayList<Uri> uriList = ShareIntentUtil.getUriList(DashBoardUtil.getShareIntent(this.getIntent()));
        // The title shows the selected count only for a non-empty list; otherwise the default
        // title stays.
        if (uriList != null && !uriList.isEmpty()) {
            this.getSupportActionBar().setTitle(this.getString(R.string.STRID_selected_count, uriList.size()));
        }
    }
    
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return super.onCreateOptionsMenu(menu);
    }
    
    public void onNewIntent(final Intent intent) {
        DeviceUtil.trace(new Object[] { intent });
        super.onNewIntent(intent);
        // Only shows an NFC toast that depends on multi mode; the activity's intent is left as it
        // was, so onResume keeps using the launching intent.
        NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
    }
    
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        DeviceUtil.trace(new Object[] { menuItem });
        final int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            this.finish();
            return true;
        }
        if (itemId != R.id.share_menu_item) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Relies on mHashTagController created in onResume; destroy in onPause sets it back to
        // null.
        this.mHashTagController.share();
        return true;
    }
    
    public void onPause() {
        DeviceUtil.trace(new Object[0]);
        super.onPause();
        this.destroy();
    }
    
    public void onResume() {
        DeviceUtil.trace(new Object[0]);
        super.onResume();
        DeviceUtil.trace(new Object[0]);
        // Old controllers are cleared before the layout is set again, so each resume starts with a
        // new layout and a single new pair of controllers.
        this.destroy();
        this.setContentView(R.layout.dash_board_activity_layout);
        this.mHashTagController = new HashTagController(this, DashBoardUtil.getShareIntent(this.getIntent()));
        this.mThumbnailController = new ThumbnailController(this, DashBoardUtil.getShareIntent(this.getIntent()));
    }
}
