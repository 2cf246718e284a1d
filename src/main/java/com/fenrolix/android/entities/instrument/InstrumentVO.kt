/*
 * Holds one tradable instrument's display names, order and position limits, price and quantity
 * increments, margin rates and funding type. At construction it derives quantity precision from
 * unitOrderQty, a leverage cap from initMarginRate, and an emptiness flag from symbol. The
 * companion's placeholder fills the place of a missing instrument.
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.entities.FundingTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.utils.precisionFromDecimal
import com.fenrolix.android.formula.TradeFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.serialization.Serializable

@Serializable
data class InstrumentVO(
    val symbol: String,
    val displayName: String,
    val displayShortName:  String,
    val baseCurrency: String?,
    val quoteCurrency: String,
    val icon: String,
    val notionalMaxOrderAmount: PrexNumber,
    val notionalMinOrderAmount: PrexNumber,
    val notionalMaxPosition: PrexNumber, // max position
    val unitOrderQty: String,
    val tickSize: String, // price increment
    val initMarginRate: PrexNumber,
    val maintMarginRate: PrexNumber, // MMR
    val positionUnit: String,
    val productType: ProductType,
    val pricePrecision: Int,
    val isListed: Boolean,
    val tags: List<String>,
    val keywords: List<String>,
    val fundingType: FundingTypeDto,
    val defaultMaxSlippage: PrexNumber
) {
    // Derived from the constructor values; serialized, but not part of equals, hashCode or copy.
    val qtyPrecision: Int = unitOrderQty.precisionFromDecimal()
    /**
     * Computed only from initMarginRate. Since copy goes through the constructor, a copy with a
     * new initMarginRate gets a recomputed cap.
     */
    val maxLeverageHardLimit: PrexNumber = TradeFormula.maxLeverageHardLimit(initMarginRate)
    /**
     * Only the symbol is checked, so an instance with a blank symbol counts as empty whatever its
     * other values.
     */
    val isEmpty: Boolean = symbol.isEmpty()

    companion object {
        // Returns a new placeholder on each call. unitOrderQty and tickSize are "0" rather than
        // blank, so precisionFromDecimal gets a decimal string. TradeFormula receives a zero
        // initMarginRate.
        fun empty(): InstrumentVO = InstrumentVO("", "", "", null, "", "", PrexNumber.ZERO, PrexNumber.ZERO, PrexNumber.ZERO, "0", "0", PrexNumber.ZERO, PrexNumber.ZERO, "", ProductType.PRODUCT_TYPE_INVALID, 0, false, emptyList(), emptyList(), FundingTypeDto.FUNDING_TYPE_INVALID, PrexNumber.ZERO)
    }
}
