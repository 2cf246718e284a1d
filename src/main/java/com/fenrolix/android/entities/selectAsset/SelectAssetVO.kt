/*
 * Builds the asset-picker entries for one selection mode from currency, wallet and APR maps, all
 * keyed by currency code. On construction it keeps currencies whose availability flag suits the
 * mode and pairs each with its wallet. It attaches an APR only for DEPOSIT. For WITHDRAWAL,
 * ADDRESS_BOOK_EDIT and CONVERSION_FROM it drops non-positive balances, then removes excluded
 * codes and sorts the rest. For DEPOSIT it also builds a separate recommended list. empty() yields
 * an UNKNOWN instance whose two lists come out empty.
 */
package com.fenrolix.android.entities.selectAsset

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.selectAsset.SelectAssetType.ADDRESS_BOOK_EDIT
import com.fenrolix.android.entities.selectAsset.SelectAssetType.CONVERSION_FROM
import com.fenrolix.android.entities.selectAsset.SelectAssetType.CONVERSION_TO
import com.fenrolix.android.entities.selectAsset.SelectAssetType.DEPOSIT
import com.fenrolix.android.entities.selectAsset.SelectAssetType.UNKNOWN
import com.fenrolix.android.entities.selectAsset.SelectAssetType.WITHDRAWAL
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SelectAssetVO(
    val type: SelectAssetType,
    val query: String,
    val excludeCurrencies: Set<String>,
    val recommendedCurrencies: List<String>,
    val currencyMap: Map<String, CurrencyVO>,
    val walletMap: PrexMutableMap<String, WalletVO>,
    val aprByCurrency: Map<String, PrexNumber>,
    val hasDepositHistory: Boolean,
) {
    /**
     * Computed once when the instance is built; toList materialises the sequence, so later reads
     * do not rerun the pipeline.
     */
    val selectableCurrency = currencyMap.asSequence()
        .filter { (_, currency) ->
            when (type) {
                DEPOSIT -> currency.depositAvailable
                WITHDRAWAL -> currency.withdrawAvailable
                UNKNOWN -> false
                CONVERSION_FROM, CONVERSION_TO -> currency.conversionAvailable
                ADDRESS_BOOK_EDIT -> currency.withdrawAvailable
            }
        }
        .mapNotNull { (currency, currencyVO) ->
            val walletVO = walletMap[currency] ?: return@mapNotNull null
            // A currency missing from aprByCurrency gets ZERO. For example, with DEPOSIT and a map
            // of only {USDT: 5}, BTC ends up with an APR of zero.
            val apr = when (type) {
                DEPOSIT -> if (aprByCurrency.isNotEmpty()) {
                    aprByCurrency[currencyVO.currency] ?: PrexNumber.ZERO
                } else {
                    PrexNumber.ZERO
                }
                else -> PrexNumber.ZERO
            }
            // mapNotNull drops a null from create, just as it drops a currency that has no wallet.
            SelectableCurrencyVO.create(type, currencyVO, walletVO, apr)
        }
        .filter { selectableCurrencyVO ->
            when (type) {
                DEPOSIT, UNKNOWN, CONVERSION_TO -> true
                // DEPOSIT, UNKNOWN and CONVERSION_TO keep currencies with an empty balance.
                WITHDRAWAL, ADDRESS_BOOK_EDIT, CONVERSION_FROM -> selectableCurrencyVO.qty.isPositive
            }
        }
        .filter { selectableCurrencyVO ->
            !excludeCurrencies.contains(selectableCurrencyVO.currency)
        }
        .sortedWith(
            compareByDescending<SelectableCurrencyVO> {
                it.currency == "USDT"
            }.thenByDescending {
                if (type == DEPOSIT) it.apr else 0
            }.thenByDescending {
                if (type == CONVERSION_TO) 0 else it.qtyInQuoteCurrency
            }.thenBy {
                it.currency
            },
        ).toList()

    /**
     * The list follows the order of recommendedCurrencies and skips codes missing from either map.
     * It applies no availability, balance, exclusion or sort step, so an entry can also appear in
     * selectableCurrency, and a repeated code repeats.
     */
    val recommendedCurrency = if (type == DEPOSIT) {
        buildList {
            recommendedCurrencies.forEach { recommendedCurrency: String ->
                val walletVO = walletMap.get(recommendedCurrency)
                val currencyVO = currencyMap.get(recommendedCurrency)
                if (walletVO != null && currencyVO != null) {
                    // Recommended entries only carry an APR for USDT.
                    val apr = when (type) {
                        DEPOSIT -> if (currencyVO.currency == "USDT") {
                            aprByCurrency[currencyVO.currency] ?: PrexNumber.ZERO
                        } else {
                            PrexNumber.ZERO
                        }
                        else -> PrexNumber.ZERO
                    }
                    // A null from create leaves that currency out of the list.
                    SelectableCurrencyVO.create(type, currencyVO, walletVO, apr)?.let {
                        add(it)
                    }
                }
            }
        }
    } else {
        emptyList()
    }

    companion object {
        /**
         * Because the type is UNKNOWN, the availability filter rejects every currency and the
         * recommended list is skipped, so both lists are empty.
         */
        fun empty(): SelectAssetVO {
            return SelectAssetVO(
                type = UNKNOWN,
                query = "",
                excludeCurrencies = emptySet(),
                recommendedCurrencies = emptyList(),
                currencyMap = emptyMap(),
                walletMap = PrexMutableMap(),
                aprByCurrency = emptyMap(),
                hasDepositHistory = false,
            )
        }
    }
}
