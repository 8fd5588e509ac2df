/*
 * Backs three unrelated uses with one class, picked by constructor and held in two untyped fields
 * that each method casts back. Mode 1 sets up a pool of five reserved streaming images and a
 * second, empty queue. pushReservedImage returns an image to the pool. The two-argument
 * constructor supplies the finder and resolver that findClassData needs. Calling a method on an
 * instance built for another use throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.gcm

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingImage

import java.lang.ref.ReferenceQueue
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder

// Depending on the constructor, holds either two pools of streaming images,
// a map with a reference queue, or a class finder with a descriptor resolver.
@Suppress("UNCHECKED_CAST")
class zzs : ClassDataFinder {
    /**
     * The reserved-image queue, the map, or the class finder, depending on the constructor.
     */
    @JvmField
    val zzdt: Any

    /**
     * The second queue, the reference queue, or the descriptor resolver, depending on the
     * constructor.
     */
    @JvmField
    val zzdu: Any

    /**
     * Only 1 builds the image queues; 0 or any other value builds the map and reference queue.
     */
    constructor(mode: Int) {
        when (mode) {
            1 -> {
                zzdt = ArrayBlockingQueue<StreamingImage>(5)
                zzdu = ArrayBlockingQueue<StreamingImage>(5)
                // Five offers into a queue of capacity five all succeed, so each assertion holds
                // and the pool starts full.
                for (index in 0 until 5) {
                    AdbAssert.isTrue((zzdt as ArrayBlockingQueue<StreamingImage>).offer(StreamingImage()))
                }
            }
            else -> {
                // Initial capacity 16, load factor 0.75, concurrency level 10.
                zzdt = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
                zzdu = ReferenceQueue<Any>()
            }
        }
    }

    constructor(classFinder: ReflectKotlinClassFinder, descriptorResolver: DeserializedDescriptorResolver) {
        this.zzdt = classFinder
        this.zzdu = descriptorResolver
    }

    /**
     * put blocks while the queue already holds five images, until another thread takes one.
     */
    fun pushReservedImage(image: StreamingImage) {
        try {
            (zzdt as ArrayBlockingQueue<StreamingImage>).put(image)
        } catch (e: InterruptedException) {
            AdbAssert.shouldNeverReachHere()
        }
    }

    /**
     * Returns null when no class is found for this id at the resolver's metadata version;
     * otherwise the resolver reads the class data.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val classFinder = zzdt as ReflectKotlinClassFinder
        val descriptorResolver = zzdu as DeserializedDescriptorResolver
        val kotlinClass = KotlinClassFinderKt.findKotlinClass(
            classFinder, classId,
            descriptorResolver.components.configuration.metadataVersion
        ) ?: return null
        // The found class's id is compared with the requested one; the result is not used.
        (kotlinClass as ReflectKotlinClass).classId == classId
        return descriptorResolver.`readClassData$descriptors_jvm`(kotlinClass)
    }
}
