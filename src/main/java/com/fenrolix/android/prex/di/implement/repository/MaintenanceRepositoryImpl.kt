/*
 * Delegates the server health checks and the IP-country lookup to the maintenance data source and
 * adds no logic of its own.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.MaintenanceRepository
import com.fenrolix.android.prex.data.datasources.rest.MaintenanceDataSource
import java.io.IOException

class MaintenanceRepositoryImpl(
    private val maintenanceDataSource: MaintenanceDataSource
): MaintenanceRepository {
    override suspend fun serverHealthCheck() {
        maintenanceDataSource.serverHealthCheck()
    }

    /**
     * The annotation declares IOException for Java callers. The body only delegates, so any such
     * exception comes from the data source call.
     */
    @Throws(IOException::class)
    override suspend fun serverHealthCheckPrimaryPublicDomain() {
        maintenanceDataSource.serverHealthCheckPrimaryPublicDomain()
    }

    override suspend fun getIPCountry() : String {
        return maintenanceDataSource.getIpCountry()
    }

}
