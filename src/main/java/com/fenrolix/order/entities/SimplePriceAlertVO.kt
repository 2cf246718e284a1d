/*
 * Concrete price alert that adds a target price and a direction to the shared alert fields.
 */
package com.fenrolix.order.entities

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SimplePriceAlertVO(
  override val alertId: String,
  override val symbol: String,
  override val priceType: AlertPriceTypeVO,
  override val period: AlertPeriodTypeVO,
  val price: PrexNumber,
  val directionTypeDto: AlertPriceDirectionTypeVO,
) : PriceAlertVO
