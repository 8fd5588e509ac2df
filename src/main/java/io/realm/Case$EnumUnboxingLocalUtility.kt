/*
 * Maps integer codes 1 to 3 onto a display label, a second name, a numeric value and a boolean,
 * and parses a label back to its code. Every mapper throws NullPointerException for any code it
 * does not list. The class also serves as an Interpolator by delegating to a Transition easing
 * curve.
 */
package io.realm

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.adobe.mobile.`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`

class `Case$EnumUnboxingLocalUtility` : Interpolator {
    companion object {
        @JvmStatic
        fun _parse(str: String): Int {
            for (e in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
                if (getString(e) == str) {
                    return e
                }
            }
            return 3
        }

        @JvmStatic
        fun _isSingleton(i: Int): Boolean {
            // True only for 4 and 6, codes that none of the mappers here accept.
            return i == 4 || i == 6
        }

        @JvmStatic
        fun getString(i: Int): String {
            return when (i) {
                1 -> "Idle"
                2 -> "Counting down"
                3 -> "Undefined"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun getValue(i: Int): Int {
            return when (i) {
                1 -> 0
                2 -> 1
                3 -> 255
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun getValue_2(i: Int): Boolean {
            // Code 3 has no boolean and throws like any unlisted code.
            return when (i) {
                1 -> true
                2 -> false
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun name(i: Int): String {
            // Same as getString except for code 2, which is "Countdown" here and "Counting down"
            // there.
            return when (i) {
                1 -> "Idle"
                2 -> "Countdown"
                3 -> "Undefined"
                else -> throw NullPointerException()
            }
        }
    }

    override fun getInterpolation(f: Float): Float {
        // One of Transition's easing lambdas, which the library keeps private: its default ease-in-out curve (type 0).
        return Transition.getInterpolator(0, null).getInterpolation(f)
    }
}
