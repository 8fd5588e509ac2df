/*
 * Places text labels above the manual focus seek bar at the focal position markers the camera
 * reports, plus a unit label to the right of the bar. update copies the marker list from the
 * shared event state and leaves the screen alone when the shown labels already match it. Otherwise
 * it removes and rebuilds them and remembers the list in mLastMarkerInfos. If the container has no
 * width yet, it waits for a global layout callback that calls update again. bindView must have run
 * before update does anything, and it schedules a rebuild from the remembered list once the views
 * are found again.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.manualfocus;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.FocalPositionMarkerInfo;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Subscribes only to FocalPositionMarkerInfo events, so notifyEvent treats any other event as
 * unreachable.
 */
public final class ManualFocusLabels extends AbstractController {
    public RelativeLayout mSeekBarAndLabelsLayout;
    public SeekBar mSeekBar;
    /**
     * Volatile because update can be called from event callbacks as well as lifecycle methods; it
     * stays false until bindView has found the views.
     */
    public volatile boolean mViewBinded = false;
    public final ArrayList<TextView> mLabels = new ArrayList<TextView>();
    public TextView mUnit;
    /**
     * The marker list last applied to the screen, which bindView replays after rebinding; an empty
     * list replays as no labels.
     */
    public ArrayList<FocalPositionMarkerInfo> mLastMarkerInfos;

    public ManualFocusLabels(final RemoteControlActivity activity) {
        super(activity, EnumSet.of(EnumWebApiEvent.FocalPositionMarkerInfo));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.bindView();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.bindView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Takes the label and unit views out of the container so none are left behind after the
        // controller is gone.
        this.removeLabels();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        this.update();
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent changedWebApiEvent, final Object param) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        switch (changedWebApiEvent) {
        case FocalPositionMarkerInfo:
            this.update();
            break;

        default:
            AdbAssert.shouldNeverReachHere();
            break;
        }
    }

    /**
     * Phones place labels in the container that holds only the bar and labels, while other devices
     * use the whole manual focus layout. The post defers the rebuild until after the views queued
     * ahead of it have run, so positions come from the rebound seek bar.
     */
    public final void bindView() {
        StringsKt__AppendableKt.trace();
        if (QrUtil.isPhone()) {
            this.mSeekBarAndLabelsLayout = (RelativeLayout) this.mActivity.findViewById(R.id.manual_focus_bar_and_labels);
        } else {
            this.mSeekBarAndLabelsLayout = (RelativeLayout) this.mActivity.findViewById(R.id.remote_control_activity_manual_focus_layout);
        }
        this.mSeekBar = (SeekBar) this.mActivity.findViewById(R.id.manual_focus_bar);
        // Rebuild the last shown labels once the seek bar has been laid out again
        this.mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                if(ManualFocusLabels.this.mLastMarkerInfos != null) {
                    ManualFocusLabels.this.removeLabels();
                    ManualFocusLabels.this.addLabels(ManualFocusLabels.this.mLastMarkerInfos);
                }
            }
        });
        this.mViewBinded = true;
    }

    private final class OnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            StringsKt__AppendableKt.anonymousTrace$1("OnGlobalLayoutListener");
            ((RelativeLayout) ManualFocusLabels.this.mActivity.findViewById(R.id.remote_control_activity_manual_focus_layout)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ManualFocusLabels.this.update();
        }
    }
    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new OnGlobalLayoutListener();
    /**
     * Returns without work until bindView has run.
     */
    public final void update() {
        if (!this.mViewBinded) {
            return;
        }

        // A new list is built from the event state, so the copy stored in mLastMarkerInfos is
        // separate from the list the event state holds.
        final ArrayList<FocalPositionMarkerInfo> markerInfos = new ArrayList<FocalPositionMarkerInfo>(this.mWebApiEvent.mMarkerInfos);
        StringsKt__AppendableKt.trace$1();
        // No markers means no labels and no unit. The empty list is still stored so a later
        // bindView replay shows nothing.
        if (markerInfos.isEmpty()) {
            this.removeLabels();
            this.mLastMarkerInfos = markerInfos;
            return;
        }

        // A zero width means the container has not been laid out, and label positions computed
        // from the seek bar would be wrong.
        if (this.mSeekBarAndLabelsLayout.getWidth() == 0) {
            this.mSeekBarAndLabelsLayout.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
            return;
        }

        synchronized (this) {
            // Breaking out of this block means the labels differ and falls through to a rebuild.
            // Reaching the return means every shown label equals its new marker label, in order,
            // and nothing is redrawn. "Infinity" is compared as "∞" because addLabel shows it that
            // way. The unit view is not counted or compared.
            FIND_SAME: {
                if (markerInfos.size() != this.mLabels.size()) {
                    break FIND_SAME;
                }

                for (int i = 0; i < this.mLabels.size(); i++) {
                    final CharSequence labelInUI = this.mLabels.get(i).getText();
                    final String labelInNewFocalPositionMarkerInfo = markerInfos.get(i).mLabel;
                    if (!labelInUI.equals("Infinity".equals(labelInNewFocalPositionMarkerInfo) ? "∞" : labelInNewFocalPositionMarkerInfo)) {
                        break FIND_SAME;
                    }
                }
                return;
            }
        }
        this.removeLabels();
        this.addLabels(markerInfos);
        this.mLastMarkerInfos = markerInfos;
    }

    /**
     * The unit comes from the first marker only, and only when mLabels is empty. Callers clear
     * with removeLabels first, so each rebuild gets one unit.
     */
    public final synchronized void addLabels(final ArrayList<FocalPositionMarkerInfo> markerInfos) {
        for (final FocalPositionMarkerInfo markerInfo : markerInfos) {
            if (this.mLabels.isEmpty()) {
                this.addUnit(markerInfo);
            }
            this.addLabel(markerInfo);
        }
    }

    /**
     * Clears both the label list and the unit reference so the next addLabels starts from an empty
     * state and adds a unit again.
     */
    public final synchronized void removeLabels() {
        for (final TextView label : this.mLabels) {
            this.mSeekBarAndLabelsLayout.removeView(label);
        }
        this.mLabels.clear();
        if (this.mUnit != null) {
            this.mSeekBarAndLabelsLayout.removeView(this.mUnit);
            this.mUnit = null;
        }
    }

    public final void addLabel(final FocalPositionMarkerInfo markerInfo) {
        final String labelText = "Infinity".equals(markerInfo.mLabel) ? "∞" : markerInfo.mLabel;

        final TextView textView = new TextView(this.mActivity);
        textView.setText(labelText);
        textView.setTextColor(0xffffffff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, QrUtil.isPhone() ? 14.0F : 14.0F);
        textView.setTypeface(Typeface.createFromAsset(App.mInstance.getAssets(), "fonts/SST-Roman.otf"));
        // Measuring with zero specs (unspecified) gives the text's natural size before it is
        // attached, which the centring below needs.
        textView.measure(0, 0);

        final int textWidth = textView.getMeasuredWidth();
        final int textHeight = textView.getMeasuredHeight();
        final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The thumb's centre can only travel between half a thumb width from either end, so the
        // usable track is the bar width minus one thumb width. Example: left 100, right 500, thumb
        // 40 gives margin 20 and length 360. A marker of 1/4 gives x = 20 + 360*1/4 = 110, and
        // with text 30 wide the left margin is 110 + 100 - 15 = 195. Multiplying before dividing
        // keeps integer precision, and a zero mDenom would throw.
        final int mainMargin = this.mSeekBar.getThumb().getIntrinsicWidth() / 2;
        final int length = this.mSeekBar.getRight() - this.mSeekBar.getLeft() - this.mSeekBar.getThumb().getIntrinsicWidth();
        final int labelXPosition = mainMargin + (length * markerInfo.mNumber) / markerInfo.mDenom;
        rlp.leftMargin = labelXPosition + this.mSeekBar.getLeft() - (textWidth / 2);
        // Puts the label's bottom edge on the seek bar's top edge.
        rlp.topMargin = this.mSeekBar.getTop() - (textHeight);

        if ("Infinity".equals(markerInfo.mLabel)) {
            StringsKt__AppendableKt.trace$1();
        } else {
            StringsKt__AppendableKt.trace$1();
        }
        this.mSeekBarAndLabelsLayout.addView(textView, rlp);
        this.mLabels.add(textView);
    }

    public final void addUnit(final FocalPositionMarkerInfo markerInfo) {
        // Null or empty units add no view, and mUnit stays null.
        if (TextUtils.isEmpty(markerInfo.mUnit)) {
            return;
        }
        final String labelText = markerInfo.mUnit;

        final TextView textView = new TextView(this.mActivity);
        textView.setText(labelText);
        textView.setTextColor(0xffffffff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, QrUtil.isPhone() ? 12.0F : 14.0F);
        textView.setTypeface(Typeface.createFromAsset(App.mInstance.getAssets(), "fonts/SST-Roman.otf"));
        textView.measure(0, 0);

        final int textHeight = textView.getMeasuredHeight();
        final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Starts just past the bar's right edge. The top centres the text on the bar's top edge,
        // then shifts it down by 2 dp on phones and 4 dp otherwise.
        rlp.leftMargin = this.mSeekBar.getRight();
        rlp.topMargin = this.mSeekBar.getTop() - (textHeight / 2) + QrUtil.dpToPixel(QrUtil.isPhone() ? 2 : 4);

        StringsKt__AppendableKt.trace$1();
        this.mSeekBarAndLabelsLayout.addView(textView, rlp);
        this.mUnit = textView;
    }
}
