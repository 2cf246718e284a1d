/*
 * Exposes the state a perpetual order form holds: the amount and leverage inputs, the configs that
 * bound them, and the current validation errors. The extension checks in this package read these
 * members to produce their errors.
 */
package com.fenrolix.order.entities.open.perp.base

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.perp.config.PerpetualDateTimeConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualLeverageConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualPriceConfigVO

interface PerpetualOrderVO {
    val dateTimeConfigVO: PerpetualDateTimeConfigVO
    val inputAmountVO: NumberInputVO
    val inputLeverage: PrexNumber
    val inputLeverageVO: NumberInputVO
    val leverageConfigVO: PerpetualLeverageConfigVO
    val orderConfigVO: PerpetualOrderConfigVO
    val priceConfigVO: PerpetualPriceConfigVO
    val errors: Set<PerpetualOrderErrorVO>
}
