/*
 * Hosts the news list: sets up the toolbar with an up arrow and a title, and hands the list to
 * NewsListController. The delete menu item switches the controller into its delete mode.
 */
package com.draratro.playmemories.mobile.info.newsview.list;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;

/**
 * The news screen, run by NewsListController; its delete item opens the delete mode.
 */
public class NewsListActivity extends CommonActivity {
    public NewsListController mController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.news_list_title);
        }
        // Created after setContentView because its constructor looks up R.id.news_list and starts
        // a news download.
        mController = new NewsListController(this);
    }

    @Override
    public void onResume() {
        // On first open this runs right after the constructor has done the same, so the list is
        // built twice.
        super.onResume();
        // An item opened or deleted in the detail screen shows here on return.
        mController.showRetainNewsData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.news_list_delete, 0, R.string.STRID_AMC_STR_05128).setIcon(R.drawable.ic_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.news_list_delete) {
            // mActionMode is set when the controller first builds the list in its constructor, so
            // it exists here.
            mController.mActionMode.start();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
