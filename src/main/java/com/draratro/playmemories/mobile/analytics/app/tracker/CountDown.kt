package com.draratro.playmemories.mobile.analytics.app.tracker

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import io.realm.coroutines.RealmFlowFactory

import java.util.LinkedHashMap

import okhttp3.`EventListener$2`

/**
 * The countdown timer for the call count of a variable.
 *
 * @param tracker
 * The tracker that will own the countdown timer.
 * @param variable
 * The variable to track.
 * @param parameters
 * The parameters of the variable to track.
 * @param storage
 * An instance of [VariableStorage] that holds the variable.
 */
class CountDown(
        /**
         * The tracker that owns this timer.
         */
        @JvmField val tracker: Tracker,

        /**
         * The variable to count down.
         */
        @JvmField val variable: EnumVariable,

        parameters: Map<EnumVariableParameter, String>,

        /**
         * An instance of [VariableStorage] that holds the variable.
         */
        @JvmField val storage: VariableStorage) : Runnable {

    /**
     * The identifier string of this timer.
     */
    @JvmField
    val key: String

    init {
        // The same variable with different parameters gets its own key, and so its own counter.
        key = variable.asString(LinkedHashMap(parameters))
    }

    /**
     * Gets the remaining number of the count down. Returns 0, if no count is stored.
     *
     * @return The number of the count down.
     */
    @Throws(Exception::class)
    fun get(): Long {
        val modelName: String = tracker.getModelName(variable)
        // Counters are kept per model name and key; a missing one reads as 0.
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getLong(0L, modelName, key)
    }

    /**
     * Decrements the count down, if it has not run out, and adds the variable to the storage.
     */
    override fun run() {
        val modelName: String
        val expired: Boolean
        // If the model name or count cannot be read, nothing is decremented and nothing is added
        // to storage.
        try {
            modelName = tracker.getModelName(variable)
            expired = AdbAssert.isTrue(get() < 1L, "TRACK")
        } catch (e: Exception) {
            AdbAssert.`shouldNeverReachHere$1`()
            return
        }
        try {
            // Decrements only while the count is at least 1, so it stops at 0: 3 becomes 2, while
            // 0 stays 0.
            if (!expired) {
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putLong(get() - 1L, modelName, key)
            }
            val currentModelName: String = tracker.getModelName(variable)
            get()
            RealmFlowFactory.trimTag("TRACK")
            // The variable is added whether or not the count had already run out.
            storage.add(currentModelName, key, variable)
            `EventListener$2`.serialize(3, storage)
        } catch (e: Exception) {
            AdbAssert.`shouldNeverReachHere$1`()
        }
    }
}
