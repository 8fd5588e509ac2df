/*
 * Hands a SoapExecuter for the host, action and body to the thread pool when the emptiness checks
 * on all three pass, and otherwise calls the callback's failure method at once on the calling
 * thread. It also tests whether a Kotlin type, once unwrapped, is an error type or a flexible type
 * that delegates to one.
 */
package com.draratro.playmemories.mobile.common.soap

import android.text.TextUtils

import com.google.android.gms.internal.vision.zzhx
import com.draratro.playmemories.mobile.common.ThreadUtil

import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType

object SoapUtil {
    @JvmStatic
    fun actSoap(host: String?, soapAction: String?, soapBody: String?, callback: ISoapUtilCallback) {
        if (zzhx.isFalse(TextUtils.isEmpty(host)) && zzhx.isFalse(TextUtils.isEmpty(soapAction)) && zzhx.isFalse(TextUtils.isEmpty(soapBody))) {
            // スレッド開始
            ThreadUtil.runOnThreadPool(SoapExecuter(host, soapAction, soapBody, callback))
        } else {
            callback.onExecutionFailed()
        }
    }

    // エラー型、または委譲先がエラー型の柔軟型かどうかを判定する
    @JvmStatic
    fun KotlinType.isError(): Boolean {
        val unwrapped: UnwrappedType = unwrap()
        return unwrapped is ErrorType || (unwrapped is FlexibleType && unwrapped.delegate is ErrorType)
    }
}
