/*
 * Calls the health endpoint and passes the response to checkResponse; nothing is returned.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class VPNCheckDataSource(private val vpnCheckApi: VPNCheckApi): BaseNetworkDataSource() {
    suspend fun checkVPN() {
        vpnCheckApi.getHealth().checkResponse<Unit>()
    }
}
