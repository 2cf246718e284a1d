/*
 * Decodes an HttpResponseException's cause message into a V2 or V1 error body and matches it
 * against a caller-chosen enum. parseError and parseLocalizedError try the V2 shape first. If that
 * fails, they log a warning and try V1, then log an error and return null if neither body carries
 * an error field.
 */
@file:JvmName("HttpErrorHandlerKt")

package com.fenrolix.core.error

import com.google.gson.JsonSyntaxException
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV1VO
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV2VO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.Logger

/**
 * Returns the matched constant, or null when no body parses or no constant matches.
 */
inline fun <reified T: Enum<T>> HttpErrorHandler.parseError(error: HttpResponseException): T? = run {
    val errorBodyV2 = error.parseIntoErrorBodyV2()
    // A V2 parse whose error is null counts as a failure, so a body without that field falls
    // through to V1.
    if (errorBodyV2?.error != null) {
        findMatches(enumValues<T>().toList(), errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${error.cause?.message}")
        val errorV1 = error.parseIntoErrorBodyV1()?.error
        if (errorV1 != null) {
            findMatches(enumValues<T>().toList(), errorV1)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${error.cause?.message}")
            null
        }
    }
}

/**
 * Returns null when the cause or its message is absent, or when gson throws JsonSyntaxException.
 */
fun HttpResponseException.parseIntoErrorBodyV1(): PrexAPIErrorBodyV1VO? = try {
    cause?.message?.run {
        gson.fromJson(
            this,
            PrexAPIErrorBodyV1VO::class.java
        )
    }
} catch (e: JsonSyntaxException) {
    null
}

fun HttpResponseException.parseIntoErrorBodyV2(): PrexAPIErrorBodyV2VO? = try {
    cause?.message?.run {
        gson.fromJson(
            this,
            PrexAPIErrorBodyV2VO::class.java
        )
    }
} catch (e: JsonSyntaxException) {
    null
}

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T: Enum<T>> HttpErrorHandler.parseLocalizedError(error: HttpResponseException) = run {
    error.parseIntoErrorBodyV2()?.takeIf { it.error != null }?.let { errorBody ->
        findMatches(enumValues<T>().toList(), errorBody) to errorBody.error?.message
    } ?: run {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${error.cause?.message}")
        error.parseIntoErrorBodyV1()?.takeIf { it.error != null }?.let {
            findMatches(enumValues<T>().toList(), it.error ?: "") to it.message
        } ?: run {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${error.cause?.message}")
            null
        }
    }
}
