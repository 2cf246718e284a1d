/*
 * Holds a percent-interval alert. It implements `PriceAlertVO` with the shared fields, and adds a
 * percent, an interval in seconds and a price direction. All three are stored as given.
 */
package com.fenrolix.order.entities

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PercentIntervalPriceAlertVO (
    override val alertId: String,
    override val symbol: String,
    override val priceType: AlertPriceTypeVO,
    override val period: AlertPeriodTypeVO,
    val percent: PrexNumber,
    val intervalSec: PrexNumber,
    val directionTypeDto: AlertPriceDirectionTypeVO
) : PriceAlertVO
