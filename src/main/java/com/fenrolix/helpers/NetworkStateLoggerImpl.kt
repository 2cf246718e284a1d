package com.fenrolix.helpers

import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.restEndpointV2
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.NetworkStateLogger
import com.fenrolix.util.PrexLog
import java.net.Inet4Address
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkStateLoggerImpl(
    private val prexApiEndpoint: PrexApiEndpoint,
    private val deviceHelper: DeviceHelper,
) : NetworkStateLogger {
    /**
     * Probes the backend health endpoint and a public address in parallel, then logs both results
     * with device state as one warning. Any failure is caught and logged, never thrown to the
     * caller.
     */
    override suspend fun logNetworkState(
        logMessage: String,
        domain: String,
        logVersion: Int,
        additionalAttributes: Map<String, Any>,
    ) = coroutineScope {
        try {
            // Resolve hosts to IPv4 addresses only
            val dns =
                object : Dns {
                    override fun lookup(hostname: String): List<InetAddress> {
                        // Keeps only IPv4 results, so a host with only IPv6 records resolves to an
                        // empty list and its call fails.
                        return Dns.SYSTEM.lookup(hostname).filterIsInstance<Inet4Address>()
                    }
                }

            val client =
                OkHttpClient.Builder()
                    .dns(dns)
                    .build()

            var healthApiResponse = ""
            var publicApiResponse = ""

            // The call timeout caps each whole request at 5 seconds, so a dead network slows this
            // probe by at most that much.
            val fastClient = client.newBuilder().callTimeout(5, TimeUnit.SECONDS).build()
            val healthTimeDeferred = async {
                val timestamp = System.nanoTime()
                val healthApiUrl = prexApiEndpoint.restEndpointV2()
                // Both async blocks write these shared vars. They are read only after both awaits,
                // so each already holds its result.
                healthApiResponse = callEndpoint(fastClient, "${healthApiUrl}api/v2/health")
                // Elapsed time is in nanoseconds, so 120_000_000 means 120 ms.
                val timeDiff = System.nanoTime() - timestamp
                timeDiff
            }

            val publicApiTimeDeferred = async {
                val timestamp = System.nanoTime()
                publicApiResponse = callEndpoint(fastClient, "https://1.1.1.1")
                val timeDiff = System.nanoTime() - timestamp
                timeDiff
            }

            val healthApiDuration = healthTimeDeferred.await()
            val publicApiDuration = publicApiTimeDeferred.await()

            val healthApiParams =
                mapOf(
                    "network_status" to deviceHelper.getNetworkType(),
                    "health_api_response" to healthApiResponse,
                    "health_api_duration" to healthApiDuration,
                    "public_api_response" to publicApiResponse,
                    "public_api_duration" to publicApiDuration,
                    "domain" to domain,
                    "log_version" to logVersion,
                    "is_background" to deviceHelper.isAppInBackground,
                ).plus(additionalAttributes)

            PrexLog.w(
                logMessage,
                params = healthApiParams,
            )
        } catch (t: Throwable) {
            PrexLog.w("Network state logging failed. e = $t")
        }
    }

    private fun callEndpoint(
        client: OkHttpClient,
        url: String,
    ): String {
        return try {
            val request =
                Request.Builder()
                    .url(url)
                    .build()

            client.newCall(request).execute().use {
                // Only the status code is kept, such as "200" or "503". The body is never read,
                // and use closes the response.
                it.code.toString()
            }
        } catch (e: Exception) {
            // A socket timeout becomes "timeout". Other errors become their message, or an empty
            // string if there is none.
            when (e) {
                is SocketTimeoutException -> "timeout"
                else -> e.message ?: ""
            }
        }
    }
}
