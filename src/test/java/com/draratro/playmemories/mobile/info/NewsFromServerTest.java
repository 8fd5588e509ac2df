package com.draratro.playmemories.mobile.info;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.WebStandInRule;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.info.news.NewsManager;
import com.draratro.playmemories.mobile.info.newsview.detail.NewsDetailActivity;
import com.draratro.playmemories.mobile.info.newsview.list.NewsListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The news screen fetches the news server's two items, lists the newer first, and opening one marks it read. */
@RunWith(AppSandboxRunner.class)
public class NewsFromServerTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Before
    public void twoNews() {
        mWeb.web.news.add(new String[] {"n1", "Firmware update", "A new firmware is out."});
        mWeb.web.news.add(new String[] {"n2", "Autumn photo contest", "Send your best shots."});
    }

    @Test
    public void twoNewsAreListedAndOneOpens() throws Exception {
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.news_list);
        // Up to 100 rounds of a 50 ms sleep and a main-looper idle, about 5 seconds, for the fetch
        // result to reach the adapter.
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, NewsManager.getInstance().mOpenedNewsIds.getUnreadInfoCount());

        // No row view is passed. Only the position picks the item.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("n2", intent.getStringExtra("GUID"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("Autumn photo contest", ((TextView) detail.findViewById(R.id.info_detail_title)).getText().toString());
        // The count drops while the detail activity is being created, without any further action.
        assertEquals(1, NewsManager.getInstance().mOpenedNewsIds.getUnreadInfoCount());
    }
}
