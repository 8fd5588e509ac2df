/*
 * Drives the menu panel, a RelativeLayout holding a ListView fed by MenuAdapter, which is shown
 * and hidden in response to EventRooter events for this camera group. onCreate builds the adapter,
 * then bindView looks up the views, installs a fresh ViewHolderManager and ScrollPositionRestorer
 * and sets up the toolbar. Configuration changes rebind and re-show a visible menu, onStop hides
 * it, and onDestroy tears down the adapter's properties and the restorer. Item clicks go to the
 * selected property, which calls back to show or hide the ActivityCircle and to report
 * set-property failures through MessageDialog.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder.ViewHolderManager;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public class MenuListViewController extends AbstractAggregatedController implements AdapterView.OnItemClickListener,
    AbstractAggregatedProperty.IAggregatedPropertyCallback, View.OnTouchListener {
    public MenuListViewController(Activity activity, ActivityCircle activityCircle, MessageDialog messageDialog, EnumCameraGroup group, TabLayoutActionMode tabLayoutActionMode) {
        // Passes an empty WebApi event set and the router event priority map to the base
        // controller.
        super(activity, EnumSet.noneOf(EnumWebApiEvent.class), MenuListViewController.buildEventPriorityMap(), group);
        mActivityCircle = activityCircle;
        mMessageDialog = messageDialog;
        mGroup = group;
        mTabActionMode = tabLayoutActionMode;
    }

    @Override
    public final void onClose() {
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        StringsKt__AppendableKt.trace$1();
        // The tag is cast to BodyViewHolder; rows the adapter reports disabled do not produce item
        // clicks.
        BodyViewHolder holder = (BodyViewHolder) view.getTag();
        StringsKt__AppendableKt.trace$1();
        // While the holder's value is still loading, the holder gets this controller as its
        // callback and the click returns without calling onSelected.
        if (!holder.mGetValueCompleted) {
            // 値の取得完了後に選択処理を行う
            holder.mCallback = this;
            return;
        }
        holder.mAggregatedProperty.onSelected(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the Home (up) item posts a hide request; every item, Home included, still falls
        // through to the base handler.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
        return super.onOptionsItemSelected(item);
    }

    /**
     * onProcessing and onProcessed bracket work a property starts from onSelected, showing and
     * then hiding the activity circle.
     */
    @Override
    public final void onProcessed() {
        StringsKt__AppendableKt.trace$1();
        mActivityCircle.dismiss();
    }

    @Override
    public final void onProcessing() {
        StringsKt__AppendableKt.trace$1();
        mActivityCircle.show();
    }

    @Override
    public final void showMessage(BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // Always reports SetPropertyFailed: with no camera it goes through showMessage, otherwise
        // through show with that camera.
        EnumMessageId id = EnumMessageId.SetPropertyFailed;
        if (camera == null) {
            mMessageDialog.showMessage(id);
        } else {
            mMessageDialog.show(camera, id);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        StringsKt__AppendableKt.trace$1();
        // タッチを消費して背面のビューに渡さない
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        StringsKt__AppendableKt.trace$1();
        // bindView replaces the views, the ViewHolderManager and the ScrollPositionRestorer; show
        // is called again for a visible menu so the new restorer's canceller gets mShowing set to
        // true and, off phones, the outside-touch listener is attached to the newly looked-up
        // layout.
        super.onConfigurationChanged(newConfig);
        bindView();
        if (isShowing()) {
            show();
        }
    }

    @Override
    public final void onCreate() {
        StringsKt__AppendableKt.trace$1();
        super.onCreate();

        // The adapter must exist before bindView, which destroys and replaces its
        // ViewHolderManager and sets the adapter on the ListView.
        mAdapter = new MenuAdapter(mActivity, mGroup, mTabActionMode);
        bindView();
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace$1();
        super.onDestroy();

        StringsKt__AppendableKt.trace();
        // Teardown order: the adapter's current list is dismissed and its observer unregistered,
        // the view holders are destroyed, every property cached in the factory map is destroyed
        // and the map cleared, and then the restorer and its canceller are flagged destroyed and
        // stopped. mScrollPositionRestorer comes from bindView, so onCreate must have run.
        mAdapter.destroyAvailableProperties();
        mAdapter.mViewHolderManager.destroy();
        HashMap<IPropertyKey, AbstractAggregatedProperty> properties = mAdapter.mFactory.mProperties;
        for (AbstractAggregatedProperty property : properties.values()) {
            property.destroy();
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
    public final void onStop() {
        StringsKt__AppendableKt.trace$1();
        super.onStop();
        // Hides the menu whenever the controller stops; dismiss does nothing if the menu is
        // already hidden.
        dismiss();
    }

    public final void dismiss() {
        if (!isShowing()) {
            return;
        }

        // 非表示化
        StringsKt__AppendableKt.trace$1();
        mMenu.setVisibility(View.GONE);
        // 描画キャンセルを停止
        PreDrawCanceller preDrawCanceller = mScrollPositionRestorer.mPreDrawCanceller;
        StringsKt__AppendableKt.trace();
        preDrawCanceller.mShowing = false;
        preDrawCanceller.stop();
        // Only non-phone devices got an outside-touch listener in show, so only they clear it.
        if (!QrUtil.isPhone()) {
            // メニューの外側のタッチ監視を解除する
            RelativeLayout cancel = (RelativeLayout) mActivity.findViewById(R.id.remote_control_activity_menu_cancel_layout);
            cancel.setOnTouchListener(null);
        }
    }

    public final boolean isShowing() {
        // False until bindView has looked up the panel.
        if (mMenu == null) {
            return false;
        } else {
            return mMenu.getVisibility() == View.VISIBLE;
        }
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter event, Object parameter) {
        // Once destroyed, every event is declined with false.
        if (mDestroyed) {
            return false;
        }

        StringsKt__AppendableKt.trace$1();
        // Returns true only where a hide request was just posted, or for the value-picker requests
        // on tablets; every other path returns false.
        switch (event) {
        case BackKeyDown:
        case FocusKeyDown:
        case CameraKeyDown:
            // Back, focus and camera keys only close a visible menu; when it is hidden they return
            // false.
            if (isShowing()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
                return true;
            }
            return false;

        case MenuKeyDown:
            // The key becomes a RequestToShowMenu event rather than a direct show call, and
            // returns false.
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, mGroup);
            return false;

        case RequestToShowMenu:
            // Acts as a toggle: a visible menu is closed through a hide request, and a hidden one
            // is shown.
            if (isShowing()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
                return true;
            }
            show();
            return false;

        case RequestToShowWhiteBalance:
        case RequestToShowIso:
        case RequestToShowExposureCompensation:
        case RequestToShowShutterSpeed:
        case RequestToShowLiveviewOrientation:
        case RequestToShowFNumber:
            // On tablets the request is consumed with no change; on other devices it closes a
            // visible menu.
            if (QrUtil.isTablet()) {
                // なにもしない
                return true;
            } else {
                if (isShowing()) {
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
                    return true;
                }
                return false;
            }

        case ContinuousErrorShowed:
            // The menu is closed on a continuous error only on a phone in single mode.
            if (QrUtil.isPhone() && CameraManagerUtil.isSingleMode()) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
            }
            return false;

        case RequestToHideMenu:
            // Handles the hide requests posted by the branches above, by the Home item and by the
            // outside-touch listener.
            dismiss();
            return false;

        default:
            // Reached only by events outside the thirteen handled above, which are the same
            // thirteen listed in buildEventPriorityMap.
            event.toString();
            AdbAssert.shouldNeverReachHere();
            break;
        }
        return false;
    }

    public final void show() {
        StringsKt__AppendableKt.trace$1();
        // isShowing is not checked, so calling this on a visible menu only re-applies the
        // visibility, the flag and the listener.
        mMenu.setVisibility(View.VISIBLE);
        PreDrawCanceller preDrawCanceller = mScrollPositionRestorer.mPreDrawCanceller;
        StringsKt__AppendableKt.trace();
        preDrawCanceller.mShowing = true;
        // Phones return here, so they never get the outside-touch listener that dismiss clears on
        // other devices.
        if (QrUtil.isPhone()) {
            return;
        }
        // メニューの外側をタッチしたらメニューを閉じる
        RelativeLayout cancel = (RelativeLayout) mActivity.findViewById(R.id.remote_control_activity_menu_cancel_layout);
        cancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(@SuppressWarnings("unused") View v, @SuppressWarnings("unused") MotionEvent e) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, mGroup);
                return true;
            }
        });
    }

    public final void bindView() {
        // Views are looked up on every call, so this also serves after a configuration change.
        mMenu = (RelativeLayout) mActivity.findViewById(R.id.remote_control_menu);
        mMenu.setOnTouchListener(this);

        mListView = (ListView) mActivity.findViewById(R.id.listview);
        StringsKt__AppendableKt.trace();
        // The previous ViewHolderManager is destroyed before a new one is created for the current
        // activity.
        mAdapter.mViewHolderManager.destroy();
        mAdapter.mViewHolderManager = new ViewHolderManager(mActivity, mAdapter);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // Any previous restorer and its canceller are flagged destroyed and stopped before a
        // replacement is built; the replacement reuses mScrollPosition, so the same saved state
        // carries into the new restorer.
        if (mScrollPositionRestorer != null) {
            mScrollPositionRestorer.mDestroyed = true;
            PreDrawCanceller preDrawCanceller = mScrollPositionRestorer.mPreDrawCanceller;
            preDrawCanceller.mDestoryed = true;
            StringsKt__AppendableKt.trace();
            preDrawCanceller.mShowing = false;
            preDrawCanceller.stop();
        }
        mScrollPositionRestorer = new ScrollPositionRestorer(mListView, mScrollPosition);
        mListView.setOnScrollListener(mScrollPositionRestorer);

        // ツールバー
        Toolbar toolbar = (Toolbar) mActivity.findViewById(R.id.tool_bar);
        // The activity must be an AppCompatActivity; the toolbar becomes its action bar with the
        // up arrow, whose clicks onOptionsItemSelected turns into a hide request.
        AppCompatActivity compatActivity = ((AppCompatActivity) mActivity);
        compatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = compatActivity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.menusetting);
    }

    /**
     * Maps each router event that notifyEvent handles to a priority: Menu for BackKeyDown,
     * MenuKeyDown and RequestToShowMenu, and None for the other ten.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> buildEventPriorityMap() {
        HashMap<EnumEventRooter, EnumEventPriority> map = new HashMap<>();
        map.put(EnumEventRooter.BackKeyDown, EnumEventPriority.Menu);
        map.put(EnumEventRooter.MenuKeyDown, EnumEventPriority.Menu);
        map.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Menu);
        map.put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowWhiteBalance, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowIso, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowExposureCompensation, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowShutterSpeed, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowLiveviewOrientation, EnumEventPriority.None);
        map.put(EnumEventRooter.RequestToShowFNumber, EnumEventPriority.None);

        map.put(EnumEventRooter.ContinuousErrorShowed, EnumEventPriority.None);

        map.put(EnumEventRooter.FocusKeyDown, EnumEventPriority.None);
        map.put(EnumEventRooter.CameraKeyDown, EnumEventPriority.None);
        return map;
    }

    public final MessageDialog mMessageDialog;

    public MenuAdapter mAdapter;

    public RelativeLayout mMenu;

    public ListView mListView;
    public final EnumCameraGroup mGroup;

    /**
     * Created once with the controller and handed to every ScrollPositionRestorer that bindView
     * builds.
     */
    public final ScrollPosition mScrollPosition = new ScrollPosition();

    /**
     * Replaced on each bindView; null before the first one.
     */
    public ScrollPositionRestorer mScrollPositionRestorer;

    public final ActivityCircle mActivityCircle;

    public final TabLayoutActionMode mTabActionMode;
}
