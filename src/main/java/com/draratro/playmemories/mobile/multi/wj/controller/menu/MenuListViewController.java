/*
 * Controls the settings menu panel: a ListView backed by MenuAdapter inside a RelativeLayout.
 * Showing and hiding are mostly driven by router events. Handlers usually post RequestToHideMenu
 * rather than calling dismiss, so the hide happens in one place. RequestToShowMenu toggles the
 * panel. onCreate builds the adapter and then calls bindView. bindView runs again after
 * configuration changes and replaces the view holders and the scroll restorer. Item clicks go to
 * the row's property once its value has been fetched. Property callbacks drive the busy circle and
 * the failure dialog.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder.ViewHolderManager;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventPriority;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.qr.QrUtil;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public class MenuListViewController extends AbstractAggregatedController implements AdapterView.OnItemClickListener, AbstractAggregatedProperty.IAggregatedPropertyCallback, View.OnTouchListener {
    public final ActivityCircle mActivityCircle;
    public MenuAdapter mAdapter;
    public final MessageDialog mMessageDialog;
    public ListView mListView;
    public RelativeLayout mMenu;
    public final EnumCameraGroup mGroup;
    public final TabLayoutActionMode mTabActionMode;
    /**
     * Created once and shared with each new ScrollPositionRestorer, so the saved position survives
     * rebinding.
     */
    public final ScrollPosition mScrollPosition = new ScrollPosition();
    public ScrollPositionRestorer mScrollPositionRestorer;

    public MenuListViewController(final Activity activity, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup group, final TabLayoutActionMode tabActionMode) {
        // The events registered here are the ones notifyEvent's switch handles. Any other event
        // reaches the default branch's assertion.
        super(activity, createEventPriorityMap(), group);
        mActivityCircle = activityCircle;
        mMessageDialog = messageDialog;
        mGroup = group;
        mTabActionMode = tabActionMode;
    }

    private static HashMap<EnumEventRooter, EnumEventPriority> createEventPriorityMap() {
        HashMap<EnumEventRooter, EnumEventPriority> map = new HashMap<EnumEventRooter, EnumEventPriority>();

        // Back key, menu key and show-menu requests get Menu priority. Every other registered
        // event gets None.
        map.put(EnumEventRooter.BackKeyDown, EnumEventPriority.Menu);
        map.put(EnumEventRooter.MenuKeyDown, EnumEventPriority.Menu);
        map.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Menu);
        map.put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowWhiteBalance, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowIso, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowExposureProgram, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowExposureCompensation, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowLiveviewOrientation, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowFNumber, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowDriveMode, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowDynamicRangeOptimizer, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowFocusMode, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowShutterSpeed, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowExposureMeteringMode, EnumEventPriority.None);
        map.put(EnumEventRooter.ContinuousErrorShowed, EnumEventPriority.None);
        map.put(EnumEventRooter.FocusKeyDown, EnumEventPriority.None);
        map.put(EnumEventRooter.CameraKeyDown, EnumEventPriority.None);

        return map;
    }

    public final void bindView() {
        final Activity activity = mActivity;

        mMenu = (RelativeLayout) activity.findViewById(R.id.remote_control_menu);
        mMenu.setOnTouchListener(this);
        mListView = (ListView) activity.findViewById(R.id.listview);

        // Recreate the view holders for the current layout
        StringsKt__AppendableKt.trace();
        // The old manager is destroyed and a new one is built for the current layout before the
        // adapter is attached to the freshly found ListView.
        mAdapter.mViewHolderManager.destroy();
        mAdapter.mViewHolderManager = new ViewHolderManager(activity, mAdapter);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        // The previous restorer and its pre-draw canceller are marked destroyed and stopped before
        // the new restorer replaces them as scroll listener.
        if (mScrollPositionRestorer != null) {
            mScrollPositionRestorer.mDestroyed = true;
            PreDrawCanceller preDrawCanceller = mScrollPositionRestorer.mPreDrawCanceller;
            preDrawCanceller.mDestoryed = true;
            StringsKt__AppendableKt.trace();
            preDrawCanceller.mShowing = false;
            preDrawCanceller.stop();
        }
        // The new restorer shares mScrollPosition, so the list can return to where it was before
        // rebinding.
        mScrollPositionRestorer = new ScrollPositionRestorer(mListView, mScrollPosition);
        mListView.setOnScrollListener(mScrollPositionRestorer);

        // The casts require the activity to be an AppCompatActivity; otherwise a
        // ClassCastException is thrown.
        Toolbar toolbar = (Toolbar)activity.findViewById(R.id.tool_bar);
        ((AppCompatActivity)activity).setSupportActionBar(toolbar);
        ((AppCompatActivity)activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)activity).getSupportActionBar().setTitle(R.string.menusetting);
    }

    /**
     * Returns false and changes nothing when the menu is not visible. Returns true once it has
     * hidden it.
     */
    public final boolean dismiss() {
        if (!isShowing()) {
            return false;
        }

        StringsKt__AppendableKt.trace$1();

        mMenu.setVisibility(View.GONE);
        // Relies on bindView having created mScrollPositionRestorer.
        PreDrawCanceller preDrawCanceller = mScrollPositionRestorer.mPreDrawCanceller;
        StringsKt__AppendableKt.trace();
        preDrawCanceller.mShowing = false;
        preDrawCanceller.stop();

        // On non-phone layouts this removes the outside-tap listener that show installed.
        if (!QrUtil.isPhone()) {
            final RelativeLayout view = (RelativeLayout) mActivity.findViewById(R.id.remote_control_activity_menu_cancel_layout);
            view.setOnTouchListener(null);
        }
        return true;
    }

    public final boolean isShowing() {
        // Before bindView finds the panel, the menu counts as not showing.
        return mMenu == null ? false : mMenu.getVisibility() == View.VISIBLE;
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter eventRooter, final Object param) {
        // After destruction no event is handled and false is returned.
        if (mDestroyed) {
            return false;
        }

        StringsKt__AppendableKt.trace$1();

        switch (eventRooter) {
        case BackKeyDown:
        case FocusKeyDown:
        case CameraKeyDown:
            // These keys only hide an open menu, returning true. When the menu is closed they
            // return false.
            if (isShowing()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
                return true;
            }
            return false;

        case MenuKeyDown:
            // The menu key is turned into a show request, so pressing it toggles the menu through
            // the RequestToShowMenu case.
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, mGroup);
            return false;

        case ContinuousErrorShowed:
            // Only on a phone in single mode does a continuous error close the menu. Either way
            // the event returns false.
            if (QrUtil.isPhone() && CameraManagerUtil.isSingleMode()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
                return false;
            }
            return false;

        case RequestToShowMenu:
            // Toggle: an open menu posts a hide and returns true. A closed menu calls show, which
            // may still refuse under the restriction status.
            if (isShowing()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
                return true;
            }
            show();
            return false;

        case RequestToHideMenu:
            // This is the single place where router events actually hide the panel.
            dismiss();
            return false;

        case RequestToShowWhiteBalance:
        case RequestToShowExposureCompensation:
        case RequestToShowLiveviewOrientation:
        case RequestToShowIso:
        case RequestToShowExposureProgram:
        case RequestToShowFNumber:
        case RequestToShowDriveMode:
        case RequestToShowDynamicRangeOptimizer:
        case RequestToShowFocusMode:
        case RequestToShowShutterSpeed:
        case RequestToShowExposureMeteringMode:
            // On a tablet these picker requests return true and leave the menu alone. Elsewhere an
            // open menu is hidden and true is returned. For example, RequestToShowIso on a phone
            // with the menu closed returns false.
            if (QrUtil.isTablet()) {
                return true;
            }

            if (isShowing()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
                return true;
            }
            return false;

        default:
            eventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
    }

    @Override
    public final void onClose() {
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        StringsKt__AppendableKt.trace$1();
        super.onConfigurationChanged(newConfig);

        // bindView swaps in new views. If the panel it found is visible, show reinstalls the
        // canceller state and the outside-tap listener.
        bindView();
        if (isShowing()) {
            show();
        }
    }

    @Override
    public final void onCreate() {
        StringsKt__AppendableKt.trace$1();
        super.onCreate();

        // The adapter must exist before bindView, which replaces its view holder manager.
        mAdapter = new MenuAdapter(mActivity, mGroup, mTabActionMode);
        bindView();
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace$1();
        super.onDestroy();

        StringsKt__AppendableKt.trace();
        // Teardown order: dismiss the available properties, destroy the view holders, destroy and
        // clear every property cached by the factory, then stop the scroll restorer.
        mAdapter.destroyAvailableProperties();
        mAdapter.mViewHolderManager.destroy();
        HashMap<IPropertyKey, AbstractAggregatedProperty> properties = mAdapter.mFactory.mProperties;
        for (AbstractAggregatedProperty aap : properties.values()) {
            aap.destroy();
        }
        properties.clear();

        mScrollPositionRestorer.mDestroyed = true;
        PreDrawCanceller preDrawCanceller = mScrollPositionRestorer.mPreDrawCanceller;
        preDrawCanceller.mDestoryed = true;
        StringsKt__AppendableKt.trace();
        preDrawCanceller.mShowing = false;
        preDrawCanceller.stop();
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        StringsKt__AppendableKt.trace$1();

        // Only enabled rows reach here, and title rows are disabled by the adapter, so the tag is
        // expected to be a BodyViewHolder.
        BodyViewHolder viewHolder = (BodyViewHolder) view.getTag();

        StringsKt__AppendableKt.trace$1();
        // Defer the selection until the value has been fetched
        if (!viewHolder.mGetValueCompleted) {
            // Repeated clicks while the value is pending just register the same callback again.
            viewHolder.mCallback = this;
            return;
        }
        viewHolder.mAggregatedProperty.onSelected(this);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // The Up arrow posts a hide and still falls through to the base handling.
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onProcessed() {
        StringsKt__AppendableKt.trace$1();
        // Ends the busy indicator that onProcessing started.
        mActivityCircle.dismiss();
    }

    @Override
    public final void onProcessing() {
        StringsKt__AppendableKt.trace$1();
        mActivityCircle.show();
    }

    @Override
    public final void onStop() {
        StringsKt__AppendableKt.trace$1();
        super.onStop();

        dismiss();
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        StringsKt__AppendableKt.trace$1();

        // Consumes every touch on the panel so that it does not reach views behind the menu.
        return true;
    }

    public final void show() {
        StringsKt__AppendableKt.trace$1();

        final Long restrictionStatus = mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.RemoteControlRestrictionStatus);
        // A restriction status of 1 blocks showing. A status that is null or any other value lets
        // the menu open.
        if (restrictionStatus != null && restrictionStatus.longValue() == 1L) {
            return;
        }

        mMenu.setVisibility(View.VISIBLE);
        PreDrawCanceller preDrawCanceller = mScrollPositionRestorer.mPreDrawCanceller;
        StringsKt__AppendableKt.trace();
        // Marks the canceller as showing. dismiss clears this flag and stops the canceller.
        preDrawCanceller.mShowing = true;

        // On non-phone layouts a tap on the surrounding cancel area closes the menu through a hide
        // request.
        if (!QrUtil.isPhone()) {
            final RelativeLayout layout = (RelativeLayout)mActivity.findViewById(R.id.remote_control_activity_menu_cancel_layout);
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(final View view, final MotionEvent event) {
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
                    return true;
                }
            });
        }
    }

    @Override
    public final void showMessage(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();

        EnumMessageId messageId = EnumMessageId.SetPropertyFailed;
        // Without a camera the generic failure message is shown. Otherwise the dialog names the
        // camera whose property could not be set.
        if (camera == null) {
            mMessageDialog.showMessage(messageId);
        } else {
            mMessageDialog.show(camera, messageId);
        }
    }
}
