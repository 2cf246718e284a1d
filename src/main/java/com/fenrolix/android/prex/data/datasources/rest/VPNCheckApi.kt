/*
 * Retrofit interface with a single suspending GET of the health endpoint, whose response has no
 * typed body.
 */
package com.fenrolix.android.prex.data.datasources.rest

import kotlin.Unit
import retrofit2.Response
import retrofit2.http.GET

interface VPNCheckApi {
    @GET("/api/v2/health")
    suspend fun getHealth(): Response<Unit>
}
