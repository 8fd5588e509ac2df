/*
 * Runs the movie recording self-timer submenu of the camera remote control screen as a list whose
 * rows are property objects held by an adapter. The base class is given the events this controller
 * takes from the event router. Show requests bind the views, rebuild the rows and make the menu
 * visible on the UI thread. Hide requests dismiss each row and hide the view. Device property
 * updates from the PTP/IP client add or drop rows, and close the menu when the restriction status
 * is enabled or the self-timer property is no longer True. onCreate must run before anything else,
 * because it creates the adapter that bindView, createProperties and onDestroy use.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property

import android.content.res.Configuration
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.adobe.mobile.`VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility`
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventPriority
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.MovieRecSelfTimer
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.MovieRecSelfTimerContinuous
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.MovieRecSelfTimerCountTime
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.BodyViewHolder
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.ViewHolderManager
import com.draratro.playmemories.mobile.qr.QrUtil
import com.draratro.playmemories.mobile.common.ThreadUtil

import io.realm.`DynamicRealmObject$$ExternalSyntheticOutline0`

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

import kotlin.text.StringsKt__AppendableKt

/**
 * The map handed to the base class lists the events this controller receives. Back key presses get
 * SubMenu priority and every other listed event gets None.
 */
class MovieRecSelfTimerMenuController(
    camera: BaseCamera?,
    activity: RemoteControlActivity,
    val message: MessageController,
    val process: ProcessingController
) : AbstractController(
    activity,
    camera,
    hashMapOf(
        EnumEventRooter.BackKeyDown to EnumEventPriority.SubMenu,
        EnumEventRooter.FocusKeyDown to EnumEventPriority.None,
        EnumEventRooter.CameraKeyDown to EnumEventPriority.None,
        EnumEventRooter.RequestToShowMovieRecSelfTimerMenu to EnumEventPriority.None,
        EnumEventRooter.RequestToHideMovieRecSelfTimerMenu to EnumEventPriority.None,
        EnumEventRooter.ContinuousErrorShowed to EnumEventPriority.None
    ),
    EnumCameraGroup.All
), AdapterView.OnItemClickListener, AbstractProperty.IPropertyCallback, View.OnTouchListener {
    /**
     * Both lateinit fields are set in onCreate and bindView, so reading them before onCreate
     * throws.
     */
    private lateinit var listView: ListView
    private lateinit var adapter: MovieRecSelfTimerMenuAdapter

    /**
     * Root view of the submenu, found by id in bindView; while it is null the menu counts as not
     * shown and property updates are ignored.
     */
    var menu: View? = null

    /**
     * Runs from onCreate and from every show(), so each time the menu opens it starts with a new
     * view holder manager and newly built rows.
     */
    private fun bindView() {
        StringsKt__AppendableKt.trace()

        val activity = mActivity
        (activity.findViewById<View>(R.id.movie_rec_self_timer_menu))?.let {
            menu = it
            // onTouch returns true, so touches on the menu surface are consumed here and do not
            // reach the views beneath it.
            it.setOnTouchListener(this)
        }
        listView = activity.findViewById(R.id.movie_rec_self_timer_menu_listview)

        adapter.apply {
            StringsKt__AppendableKt.trace()
            availablePropertyList.clear()
            availablePropertyKeyList.clear()
            // The previous manager is destroyed before a new one bound to this adapter takes its
            // place.
            viewHolderManager.destroy()
            viewHolderManager = ViewHolderManager(mActivity, this, ptpIpClient)
            listView.adapter = this
        }
        listView.onItemClickListener = this
        createProperties()
    }

    /**
     * Rows always come in the fixed order timer, count time, continuous, and only candidates whose
     * isAvailable is true are kept. For example, if only MovieRecSelfTimer and
     * MovieRecSelfTimerCountTime are available, the list has two rows and the key set has their
     * two keys. onDevicePropertyChanged uses that key set to tell which rows are shown.
     */
    private fun createProperties() {
        StringsKt__AppendableKt.trace()
        val list = ArrayList<AbstractProperty>()
        val set = HashSet<IPropertyKey>()
        mutableListOf<AbstractProperty?>(
            MovieRecSelfTimer(mActivity, mCamera),
            MovieRecSelfTimerCountTime(mActivity, mCamera),
            MovieRecSelfTimerContinuous(mActivity, mCamera)
        ).forEach {
            if (it?.isAvailable == true) {
                list.add(it)
                set.add(it.mKey)
            }
        }
        adapter.apply {
            StringsKt__AppendableKt.trace()
            availablePropertyList.clear()
            availablePropertyKeyList.clear()

            // The old collections are emptied above and then replaced by the new instances.
            availablePropertyList = list
            availablePropertyKeyList = set
            // The refresh is posted so the list view is notified on the UI thread, even when this
            // runs from a property update.
            ThreadUtil.postToUiThread(Runnable { adapter.notifyDataSetChanged() })
        }
    }

    /**
     * Returns false when the restriction property cannot be read or is missing from the client's
     * datasets. Otherwise the result follows the current value below; an unexpected value triggers
     * the assertion and also gives false.
     */
    private fun isRestrictionStatusEnable(): Boolean {
        var isEnable = false
        val devicePropCode = EnumDevicePropCode.RemoteControlRestrictionStatus
        if (canGet(devicePropCode) && mPtpIpClient.getAllDevicePropInfoDatasets().containsKey(devicePropCode)) {
            // The restriction status arrives as an enum ordinal: 2 means enabled, 1 means disabled
            when (getDevicePropInfoDataset(devicePropCode).mCurrentValue.toInt().let {
                `VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility`.ordinal(
                    `DynamicRealmObject$$ExternalSyntheticOutline0`._valueOf(it)
                )
            }) {
                2 -> {
                    isEnable = true
                }
                1 -> {
                    /* do nothing */
                }
                else -> {
                    AdbAssert.shouldNeverReachHere()
                }
            }
        }
        return isEnable
    }

    /**
     * Returns false when the menu is not visible, so the caller reports the event as not handled.
     * Otherwise it asks to hide this menu and then to show the main menu, which returns the user
     * one level up.
     */
    private fun hideMenu(): Boolean {
        if (menu?.visibility != View.VISIBLE) return false
        EventRooter.Holder.sInstance.apply {
            notifyEvent(EnumEventRooter.RequestToHideMovieRecSelfTimerMenu, null, true, EnumCameraGroup.All)
            notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All)
        }
        return true
    }

    /**
     * Every event is ignored once the controller is destroyed. Only the key-press path can return
     * true, and only when the menu was visible.
     */
    override fun notifyEvent(key: EnumEventRooter, data: Any?): Boolean {
        val group = EnumCameraGroup.All
        if (mDestroyed) return false
        StringsKt__AppendableKt.`trace$1`()
        when (key) {
            EnumEventRooter.BackKeyDown, EnumEventRooter.FocusKeyDown, EnumEventRooter.CameraKeyDown -> return hideMenu()

            // On phones a continuous error closes this menu. On other devices this case does
            // nothing and the method returns false at the end.
            EnumEventRooter.ContinuousErrorShowed ->
                if (QrUtil.isPhone()) {
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMovieRecSelfTimerMenu,
                        null, true, group)
                    return false
                }
            EnumEventRooter.RequestToShowMovieRecSelfTimerMenu -> show()

            EnumEventRooter.RequestToHideMovieRecSelfTimerMenu -> {
                StringsKt__AppendableKt.trace()
                val menu = menu
                // Nothing to do if the menu was never bound or is already gone.
                if (menu == null || menu.visibility == View.GONE) return false

                // On non-phone layouts this removes the cancel-area listener that show()
                // installed.
                if (!QrUtil.isPhone()) {
                    StringsKt__AppendableKt.trace()
                    mActivity.findViewById<View>(R.id.remote_control_activity_menu_cancel_layout).apply {
                        setOnTouchListener(null)
                    }
                }

                StringsKt__AppendableKt.trace()
                // Each row is dismissed before the view is hidden.
                adapter.availablePropertyList.forEach { it.dismiss() }
                com.draratro.playmemories.mobile.common.ThreadUtil.postToUiThread(
                    Runnable { menu.visibility = View.GONE }
                )
            }
            else -> return false
        }
        return false
    }

    override fun onClose() {
        StringsKt__AppendableKt.trace()
    }

    /**
     * If the menu is open, show() runs again, which looks up the views and sets the toolbar again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        StringsKt__AppendableKt.trace()
        super.onConfigurationChanged(newConfig)
        if (menu?.visibility == View.VISIBLE) {
            show()
        }
    }

    /**
     * The adapter must exist before bindView. The current datasets are then applied once so the
     * rows and restriction match the camera state.
     */
    override fun onCreate() {
        super.onCreate()
        adapter = MovieRecSelfTimerMenuAdapter(mActivity, mPtpIpClient)
        bindView()
        onDevicePropertyChanged(mPtpIpClient.getAllDevicePropInfoDatasets())
    }

    /**
     * Releases the view holders and empties both collections of the adapter.
     */
    override fun onDestroy() {
        StringsKt__AppendableKt.trace()
        super.onDestroy()
        adapter.apply {
            StringsKt__AppendableKt.trace()
            viewHolderManager.destroy()
            availablePropertyList.clear()
            availablePropertyKeyList.clear()
        }
    }

    /**
     * Synchronized so that calls on this controller rebuild the rows one at a time.
     */
    @Synchronized
    override fun onDevicePropertyChanged(allDevicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        StringsKt__AppendableKt.trace()
        // Updates are skipped after destroy and before bindView has found the menu view.
        if (mDestroyed || menu == null) return

        // When the restriction is enabled, both the main menu and this menu are closed and the row
        // checks are skipped.
        if (isRestrictionStatusEnable()) {
            EventRooter.Holder.sInstance.apply {
                notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, EnumCameraGroup.All)
                notifyEvent(EnumEventRooter.RequestToHideMovieRecSelfTimerMenu, null, true, EnumCameraGroup.All)
            }
            return
        }

        // For a key whose row is shown, False or Undefined dismisses the row and rebuilds the
        // list, which drops the row if it is no longer available; DispOnly only dismisses the open
        // row. For a key without a row, True or DispOnly triggers a rebuild. For example, count
        // time going from False to True adds its row.
        SupportedProperties.MOVIE_REC_SELF_TIMER.forEach { key ->
            if (key.devicePropCode == EnumDevicePropCode.Undefined) return@forEach
            allDevicePropInfoDatasets[key.devicePropCode]?.let { dataset ->
                var isEnable = dataset.mIsEnable
                if (adapter.availablePropertyKeyList.contains(key)) {
                    if (isEnable == EnumIsEnable.False || isEnable == EnumIsEnable.Undefined) {
                        // The row is fetched and dismissed before createProperties replaces the
                        // adapter's collections.
                        adapter.getProperty(key).dismiss()
                        createProperties()
                    }
                    if (dataset.mIsEnable == EnumIsEnable.DispOnly) {
                        adapter.getProperty(key).dismiss()
                    }
                } else if (isEnable == EnumIsEnable.True || isEnable == EnumIsEnable.DispOnly) {
                    createProperties()
                }
            }
        }
        menu?.apply {
            // Runs only while the menu is visible: if the MovieRecSelfTimer dataset is present and
            // not True, for example DispOnly, the menu closes and the main menu is shown.
            if (visibility != View.VISIBLE) return
            EnumDevicePropCode.MovieRecSelfTimer.let {
                if (allDevicePropInfoDatasets.containsKey(it)) {
                    if (allDevicePropInfoDatasets[it]?.mIsEnable != EnumIsEnable.True) {
                        EventRooter.Holder.sInstance.apply {
                            notifyEvent(EnumEventRooter.RequestToHideMovieRecSelfTimerMenu, null, true, EnumCameraGroup.All)
                            notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each row view's tag is its BodyViewHolder. Selection is handed to it together with this
     * controller, which implements onProcessing, onProcessed and showMessage.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        StringsKt__AppendableKt.`trace$1`()
        (view.tag as BodyViewHolder).onSelected(this)
    }

    /**
     * The toolbar home button hides this menu when it is visible. The returned value comes from
     * the base class in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home && hideMenu()) {
            super.onOptionsItemSelected(item)
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onProcessed() {
        StringsKt__AppendableKt.trace()
        // Closes the processing dialog that onProcessing opened.
        process.dismiss()
    }

    override fun onProcessing() {
        StringsKt__AppendableKt.trace()
        process.show()
    }

    /**
     * Returns true, so every touch on the menu view is consumed after the click is performed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.performClick()
        return true
    }

    /**
     * Does nothing while the restriction is enabled. It casts the activity to AppCompatActivity,
     * then on the UI thread installs the submenu toolbar as the action bar with its title and up
     * arrow, and only then shows the view.
     */
    fun show() {
        StringsKt__AppendableKt.trace()
        if (isRestrictionStatusEnable()) return
        bindView()
        menu?.also {
            com.draratro.playmemories.mobile.common.ThreadUtil.postToUiThread(Runnable {
                (mActivity as AppCompatActivity).run {
                    setSupportActionBar(findViewById(R.id.movie_rec_self_timer_menu_tool_bar))
                    supportActionBar?.setTitle(R.string.STRID_movie_self_timer_settings)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    it.visibility = View.VISIBLE
                }
            })

            // On non-phone layouts, tapping the cancel area outside the menu closes both the main
            // menu and this one. The hide handler removes that listener again.
            if (QrUtil.isPhone()) {
                return
            }
            StringsKt__AppendableKt.trace()
            mActivity.findViewById<View>(R.id.remote_control_activity_menu_cancel_layout).apply {
                setOnTouchListener { v, _ ->
                    v.performClick()
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMenu, null, true, EnumCameraGroup.All)
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToHideMovieRecSelfTimerMenu, null, true, EnumCameraGroup.All)
                    true
                }
            }
        }
    }

    /**
     * Messages from the rows are shown through the shared message dialog controller.
     */
    override fun showMessage(messageId: EnumMessageId?) {
        StringsKt__AppendableKt.`trace$1`()
        message.showMessage(messageId)
    }
}
