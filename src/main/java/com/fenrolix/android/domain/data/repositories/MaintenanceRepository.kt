/*
 * Declares suspend server health checks and an IP country lookup that returns a String.
 */
package com.fenrolix.android.domain.data.repositories

import java.io.IOException

interface MaintenanceRepository {
    suspend fun serverHealthCheck()

    @Throws(IOException::class)
    suspend fun serverHealthCheckPrimaryPublicDomain()

    suspend fun getIPCountry(): String
}
