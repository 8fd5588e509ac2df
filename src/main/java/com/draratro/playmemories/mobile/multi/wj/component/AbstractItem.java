/*
 * Base class for the camera tiles in a multi-camera grid or list, turning taps, long presses and
 * drags on a tile into selection, navigation or a camera swap. A tap is ignored while the
 * restriction screen is visible. In selection mode a tap toggles this camera's MAC address in the
 * set shared through GridViewActionMode. Otherwise it makes the camera primary and opens
 * RemoteControlActivity in place of the current screen. A long press starts a drag that carries
 * the MAC address, and dropping it on another tile swaps the two cameras in the page's group.
 * Subclasses must assign mLayout, mDimmer, mBorder and mRestrictionStatusScreen, because this
 * class only reads them.
 */
package com.draratro.playmemories.mobile.multi.wj.component;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.IDroppable;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.page.FixedLayoutPage;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Handles a tile's click, long-click and drag events on top of the controller lifecycle from
 * AbstractController.
 */
public abstract class AbstractItem extends AbstractController implements View.OnClickListener, View.OnLongClickListener, View.OnDragListener {
    /**
     * Holds selection state for all tiles, and its monitor guards mSelectedUuids wherever this
     * class reads or changes it.
     */
    public final GridViewActionMode mGridViewActionMode;
    /**
     * Drop target for swaps; onDrag casts it to FixedLayoutPage, and null sends a drop to
     * shouldNeverReachHere.
     */
    public IDroppable mDroppable;
    public MessageDialog mMessageDialog;

    /**
     * Tile root view, inflated by the subclass in onCreate and recolored by updateBackgroundColor.
     */
    public RelativeLayout mLayout;
    /**
     * Shown on the dragged tile from the long press until ACTION_DRAG_ENDED.
     */
    public View mDimmer;
    /**
     * Shown on a tile while a drag hovers over it.
     */
    public View mBorder;
    /**
     * While this view is visible the tile swallows taps; null, as on tiles that never look it up,
     * leaves taps enabled.
     */
    public View mRestrictionStatusScreen;

    public AbstractItem(final Activity activity, final BaseCamera camera,
            final EnumCameraGroup group, final GridViewActionMode gridViewActionMode,
            final IDroppable droppable, final MessageDialog messageDialog) {
        super(activity, camera, group);
        mGridViewActionMode = gridViewActionMode;
        mDroppable = droppable;
        mMessageDialog = messageDialog;
    }

    @Override
    public void onClick(final View v) {
        if (mRestrictionStatusScreen != null && mRestrictionStatusScreen.getVisibility() == View.VISIBLE) {
            return;
        }
        mCamera.isEnabled();
        mGridViewActionMode.isStarted();
        StringsKt__AppendableKt.trace$1();
        mCamera.isEnabled();
        // Skips navigation and selection while the activity is already finishing.
        if (!mActivity.isFinishing()) {
            if (mGridViewActionMode.isStarted()) {
                // Toggle the selection state of this camera
                final String macAddress = mCamera.mDdXml.getMacAddress();
                // Same lock as updateBackgroundColor, so a tile never reads the set halfway
                // through a toggle.
                synchronized (mGridViewActionMode) {
                    mGridViewActionMode.mSelectedUuids.size();
                    StringsKt__AppendableKt.trace$1();
                    // Toggle, e.g. selected {A}: tapping A gives {}, tapping B gives {A, B}; the
                    // set is keyed by MAC address despite its name.
                    if (mGridViewActionMode.mSelectedUuids.contains(macAddress)) {
                        mGridViewActionMode.mSelectedUuids.remove(macAddress);
                    } else {
                        mGridViewActionMode.mSelectedUuids.add(macAddress);
                    }
                    mGridViewActionMode.mSelectedUuids.size();
                    StringsKt__AppendableKt.trace$1();
                    mGridViewActionMode.updateTitle();
                }
                // Repaints after the lock is released; updateBackgroundColor takes the lock again
                // to read membership.
                updateBackgroundColor();
                return;
            }
            // The camera is made primary before the remote control screen is started.
            CameraManagerUtil.getInstance().setPrimaryCamera(mCamera);
            final Activity activity = mActivity;
            StringsKt__AppendableKt.trace$1();
            final Intent intent = new Intent(activity, RemoteControlActivity.class);
            // In any of the three multi modes the shared live view aggregator is switched off
            // before leaving this screen.
            if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode()
                    || CameraManagerUtil.isTetheringMultiMode()) {
                CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
            }
            StringsKt__AppendableKt.trace();
            activity.startActivity(intent);
            // Finishing after startActivity removes this screen from the back stack.
            mActivity.finish();

        }
    }

    @Override
    public final boolean onLongClick(final View v) {
        mCamera.mDdXml.getMacAddress();
        StringsKt__AppendableKt.trace$1();
        // During selection mode the press is not consumed and no drag starts, so tiles can't be
        // rearranged while selecting.
        if (mGridViewActionMode != null && mGridViewActionMode.isStarted()) {
            return false;
        }
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // The drop handler reads the "uuid" clip item 0 as the dragged camera's MAC address; there
        // is no local state and the flags are 0.
        v.startDragAndDrop(ClipData.newPlainText("uuid", mCamera.mDdXml.getMacAddress()),
                new View.DragShadowBuilder(v), null, 0);
        mDimmer.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public final boolean onDrag(final View v, final DragEvent event) {

        // Returning true for ACTION_DRAG_STARTED is what lets every tile go on receiving the rest
        // of the drag's events.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                mCamera.mDdXml.getMacAddress();
                StringsKt__AppendableKt.trace$1();
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                mCamera.mDdXml.getMacAddress();
                StringsKt__AppendableKt.trace$1();
                mBorder.setVisibility(View.VISIBLE);
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                mCamera.mDdXml.getMacAddress();
                StringsKt__AppendableKt.trace$1();
                mBorder.setVisibility(View.INVISIBLE);
                return true;
            case DragEvent.ACTION_DROP:
                final ClipData.Item item = event.getClipData().getItemAt(0);
                mCamera.mDdXml.getMacAddress();
                item.getText();
                StringsKt__AppendableKt.trace$1();

                // With no drop target the drop is still reported as handled, so no swap happens.
                if (mDroppable == null) {
                    AdbAssert.shouldNeverReachHere();
                    return true;
                }

                final String macAddress = mCamera.mDdXml.getMacAddress();
                final String droppedUuid = (String) item.getText();
                // Example: dragging camera B onto tile A gives macAddress A and droppedUuid B, and
                // those two swap inside page.mGroup.
                final FixedLayoutPage page = (FixedLayoutPage) mDroppable;
                StringsKt__AppendableKt.trace$1();
                // The page is released before the swap and rebuilt after it, so its tiles are
                // recreated in their new places.
                page.release();
                CameraManagerUtil.getInstance().swtichCameras(page.mGroup, macAddress, droppedUuid);
                page.create();
                return true;
            // Sent to every tile that accepted the drag, so the source clears its dimmer and the
            // last target clears its border.
            case DragEvent.ACTION_DRAG_ENDED:
                mCamera.mDdXml.getMacAddress();
                StringsKt__AppendableKt.trace$1();
                mDimmer.setVisibility(View.INVISIBLE);
                mBorder.setVisibility(View.INVISIBLE);
            default:
                break;
        }
        return true;
    }

    /**
     * Paints the selected or panel color from set membership; with no action mode the tile always
     * counts as unselected.
     */
    public final void updateBackgroundColor() {
        boolean isSelected = false;
        if (mGridViewActionMode != null) {
            final String macAddress = mCamera.mDdXml.getMacAddress();
            synchronized (mGridViewActionMode) {
                mGridViewActionMode.mSelectedUuids.size();
                StringsKt__AppendableKt.trace$1();
                isSelected = mGridViewActionMode.mSelectedUuids.contains(macAddress);
            }
        }
        StringsKt__AppendableKt.trace$1();
        if (isSelected) {
            mLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.remote_controll_current));
        } else {
            mLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.remote_controll_panel));
        }
    }
}
