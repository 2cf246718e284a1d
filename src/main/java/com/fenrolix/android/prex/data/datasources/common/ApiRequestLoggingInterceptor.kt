/*
 * Logs each outgoing HTTP call through PrexLog as an api_request event before the call proceeds,
 * then as either api_failure (when the chain throws or the response code is 400 or above) or
 * api_responded with the status code and elapsed nanoseconds. It only observes: the request is
 * passed on unchanged, and the response is returned or the exception rethrown as it came.
 */
package com.fenrolix.android.prex.data.datasources.common

import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.util.PrexLog
import okhttp3.Interceptor
import okhttp3.Response

class ApiRequestLoggingInterceptor(
    private val deviceHelper: DeviceHelper,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // Retries are not tracked here, so the count is always 0
        val retryCount = 0
        val logVersion = 1

        PrexLog.i(
            "api_request",
            additionalParams = mapOf(
                "url" to url,
                "retry_count" to retryCount,
                "domain" to "etc",
                "log_version" to logVersion,
            )
        )

        // Timing starts after the api_request log, so the cost of logging is not counted in the
        // duration.
        val startTime = getCurrentTimeStampInNano()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            PrexLog.w(
                "api_failure",
                attributes = mapOf(
                    "url" to url,
                    "retry_count" to retryCount,
                    "error_category" to "api_errors",
                    "error_message" to (e.message ?: "Unknown error"),
                    "network_status" to deviceHelper.networkType,
                    "domain" to "etc",
                    "log_version" to logVersion,
                )
            )
            // Rethrown so that callers and outer interceptors still see the failure, and no
            // api_responded event is written for this call.
            throw e
        }

        val endTime = getCurrentTimeStampInNano()
        val durationNs = endTime - startTime

        // Codes 300–399 are not successful but still fall to the else branch, so a 304 is logged
        // as api_responded with status_code 304. A 404 becomes api_failure with a message of "404"
        // followed by the reason phrase.
        if (!response.isSuccessful && response.code >= 400) {
            // HTTP error response
            PrexLog.w(
                "api_failure",
                attributes = mapOf(
                    "url" to url,
                    "retry_count" to retryCount,
                    "error_category" to "api_errors",
                    "error_message" to "${response.code} ${response.message}",
                    "network_status" to deviceHelper.networkType,
                    "domain" to "etc",
                    "log_version" to logVersion,
                )
            )
        } else {
            PrexLog.i(
                "api_responded",
                additionalParams = mapOf(
                    "url" to url,
                    "status_code" to response.code,
                    "duration" to durationNs,
                    "retry_count" to retryCount,
                    "domain" to "etc",
                    "log_version" to logVersion,
                )
            )
        }

        return response
    }
}
