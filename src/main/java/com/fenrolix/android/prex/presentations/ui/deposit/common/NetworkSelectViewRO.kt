/*
 * Immutable view state for choosing a network for one currency, holding the available items, the
 * chosen one and flags for placeholder and address-load failure.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import com.fenrolix.android.prex.presentations.ui.deposit.DepositCurrencyBlockchainInfoRO

data class NetworkSelectViewRO(
    val currency: String,
    val items: List<DepositCurrencyBlockchainInfoRO>,
    val selectedItem: DepositCurrencyBlockchainInfoRO,
    val showPlaceholder: Boolean,
    val isFailedToLoadAddress: Boolean,
) {
    companion object {
        /**
         * Default before data arrives: the placeholder is shown, there are no items and the
         * currency is blank, and the selected item comes from a single
         * DepositCurrencyBlockchainInfoRO.empty() call.
         */
        val empty = NetworkSelectViewRO(
            currency = "",
            items = emptyList(),
            selectedItem = DepositCurrencyBlockchainInfoRO.empty(),
            showPlaceholder = true,
            isFailedToLoadAddress = false
        )
    }
}
