/*
 * Lists the validation failures a perpetual order can report; object cases carry nothing, while
 * class cases carry the values a message needs, such as the minimum leverage.
 */
package com.fenrolix.order.entities.open.perp.base

import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface PerpetualOrderErrorVO {
    data object AmountIsNotValid : PerpetualOrderErrorVO
    data object TriggerDateTimeIsNotValid : PerpetualOrderErrorVO
    data class TriggerPriceIsNotValid(val triggerPrice: PrexNumber) : PerpetualOrderErrorVO
    data class MaxPositionCountReached(val maxOrderCount: Int, val orderCount: Int) : PerpetualOrderErrorVO
    data class LessThanMinLeverage(val minLeverage: PrexNumber) : PerpetualOrderErrorVO
}
