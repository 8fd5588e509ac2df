/*
 * Turns a still item's shutter speed text into display form: fractions of 0.4 s or longer become
 * seconds with a quote mark, shorter ones become 1/N, and text with no fraction gets just the
 * quote appended.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information

import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem

import java.util.regex.Pattern

import kotlin.math.roundToInt

@Suppress("NAME_SHADOWING")
class ShutterSpeedInformation(key: String) : AbstractExifInformation(key) {
    override fun update(item: MtpItem) {
        if (!item.isStill) {
            isAvailable = false
            return
        }
        isAvailable = true
        val shutterSpeed = item.exifInformation.shutterSpeed

        // Only the first digits/digits pair found is used, e.g. "10/1" gives numerator 10 and
        // denominator 1.
        val matcher = Pattern.compile("(\\d+)/(\\d+)").matcher(shutterSpeed)
        if (matcher.find()) {
            val numerator: Int
            val denominator: Int

            value = matcher.toMatchResult().let {
                numerator = it.group(1).toInt()
                denominator = it.group(2).toInt()

                val shutterSpeed = (numerator.toDouble() / denominator)

                when {
                    (denominator != 0 && (0.4 <= shutterSpeed)) -> {
                        // Long exposures print in seconds, e.g. 10/1 → "10.0\"" and 4/10 →
                        // "0.4\"", using the default locale.
                        java.lang.String.format("%.1f", shutterSpeed) + "\""
                    }
                    // Shorter fractions with numerator 1 keep the denominator as given; others
                    // become 1/N with N = 1/speed rounded, e.g. 2/500 → 250 → "1/250".
                    numerator == 1 -> {
                        "1/$denominator"
                    }
                    else -> {
                        "1/" + (1 / shutterSpeed).roundToInt()
                    }
                }
            }
        } else {
            // Text without a digits/digits pair is shown as seconds by appending a quote mark.
            value = shutterSpeed + "\""
        }
    }
}
