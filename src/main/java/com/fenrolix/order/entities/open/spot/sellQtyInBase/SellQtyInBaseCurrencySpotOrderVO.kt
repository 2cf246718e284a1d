/*
 * Models a sell order whose quantity is typed in base currency. Limits, conversions and errors
 * come from the input, the order config and the price config. Each derived value is lazy and
 * computed once, which is sound because every constructor property is a val. New input therefore
 * needs a new instance. Errors join checkErrors with the externalErrors given at construction.
 */
package com.fenrolix.order.entities.open.spot.sellQtyInBase

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.spot.base.SpotBuySellType
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVOImpl
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVO
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVOImpl

import java.math.RoundingMode

import kotlin.collections.emptySet
import kotlin.collections.plus
import kotlin.ranges.coerceAtMost

data class SellQtyInBaseCurrencySpotOrderVO(
  override val inputAmountVO: NumberInputVO,
  override val orderConfigVO: SpotOrderConfigVO,
  override val priceConfigVO: SpotPriceConfigVO,
  private val externalErrors: Set<SpotOrderErrorVO>
) : SpotOrderVO {

  val inputQtyInBaseCurrency by lazy {
    inputAmountVO.number()
  }

  /**
   * Ratio of input to available balance: for example, 0.5 against 2 gives 0.25, which the percent
   * extension turns into 25.
   */
  val qtyRatioByQtyAvailableInBaseCurrency by lazy {
    inputQtyInBaseCurrency.safeDiv(qtyAvailableInBaseCurrency)
  }

  val convertedQtyInQuoteCurrency by lazy {
    priceConfigVO.convertToQuoteCurrency(inputQtyInBaseCurrency)
  }

  fun qtyInQuoteCurrencyEstimated(side: OrderSide): PrexNumber {
    return priceConfigVO.estimateToQuoteCurrency(inputQtyInBaseCurrency, side)
  }

  /**
   * The unit order quantity is rounded up to the instrument's precision, so 0.0015 at precision 3
   * becomes 0.002 and never falls below the unit.
   */
  val qtyMinInBaseCurrency by lazy {
    instrumentVO.let {
      it.unitOrderQty.toPrexNumber().round(it.qtyPrecision, RoundingMode.UP)
    }
  }

  /**
   * The maximum is set in quote currency and converted at the current price config, so it changes
   * with price.
   */
  val qtyMaxInBaseCurrency: PrexNumber by lazy {
    priceConfigVO.convertToBaseCurrency(orderConfigVO.sellQtyMaxInQuoteCurrency)
  }

  val qtyAvailableInBaseCurrency: PrexNumber by lazy {
    orderConfigVO.sellQtyAvailableInBaseCurrency()
  }

  /**
   * Lower of the available balance and the maximum: available 3 and max 2 give 2.
   */
  val qtyCapInBaseCurrency by lazy {
    qtyAvailableInBaseCurrency.coerceAtMost(qtyMaxInBaseCurrency)
  }

  val qtyInBaseCurrencyEstimated by lazy {
    inputQtyInBaseCurrency
  }

  override val buySellType by lazy {
    SpotBuySellType.SELL
  }

  override val errors by lazy {
    checkErrors() + externalErrors
  }

  companion object {
    /**
     * Blank order built from empty parts with no external errors.
     */
    val empty = SellQtyInBaseCurrencySpotOrderVO(
      NumberInputVO.empty,
      orderConfigVO = SpotOrderConfigVOImpl.empty,
      priceConfigVO = SpotPriceConfigVOImpl.empty,
      emptySet()
    )
  }

}
