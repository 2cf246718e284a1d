package com.fenrolix.order.entities.open.perp.qtyInBase

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.config.PerpetualDateTimeConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualDateTimeConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualLeverageConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualLeverageConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualPriceConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualPriceConfigVOImpl

import java.math.RoundingMode

/**
 * Order input value object which uses quantity denominated in base currency
 * */
data class QtyInBaseCurrencyOrderVO(
    /**
     * Order quantity in base currency (e.g. BTC of BTCUSDT market)
     * */
    override val inputAmountVO: NumberInputVO,
    /**
     * User's selected leverage
     * */
    override val inputLeverageVO: NumberInputVO,
    override val orderConfigVO: PerpetualOrderConfigVO,
    override val priceConfigVO: PerpetualPriceConfigVO,
    override val leverageConfigVO: PerpetualLeverageConfigVO,
    override val dateTimeConfigVO: PerpetualDateTimeConfigVO,
    private val externalErrors: Set<PerpetualOrderErrorVO>,
) : PerpetualOrderVO {
    /**
     * Quantity denominated in base currency (BTC of BTCUSDT market)
     * */
    val inputQtyInBaseCurrency: PrexNumber by lazy {
        inputAmountVO.number()
    }

    override val inputLeverage: PrexNumber by lazy {
        inputLeverageVO.number()
    }

    /**
     * Order quantity converted to quote currency
     * */
    val qtyInQuoteCurrency: PrexNumber by lazy {
        priceConfigVO.convertToQuoteCurrency(inputQtyInBaseCurrency)
    }

    /**
     * Rounded up to qtyPrecision so rounding never drops the minimum below either limit, e.g. 5
     * USDT at price 50000 gives 0.0001, raised to a unitOrderQty of 0.001.
     */
    val qtyMinInBaseCurrency: PrexNumber by lazy {
        // notionalMinOrderAmount: 최소 notional 금액(USDT), tradePrice: 가격(USDT/BTC) → 결과는 BTC
        // unitOrderQty: 최소 수량(BTC)
        // 둘 다 통과해야 주문 가능
        instrumentVO.notionalMinOrderAmount.safeDiv(priceConfigVO.tradePrice)
            .coerceAtLeast(instrumentVO.unitOrderQty.toPrexNumber())
            .round(instrumentVO.qtyPrecision, RoundingMode.UP)
    }

    val qtyMaxInBaseCurrency: PrexNumber by lazy {
        priceConfigVO.convertToBaseCurrency(orderConfigVO.qtyMaxInQuoteCurrency)
    }

    val qtyAvailableInBaseCurrency: PrexNumber by lazy {
        // Available quantity depends on the selected leverage, so this value and the cap change
        // with the leverage input.
        priceConfigVO.convertToBaseCurrency(
            orderConfigVO.qtyAvailableInQuoteCurrency(amount = inputLeverage),
        )
    }

    /**
     * Takes the lower of the available and max quantities, then keeps 1% headroom, e.g. available
     * 2 and max 1.5 give 1.485. Unlike the overload taking an OrderSide, this ignores the max
     * position size.
     */
    val qtyCapInBaseCurrency: PrexNumber by lazy {
        qtyAvailableInBaseCurrency
            .coerceAtMost(qtyMaxInBaseCurrency)
            .mul(0.99.toPrexNumber()) // 99% of the lower limit
    }

    /**
     * A value of 1 means the input equals the cap without the side limit; qtyPercentByQtyMax
     * builds on this ratio.
     */
    val qtyRatioByQtyCap: PrexNumber by lazy {
        inputQtyInBaseCurrency.safeDiv(
            qtyCapInBaseCurrency,
        )
    }

    /**
     * Same as the input quantity in base currency
     * */
    val qtyInBaseCurrencyEstimated: PrexNumber by lazy {
        inputQtyInBaseCurrency
    }

    /**
     * Max order quantity in quote currency estimated into base currency for the given [OrderSide]
     * */
    fun qtyMaxInBaseCurrencyEstimated(
        orderSide: OrderSide,
    ): PrexNumber {
        return priceConfigVO.estimateToBaseCurrency(
            orderConfigVO.qtyMaxInQuoteCurrency, orderSide,
        )
    }

    fun qtyMaxPositionSizeInBaseCurrency(
        orderSide: OrderSide,
    ): PrexNumber {
        val qtyMaxPositionSizeInQuoteCurrency = orderConfigVO.qtyMaxPositionSizeInQuoteCurrency(orderSide)
        return priceConfigVO.convertToBaseCurrency(
            qtyMaxPositionSizeInQuoteCurrency,
        )
    }

    /**
     * Same 99% headroom as the qtyCapInBaseCurrency property, but also bounded by the max position
     * size for the given side, so it is never above that property.
     */
    fun qtyCapInBaseCurrency(
        orderSide: OrderSide,
    ): PrexNumber {
        return qtyAvailableInBaseCurrency
            .coerceAtMost(qtyMaxInBaseCurrency)
            .coerceAtMost(qtyMaxPositionSizeInBaseCurrency(orderSide))
            .mul(0.99.toPrexNumber()) // 99% of the lowest limit
    }

    /**
     * Order quantity estimated in quote currency for the given [OrderSide]
     * */
    fun qtyInQuoteCurrencyEstimated(
        orderSide: OrderSide,
    ): PrexNumber {
        return priceConfigVO.estimateToQuoteCurrency(inputQtyInBaseCurrency, orderSide)
    }

    /**
     * Margin is the estimated notional divided by leverage, e.g. 1000 USDT at 10x gives 100 USDT.
     */
    fun marginInQuoteCurrencyEstimated(
        orderSide: OrderSide,
    ): PrexNumber = qtyInQuoteCurrencyEstimated(orderSide).safeDiv(
        inputLeverage,
    )


    /**
     * Errors from the pre-order checks together with the external errors
     * */
    override val errors: Set<PerpetualOrderErrorVO> by lazy {
        // Computed once per instance; a copy with new input builds a fresh set.
        this.checkErrorsWhenBeforeOrder() + externalErrors
    }

    companion object {
        val empty: QtyInBaseCurrencyOrderVO = QtyInBaseCurrencyOrderVO(
            inputAmountVO = NumberInputVO.empty,
            inputLeverageVO = NumberInputVO.empty,
            orderConfigVO = PerpetualOrderConfigVOImpl.empty,
            priceConfigVO = PerpetualPriceConfigVOImpl.empty,
            leverageConfigVO = PerpetualLeverageConfigVOImpl.empty,
            dateTimeConfigVO = PerpetualDateTimeConfigVOImpl.empty,
            externalErrors = emptySet(),
        )
    }
}
