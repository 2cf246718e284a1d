/*
 * Groups the picker rows with the name of the chosen network and resolves that name to its row on
 * first access. The companion gives an empty state and a five-row preview sample.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet

import com.fenrolix.android.entities.withdrawal.form.WithdrawalNetworkStatus

/**
 * Data class equality uses both constructor fields, but the lazy selectedItem is not part of it.
 */
data class SelectNetworksRO(val items: List<SelectNetworkItemRO>, val selectedNetworkName: String) {
    /**
     * Matches names exactly. It returns null when no row matches and the first match when names
     * repeat.
     */
    val selectedItem by lazy {
        items.firstOrNull { it.networkName == selectedNetworkName}
    }
    companion object {
        /**
         * With no items, selectedItem is always null.
         */
        val empty = SelectNetworksRO(emptyList(), "")
        /**
         * Covers Normal, Congested, Suspended and Delayed rows, and "Ethereum" selects the fourth
         * row. The Tron row is Suspended, so it shows a fee line but no delay line despite
         * estTimeMin "15".
         */
        val preview = SelectNetworksRO(
            listOf(
                SelectNetworkItemRO(
                    networkName = "BNB Smart Chain (BEP20)",
                    currencyName = "USDT",
                    icon = "",
                    networkStatus = WithdrawalNetworkStatus.Normal,
                    feeText = "0",
                    estTimeMin = "5",
                ),
                SelectNetworkItemRO(
                    networkName = "TON",
                    currencyName = "USDT",
                    icon = "",
                    networkStatus = WithdrawalNetworkStatus.Congested,
                    feeText = "0",
                    estTimeMin = "> 30",
                ),
                SelectNetworkItemRO(
                    networkName = "Tron (TRC20)",
                    currencyName = "USDT",
                    icon = "",
                    networkStatus = WithdrawalNetworkStatus.Suspended,
                    feeText = "0.1",
                    estTimeMin = "15",
                ),
                SelectNetworkItemRO(
                    networkName = "Ethereum",
                    currencyName = "USDT",
                    icon = "",
                    networkStatus = WithdrawalNetworkStatus.Normal,
                    feeText = "1.00",
                    estTimeMin = "15",
                ),
                SelectNetworkItemRO(
                    networkName = "Bitcoin",
                    currencyName = "USDT",
                    icon = "",
                    networkStatus = WithdrawalNetworkStatus.Delayed,
                    feeText = "1.00",
                    estTimeMin = "15",
                ),
            ),
            selectedNetworkName = "Ethereum"
        )
    }
}
