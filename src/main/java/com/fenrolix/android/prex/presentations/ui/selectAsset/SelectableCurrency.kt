/*
 * Converts a SelectableCurrencyVO into a SelectableCurrency that holds quantities as formatted
 * text and the VO's blockchain entries as Blockchain values. Callers build instances through
 * create, and the data class only carries the results.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.selectAsset.CurrencyBadgeType
import com.fenrolix.android.entities.selectAsset.SelectableCurrencyVO

data class SelectableCurrency(
    val currency: String,
    val iconUrl: String,
    val displayName: String,
    val displayShortName: String,
    val qtyInSymbol: String,
    val qtyInQuoteCurrency: String,
    val qtyInQuoteCurrencyVisible: Boolean,
    val blockchain: List<Blockchain>,
    val badgeType: CurrencyBadgeType,
) {
    companion object {
        /**
         * The visibility check compares exact, case-sensitive strings, so a currency of "usdt"
         * would still give true. The other fields are copied across or formatted, with no
         * validation.
         */
        fun create(vo: SelectableCurrencyVO) = SelectableCurrency(
            currency = vo.currency,
            iconUrl = vo.icon,
            displayName = vo.displayName,
            displayShortName = vo.displayShortName,
            qtyInSymbol = vo.qty.toString(decimals = 8),
            qtyInQuoteCurrency = vo.qtyInQuoteCurrency.toUsdtAmountString(),
            // Quote-currency amount is hidden for the quote currencies themselves
            qtyInQuoteCurrencyVisible = vo.currency != "USDT" && vo.currency != "AQXP",
            blockchain = vo.blockchainInfo.map {
                // This builds one Blockchain per blockchainInfo entry, in the same order, so an
                // empty source list gives an empty list.
                Blockchain(
                    blockchainName = it.blockChainName,
                    blockchainAsset = it.blockChainAsset,
                    networkName = it.networkName,
                    depositAvailable = it.depositAvailable,
                    withdrawalAvailable = it.withdrawalAvailable
                )
            },
            badgeType = vo.badgeType
        )
    }
}
