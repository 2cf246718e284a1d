/*
 * Describes a currency for display: its metadata, its per-network blockchain entries and flags
 * derived from them. Withdraw and deposit availability are recomputed from blockchainInfo on each
 * read. A few helpers treat the AQXP and USD codes specially. empty() builds a placeholder whose
 * isEmpty() returns true.
 */
package com.fenrolix.android.entities.currency

import com.fenrolix.android.entities.CurrencyPriceType
import com.fenrolix.android.entities.CurrencyType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.serialization.Serializable

/**
 * Maps each addressParams string to an AddressParam and keeps only the first result. So ["memo",
 * "destinationTag"] gives MEMO, an unknown first string gives NONE even when a later one is known,
 * and an empty list also gives NONE.
 */
fun BlockchainInfoVO.getAddressParam() = this.addressParams.map {
    when (it) {
        "destinationTag" -> AddressParam.TAG
        "memo" -> AddressParam.MEMO
        else -> AddressParam.NONE
    }
}.firstOrNull() ?: AddressParam.NONE

@Serializable
data class CurrencyVO(
    val currency: String,
    val englishName: String,
    val description: String,
    val currencyType: CurrencyType,
    val icon: String,
    val displayOrder: Int,
    val conversionAvailable: Boolean,
    val conversionPrecision: Int,
    val collateralAvailable: Boolean,
    val collateralRate: PrexNumber,
    val fullDisplayPrecision: Int,
    val usdtRateSymbol: String,
    val priceType: CurrencyPriceType,
    val blockchainInfo: List<BlockchainInfoVO>,
    val keywords: List<String>,
    val withdrawalBadgeString: String,
) {
    /**
     * True when at least one network allows withdrawal; false when blockchainInfo is empty.
     */
    val withdrawAvailable: Boolean
        get() = blockchainInfo.any { it.withdrawalAvailable }

    val depositAvailable: Boolean
        get() = blockchainInfo.any { it.depositAvailable }

    fun isEmpty(): Boolean = this.currency.isEmpty()
    /**
     * AQXP is shown as "Bonus"; every other code is returned unchanged.
     */
    fun currencyAlias(): String {
        return when (this.currency) {
            "AQXP" -> "Bonus"
            else -> this.currency
        }
    }

    fun showInDetail() = currency !in NOT_CLICKABLE_CURRENCY_LIST

    /**
     * Only USD with at least one network entry shows blockchain details.
     */
    fun showBlockchain(): Boolean {
        return this.currency == "USD" && this.blockchainInfo.isNotEmpty()
    }

    fun quoteCurrencyQtyVisibility(): Boolean {
        return currency !in listOf("AQXP")
    }

    companion object {
        private val NOT_CLICKABLE_CURRENCY_LIST = listOf("AQXP")
        fun empty(): CurrencyVO {
            return CurrencyVO(
                currency = "",
                englishName = "",
                description = "",
                currencyType = CurrencyType.CURRENCY_TYPE_INVALID,
                icon = "",
                displayOrder = 0,
                conversionAvailable = false,
                conversionPrecision = 0,
                collateralAvailable = false,
                collateralRate = PrexNumber.ZERO,
                fullDisplayPrecision = 0,
                usdtRateSymbol = "",
                priceType = CurrencyPriceType.CURRENCY_PRICE_TYPE_INVALID,
                blockchainInfo = emptyList(),
                keywords = emptyList(),
                withdrawalBadgeString = "",
            )
        }
    }
}
