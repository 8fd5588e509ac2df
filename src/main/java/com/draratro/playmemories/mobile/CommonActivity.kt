/*
 * Base activity that handles lifecycle, NFC, permission results and the status bar in one place.
 * It registers with ContextManager on create, start, stop and destroy, and keeps the screen on. It
 * turns NFC foreground dispatch off on pause and back on on resume. Activity results go to the
 * registered listeners, and a flag blocks a repeat tap until ResetActionRunnable clears it 500 ms
 * later. Permission results work with PermissionController to ask for the next pending batch or
 * report to its callback.
 */
package com.draratro.playmemories.mobile

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.permission.EnumPermission
import com.draratro.playmemories.mobile.common.permission.PermissionController
import com.draratro.playmemories.mobile.nfc.NfcUtil
import java.util.Arrays
import java.util.LinkedList

abstract class CommonActivity : AppCompatActivity() {
    /**
     * Every listener receives every result, so each must filter by requestCode itself; the list is
     * cleared in onDestroy.
     */
    @JvmField
    val mOnActivityResultListeners: LinkedList<OnActivityResultListener> = LinkedList<OnActivityResultListener>()
    /**
     * Set by setActionDisable and cleared by ResetActionRunnable or onResume.
     */
    var mIsDoingAction: Boolean = false

    /** An action (a tap that starts something) is accepted unless one is under way. */
    fun canAction(): Boolean = !mIsDoingAction

    /**
     * Pair with setDelayActionEnable; otherwise actions stay blocked until the next onResume.
     */
    fun setActionDisable() {
        mIsDoingAction = true
    }

    /** Accepts actions again a moment later, so a double tap does not start the action twice. */
    fun setDelayActionEnable() {
        // The posted runnable holds this activity until it runs.
        ThreadUtil.postDelayedOnUiThread(ResetActionRunnable(this), 500)
    }

    /**
     * StatusBarを隠す
     */
    fun hideStatusBar() {
        // setWindowInsets and setSystemBarBehavior only assert and return below Android 11, so
        // older versions need the window flag path.
        if (BuildImage.isAndroid11OrLater()) {
            setWindowInsets(WindowInsets.Type.statusBars(), false)
            // Lets a swipe show the hidden bars for a short time without undoing the hide.
            setSystemBarBehavior()
        } else {
            setFullScreenFlag(true)
        }
    }

    @CallSuper
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        for (listener in mOnActivityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matched by the ContextManager call in onDestroy.
        ContextManager.sInstance.onCreate(this)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        ContextManager.sInstance.onDestroy(this)
        mOnActivityResultListeners.clear()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        try {
            // Any NFC exception is swallowed after the assertion, so pausing never fails because
            // of NFC.
            if (NfcUtil.isNfcCompatible(this)) {
                AdbLog.trace(NfcUtil::class.java)
                val nfcAdapter = NfcAdapter.getDefaultAdapter(this.applicationContext)
                // getDefaultAdapter returns null on devices without NFC, hence the safe call.
                nfcAdapter?.disableForegroundDispatch(this)
            } else {
                AdbLog.trace(NfcUtil::class.java)
            }
        } catch (e: Exception) {
            AdbAssert.shouldNeverReachHere()
        }
    }

    /**
     * 親クラスでの権限許可・非許可の後処理
     */
    @SuppressLint("NewApi")
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val controller = PermissionController.sInstance
        AdbLog.trace()
        // A null pending set means no request is in progress through PermissionController, so
        // there is nothing to finish.
        if (controller.mRequestingPermissions == null) {
            AdbAssert.shouldNeverReachHere()
            return
        }

        // Success needs every permission granted; an empty array, as when the request is
        // cancelled, counts as failure. For example, permissions [A, B] with grants [GRANTED,
        // DENIED] set result to false at index 1 and end the loop.
        var result = true
        if (permissions.isEmpty()) {
            result = false
        } else {
            for (i in permissions.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    result = false
                    AdbLog.debug(permissions[i])
                    break
                }
                AdbLog.debug(permissions[i])
            }
        }

        // 要求した権限の結果をセットから除く
        val requestedPermissionsList = Arrays.asList(*controller.mRequestedPermissions.clone())
        controller.mRequestingPermissions.removeAll(requestedPermissionsList)

        // 失敗したら失敗時の処理を呼び出す
        val callback = controller.mCallback
        if (callback != null) {
            if (result) {
                // 要求権限がまだ存在する場合は次の権限の要求を行う
                if (controller.mRequestingPermissions == null) {
                    controller.mRequestingPermissions = null
                    controller.mCommonActivity = null
                    return
                    // 次の権限要求を行う
                } else if (controller.mRequestingPermissions.size != 0) {
                    controller.requestPermission()
                    return
                }

                // 要求する権限がなくなり、かつ全て許可された場合は成功時の処理を呼び出す
                val emptyResults = arrayOfNulls<EnumPermission>(0)
                // Success reports an empty array, meaning nothing was denied; the callback is not
                // cleared here.
                controller.mCallback?.onResult(emptyResults, true)
            } else {
                // Failure reports the whole requested batch, not just the denied entry, then drops
                // the callback.
                callback.onResult(controller.mRequestedPermissions, false)
                controller.mCallback = null
            }
        }
        // Reached on success, on failure and when there is no callback; this ends the request
        // sequence.
        controller.mRequestingPermissions = null
        controller.mCommonActivity = null
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        try {
            // A failure to enable dispatch is swallowed after the assertion, so resuming still
            // continues.
            NfcUtil.enableDispatchUncatchable(this)
        } catch (e: Exception) {
            AdbAssert.shouldNeverReachHere()
        }

        // Clears a flag that was left set when the activity was left, so taps work again on
        // return.
        this.mIsDoingAction = false
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        ContextManager.sInstance.onStart(this)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        ContextManager.sInstance.onStop(this)
    }

    /**
     * AndroidManifestに定義されたテーマファイルのthemeにstatusBar表示、非表示を任せるメソッド。Android Q以前で使用可能。
     *
     * @param isFullScreen true: status bar を非表示, false: status bar を表示
     */
    @Suppress("DEPRECATION")
    fun setFullScreenFlag(isFullScreen: Boolean) {
        // Below Android 11 only; newer versions must use setWindowInsets.
        if (BuildImage.isAndroid11OrLater()) {
            AdbAssert.shouldNeverReachHere()
            return
        }
        AdbLog.trace()
        if (isFullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * AndroidManifestに定義されたテーマファイルのthemeの立ち上がり時に上がるBehaivorの変更。Android 11 以降。
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun setSystemBarBehavior() {
        AdbLog.trace()
        if (!BuildImage.isAndroid11OrLater()) {
            AdbAssert.shouldNeverReachHere()
            return
        }

        window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * AndroidManifestに定義されたテーマファイルのthemeのStatus bar 、Navigation バーの挙動をコード内で制御する。
     * Android 11 以降。
     *
     * @param insetsType: statusBars(), navigationBars() etc...
     * @param show: system bar を表示する。
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun setWindowInsets(insetsType: Int, show: Boolean) {
        AdbLog.trace()
        if (!BuildImage.isAndroid11OrLater()) {
            AdbAssert.shouldNeverReachHere()
            return
        }

        // If insetsController is null, the call does nothing.
        val controller = window.insetsController
        if (controller != null) {
            if (show) {
                controller.show(insetsType)
            } else {
                controller.hide(insetsType)
            }
        }
    }

    /**
     * AndroidManifestに定義されたテーマファイルのthemeの挙動に従いstatusBar表示するメソッド。
     */
    fun showStatusBar() {
        if (BuildImage.isAndroid11OrLater()) {
            setWindowInsets(WindowInsets.Type.statusBars(), true)
        } else {
            setFullScreenFlag(false)
        }
    }

    /**
     * Implemented by objects added to mOnActivityResultListeners.
     */
    interface OnActivityResultListener {
        public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
