/*
 * Supplies a ViewPager with image pages. Each page is a FrameLayout inflated from
 * detail_view_image and paired with a PageView, stored in pageViews under that layout. When the
 * pager settles on a page, setPrimaryItem stops the flip runner and releases the old page. It also
 * records the position in a counter shared with every PageView, starts the new page's load and
 * dispatches PageFlipped with position and count. destroyItem cancels an unfinished VGA download
 * and frees the page. itemCount and displayedContent are set from outside, and each new page takes
 * displayedContent as it is at instantiation.
 */
package com.draratro.playmemories.mobile.transfer2.detail;

import android.graphics.Point;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.PageFlipInfo;
import com.draratro.playmemories.mobile.common.UiThread;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.transfer2.TransferEvent;
import com.draratro.playmemories.mobile.transfer2.event.EventDispatcher;
import com.draratro.playmemories.mobile.transfer2.operation.TransferOperation;
import com.draratro.playmemories.mobile.webapi.content.image.DisplayedContent;
import com.draratro.playmemories.mobile.webapi.content.image.ImageSize;
import com.draratro.playmemories.mobile.webapi.content.image.WebApiClient;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DetailViewAdapter extends PagerAdapter {
    /**
     * Stays -1 until the first page becomes primary; the same AtomicInteger is handed to every
     * PageView.
     */
    private final AtomicInteger currentPosition = new AtomicInteger(-1);
    /**
     * Flag owned by the caller; while it is true, setPrimaryItem does nothing.
     */
    private final AtomicBoolean isSuspended;
    private final AppCompatActivity activity;
    private final LayoutInflater inflater;
    /**
     * Keyed by the FrameLayout returned from instantiateItem, which ViewPager passes back as the
     * object in later calls.
     */
    private final ConcurrentHashMap pageViews = new ConcurrentHashMap<FrameLayout, PageView>();

    private final TransferOperation transferOperation;
    private final uk.co.senab.photoview.g photoViewAttacher;
    private final WebApiClient webApiClient = WebApiClient.getInstance();
    /**
     * The page that is currently primary; null until the first one is chosen.
     */
    private PageView currentPageView;
    /**
     * One LayoutParams instance shared by every page.
     */
    private RelativeLayout.LayoutParams imageLayoutParams;

    int itemCount;
    DisplayedContent displayedContent;
    final PageFlipRunner pageFlipRunner;

    public DetailViewAdapter(final AppCompatActivity activity, final uk.co.senab.photoview.g photoViewAttacher, final AtomicBoolean isSuspended, final TransferOperation transferOperation, final ActivityCallback activityCallback) {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        this.photoViewAttacher = photoViewAttacher;
        this.isSuspended = isSuspended;
        this.transferOperation = transferOperation;
        this.pageFlipRunner = new PageFlipRunner(activityCallback);

        final Point screenSize = UiThread.getScreenSize();
        final int smallerLength = Math.min(screenSize.x, screenSize.y);
        // A square 20% of the shorter screen side, for example 1080x1920 gives 216 px.
        final int imageLength = (int) (smallerLength * 0.2);

        // PhotoViewで表示用レイアウトパラメータ作成.
        this.imageLayoutParams = new RelativeLayout.LayoutParams(imageLength, imageLength);
        this.imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        AppLog.trace(new Object[] { "position:" + position });

        // 表示用レイアウトの読み込み.
        final FrameLayout vgFrameLayout = (FrameLayout) this.inflater.inflate(R.layout.detail_view_image, container, false);
        // The page is added to the container before it is returned, as PagerAdapter requires.
        container.addView(vgFrameLayout);

        this.pageViews.put(vgFrameLayout, new PageView(this.activity, this.displayedContent, position,
                this.webApiClient, vgFrameLayout, this.transferOperation, this.photoViewAttacher, this.imageLayoutParams,
                this.currentPosition, this.pageFlipRunner));
        return vgFrameLayout;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        AppLog.trace(new Object[] { "position:" + position });

        // Looks the page up by the layout object; an entry must exist from instantiateItem.
        final PageView view = (PageView) this.pageViews.get(object);
        view.isDestroyed = true;
        view.photoView.setOnViewTapListener(null);
        // Only an unfinished load is cancelled; pages already loaded skip this.
        if (view.contentDownloader != null && !view.isLoaded) {
            view.contentDownloader.cancel(ImageSize.Vga);
        }

        view.release();
        this.pageViews.remove(object);
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // Reads the externally set field; it stays 0 until assigned.
        return itemCount;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view.equals(object);
    }

    /**
     * ViewPager calls this repeatedly. The checks below make the switch run only when the primary
     * page actually changes.
     */
    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        // 中断中は処理しない
        if (this.isSuspended.get()) {
            return;
        }

        // 対象のViewがない場合は処理しない
        if (object == null) {
            return;
        }

        // 対象のViewが現在のViewと同じ場合は処理しない
        final boolean isFlipAllowed = this.currentPageView == null ? true : !this.currentPageView.equals(this.pageViews.get(object)) ? true : false;
        if (!isFlipAllowed) {
            return;
        }

        AppLog.trace(position);

        // 移動先のポジションを保持.
        this.currentPosition.set(position);

        // ページ送りのハンドラーを解除.
        this.pageFlipRunner.release();

        // 現在のページのリソースを解放.
        if (this.currentPageView != null) {
            this.currentPageView.release();
        }

        // 新しいページを保持.
        this.currentPageView = (PageView) this.pageViews.get(object);

        // Progress画像を表示し、画像ロードを実行する.
        final PageView view = this.currentPageView;
        if (!view.isLoaded) {
            view.progressView.setVisibility(View.VISIBLE);
        }
        // The load is started each time a page becomes primary, whether or not it has loaded; the
        // progress view is shown only for unloaded pages.
        view.loader.load(view.activity, view.displayedContent, view.transferOperation);

        // Activityにページ変更イベントを通知する.
        final PageFlipInfo pageFlipInfo = new PageFlipInfo(position, itemCount);
        // Example: landing on position 4 of 10 items dispatches PageFlipInfo(4, 10).
        EventDispatcher.dispatch(TransferEvent.PageFlipped, this.activity, pageFlipInfo);
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page.
        return POSITION_NONE;
    }
}
