/*
 * Defines the error values that the base-currency quantity checks report, each class carrying the
 * limit figure, and where needed the side and instrument name, that the error refers to.
 */
package com.fenrolix.order.entities.open.perp.qtyInBase

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO

sealed interface QtyInBaseCurrencyOrderErrorVO : PerpetualOrderErrorVO {

    data class LessThanMinQty(
        val qtyMinInBaseCurrency: PrexNumber,
    ) : PerpetualOrderErrorVO

    /**
     * The maximum arrives already buffered and rounded by the caller, so it can be shown as is.
     */
    data class MoreThanMaxQty(
        val qtyMaxInBaseCurrencyBuffered: PrexNumber,
        val orderSide: OrderSide,
        val displayShortName: String,
    ) : PerpetualOrderErrorVO

    data class MoreThanAvailableQty(
        val qtyAvailableInBaseCurrency: PrexNumber,
    ) : PerpetualOrderErrorVO

    data object ZeroAvailableQty : QtyInBaseCurrencyOrderErrorVO
}
