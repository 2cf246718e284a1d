/*
 * One position's close instruction in a close-all request: symbol and slot identify it, with side,
 * price, type and base-currency quantity.
 */
package com.fenrolix.android.entities.close

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ClosePositionItemVO(
    val symbol: String,
    val slot: Int,
    val side: OrderSide,
    val price: PrexNumber,
    val positionType: PositionType,
    val qtyInBaseCurrency: PrexNumber,
)
