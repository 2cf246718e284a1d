/*
 * Converts a REST instrument payload whose fields may all be null into an InstrumentVO with
 * defaults filled in. Text fields fall back to "Unknown" or "0", amounts and rates are turned into
 * PrexNumber values by toPrexNumber called with PrexNumber.ZERO, and missing lists become empty.
 */
package com.fenrolix.android.domain.data.models.rest

import com.fenrolix.android.entities.FundingTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.utils.precisionFromDecimal
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Every field is nullable; toVO is the single place defaults are applied, and baseCurrency is the
 * only field passed through without one.
 */
data class InstrumentDto(
    val symbol: String?,
    val displayName: String?,
    val displayShortName: String?,
    val baseCurrency: String?,
    val quoteCurrency: String?,
    val icon: String?,
    val notionalMaxOrderAmount: String?,
    val notionalMinOrderAmount: String?,
    val notionalMaxPosition: String?,
    val unitOrderQty: String?,
    val tickSize: String?,
    val initMarginRate: String?,
    val maintMarginRate: String?,
    val positionUnit: String?,
    val productType: String?,
    val pricePrecision: Int?,
    val isListed: Boolean?,
    val tags: List<String>?,
    val fundingType: FundingTypeDto?,
    val keywords: List<String>?,
    val defaultMaxSlippage: String?
) {
    /**
     * productType is matched against ProductType entry names ignoring case; a null or unmatched
     * string yields PRODUCT_TYPE_INVALID, since equals with null is false.
     */
    fun toVO(): InstrumentVO {
        // pricePrecision uses the explicit value first, then one derived from the raw tickSize via
        // precisionFromDecimal, and 2 only when both are null; isListed defaults to true.
        return InstrumentVO(
            symbol = symbol ?: "Unknown",
            displayName = displayName ?: "Unknown",
            displayShortName = displayShortName ?: "Unknown",
            baseCurrency = baseCurrency,
            quoteCurrency = quoteCurrency ?: "Unknown",
            icon = icon ?: "Unknown",
            notionalMaxOrderAmount = notionalMaxOrderAmount.toPrexNumber(PrexNumber.ZERO),
            notionalMinOrderAmount = notionalMinOrderAmount.toPrexNumber(PrexNumber.ZERO),
            notionalMaxPosition = notionalMaxPosition.toPrexNumber(PrexNumber.ZERO),
            unitOrderQty = unitOrderQty ?: "0",
            tickSize = tickSize ?: "0",
            initMarginRate = initMarginRate.toPrexNumber(PrexNumber.ZERO),
            maintMarginRate = maintMarginRate.toPrexNumber(PrexNumber.ZERO),
            positionUnit = positionUnit ?: "Unknown",
            productType = ProductType
                .entries
                .firstOrNull { it.name.equals(productType, ignoreCase = true) }
                ?: ProductType.PRODUCT_TYPE_INVALID,
            pricePrecision = pricePrecision
                ?: tickSize?.precisionFromDecimal()?.toInt()
                ?: 2,
            isListed = isListed ?: true,
            tags = tags ?: emptyList(),
            keywords = keywords ?: emptyList(),
            fundingType = fundingType ?: FundingTypeDto.FUNDING_TYPE_INVALID,
            defaultMaxSlippage = defaultMaxSlippage.toPrexNumber(PrexNumber.ZERO)
        )
    }
}
