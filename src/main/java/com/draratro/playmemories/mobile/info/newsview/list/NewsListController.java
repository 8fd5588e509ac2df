/*
 * Builds the news list screen from NewsManager's stored data and refreshes it when a manual
 * download finishes. showRetainNewsData takes a snapshot of the delivery dates and the opened
 * guids, sorts the dates newest first and installs a new adapter over that snapshot. The list
 * view, its click listener and the action mode are created only on the first call. Row clicks
 * index mDeliveredDates, the same list the adapter shows.
 */
package com.draratro.playmemories.mobile.info.newsview.list;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.news.NewsManager;
import com.draratro.playmemories.mobile.info.newsview.EnumNewsActionMode;
import com.draratro.playmemories.mobile.info.newsview.detail.NewsDetailActivity;
import com.draratro.playmemories.mobile.info.server.NewsServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * The news list: the stored news, newest first, unread ones in bold. A tap opens the item, unless
 * the delete mode is open, where it checks the row. Opening the screen fetches the news again.
 */
public final class NewsListController implements NewsListActionModeController.INewsListActionModeListener, NewsServer.INewsServerListener {
    public final NewsListActivity mActivity;
    public final NewsManager mNewsManager = NewsManager.getInstance();
    /** One entry per shown row: the item's guid and its delivery date. */
    public ArrayList<Map.Entry<String, GregorianCalendar>> mDeliveredDates;
    /**
     * Null until showRetainNewsData first runs; later calls reuse it and only swap the adapter.
     */
    public ListView mListView;
    public NewsListActionMode mActionMode;

    public NewsListController(NewsListActivity activity) {
        mActivity = activity;
        // The stored news shows at once; the download then reports back through
        // onDownloadSucceeded, which rebuilds the list.
        showRetainNewsData();
        NewsServer.Holder.sInstance.download(this, EnumInfoFetchMode.Manual, EnumInfoFetchScreen.NewsListActivity);
    }

    /** Shows the stored news again; after a deletion mListView is null and the list is rebuilt. */
    public final void showRetainNewsData() {
        final ArrayList<String> opened;
        // Both the dates and the opened guids are copied under the manager's lock, and everything
        // after that works on the copies.
        synchronized (mNewsManager) {
            mDeliveredDates = new ArrayList<>(mNewsManager.mNewsLists.getDeliveredDate().entrySet());
            opened = mNewsManager.mOpenedNewsIds.get();
        }
        // Sorts by date, newest first: b is compared to a, so an item delivered on the 5th comes
        // before one from the 3rd.
        Collections.sort(mDeliveredDates, (a, b) -> b.getValue().compareTo(a.getValue()));
        if (mListView == null) {
            mListView = (ListView) mActivity.findViewById(R.id.news_list);
            // Multiple choice lets the delete mode check several rows.
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            mActionMode = new NewsListActionMode(mActivity, mListView, this);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In delete mode the action mode takes the tap and no detail screen opens.
                    if (mActionMode.clickItemOnActionMode()) {
                        return;
                    }
                    // Outside delete mode a tap would still check the row in this choice mode, so
                    // the check is cleared before the item opens.
                    mListView.setItemChecked(position, false);
                    Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                    // The listener reads the field at tap time, so the position matches the latest
                    // sorted list the adapter shows.
                    intent.putExtra("GUID", mDeliveredDates.get(position).getKey());
                    mActivity.startActivity(intent);
                }
            });
        }
        mActivity.findViewById(R.id.news_list_empty).setVisibility(mDeliveredDates.isEmpty() ? View.VISIBLE : View.GONE);
        mListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mDeliveredDates.size();
            }

            @Override
            public Object getItem(int position) {
                return mDeliveredDates.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : mActivity.getLayoutInflater().inflate(R.layout.news_list_row, parent, false);
                Map.Entry<String, GregorianCalendar> entry = mDeliveredDates.get(position);
                InfoData news = mNewsManager.getNews(entry.getKey());
                TextView title = (TextView) row.findViewById(R.id.news_list_row_title);
                title.setText(news == null ? "" : news.getTitle());
                // Guids not in the opened snapshot are unread and show in bold.
                title.setTypeface(null, opened.contains(entry.getKey()) ? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD);
                ((TextView) row.findViewById(R.id.news_list_row_date)).setText(DateFormat.getDateFormat(mActivity).format(entry.getValue().getTime()));
                return row;
            }
        });
    }

    @Override
    public void onCreateActionMode(EnumNewsActionMode enumNewsActionMode) {
    }

    @Override
    public void onDestroyActionMode(EnumNewsActionMode enumNewsActionMode, boolean cancel) {
    }

    @Override
    public void onDownloadSucceeded(EnumInfoFetchMode mode) {
        // A download can finish after the screen is gone; in that case the list is not touched.
        if (!mActivity.isDestroyed()) {
            showRetainNewsData();
        }
    }

    @Override
    public void onDownloadFailed(EnumInfoFetchMode mode) {
    }
}
