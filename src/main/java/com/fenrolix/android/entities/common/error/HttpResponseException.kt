/*
 * Exception that carries the response status, the raw numeric code and the requested URL.
 */
package com.fenrolix.android.entities.common.error

import com.fenrolix.android.entities.common.http.HttpResponseStatus

class HttpResponseException(
    val status: HttpResponseStatus,
    val rawCode: Int,
    val errorRequestUrl: String,
    message: String? = null,
    cause: Throwable? = null
) : Exception(
    message,
    cause
) {
    fun print(errorType: PrexErrorTypeV2? = null): String {
        val errorMsg: String =
            errorType?.type?.let { "\n${it}" }.orEmpty()

        // A non-null type, even an empty one, makes errorMsg non-empty. For example, code 429 with
        // type "RateLimit" prints "429 <status msg>" and "RateLimit" on the next line.
        return when (errorMsg.isNotEmpty()) {
            true -> "${rawCode} ${status.msg}${errorMsg}"
            else -> "$status"
        }
    }
}
