/*
 * Errors that confirming a spot order can report; a bad trigger price carries a price.
 */
package com.fenrolix.order.entities.open.spot.base

import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface SpotOrderErrorVO{
    data object AmountIsNotValid : SpotOrderErrorVO
    data class TriggerPriceIsNotValid(val triggerPrice: PrexNumber): SpotOrderErrorVO
}
