package com.draratro.playmemories.mobile.guideimage

import android.content.Context

import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.CameraGuideImageObject

import kotlin.text.StringsKt__AppendableKt

import org.json.JSONObject

import java.net.URL

/**
 * Holds the guide-image parts App sets up at start and fetches the model list they serve: the
 * models go to ClientDb, the images they name to the warehouse folders.
 */
object GuideImageClient {
    lateinit var context: Context
    lateinit var guideImageWarehouse: GuideImageWarehouse
    lateinit var guideImageDownloader: GuideImageDownloader
    lateinit var jsonUrl: URL

    /**
     * Runs on its own thread, so callers on the main thread return at once.
     */
    @JvmStatic
    fun fetchModelList() {
        Thread {
            try {
                val json = JSONObject(jsonUrl.readText())
                val models = json.getJSONArray("models")
                val objects = ArrayList<CameraGuideImageObject>()
                for (i in 0 until models.length()) {
                    val model = models.getJSONObject(i)
                    objects.add(CameraGuideImageObject().apply {
                        modelName = model.getString("modelName")
                        modelNameSub = model.optString("modelNameSub")
                        ordinal = model.getInt("ordinal")
                        wifiGuidePattern = model.getInt("wifiGuidePattern")
                        pairingGuidePattern = model.getInt("pairingGuidePattern")
                    })
                }
                ClientDb.getInstance(context).setCameraGuideImageObjects(objects)
                val files = json.getJSONArray("files")
                guideImageDownloader.download(jsonUrl, List(files.length()) { files.getString(it) }, null)
            } catch (e: Exception) {
                StringsKt__AppendableKt.trace()
            }
        }.start()
    }
}
