/*
 * Implements the VPN check repository by forwarding the suspend checkVPN call unchanged to the
 * REST data source.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.VPNCheckRepository
import com.fenrolix.android.prex.data.datasources.rest.VPNCheckDataSource

class VPNCheckRepositoryImpl(
    private val vpnCheckDataSource: VPNCheckDataSource,
) : VPNCheckRepository {
    override suspend fun checkVPN() {
        vpnCheckDataSource.checkVPN()
    }
}
