/*
 * Feeds a ListView with rows of EXIF details drawn from a list of AbstractExifInformation entries.
 * getCount rebuilds mExifInfoAvailableList from mExifInfoList and keeps only entries whose
 * mIsAvailable is true. getItem, getItemViewType and getView all index into that filtered list, so
 * positions refer to the list as of the last getCount call. RatingInformation entries get a
 * five-star row and all other entries get a title/value text row, and each row caches its child
 * views in a holder stored as the view's tag.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.AbstractExifInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.RatingInformation;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class ExifListviewAdapter extends BaseAdapter {
    public CommonActivity mActivity;
    /**
     * Both lists must be set before the adapter is used, since getCount dereferences them;
     * mActivity supplies the context for inflating rows.
     */
    public ArrayList mExifInfoAvailableList;
    public ArrayList mExifInfoList;

    public static final class ViewHolderRating {
        public View rating1;
        public View rating2;
        public View rating3;
        public View rating4;
        public View rating5;

        ViewHolderRating() {
        }
    }

    public static final class ViewHolderText {
        public TextView currentValue;
        public TextView title;

        ViewHolderText() {
        }
    }

    public ExifListviewAdapter() {
        super();
    }

    /**
     * Clears and refills the filtered list on every call, so changes to mIsAvailable show up the
     * next time the count is asked for. Order from mExifInfoList is kept; three entries with one
     * unavailable give 2.
     */
    public final int getCount() {
        int size;
        mExifInfoAvailableList.clear();
        for (AbstractExifInformation availableExifInfo : (ArrayList<AbstractExifInformation>) mExifInfoList) {
            if (availableExifInfo.mIsAvailable) {
                mExifInfoAvailableList.add(availableExifInfo);
            }
        }
        size = mExifInfoAvailableList.size();
        return size;
    }

    public final Object getItem(final int position) {
        return mExifInfoAvailableList.get(position);
    }

    public final long getItemId(final int position) {
        return (long) position;
    }

    /**
     * Together with getViewTypeCount returning 2, this means getView only gets back a recycled row
     * of the same type, which keeps the holder casts below valid.
     */
    public final int getItemViewType(final int position) {
        return (mExifInfoAvailableList.get(position) instanceof RatingInformation) ? 1 : 0;
    }

    public final View getView(final int position, View tagView, final ViewGroup parent) {
        AbstractExifInformation information;
        ViewHolderRating holder;
        View rating1;
        View rating2;
        View rating3;
        View rating4;
        View rating5;
        int rating;
        RatingInformation ratingInfo;
        ViewHolderText textHolder;
        final CommonActivity commonActivity = mActivity;
        information = (AbstractExifInformation) mExifInfoAvailableList.get(position);
        if (getItemViewType(position) == 1) {
            ratingInfo = (RatingInformation) information;
            // With no row to reuse, a rating row is inflated, its pencil icon hidden, its title
            // set from the entry key and its star views cached.
            if (tagView == null) {
                tagView = LayoutInflater.from(commonActivity).inflate(R.layout.exif_table_row_for_rating, parent, false);
                tagView.findViewById(R.id.rating_pencil).setVisibility(View.GONE);
                StringsKt__AppendableKt.trace$1();
                ((TextView) tagView.findViewById(R.id.settings_menu_text)).setText(ratingInfo.mKey);
                holder = new ViewHolderRating();
                holder.rating1 = tagView.findViewById(R.id.rating1);
                holder.rating2 = tagView.findViewById(R.id.rating2);
                holder.rating3 = tagView.findViewById(R.id.rating3);
                holder.rating4 = tagView.findViewById(R.id.rating4);
                holder.rating5 = tagView.findViewById(R.id.rating5);
                tagView.setTag(holder);
            } else {
                holder = (ViewHolderRating) tagView.getTag();
            }
            rating = ratingInfo.mRating;
            rating1 = holder.rating1;
            rating2 = holder.rating2;
            rating3 = holder.rating3;
            rating4 = holder.rating4;
            rating5 = holder.rating5;
            // A rating outside 0 to 5 dims all stars to 0.4. Otherwise star N is opaque when the
            // rating is at least N, so rating 3 lights stars 1 to 3 and dims 4 and 5, and rating 0
            // dims all five.
            if (rating > 5 || rating < 0) {
                rating5.setAlpha(0.4f);
                rating4.setAlpha(0.4f);
                rating3.setAlpha(0.4f);
                rating2.setAlpha(0.4f);
                rating1.setAlpha(0.4f);
            } else {
                if (rating == 5) {
                    rating5.setAlpha(1.0f);
                } else {
                    rating5.setAlpha(0.4f);
                }
                if (rating >= 4) {
                    rating4.setAlpha(1.0f);
                } else {
                    rating4.setAlpha(0.4f);
                }
                if (rating >= 3) {
                    rating3.setAlpha(1.0f);
                } else {
                    rating3.setAlpha(0.4f);
                }
                if (rating >= 2) {
                    rating2.setAlpha(1.0f);
                } else {
                    rating2.setAlpha(0.4f);
                }
                if (rating >= 1) {
                    rating1.setAlpha(1.0f);
                } else {
                    rating1.setAlpha(0.4f);
                }
            }
        } else {
            // Text rows are inflated disabled. Title and value are rewritten on every call, so a
            // recycled row shows the current entry.
            if (tagView == null) {
                tagView = LayoutInflater.from(commonActivity).inflate(R.layout.exif_table_row, parent, false);
                tagView.setEnabled(false);
                textHolder = new ViewHolderText();
                textHolder.title = (TextView) tagView.findViewById(R.id.settings_menu_text);
                textHolder.currentValue = (TextView) tagView.findViewById(R.id.settings_menu_current_value);
                tagView.setTag(textHolder);
            } else {
                textHolder = (ViewHolderText) tagView.getTag();
            }
            StringsKt__AppendableKt.trace$1();
            textHolder.title.setText(information.mKey);
            textHolder.currentValue.setText(information.mValue);
        }
        return tagView;
    }

    public final int getViewTypeCount() {
        return 2;
    }
}
