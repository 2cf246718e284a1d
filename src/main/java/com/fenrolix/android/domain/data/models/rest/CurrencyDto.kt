/*
 * Holds one currency record as it arrives over REST, with every field nullable. toVO turns it into
 * a CurrencyVO, putting a fixed default in place of each missing value.
 */
package com.fenrolix.android.domain.data.models.rest

import com.fenrolix.android.entities.CurrencyPriceType
import com.fenrolix.android.entities.CurrencyType
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class CurrencyDto(
    val currency                 : String?,
    val englishName              : String?,
    val description              : String?,
    val currencyType             : String?,
    val icon                     : String?,
    val displayOrder             : Int?,
    val conversionAvailable      : Boolean?,
    val conversionPrecision      : Int?,
    val conversionUnit           : String?,
    val collateralAvailable      : Boolean?,
    val collateralRate           : String?,
    val fullDisplayPrecision     : Int?,
    val usdtRateSymbol           : String?,
    val priceType                : String?,
    val networkType              : String?,
    val blockchainInfo           : List<BlockchainInfoDto>?,
    val keywords                 : List<String>?,
    val withdrawalBadgeString           : String?,
){
    /**
     * Missing strings become "Unknown", except withdrawalBadgeString, which becomes empty. Missing
     * numbers become 0, missing flags false, and missing lists empty. Each blockchainInfo element
     * goes through its own toVO. collateralRate is handed to toPrexNumber with PrexNumber.ZERO as
     * the fallback. currencyType and priceType are matched against the enum entry names, ignoring
     * case, so "abc" would match an entry named ABC. A null value, or a name that no entry has,
     * falls to the INVALID entry, so the mapping never fails on an unknown type.
     */
    fun toVO() = CurrencyVO(
        currency                    = currency                  ?: "Unknown",
        englishName                 = englishName               ?: "Unknown",
        description                 = description               ?: "Unknown",
        currencyType                = CurrencyType.entries.find { it.name.equals(currencyType, ignoreCase = true) }?:CurrencyType.CURRENCY_TYPE_INVALID,
        icon                        = icon                       ?: "Unknown",
        displayOrder                = displayOrder               ?: 0,
        conversionAvailable         = conversionAvailable        ?: false,
        conversionPrecision         = conversionPrecision          ?: 0,
        collateralAvailable         = collateralAvailable        ?: false,
        collateralRate              = collateralRate.toPrexNumber(PrexNumber.ZERO),
        fullDisplayPrecision        = fullDisplayPrecision        ?: 0,
        usdtRateSymbol              = usdtRateSymbol             ?: "Unknown",
        priceType                   = CurrencyPriceType.entries.find { it.name.equals(priceType, ignoreCase = true) }?: CurrencyPriceType.CURRENCY_PRICE_TYPE_INVALID,
        blockchainInfo              = blockchainInfo?.map { it.toVO() } ?: emptyList(),
        keywords                    = keywords                ?: emptyList(),
        withdrawalBadgeString       = withdrawalBadgeString      ?: ""
    )
}
