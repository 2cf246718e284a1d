/*
 * Models a price alert as a sealed interface with an id, symbol, price type and period, and an
 * Empty object holding blank id and symbol.
 */
package com.fenrolix.order.entities

sealed interface PriceAlertVO {
    val alertId: String
    val symbol: String
    val priceType: AlertPriceTypeVO
    val period: AlertPeriodTypeVO

    data object Empty : PriceAlertVO {
        override val alertId: String = ""
        override val symbol: String = ""
        override val priceType: AlertPriceTypeVO = AlertPriceTypeVO.MidPrice
        override val period: AlertPeriodTypeVO = AlertPeriodTypeVO.Once
    }
}
