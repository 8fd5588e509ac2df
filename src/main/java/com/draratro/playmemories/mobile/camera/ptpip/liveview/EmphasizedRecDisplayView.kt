/*
 * Draws a stroked frame around the live view image while recording. onChanged receives the image
 * bounds, scales them to fit inside this view, centers the result, and stores a rectangle and
 * offsets. onDraw then translates the canvas by those offsets and strokes the rectangle. It draws
 * nothing until onChanged has run once.
 */
package com.draratro.playmemories.mobile.camera.ptpip.liveview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.ThreadUtil

/**
 * 動画撮影中であることを強調表示する View
 */
class EmphasizedRecDisplayView : View, Liveview.IImagePositionChangedListener {

    private val mStrokeColor: Int = ContextCompat.getColor(getContext(), R.color.emphasized_rec_display_frame)
    private val mStrokeWidth: Int = resources.getDimensionPixelSize(R.dimen.emphasized_rec_display_frame_stroke_width)

    private var liveviewRectF: RectF? = null
    private var translateWidth = 0f
    private var translateHeight = 0f

    constructor(activity: RemoteControlActivity) : super(activity)

    override fun onChanged(left: Float, top: Float, right: Float, bottom: Float, rotation: Int, isDualDisplay: Boolean) {
        AdbLog.trace()

        val originHeight = bottom - top
        val originWidth = right - left

        val marginLeft = mStrokeWidth / 2f
        val marginTop = mStrokeWidth / 2f

        // The smaller scale keeps the whole image inside the view. For a 1600x900 image in a
        // 1080x1080 view, the fit scales are 0.675 for width and 1.2 for height, so 0.675 is used
        // and the image becomes 1080x607.5.
        var scale: Float

        // 幅を合わせる場合のスケール
        val scaleForFitWidth = width / originWidth
        // 高さを合わせる場合のスケール
        val scaleForFitHeight = height / originHeight

        // 縦、横がそれぞれ画面サイズにおさまる小さいほうのスケールを選択する
        if (scaleForFitHeight < scaleForFitWidth) {
            scale = scaleForFitHeight
        } else {
            scale = scaleForFitWidth
        }

        // These offsets center the scaled image; in the example above, translateWidth is 0 and
        // translateHeight is (1080 - 607.5) / 2 = 236.25.
        translateWidth = (width - originWidth * scale) / 2f
        translateHeight = (height - originHeight * scale) / 2f

        // The rectangle is inset by half the stroke width because a stroke is centered on its
        // edge, which keeps the whole line within the scaled image.
        liveviewRectF = RectF(
            marginLeft,
            marginTop,
            originWidth * scale - marginLeft,
            originHeight * scale - marginTop
        )

        // The redraw request is posted to the UI thread, whichever thread calls onChanged.
        ThreadUtil.runOnUiThread { invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        AdbLog.trace()
        if (null == liveviewRectF) {
            // onDraw event is unexpectedly called, prior to onChanged().
            return
        }
        super.onDraw(canvas)

        // 長方形をつくる
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            color = mStrokeColor
            strokeWidth = mStrokeWidth.toFloat()
        }

        liveviewRectF?.let {
            canvas.translate(translateWidth, translateHeight)
            canvas.drawRect(it, paint)
        }
    }
}
