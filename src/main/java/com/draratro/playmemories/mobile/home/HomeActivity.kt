/*
 * Acts as the app's home screen: it builds the controllers that draw the screen and forwards
 * lifecycle, menu and back events to them. In onCreate, the Content dialog manager is created
 * first and handed to the one-time connection controller, and both are handed to the drawer and
 * home controllers. That one-time connection controller is shared state: onCreate may stop
 * Bluetooth, set its isProcessing and isSearching flags and start a single-camera search, and
 * onDestroy stops that search and clears both flags. onNewIntent handles an NFC touch and picks a
 * dialog or a toast from the touched device's ssid.
 */
package com.draratro.playmemories.mobile.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.EnumConnectionMethodType
import com.draratro.playmemories.mobile.analytics.app.SvrConnectionTracker
import com.draratro.playmemories.mobile.analytics.connectlog.EnumConnectType
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.EnumDeviceType
import com.draratro.playmemories.mobile.camera.WifiSingleCameraManager as SingleCameraManager
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.dialog.UxpAlignmentDialog
import com.draratro.playmemories.mobile.common.launchmode.EnumLaunchMode
import com.draratro.playmemories.mobile.common.launchmode.LaunchModeUtil
import com.draratro.playmemories.mobile.home.controller.DrawerController
import com.draratro.playmemories.mobile.home.controller.HomeController
import com.draratro.playmemories.mobile.home.controller.OneTimeConnectionController
import com.draratro.playmemories.mobile.common.device.NdefDescription
import com.draratro.playmemories.mobile.nfc.NfcUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import com.draratro.playmemories.mobile.wifi.sync.Content
import com.draratro.playmemories.mobile.wificonnection.ConnectionObserver
import com.draratro.playmemories.mobile.wificonnection.WifiUtil

/**
 * The lateinit fields are assigned only in onCreate, so any override reached before onCreate has
 * run would throw UninitializedPropertyAccessException.
 */
class HomeActivity : CommonActivity() {
    // 既定の HomeController
    lateinit var controller: HomeController
    // 各画面からの通信用コントローラ
    lateinit var oneTimeConnectionController: OneTimeConnectionController
    // 各画面からダイアログを表示するためのクラス
    lateinit var dialogManager: Content
    // スライドメニュー
    lateinit var drawerController: DrawerController
    // NFC 接続通知ダイアログ
    lateinit var nfcTouchedDialog: AlertDialog
    // UXP 連携ダイアログ
    @JvmField
    val mUxpAlignmentDialog = UxpAlignmentDialog()

    // 構成変更時のイベント
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The layout is inflated again below, which replaces the drawer views with closed ones, so
        // the drawer's earlier visibility has to be restored by hand.
        super.onConfigurationChanged(newConfig)
        trace()
        // 再設定のために作り直す
        setContentView(R.layout.home_activity_layout)
        // ドロワーの表示状態（表示してたときだけ開く）
        with(drawerController) {
            trace()
            // isShown is cleared in onPause, so the drawer reopens only if it was visible while
            // the activity was in the foreground.
            if (isShown) {
                val layout: DrawerLayout? = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
                if (layout != null && !layout.isDrawerOpen(GravityCompat.START)) {
                    layout.openDrawer(GravityCompat.START)
                }
            }
            // setUp runs whether or not the drawer was reopened, because the newly inflated views
            // must be bound again in both cases.
            setUp()
        }
        // コントローラへ構成変更を通知
        controller.onConfigurationChanged(newConfig)
        // ドロワーの表示を更新
        drawerController.update()
    }

    // Activity が始まる際のイベント
    override fun onCreate(savedInstanceState: Bundle?) {
        // The controllers are created in dependency order: each later constructor takes the dialog
        // manager and the connection controller built just before it.
        super.onCreate(savedInstanceState)
        trace()
        // メインレイアウト
        setContentView(R.layout.home_activity_layout)
        // ダイアログ表示用コントローラ
        dialogManager = Content(this)
        // 通信用コントローラ
        oneTimeConnectionController = OneTimeConnectionController(this, dialogManager)
        // ドロワー用コントローラ
        drawerController = DrawerController(this, dialogManager, oneTimeConnectionController)
        // 既定の表示用コントローラ
        val camera = CameraManagerUtil.getInstance().primaryCamera
        // The home controller is tied to whichever camera the manager reports as primary at
        // creation time, and it is not rebuilt later in this class.
        controller = HomeController(this, camera, dialogManager, oneTimeConnectionController)
        // 既定の表示用コントローラ
        controller.onCreate()
        // ドロワー
        trace()
        // The drawer is set up before its menu controllers get onCreate, so they start against a
        // drawer that is already bound.
        drawerController.setUp()
        drawerController.menuControllers.forEach { controller -> controller.onCreate() }
        // NFC タッチ時に表示するダイアログ
        nfcTouchedDialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.STRID_dialog_regist_camera_1) + "\n" + getString(R.string.STRID_dialog_regist_camera_2))
            .setPositiveButton(R.string.ok, null)
            .create()
        // 最後に表示した画面を共有設定に保存
        SharedPreferenceReaderWriter.getInstance(this).putString(
            EnumSharedPreference.LastTopScreen,
            HomeActivity::class.simpleName
        )
        // The new UI is the top screen now: the continuous Bluetooth connection starts for it.
        BluetoothContinuousConnectionCenter.stateManager.currentState.onTriggerBluetoothForNewUi()
        // 本 Activity を呼び出したインテントの取得
        intent?.also {
            // NFC で起動される場合
            if (LaunchModeUtil.getLaunchModeFromIntent(intent) == EnumLaunchMode.FromNfcTouched) {
                // An NFC launch takes priority, so the one-time connection extra is not read when
                // the launch mode is FromNfcTouched.
                showNfcTouchedDialog()
            }
            // Wi-Fi でワンタイム接続をする場合
            else if (intent.getBooleanExtra("com.draratro.playmemories.mobile.intent.extra.ONE_TIME_CONNECTION", false)) {
                // Wi-Fi を ON にしなさいというプロンプトを表示して，Wi-Fi 設定画面を開く
                if (!ConnectionObserver.isWifiOn()) {
                    // With Wi-Fi off, no search is started and neither connection flag is touched.
                    // The dialog only offers the system Wi-Fi settings screen, so the user has to
                    // open this screen again to connect.
                    AlertDialog.Builder(controller.mActivity)
                        .setTitle(R.string.STRID_dialog_title_cannot_connect)
                        .setMessage(R.string.STRID_dialog_body_cannot_connect)
                        .setPositiveButton(R.string.ok, { _, _ ->
                            controller.mActivity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                        })
                        .create().apply { controller.dialogManager.showNewDialog(this) }
                }
                // 既に Wi-Fi が ON に成っていれば，ワンタイム接続をする
                else {
                    oneTimeConnectionController.also {
                        // The flag reads and writes happen while holding the controller's own
                        // lock, so any other code that locks the same controller cannot see them
                        // half-done.
                        synchronized(it) {
                            // Bluetooth の処理を全て停止し，処理中フラグを立てる
                            val stateManager = BluetoothContinuousConnectionCenter.stateManager
                            trace()
                            // All Bluetooth work is stopped before the Wi-Fi search, and
                            // isProcessing marks the controller busy. Bluetooth is triggered again
                            // below only in the non-single-mode branch.
                            stateManager.currentState.onStopAll()
                            it.isProcessing = true
                            // 現在の Wi-Fi 接続情報を取得
                            (it.activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
                            trace()
                            // 既にワンタイム接続の探索が開始されていなければ
                            if (!it.isSearching) {
                                // 探索開始
                                it.isSearching = true
                                // シングルモードであれば，カメラとの接続処理を開始
                                if (CameraManagerUtil.isSingleMode()) {
                                    // Only a WifiSingleCameraManager starts a search. Any other
                                    // manager type just resets isSearching.
                                    val single = CameraManagerUtil.getInstance()
                                    if (single is SingleCameraManager) {
                                        trace()
                                        // The connect type and connection method are recorded for
                                        // the error log and the tracker before the search request
                                        // is tracked.
                                        WiFiConnectErrorLogUtil.connectType = EnumConnectType.OneTime
                                        trace()
                                        SvrConnectionTracker.sConnectionMethod = EnumConnectionMethodType.OneTimeConnection
                                        SvrConnectionTracker.trackSvrConnectionRequest(null)
                                        // 通信中ダイアログ表示
                                        it.connectingDialog = AlertDialog.Builder(it.activity)
                                            .setView(R.layout.dialog_connection_status)
                                            .setCancelable(false)
                                            .setPositiveButton(R.string.btn_cancel) { _, _ ->
                                                single.stopMSearch()
                                            }
                                            .create()
                                            .apply { it.dialogManager.showNewPersistentDialog(this) }
                                        // The persistent dialog cannot be cancelled by the back
                                        // key. Its cancel button calls stopMSearch on the same
                                        // manager that starts the search below.
                                        val controlUtil = WifiControlUtil.getInstance()
                                        // WI-FI 接続しているかどうか
                                        val isWifiConnected = WifiUtil.isWifiConnected()
                                        // When Wi-Fi is connected, the control state is set to
                                        // Connected. When it is not, only a warning is logged and
                                        // the camera search still starts.
                                        if (isWifiConnected) {
                                            // 接続済みのステートをセットする
                                            controlUtil.setWifiControlState(EnumWifiControlState.Connected)
                                        } else {
                                            warning()
                                        }
                                        // カメラ探索を開始
                                        single.apply {
                                            // The controller is registered for all camera groups
                                            // before startMSearch, so no search result is missed.
                                            // onDestroy removes this listener.
                                            addListener(EnumCameraGroup.All, it)
                                            startMSearch()
                                        }
                                    } else {
                                        it.isSearching = false // カメラがピックアップできなければ探索失敗
                                    }
                                } else {
                                    // No search runs outside single mode, so the flags are cleared
                                    // and the Bluetooth connection is started again.
                                    it.isSearching = false
                                    it.isProcessing = false
                                    // Outside single mode the Bluetooth stopped above would
                                    // otherwise stay off, so it is triggered again here.
                                    stateManager.currentState.onTriggerBluetoothForNewUi()
                                }
                            }
                        }
                    }
                }
            }
        }
        // A shortcut or notification opens its screen over the home screen.
        TopScreenStarter.startLaunchModeScreen(this)
        // Back キーが押された場合の処理
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is enabled from creation and bound to this activity's lifecycle, so it
            // handles every back press while the activity is alive.
            override fun handleOnBackPressed() {
                verbose()
                // ドロワーが開かれているかどうかによって，閉めるか戻るかを変える
                val layout: DrawerLayout? = drawerController.activity.findViewById<DrawerLayout>(R.id.drawerLayout)
                // Comparing with true makes a missing drawer layout count as closed, so the back
                // press goes to the controller instead.
                if (layout?.isDrawerOpen(GravityCompat.START) == true) {
                    val drawerLayout: DrawerLayout? = drawerController.activity.findViewById<DrawerLayout>(R.id.drawerLayout)
                    if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START)
                    }
                } else {
                    // Back handling goes to the home controller only when no drawer is open.
                    controller.onBackPressed()
                }
            }
        })
    }

    // 基本コントローラ（トップ画面）のオプションメニュー表示
    override fun onCreateOptionsMenu(menu: Menu?): Boolean { return controller.onCreateOptionsMenu(menu) }

    // デストラクタ（Activity が廃棄される際）
    override fun onDestroy() {
        // Teardown order is: the home controller, then each drawer menu controller, then the
        // connection search, then the dialogs.
        super.onDestroy()
        trace()
        controller.onDestroy()
        drawerController.apply {
            trace()
            menuControllers.forEach { menuController -> menuController.onDestroy() }
        }
        // ワンタイム接続の探索を終了
        with(oneTimeConnectionController) {
            trace()
            // The search is stopped only while isSearching is true, but the listener is removed
            // whenever a single camera manager exists. Both flags are cleared in every mode.
            if (CameraManagerUtil.isSingleMode()) {
                val single = CameraManagerUtil.getInstance()
                if (single is SingleCameraManager) {
                    // 探索中であれば，探索停止
                    if (isSearching) {
                        single.stopMSearch()
                    }
                    // リスナーを外す
                    single.removeListener(EnumCameraGroup.All, oneTimeConnectionController)
                }
            }
            isProcessing = false
            isSearching = false
        }
        // 表示中のダイアログを閉じる
        dialogManager.run {
            // Both dialog-manager fields are cast to nullable Dialog, so a null field is skipped
            // and a dialog that is present is dismissed.
            trace()
            (mFileName as Dialog?)?.dismiss()
            (mFilePath as Dialog?)?.dismiss()
        }
    }

    // 別の Activity からのインテントが来た際にイベント
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        trace()
        // The Boolean from isMultiMode is what gets passed to NfcUtil as the device type.
        val deviceType = CameraManagerUtil.isMultiMode()
        val isEnable: Boolean = try {
            // Any exception from the check is treated as "not enabled", so an NFC intent that
            // fails the check is ignored after shouldNeverReachHere runs.
            NfcUtil.isEnableToStartOneTouchConnectionUncatchable(this, intent, deviceType)
        } catch (e: Exception) {
            shouldNeverReachHere()
            false
        }
        // NFC で処理が開始される条件である場合
        if (isEnable) {
            // UXPカメラの場合は接続せずに，UXPカメラとの接続ダイアログ画面を出す
            if (EnumDeviceType.isUxpSupported(NdefDescription.getInstance().ssid)) {
                mUxpAlignmentDialog.show(this)
            } else {
                if (EnumDeviceType.isBtPowerOnCapableCamera(NdefDescription.getInstance().ssid)) {
                    // プロンプトを出す
                    showNfcTouchedDialog()
                } else {
                    // サポート外であるトーストを表示
                    NdefDescription.getInstance().showNfcToast(this, getString(R.string.STRID_nfc_unsupported_screen))
                }
            }
            // The NDEF data is destroyed after whichever branch ran, so the next touch starts from
            // fresh data.
            NdefDescription.getInstance().destroy()
        }
    }

    // オプションメニュー選択時のイベント
    override fun onOptionsItemSelected(item: MenuItem): Boolean { return controller.onOptionsItemSelected(item) }

    // Activity が他の画面などからサスペンドする際
    override fun onPause() {
        super.onPause()
        trace()
        // After the controller pauses, the drawer is marked hidden. Because of this, a
        // configuration change after a pause does not reopen the drawer, and onResume's update
        // redraws it from that state.
        controller.onPause()
        drawerController.apply {
            trace()
            isShown = false // サスペンドされた場合は確実に false を示す
        }
    }

    // サスペンド，非表示から戻る場合
    override fun onResume() {
        super.onResume()
        trace()
        // The controller resumes first, and the drawer is then refreshed to match it.
        controller.onResume()
        drawerController.update()
    }

    /**
     * onStart is forwarded as is, so the home controller sees every start and stop that this
     * activity sees.
     */
    override fun onStart() {
        super.onStart()
        trace()
        controller.onStart()
    }

    override fun onStop() {
        super.onStop()
        trace()
        controller.onStop()
    }

    // NFC ダイアログの表示
    fun showNfcTouchedDialog() {
        // NFC ダイアログが既に表示されていれば一度閉じる（二重表示しない）
        if (nfcTouchedDialog.isShowing) {
            // Dismissing before showing keeps a single copy on screen. A second NFC touch
            // re-presents the same dialog instead of stacking another one.
            nfcTouchedDialog.dismiss()
        }
        nfcTouchedDialog.show()
    }
}
