/*
 * Checks whether the servers can be reached and finds the public country of the device's IP. The
 * backend health check goes through the injected API with checkResponse. The public-domain health
 * check and the two country lookups instead make direct OkHttp calls wrapped by
 * FirebasePerfOkHttpClient. Every URL passes through apiHostUrl before use.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.apiHostUrl
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.fenrolix.android.domain.data.repositories.dto.CountryIsDto
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource
import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.PrexApiEndpoint
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class MaintenanceDataSource(private val prexRestApi: PrexRestApiV2, private val okHttpClient: OkHttpClient) :
    BaseNetworkDataSource() {
    suspend fun serverHealthCheck() {
        checkResponse(prexRestApi.getHealthz())
    }

    /**
     * Each request is built lazily on first use and then reused for every later call.
     */
    private val countryCheckIfConfigRequest by lazy {
        Request.Builder().url(apiHostUrl("https://ifconfig.io/country_code")).build()
    }
    private val countryCheckCountryIsRequest by lazy {
        Request.Builder().url(apiHostUrl("https://api.country.is/")).build()
    }
    private val primaryPublicHealthCheckRequest by lazy {
        Request.Builder().url(apiHostUrl("https://api.${PrexApiEndpoint.Public.originalBaseUrl}/api/v2/health")).build()
    }

    /**
     * OkHttp's execute runs synchronously on the calling thread. A network error surfaces as
     * IOException, but a non-success status throws a plain Exception, so callers need to catch
     * Exception.
     */
    @Throws(IOException::class)
    fun serverHealthCheckPrimaryPublicDomain() {
        FirebasePerfOkHttpClient.execute(okHttpClient.newCall(primaryPublicHealthCheckRequest)).use { response ->
            if (!response.isSuccessful) {
                throw Exception("Primary public domain health check failed")
            }
        }
    }

    // Looks up the country of the current IP, falling back to ifconfig.io when the first lookup yields nothing
    fun getIpCountry(): String {
        // The country.is reply is parsed as JSON into CountryIsDto. An exception, a non-success
        // status or a missing country all yield "", which triggers the fallback below.
        return try {
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(countryCheckCountryIsRequest)).use { response ->
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()?.trim() ?: ""

                    val countryIsDto =
                        gson.fromJson<CountryIsDto>(
                            responseBody,
                            CountryIsDto::class.java
                        )

                    countryIsDto?.country ?: ""
                } else ""
            }
        } catch (e: Exception) {
            Logger.w(
                "Network",
                "Error while get country. Try with ifconfig.io again. e = $e",
                "IndonesiaBlocking"
            )
            ""
        }.ifEmpty {
            // This fallback runs only when the first lookup returned an empty string. The
            // ifconfig.io body is taken as the country code itself. Its failures also give "", so
            // callers get an empty string rather than an exception when both lookups fail.
            try {
                FirebasePerfOkHttpClient.execute(okHttpClient.newCall(countryCheckIfConfigRequest)).use { response ->
                    if (response.isSuccessful) {
                        val ipCountry = response.body?.string()?.trim() ?: ""
                        ipCountry
                    } else ""
                }
            } catch (e: Exception) {
                Logger.w(
                    "Network",
                    "Error while get country from ifconfig.io. e = $e",
                    "IndonesiaBlocking"
                )
                ""
            }
        }
    }
}
