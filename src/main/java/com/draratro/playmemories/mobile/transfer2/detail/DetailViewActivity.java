/*
 * Full-screen activity that keeps the screen on and hands its views, menu, rotation handling and
 * copy-error handling to a DetailViewController. The controller is created in onCreate and
 * released in onDestroy. A back press returns the controller's current position as the activity
 * result code, while the home item just finishes. Copy errors arriving through DeviceEventListener
 * are passed on only while the activity is not finishing and the controller exists.
 */
package com.draratro.playmemories.mobile.transfer2.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.CopyError;
import com.draratro.playmemories.mobile.common.DeviceEventListener;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AppLog;

public class DetailViewActivity extends CommonActivity implements DeviceEventListener
{
    /**
     * Null before onCreate and after onDestroy; callbacks check it before use.
     */
    private DetailViewController viewController;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        AppLog.info("DetailViewActivity#onCreate");
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_detail_view);
        // The keep-screen-on and full-screen flags set here are cleared again in onDestroy.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // ステータスバーを隠す

        AppLog.info("DetailViewActivity#createView");
        // The null check keeps a single controller for each activity instance.
        if (this.viewController == null)
        {
            this.viewController = new DetailViewController(this);
            this.viewController.initialize();
        }
    }

    @Override
    protected void onStart()
    {
        AppLog.info("DetailViewActivity#onStart");
        super.onStart();
    }

    @Override
    protected void onResume()
    {
        AppLog.info("DetailViewActivity#onResume");
        super.onResume();
    }

    @Override
    protected void onNewIntent(final Intent intent)
    {
        AppLog.info("DetailViewActivity#onNewIntent");
        // The new intent itself is not passed on; DeviceUtil receives only the activity, before
        // super runs.
        DeviceUtil.handleNewIntent(this);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause()
    {
        AppLog.info("DetailViewActivity#onPause");
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        AppLog.info("DetailViewActivity#onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        AppLog.info("DetailViewActivity#onDestroy");

        // The window flags are cleared first, then the controller is released and nulled, so later
        // menu or event callbacks find no controller.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppLog.info("DetailViewActivity#releaseView");
        if (this.viewController != null)
        {
            this.viewController.release();
            this.viewController = null;
        }

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        AppLog.info("DetailViewActivity#onConfigurationChanged");
        super.onConfigurationChanged(newConfig);

        if (this.viewController != null)
        {
            this.viewController.onConfigurationChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // Returning false with no controller means no options menu is shown.
        boolean ret = false;
        if (this.viewController == null)
        {
        }
        else
        {
            AppLog.info("DetailViewActivity#onCreateOptionsMenu");
            ret = this.viewController.createOptionsMenu(menu);
        }
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        AppLog.info("DetailViewActivity#onOptionsItemSelected");
        final boolean res;
        // android.R.id.home is the action bar's up button; it closes the screen without setting a
        // result.
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
            res = true;
        }
        else
        {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public void onBackPressed()
    {
        AppLog.info("DetailViewActivity#onBackPressed");
        // The page position becomes the result code, so the caller reads it from resultCode; for
        // example, leaving on page 3 returns 3.
        this.setResult(this.viewController.getCurrentPosition());
        this.finish();
    }

    @Override
    public final void onEvent(final CopyError error)
    {
        if (this.isFinishing() || this.viewController == null)
        {
            // 画面がすでに閉じられていたら何もしない
            return;
        }
        this.viewController.onCopyError(error);
    }
}
