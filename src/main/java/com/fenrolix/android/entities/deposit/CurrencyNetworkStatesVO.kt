/*
 * Wraps the per-network states; empty is one shared instance with no networks.
 */
package com.fenrolix.android.entities.deposit

data class CurrencyNetworkStatesVO(
    val networks: List<CurrencyNetworkStateItemVO>
) {
    companion object {
        val empty: CurrencyNetworkStatesVO = CurrencyNetworkStatesVO(emptyList())
    }
}
