package com.draratro.playmemories.mobile.analytics.app

import android.text.TextUtils

import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.common.log.AdbAssert

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedList

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

/**
 * The session information for inter-camera event tracking.
 */
class MultiSvrSession : DFS.Neighbors<ClassDescriptor> {
    /**
     * The list of model names of the cameras, or the built-ins customizer
     * used to look up the neighbors of a class descriptor.
     */
    @JvmField
    val mModels: Any

    /**
     * Only getNeighbors works on an instance built here; description and update cast mModels to a
     * list and would throw ClassCastException.
     */
    constructor(mModels: JvmBuiltInsCustomizer) {
        this.mModels = mModels
    }

    /**
     * Sessions built here hold a model-name list; getNeighbors would throw ClassCastException on
     * them because it expects a customizer.
     */
    constructor() {
        mModels = LinkedList<String>()
    }

    /**
     * The number of cameras in the session.
     */
    val count: Int
        get() = (mModels as LinkedList<*>).size

    /**
     * Gets a string that describes the session.
     */
    val description: String
        get() {
            @Suppress("UNCHECKED_CAST")
            val models = mModels as LinkedList<String>
            var description = ""
            if (AdbAssert.isNotNull(models)) {
                val builder = StringBuilder()
                for (nextModel in models) {
                    // The separator goes before every name but the first, so ["A", "B"] gives
                    // "A,B" and an empty list gives "".
                    if (0 < builder.length) {
                        builder.append(',')
                    }
                    builder.append(nextModel)
                }
                description = builder.toString()
            }
            return description
        }

    /**
     * Updates the session data according to the model names of cameras
     * that are currently connected.
     *
     * @param cameras
     * The currently connected cameras.
     */
    fun update(cameras: LinkedHashMap<*, BaseCamera>) {
        val size = cameras.size
        @Suppress("UNCHECKED_CAST")
        val models = mModels as LinkedList<String>
        // Rebuilt only when more cameras are connected than names are stored; with 2 stored and 2
        // connected nothing changes, so the list never shrinks here.
        if (size <= models.size) {
            return
        }
        models.clear()
        for (camera in cameras.values) {
            var modelName = camera.mDdXml.mDidXml.mDeviceInfo.mModelName
            if (TextUtils.isEmpty(modelName)) {
                // Fall back to the friendly name when the model name is unknown.
                modelName = camera.mDdXml.mFriendlyName
            }
            models.add(modelName)
        }
        // Sorting makes the description independent of the order in which cameras connected.
        Collections.sort(models)
    }

    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val customizer = mModels as JvmBuiltInsCustomizer
        val supertypes = current.typeConstructor.supertypes
        val list = ArrayList<ClassDescriptor>()
        for (it in supertypes) {
            // Supertypes that resolve to no class are skipped; the rest are replaced by their Java
            // analogue when the customizer has one, else kept.
            val classifier = it.constructor.declarationDescriptor?.original
            val classifierDescriptor = if (classifier is ClassDescriptor) classifier else null
            val baseDescriptor = if (classifierDescriptor != null) (JAVA_ANALOGUE.invoke(customizer, classifierDescriptor) as ClassDescriptor?) ?: classifierDescriptor else null
            if (baseDescriptor != null) {
                list.add(baseDescriptor)
            }
        }
        return list
    }

    companion object {
        /** The customizer's lookup of a class's Java analogue, which kotlin-reflect keeps private. */
        private val JAVA_ANALOGUE by lazy { JvmBuiltInsCustomizer::class.java.getDeclaredMethod("getJavaAnalogue", ClassDescriptor::class.java).apply { isAccessible = true } }
    }
}
