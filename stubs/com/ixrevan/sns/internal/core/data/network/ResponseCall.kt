// Stand-in for the identity-verification SDK's wrapped Retrofit call (the SDK is not served): the call runs as it is.
package com.ixrevan.sns.internal.core.data.network

import com.ixrevan.sns.internal.core.common.ErrorMapper
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class ResponseCall<S, E>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>,
    private val errorHandler: ErrorMapper,
) : Call<S> {
    override fun execute(): Response<S> = delegate.execute()

    override fun enqueue(callback: Callback<S>) = delegate.enqueue(callback)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<S> = ResponseCall(delegate.clone(), errorConverter, errorHandler)

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
