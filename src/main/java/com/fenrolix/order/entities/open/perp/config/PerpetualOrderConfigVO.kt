/*
 * Declares quote-currency order size limits for a perpetual instrument and whether it already has
 * exposure; AmountPercentSelectable holds four fixed percentage steps.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface PerpetualOrderConfigVO {
    val qtyMaxInQuoteCurrency: PrexNumber
    fun qtyAvailableInQuoteCurrency(amount: PrexNumber): PrexNumber
    fun qtyMaxPositionSizeInQuoteCurrency(side: OrderSide): PrexNumber

    val hasPositionOrPendingOrder: Boolean

    companion object {
        val AmountPercentSelectable = listOf(25f,50f,75f,100f)
    }
}
