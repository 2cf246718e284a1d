/*
 * Gives network data sources shared helpers that unwrap a Retrofit response. On a 2xx response the
 * body, or a value mapped from it, is returned. Otherwise an HttpResponseException is thrown that
 * carries the mapped status, the raw code, the request URL and the error body text.
 */
package com.fenrolix.android.prex.data.datasources.common

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import retrofit2.Response

abstract class BaseNetworkDataSource {

    protected fun <T> checkResponse(response: Response<T>): T =
        if (response.isSuccessful) {
            // A successful response with no body yields Unit cast to T, so callers that expect
            // Unit get a value instead of null.
            response.body() ?: Unit as T
        } else {
            val body = response.errorBody()?.string()
            val httpStatus = HttpResponseStatus.create(response.code())
            throw HttpResponseException(
                status = httpStatus,
                rawCode = response.code(),
                errorRequestUrl = response.raw().request.url.toString(),
                message = "Http Request Failed (${response.code()}) ${response.message()}, $body",
                cause = Throwable(body)
            )
        }

    @JvmName("checkResponseOf")
    protected fun <T> Response<T>.checkResponse(): T = checkResponse(this)

    protected fun <T, R> checkResponse(
        response: Response<T>,
        block: (T?) -> R
    ): R =
        if (response.isSuccessful) {
            // Unlike the first overload, a null body is handed to block as it is, and block
            // decides the result.
            block(response.body())
        } else {
            val httpStatus = HttpResponseStatus.create(response.code())
            throw HttpResponseException(
                status = httpStatus,
                rawCode = response.code(),
                errorRequestUrl = response.raw().request.url.toString(),
                message = "Http Request Failed (${response.code()}) ${response.message()}, ${response.errorBody()?.string()}"
            )
        }
}
