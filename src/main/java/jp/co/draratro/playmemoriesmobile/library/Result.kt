/*
 * Models an outcome as one of three cases: Success with data, Error with an exception, or
 * Canceled, whose exception defaults to a new CancellationException.
 */
package jp.co.draratro.playmemoriesmobile.library

import java.util.concurrent.CancellationException

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>() {
        /**
         * These delegate to Any, so equality is by identity: two Success values with equal data
         * are not equal.
         */
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()

        override fun toString(): String = super.toString()
    }

    data class Error(val exception: Exception) : Result<Nothing>()
    data class Canceled(val exception: Exception = CancellationException()) : Result<Nothing>()
}
