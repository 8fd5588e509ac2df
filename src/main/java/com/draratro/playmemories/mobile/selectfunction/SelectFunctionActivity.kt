/*
 * Hosts the select-function screen. It wires one SelectFunctionController to the primary camera
 * and forwards each lifecycle callback, configuration change and back press to it. onCreate builds
 * the processing, function-mode, contents-push, playback and camera controllers and adds them to
 * the controller's mControllers list in that order. It then calls onCreate on the controller. The
 * processing controller is shared with the function-mode and contents-push controllers. The camera
 * controller asks the select-function controller whether OK was clicked. Every lifecycle override
 * calls super before forwarding.
 */
package com.draratro.playmemories.mobile.selectfunction

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.PlayBackController
import com.draratro.playmemories.mobile.selectfunction.controller.CameraController
import com.draratro.playmemories.mobile.selectfunction.controller.ContentsPushController
import com.draratro.playmemories.mobile.selectfunction.controller.FunctionModeController
import com.draratro.playmemories.mobile.selectfunction.controller.SelectFunctionController
import kotlin.text.StringsKt__AppendableKt

class SelectFunctionActivity : CommonActivity() {
    /**
     * Assigned only in onCreate. Every forwarding override relies on onCreate having run first,
     * because reading an unassigned lateinit property throws.
     */
    private lateinit var controller: SelectFunctionController

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        StringsKt__AppendableKt.`trace$1`()

        controller.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_function)

        // The primary camera is fetched once and passed to every child controller, so all of them
        // act on the same camera object.
        val camera: BaseCamera = CameraManagerUtil.getInstance().primaryCamera

        StringsKt__AppendableKt.`trace$1`()
        setSupportActionBar(findViewById(R.id.toolbar))
        val supportActionBar: ActionBar? = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
        val selectFunctionController = SelectFunctionController(this, camera, EnumCameraGroup.All)
        val processingController = ProcessingController(this, camera)
        selectFunctionController.mControllers.add(processingController)
        // The processing controller is created before the function-mode and contents-push
        // controllers because they take it as a constructor argument.
        val functionModeController = FunctionModeController(this, camera, processingController)
        selectFunctionController.mControllers.add(functionModeController)
        val contentsPushController = ContentsPushController(this, camera, processingController)
        selectFunctionController.mControllers.add(contentsPushController)
        val playBackController = PlayBackController(this, camera)
        selectFunctionController.mControllers.add(playBackController)
        // The lambda is evaluated each time CameraController calls it, so it sees the current
        // flag. That flag becomes true after OK is pressed in the exit dialog.
        val cameraController = CameraController(this, camera) { selectFunctionController.isOkButtonClicked }
        selectFunctionController.mControllers.add(cameraController)
        controller = selectFunctionController
        controller.onCreate()

        // Back presses reach the controller through this callback instead of closing the activity
        // directly. This includes the toolbar Up button, which onOptionsItemSelected routes here.
        // The callback is registered enabled and is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                StringsKt__AppendableKt.verbose()
                controller.onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        StringsKt__AppendableKt.trace()
        controller.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        StringsKt__AppendableKt.trace()
        controller.onPause()
    }

    override fun onResume() {
        super.onResume()
        StringsKt__AppendableKt.trace()
        controller.onResume()
    }

    override fun onStart() {
        super.onStart()
        StringsKt__AppendableKt.trace()
        controller.onStart()
    }

    override fun onStop() {
        super.onStop()
        StringsKt__AppendableKt.trace()
        controller.onStop()
    }
}
