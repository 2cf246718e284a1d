package com.fenrolix.android.domain.data.repositories

/**
 * checkVPN returns Unit, so any outcome must be reported by throwing or by a side effect.
 */
interface VPNCheckRepository {

    /**
     * Check if the current IP is a VPN.
     */
    suspend fun checkVPN()
}
