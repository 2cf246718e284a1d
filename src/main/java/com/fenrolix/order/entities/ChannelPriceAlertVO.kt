/*
 * Holds a channel alert. It implements `PriceAlertVO` with the shared id, symbol, price type and
 * period, and adds a lower and an upper bound price and an `isEnter` flag.
 */
package com.fenrolix.order.entities

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ChannelPriceAlertVO (
    override val alertId: String,
    override val symbol: String,
    override val priceType: AlertPriceTypeVO,
    override val period: AlertPeriodTypeVO,
    val lowerBoundPrice: PrexNumber,
    val upperBoundPrice: PrexNumber,
    val isEnter: Boolean
) : PriceAlertVO
