/*
 * Shows one item of IndivisualViewActivity2's images list, picked by the "cur_content" argument:
 * the image through the app's thumbnail loader, a selection checkbox, the title and a sound-photo
 * marker. drawView fills the views from the CopyItemImage at mCurrentIndex only while mImagePath
 * is still null, and attaches listeners only once a path exists. The fragment joins the
 * QueryManager event dispatcher in onCreate and leaves it in onDestroy; DateIndex events with
 * value 5000 are passed to the UI thread through UiNotifyRunnable.
 */
package com.draratro.playmemories.mobile.transfer.preview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.UiThread;
import com.draratro.playmemories.mobile.common.content.CopyItemImage;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.dlna.DlnaEventListener;
import com.draratro.playmemories.mobile.dlna.DlnaEventType;
import com.draratro.playmemories.mobile.dlna.DlnaSettings;
import com.draratro.playmemories.mobile.dlna.QueryManager;
import com.draratro.playmemories.mobile.transfer.util.ImageLoadTask;
import com.draratro.playmemories.mobile.transfer.util.ImageTaskUtil;
import com.draratro.playmemories.mobile.transfer.util.ThumbnailLoader;

import java.util.ArrayList;

public class IndivisualViewFragment extends Fragment implements DlnaEventListener {
    /**
     * Copy of item.checked from the last updateView; applied to the checkbox only while it is
     * enabled.
     */
    private boolean mChecked;
    CheckBox mCheckBox;
    /**
     * Index into the activity's images list, from "cur_content" or 0 when there are no arguments.
     */
    int mCurrentIndex;
    private String mDateText;
    /**
     * Makes the onDestroy cleanup run once.
     */
    private boolean mDestroyed;
    private Drawable mLoadingDrawable;
    private ThumbnailLoader mImageLoader;
    private ImageView mFilmBarView;
    private boolean mIsSelectable;
    private boolean mIsVideo;
    ArrayList mItems;
    private ImageView mImageView;
    /**
     * Null means not drawn yet; drawView uses it as its "already drawn" flag.
     */
    private String mImagePath;
    private TextView mNameView;
    private Drawable mPhotoDrawable;
    private ImageView mSoundView;
    private Drawable mUnknownDrawable;
    private Drawable mVideoDrawable;

    public static IndivisualViewFragment newInstance(final int position) {
        final IndivisualViewFragment f = new IndivisualViewFragment();
        final Bundle args = new Bundle();
        args.putInt("cur_content", position);
        f.setArguments(args);
        return f;
    }

    /** {@inheritDoc} */

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AppLog.debug("PULL", "IndivisualViewFragment:onCreate()");
        super.onCreate(savedInstanceState);
        // Set before onCreateView inflates the layout, so the inflated views pick up the dark
        // theme.
        this.getActivity().setTheme(R.style.AppTheme_Dark);
        int currentIndex;
        if (this.getArguments() != null){
            currentIndex = this.getArguments().getInt("cur_content");
        }else {
            currentIndex = 0;
        }
        this.mCurrentIndex = currentIndex;
        // Placeholders shown by updateView when an item has no image path.
        mLoadingDrawable = getResources().getDrawable(R.drawable.thumbnail_loading_large);
        mPhotoDrawable = getResources().getDrawable(R.drawable.thumbnail_photo_large);
        mVideoDrawable = getResources().getDrawable(R.drawable.thumbnail_video_large);
        mUnknownDrawable = getResources().getDrawable(R.drawable.thumbnail_unknown_large);
        // Must be matched by removeListener in onDestroy, or the dispatcher keeps calling onNotify
        // on a dead fragment.
        QueryManager.getInstance(App.getInstance()).getEventDispatcher().addListener(this);
        return;
    }

    /** {@inheritDoc} */

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        AppLog.debug("PULL", "IndivisualViewFragment:onCreateView()");
        final View view = inflater.inflate(R.layout.indivisual_content, container, false);
        mImageView = (ImageView) view.findViewById(R.id.indivisual_image);
        // Only a starting value; updateView switches to FIT_CENTER when the loader draws an image,
        // or CENTER for a placeholder.
        mImageView.setScaleType(ScaleType.CENTER_CROP);
        mFilmBarView = (ImageView) view.findViewById(R.id.indivisual_filmbar);
        mCheckBox = (CheckBox) view.findViewById(R.id.checkBoxImagename);
        mNameView = (TextView) view.findViewById(R.id.imageName);
        mSoundView = (ImageView) view.findViewById(R.id.soundphotoImage);
        return view;
    }

    /** {@inheritDoc} */

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        AppLog.debug("PULL", "IndivisualViewFragment:onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
        // Called here because drawView needs both the inflated views and the host activity's
        // images list.
        drawView();
    }

    final void drawView() {
        AppLog.trace("IndivisualViewFragment#draw");
        // The class check guards the casts in updateView; a repeat call after a drawn image does
        // nothing, but an item with no path is drawn again.
        if (IndivisualViewActivity2.class.isInstance(getActivity()) && this.mImagePath == null) {
            updateView();
            if (mImagePath != null) {
                // Listeners are attached after updateView, so its setChecked on the first draw
                // does not fire CheckedChangeListener.
                mCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
                mCheckBox.setOnClickListener(new CheckBoxClickListener(this));
                mImageView.setOnClickListener(new ImageClickListener(this));
                mNameView.setOnClickListener(new NameClickListener(this));
            }
        }
    }

    final void updateView() {
        final int visibility;
        boolean isExist = false;
        // mCurrentIndex must lie within the activity's images list.
        final CopyItemImage item = (CopyItemImage) ((IndivisualViewActivity2) getActivity()).images.get(this.mCurrentIndex);
        // The large image is preferred; imageUrl is used whenever largeImageUrl is null, even if
        // imageUrl is empty.
        this.mImagePath = ((item.largeImageUrl != null)) ? item.largeImageUrl : item.imageUrl;
        this.mChecked = item.checked;
        AppLog.debug("PULL", "---- updateView:mCurrentIndex=" + mCurrentIndex + " mChecked=" + mChecked);
        this.mDateText = item.title;
        // item.type must not be null here or later in the placeholder branch.
        mIsVideo = item.type.equalsIgnoreCase("Video");
        this.mIsSelectable = item.selectable;

        // An empty path is treated like null and takes the placeholder branch.
        if((mImagePath!=null)&&(mImagePath.length()>0)){
            isExist=true;
        }

        if (isExist) {
            this.mImageLoader = ((IndivisualViewActivity2) getActivity()).app.thumbnailLoader;
            if (this.mImageLoader != null) {
                // items that cannot be selected are drawn dimmed
                if (item.selectable){
                    visibility = 0xff;
                }else{
                    visibility = 0x33;
                }
                this.mImageLoader.load(this.mImagePath, item, this.mImageView, null, visibility);
                this.mImageView.setAdjustViewBounds(true);
                // Switches from the initial CENTER_CROP so the loaded image keeps its aspect ratio
                // inside the view.
                this.mImageView.setScaleType(ScaleType.FIT_CENTER);
            }
            if (mIsSelectable) {
                mCheckBox.setEnabled(true);
                // A hidden checkbox also gives up its space.
                mCheckBox.setVisibility(View.VISIBLE);
            } else {
                mCheckBox.setEnabled(false);
                mCheckBox.setVisibility(View.GONE);
            }
            if (this.mIsVideo) {
                this.mFilmBarView.setScaleType(ScaleType.FIT_CENTER);
                this.mFilmBarView.setImageResource(R.drawable.icon_transfar_movie_frame);
            } else {
                // Clearing the drawable stops a film bar from an earlier video draw staying on a
                // photo.
                this.mFilmBarView.setImageDrawable(null);
            }
        } else {
            // The checkbox is disabled but its visibility is left as it was.
            mCheckBox.setEnabled(false);
            mImageView.setScaleType(ScaleType.CENTER);
            // Type icons are shown once DlnaSettings has loaded; before that only the loading
            // placeholder.
            if (DlnaSettings.getInstance(((IndivisualViewActivity2) getActivity()).app).loaded) {
                if (item.type.equalsIgnoreCase("Video")) {
                    mImageView.setImageDrawable(mVideoDrawable);
                } else if (item.type.equalsIgnoreCase("Photo")) {
                    mImageView.setImageDrawable(mPhotoDrawable);
                } else {
                    mImageView.setImageDrawable(mUnknownDrawable);
                }
            } else {
                mImageView.setImageDrawable(mLoadingDrawable);
            }
        }

        if(this.mCheckBox.isEnabled()){
            this.mCheckBox.setChecked(this.mChecked);
        }

        this.mNameView.setText(this.mDateText);
        this.mCheckBox.invalidate();
        if (item.soundPhoto) {
            this.mSoundView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout.
            this.mSoundView.setVisibility(View.INVISIBLE);
        }
        return;
    }

    @Override
    public final void onNotify(final DlnaEventType type, final String udn, final int value) {
        // Every other event type or value is ignored; the work is posted through UiThread.post so
        // it runs there, not on the notifying thread.
        if (DlnaEventType.DateIndex == type && 5000 == value) {
            UiThread.post(new UiNotifyRunnable(this, type, udn, value));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mDestroyed) {
            mDestroyed = true;
            if (mImageView != null) {
                // BuildImage.cancel is called only when a load task is still bound to this image
                // view.
                ImageLoadTask task = ImageTaskUtil.getTask(mImageView);
                if (task != null) {
                    task.cancel(true);
                    BuildImage.cancel();
                }
                // Drops the view's reference to the displayed image.
                mImageView.setImageDrawable(null);
            }
            QueryManager.getInstance(App.getInstance()).getEventDispatcher().removeListener(this);
        }
    }
}
