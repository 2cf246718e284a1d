/*
 * Gives requests whose path ends with a listed suffix longer connect, read and write timeouts, in
 * seconds, for that call only. Every other request passes through with the client's defaults.
 */
package com.fenrolix.android.prex.data.datasources.common

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercept Timeout Control for Network API Request
 */
class TimeoutControlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Suffix match: "/v1/user/me" ends with "user/me", so it gets 30 seconds. If several
        // suffixes match, the first in the map's insertion order wins.
        val connectTimeoutSec = timeoutApiMap
            .filterKeys { request.url.encodedPath.endsWith(it) }
            .values.firstOrNull()
        val chain2 = if (connectTimeoutSec != null) {
            chain
                .withConnectTimeout(connectTimeoutSec.toInt(), TimeUnit.SECONDS)
                .withReadTimeout(connectTimeoutSec.toInt(), TimeUnit.SECONDS)
                .withWriteTimeout(connectTimeoutSec.toInt(), TimeUnit.SECONDS)
        } else {
            chain
        }
        return chain2.proceed(request)
    }

    companion object {
        /**
         * Keys are path suffixes without a leading slash, and values are seconds.
         */
        private val timeoutApiMap: Map<String, Int> = mapOf(
            "user/kyc/access-token" to 30,
            "user/me" to 30
        )
    }
}
