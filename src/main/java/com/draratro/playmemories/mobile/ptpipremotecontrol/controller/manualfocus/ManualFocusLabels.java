/*
 * Draws text labels for the camera's focal markers above the manual focus seek bar, plus an
 * optional unit label to the bar's right. After PTP initialization the controller registers with
 * the focal marker stream and requests the current markers. Each marker set it receives is posted
 * to the UI thread and passed to update. update waits until bindView has run and the container has
 * a nonzero width. It skips the rebuild when the label texts already match, and otherwise clears
 * and re-adds every label. The last stored set is replayed when a deferred layout completes and
 * whenever bindView runs again.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.focalmarker.FocalMarkerGetter;
import com.draratro.playmemories.mobile.ptpip.focalmarker.FocalMarkerStream;
import com.draratro.playmemories.mobile.ptpip.focalmarker.dataset.SDIFocalMarkerDataset;
import com.draratro.playmemories.mobile.ptpip.focalmarker.dataset.SDIFocalMarkerInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import kotlin.text.StringsKt__AppendableKt;

public final class ManualFocusLabels extends AbstractController implements FocalMarkerStream.IFocalMarkerStreamListener {
    /**
     * Label TextViews in the order their markers were added. update compares them index by index
     * with an incoming marker list, and every access happens while holding this instance's lock.
     */
    public final ArrayList mLabels;
    /**
     * Most recent set that update stored when it cleared, deferred or rebuilt the labels. It stays
     * null until then and is the source for every replay.
     */
    public SDIFocalMarkerInfoDataset mLastMarkerInfoDataSet;
    /**
     * Registered only by update when the container has zero width, so the marker set waiting in
     * mLastMarkerInfoDataSet can be drawn once layout gives it a size.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    public RelativeLayout mSeekBarAndLabelsLayout;
    public SeekBar mSeekBar;
    public TextView mUnit;
    /**
     * Volatile so a write by bindView is visible on every thread. update ignores all input while
     * this is false.
     */
    public volatile boolean mViewBinded;

    public ManualFocusLabels(RemoteControlActivity remoteControlActivity, BaseCamera baseCamera) {
        super(remoteControlActivity, baseCamera, EnumCameraGroup.All);
        this.mViewBinded = false;
        this.mLabels = new ArrayList();
        this.mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                StringsKt__AppendableKt.anonymousTrace$1("OnGlobalLayoutListener");
                ((RelativeLayout) ManualFocusLabels.this.mActivity.findViewById(R.id.remote_control_activity_manual_focus_layout)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ManualFocusLabels manualFocusLabels = ManualFocusLabels.this;
                SDIFocalMarkerInfoDataset sDIFocalMarkerInfoDataset = manualFocusLabels.mLastMarkerInfoDataSet;
                if (sDIFocalMarkerInfoDataset != null) {
                    manualFocusLabels.update(sDIFocalMarkerInfoDataset);
                }
            }
        };
    }

    /**
     * Synchronized with removeLabels so a rebuild and a clear never interleave. Each marker gets a
     * label; the unit text is added before the first one, only while no labels are held, and then
     * the marker view is made visible. An empty marker list adds nothing.
     */
    public final synchronized void addLabels(SDIFocalMarkerInfoDataset sDIFocalMarkerInfoDataset) {
        Iterator it = sDIFocalMarkerInfoDataset.mSDIFocalMarkerDatasets.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SDIFocalMarkerDataset sDIFocalMarkerDataset = (SDIFocalMarkerDataset) it.next();
            // mLabels grows with each addLabel call, so within one call this check can only be
            // true before the first label is added.
            if (this.mLabels.isEmpty()) {
                addUnit(sDIFocalMarkerInfoDataset);
                this.mActivity.findViewById(R.id.manual_focus_labels_wj).setVisibility(View.VISIBLE);
            }
            addLabel(sDIFocalMarkerDataset);
        }
    }

    /**
     * Places the marker's label over the bar. The track runs between the thumb centres at each
     * end, and the label is centred over the point its position takes of the resolution.
     */
    public final void addLabel(SDIFocalMarkerDataset sDIFocalMarkerDataset) {
        TextView textView = new TextView(this.mActivity);
        textView.setText(sDIFocalMarkerDataset.mLabelName.toString());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        textView.setTypeface(Typeface.createFromAsset(App.mInstance.getAssets(), "fonts/SST-Roman.otf"));
        // Measuring with zero specs means unspecified with no size limit, which gives the text's
        // natural size before layout. The margins below depend on this size.
        textView.measure(0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int thumbWidth = this.mSeekBar.getThumb().getIntrinsicWidth();
        // Integer arithmetic that multiplies before dividing. Example: bar left 0, right 1000,
        // thumb 40 gives length 960. Position 50 of resolution 100 lands at 20 + 480 = 500, and a
        // 60-pixel-wide label then gets leftMargin 470. The resolution must be nonzero.
        int length = this.mSeekBar.getRight() - this.mSeekBar.getLeft() - thumbWidth;
        layoutParams.leftMargin = this.mSeekBar.getLeft() + (thumbWidth / 2) + ((length * sDIFocalMarkerDataset.mLabelPosition) / sDIFocalMarkerDataset.mLabelPositionResolution) - (textView.getMeasuredWidth() / 2);
        // The label's bottom edge sits on the bar's top edge.
        layoutParams.topMargin = this.mSeekBar.getTop() - textView.getMeasuredHeight();
        this.mSeekBarAndLabelsLayout.addView(textView, layoutParams);
        this.mLabels.add(textView);
    }

    public final void addUnit(SDIFocalMarkerInfoDataset sDIFocalMarkerInfoDataset) {
        // An empty unit string adds no view, so mUnit stays as it was, which is null after
        // removeLabels.
        if (TextUtils.isEmpty(sDIFocalMarkerInfoDataset.mUnitType.toString())) {
            return;
        }
        String unitText = sDIFocalMarkerInfoDataset.mUnitType.toString();
        TextView textView = new TextView(this.mActivity);
        textView.setText(unitText);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, QrUtil.isPhone() ? 12.0f : 14.0f);
        textView.setTypeface(Typeface.createFromAsset(App.mInstance.getAssets(), "fonts/SST-Roman.otf"));
        textView.measure(0, 0);
        int measuredHeight = textView.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = this.mSeekBar.getRight();
        // The unit is centred vertically on the bar's top edge, then moved down 2 dp on phones or
        // 4 dp on other devices. Its left edge sits at the bar's right edge.
        layoutParams.topMargin = (this.mSeekBar.getTop() - (measuredHeight / 2)) + QrUtil.dpToPixel(QrUtil.isPhone() ? 2 : 4);
        textView.getText();
        StringsKt__AppendableKt.trace$1();
        this.mSeekBarAndLabelsLayout.addView(textView, layoutParams);
        // Kept so removeLabels can detach the unit later.
        this.mUnit = textView;
    }

    /**
     * Picks the container that holds the bar and labels by device type, then posts a rebuild. The
     * rebuild runs after this call returns and redraws labels from the last stored set against the
     * newly found bar.
     */
    public final void bindView() {
        StringsKt__AppendableKt.trace();
        if (QrUtil.isPhone()) {
            this.mSeekBarAndLabelsLayout = (RelativeLayout) this.mActivity.findViewById(R.id.manual_focus_bar_and_labels);
        } else {
            this.mSeekBarAndLabelsLayout = (RelativeLayout) this.mActivity.findViewById(R.id.remote_control_activity_manual_focus_layout);
        }
        SeekBar seekBar = (SeekBar) this.mActivity.findViewById(R.id.manual_focus_bar);
        this.mSeekBar = seekBar;
        seekBar.post(new Runnable() {
            @Override
            public final void run() {
                ManualFocusLabels manualFocusLabels = ManualFocusLabels.this;
                if (manualFocusLabels.mLastMarkerInfoDataSet != null) {
                    // Clearing before re-adding keeps the labels from being duplicated, and the
                    // new margins follow the bar's current position.
                    manualFocusLabels.removeLabels();
                    ManualFocusLabels manualFocusLabels2 = ManualFocusLabels.this;
                    manualFocusLabels2.addLabels(manualFocusLabels2.mLastMarkerInfoDataSet);
                }
            }
        });
        this.mViewBinded = true;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Finds the views again and replays the last marker set.
        bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        bindView();
    }

    @Override
    public final void onDestroy() {
        // Stop listening to the focal marker stream while the connection is still alive
        PtpIpClient ptpIpClient = this.mPtpIpClient;
        // Listener removal happens only while both the client and the manager are live and the
        // manager is connected. Otherwise the stream is left untouched.
        if (!ptpIpClient.mTearDown) {
            AdbLog.trace();
            PtpIpManager ptpIpManager = ptpIpClient.mPtpIpManager;
            if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get()) {
                AdbLog.trace$1();
                FocalMarkerStream focalMarkerStream = ptpIpManager.mFocalMarkerStream;
                // Locks the stream, as onPtpInitialized does, so adding and removing listeners
                // cannot interleave.
                synchronized (focalMarkerStream) {
                    AdbLog.trace$1();
                    focalMarkerStream.mFocalMarkerListeners.remove(this);
                }
            }
        }
        super.onDestroy();
        // Runs after the superclass teardown and clears all label views and the unit.
        removeLabels();
    }

    @Override
    public final void onFocalMarkerAcquired(final SDIFocalMarkerInfoDataset sDIFocalMarkerInfoDataset) {
        // Marker sets that arrive after destroy are dropped. The others are posted because update
        // changes views, which Android allows only on the UI thread.
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ManualFocusLabels.this.update(sDIFocalMarkerInfoDataset);
            }
        });
    }

    @Override
    public final void onFocalMarkerAcquisitionFailed(EnumResponseCode enumResponseCode) {
        // Failures are only traced, so the labels already shown stay in place.
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        if (this.mDestroyed) {
            return;
        }
        // Register for focal markers and request the current ones
        PtpIpClient ptpIpClient = this.mPtpIpClient;
        if (ptpIpClient.mTearDown) {
            return;
        }
        AdbLog.trace();
        PtpIpManager ptpIpManager = ptpIpClient.mPtpIpManager;
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return;
        }
        AdbLog.trace$1();
        FocalMarkerStream focalMarkerStream = ptpIpManager.mFocalMarkerStream;
        synchronized (focalMarkerStream) {
            AdbLog.trace$1();
            // The controller is registered before the request is issued, under the same lock, so
            // the answer to this request reaches it.
            focalMarkerStream.mFocalMarkerListeners.add(this);
            new FocalMarkerGetter(focalMarkerStream.mTransactionExecutor).execute(focalMarkerStream);
        }
    }

    /**
     * Can be called repeatedly. It detaches every label and the unit, then empties mLabels and
     * nulls mUnit.
     */
    public final synchronized void removeLabels() {
        Iterator it = this.mLabels.iterator();
        while (it.hasNext()) {
            this.mSeekBarAndLabelsLayout.removeView((TextView) it.next());
        }
        this.mLabels.clear();
        TextView textView = this.mUnit;
        if (textView != null) {
            this.mSeekBarAndLabelsLayout.removeView(textView);
            this.mUnit = null;
        }
    }

    public final void update(SDIFocalMarkerInfoDataset sDIFocalMarkerInfoDataset) {
        // Does nothing before views are bound or on a null set. An empty set removes the labels
        // already shown.
        if (!this.mViewBinded || sDIFocalMarkerInfoDataset == null) {
            return;
        }
        LinkedList linkedList = sDIFocalMarkerInfoDataset.mSDIFocalMarkerDatasets;
        linkedList.size();
        StringsKt__AppendableKt.trace$1();
        if (linkedList.isEmpty()) {
            removeLabels();
            this.mLastMarkerInfoDataSet = sDIFocalMarkerInfoDataset;
            return;
        }
        // A zero width means the container has not been laid out yet, so label positions would be
        // wrong. The set is stored and retried on the next global layout.
        if (this.mSeekBarAndLabelsLayout.getWidth() == 0) {
            this.mSeekBarAndLabelsLayout.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
            this.mLastMarkerInfoDataSet = sDIFocalMarkerInfoDataset;
            return;
        }
        synchronized (this) {
            // The rebuild is skipped only when the counts are equal and every label text equals
            // its marker name in order. Positions are not compared, and in that case
            // mLastMarkerInfoDataSet is not replaced.
            if (linkedList.size() == this.mLabels.size()) {
                int i = 0;
                while (true) {
                    if (i >= this.mLabels.size()) {
                        return;
                    }
                    if (!((TextView) this.mLabels.get(i)).getText().equals(((SDIFocalMarkerDataset) linkedList.get(i)).mLabelName.toString())) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        // Reached on a count mismatch or at the first name that differs.
        removeLabels();
        addLabels(sDIFocalMarkerInfoDataset);
        this.mLastMarkerInfoDataSet = sDIFocalMarkerInfoDataset;
    }
}
