/*
 * Shared behaviour for one camera's tile on the multi-camera screen. While a GridViewActionMode is
 * started, a tap toggles the camera's selection; otherwise it opens the remote control screen for
 * that camera. A long press starts a drag whose payload is the camera's MAC address. A drop on
 * another tile releases the droppable page, swaps the two cameras in the group and builds the page
 * again. Selection is held as MAC address strings in the action mode's mSelectedUuids, read and
 * changed while locking the action mode object, and the tile background shows it. Subclasses must
 * fill mLayout, mDimmer and mBorder before the handlers that use them run.
 */
package com.draratro.playmemories.mobile.multi.xp.component;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.IDroppable;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.page.FixedLayoutPage;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractItem extends AbstractController implements View.OnClickListener, View.OnLongClickListener, View.OnDragListener {
    /**
     * onLongClick and updateBackgroundColor check this for null before using it.
     */
    public final GridViewActionMode mGridViewActionMode;
    /**
     * Drop target for this tile. onDrag casts it to FixedLayoutPage, so a drop works only when it
     * is that type.
     */
    public IDroppable mDroppable;
    public MessageDialog mMessageDialog;
    /**
     * Overlay made visible on the dragged tile at the long press and hidden again when the drag
     * ends.
     */
    public View mDimmer;
    /**
     * Highlight shown while a drag hovers over this tile.
     */
    public View mBorder;
    /**
     * Root view of the tile, inflated by the subclass. Its background colour shows whether the
     * camera is selected.
     */
    public RelativeLayout mLayout;

    public AbstractItem(Activity activity, BaseCamera camera, EnumCameraGroup group,
            GridViewActionMode gridViewActionMode, IDroppable droppable, MessageDialog messageDialog) {
        super(activity, camera, group);
        mGridViewActionMode = gridViewActionMode;
        mDroppable = droppable;
        mMessageDialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        mCamera.isEnabled();
        mGridViewActionMode.isStarted();
        StringsKt__AppendableKt.trace$1();

        mCamera.isEnabled();
        // Once the activity is finishing, a tap does nothing, so a second quick tap cannot launch
        // a second screen.
        if (mActivity.isFinishing()) {
            return;
        }
        if (mGridViewActionMode.isStarted()) {
            GridViewActionMode gridViewActionMode = mGridViewActionMode;
            String macAddress = mCamera.mDdXml.getMacAddress();
            // Toggle the selection state of this camera
            synchronized (gridViewActionMode) {
                gridViewActionMode.mSelectedUuids.size();
                StringsKt__AppendableKt.trace$1();
                // The MAC address is the key, so tapping the same tile twice adds it and then
                // removes it. With {A} selected, tapping B gives {A, B}; tapping B again gives
                // {A}. The title is refreshed on each change.
                if (gridViewActionMode.mSelectedUuids.contains(macAddress)) {
                    gridViewActionMode.mSelectedUuids.remove(macAddress);
                } else {
                    gridViewActionMode.mSelectedUuids.add(macAddress);
                }
                gridViewActionMode.mSelectedUuids.size();
                StringsKt__AppendableKt.trace$1();
                gridViewActionMode.updateTitle();
            }
            // The repaint happens after the lock is released. updateBackgroundColor takes the same
            // lock to read the selection again.
            updateBackgroundColor();
            return;
        }
        // Outside selection mode, the tapped camera is set as the primary camera before
        // RemoteControlActivity is launched.
        CameraManagerUtil.getInstance().setPrimaryCamera(mCamera);
        StringsKt__AppendableKt.trace$1();

        Intent intent = new Intent(mActivity, RemoteControlActivity.class);
        // In camera-AP, AP or tethering multi mode, the multi-camera live view aggregator is
        // disabled before the switch. In other modes it is left unchanged.
        if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
            CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
        }
        StringsKt__AppendableKt.trace();
        mActivity.startActivity(intent);
        // The multi screen finishes right after starting the remote control screen, so it does not
        // stay behind it in the back stack.
        mActivity.finish();
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View view, DragEvent event) {
        // Every case returns true. Accepting ACTION_DRAG_STARTED keeps this view receiving the
        // rest of the drag events, including the drop.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED /* 1 */:
                mCamera.mDdXml.getMacAddress();
                StringsKt__AppendableKt.trace$1();
                return true;
            default:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED /* 5 */:
                mCamera.mDdXml.getMacAddress();
                StringsKt__AppendableKt.trace$1();
                mBorder.setVisibility(View.VISIBLE);
                return true;
            case DragEvent.ACTION_DRAG_EXITED /* 6 */:
                mCamera.mDdXml.getMacAddress();
                StringsKt__AppendableKt.trace$1();
                mBorder.setVisibility(View.INVISIBLE);
                return true;
            case DragEvent.ACTION_DROP /* 3 */:
                // The first clip item holds the dragged tile's MAC address as plain text, as put
                // there by onLongClick.
                ClipData.Item itemAt = event.getClipData().getItemAt(0);
                mCamera.mDdXml.getMacAddress();
                itemAt.getText();
                StringsKt__AppendableKt.trace$1();
                IDroppable iDroppable = mDroppable;
                // oldMacAddress is this drop-target tile's camera, and str is the dragged camera.
                // Both are passed to swtichCameras with the page's group.
                String oldMacAddress = mCamera.mDdXml.getMacAddress();
                String str = (String) itemAt.getText();
                FixedLayoutPage fixedLayoutPage = (FixedLayoutPage) iDroppable;
                EnumCameraGroup enumCameraGroup = fixedLayoutPage.mGroup;
                StringsKt__AppendableKt.trace$1();
                // The page's release$1 is called before the swap and its create$1 after it. Keep
                // this order when changing the swap.
                fixedLayoutPage.release$1();
                CameraManagerUtil.getInstance().swtichCameras(fixedLayoutPage.mGroup, oldMacAddress, str);
                fixedLayoutPage.create$1();
                return true;
            // ACTION_DRAG_ENDED reaches every tile that accepted the drag start. Each one hides
            // both its dimmer and its border, whether it was the source, a target or neither.
            case DragEvent.ACTION_DRAG_ENDED /* 4 */:
                mCamera.mDdXml.getMacAddress();
                StringsKt__AppendableKt.trace$1();
                mDimmer.setVisibility(View.INVISIBLE);
                mBorder.setVisibility(View.INVISIBLE);
                return true;
        }
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        mCamera.mDdXml.getMacAddress();
        StringsKt__AppendableKt.trace$1();
        GridViewActionMode gridViewActionMode = mGridViewActionMode;
        // A drag starts only when no selection mode is running. During selection the long press
        // returns false and is not consumed. Feedback constant 0 is the long-press haptic.
        if (gridViewActionMode == null || !gridViewActionMode.isStarted()) {
            view.performHapticFeedback(0);
            // The clip label is "uuid", but the text is the MAC address, the same key that the
            // selection and the drop handler use.
            view.startDragAndDrop(ClipData.newPlainText("uuid", mCamera.mDdXml.getMacAddress()), new View.DragShadowBuilder(view), null, 0);
            mDimmer.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * With no action mode the tile counts as unselected and gets the panel colour. Otherwise the
     * selection is read under the action-mode lock, and a tile whose MAC address is in
     * mSelectedUuids gets the current colour.
     */
    public final void updateBackgroundColor() {
        boolean isSelected;
        GridViewActionMode gridViewActionMode = mGridViewActionMode;
        if (gridViewActionMode != null) {
            String macAddress = mCamera.mDdXml.getMacAddress();
            synchronized (gridViewActionMode) {
                gridViewActionMode.mSelectedUuids.size();
                StringsKt__AppendableKt.trace$1();
                isSelected = gridViewActionMode.mSelectedUuids.contains(macAddress);
            }
        } else {
            isSelected = false;
        }

        StringsKt__AppendableKt.trace$1();
        if (isSelected) {
            mLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.remote_controll_current));
        } else {
            mLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.remote_controll_panel));
        }
    }
}
