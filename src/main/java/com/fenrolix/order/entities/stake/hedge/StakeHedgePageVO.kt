/*
 * Holds the inputs for a page that places a leverage-1 market sell on a perpetual swap to hedge a
 * staked amount, and derives the hedge quantity, price estimates and an availability status from
 * them. Positions and pending orders are filtered by symbol. Short sizes are summed into the
 * hedged amount, and the unhedged remainder becomes the order quantity. Derived values are lazy,
 * so each is computed once on first read, and later changes to the maps are not reflected. The
 * empty factory supplies zero and empty defaults before data arrives.
 */
package com.fenrolix.order.entities.stake.hedge

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.OrderResultVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.formula.OrderV2Formula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.sum
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode

data class StakeHedgePageVO(
    val currency: String,
    val symbol: String,
    val launchpoolId: String,
    val showTooltipNudge: Boolean,
    val orderResultVO: OrderResultVO,
    val currencyImgUrl: String,
    val stakedQtyInBaseCurrency: PrexNumber,
    val availableStakeHedge: Boolean,
    val instrumentVO: InstrumentVO,
    val marginVO: MarginVO,
    val positionMap: PrexMutableMap<String, PositionVO>,
    val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
    val dataLoaded: Boolean,
    val pSwapVO: PSwapVO,
    val initialBidPrice: PrexNumber,
    val socketDataReceived: Boolean,
) {
    /**
     * Fixed order parameters: every hedge is a market sell on the perpetual swap at leverage 1.
     */
    val productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
    val orderType = OrderTypeDto.ORDER_TYPE_MARKET
    val orderSide = OrderSide.ORDER_SIDE_SELL
    val leverage = 1
    /**
     * Cap on open positions plus pending orders for this symbol, checked in validateStatus.
     */
    private val maxOrderCount = 10

    /**
     * False while initialBidPrice is zero, as it is in empty().
     */
    val hasInitialBidPrice by lazy {
        !initialBidPrice.isZero()
    }

    /** Active positions of [symbol] filtered out of [positionMap], computed once on first access. */
    private val positionList: Collection<PositionVO> by lazy {
        positionMap.filterValues {
            it.symbolName == symbol && it.hasPosition()
        }.values
    }

    /**
     * Pending orders for symbol, counted together with positions toward maxOrderCount.
     */
    private val pendingPositionList: Collection<PendingOrderVO> by lazy {
        pendingOrderMap.filterValues { it.symbolName == symbol }.values
    }

    /** Short positions among [positionList]. */
    private val shortPositionList: List<PositionVO> by lazy {
        positionList.filterNot { it.isLongPosition() }
    }

    /**
     * The bid is taken as the expected fill for a sell and feeds both the cost and liquidation
     * estimates.
     */
    private val bestOfferEstimate = pSwapVO.bidPrice
    val estTradePrice = pSwapVO.midPrice

    /** Total absolute size of the short positions in base currency. */
    val hedgedQtyInBaseCurrency by lazy {
        // Takes the absolute value of the summed sizes, so shorts of -2 and -3 give 5.
        shortPositionList.map { v -> v.position }.sum().abs()
    }

    private val orderCount: Int by lazy {
        positionList.size + pendingPositionList.size
    }

    /**
     * If the hedged amount already covers the staked amount, the full staked quantity is returned
     * rather than zero; otherwise the remainder is returned. Either result is rounded down to
     * qtyPrecision, e.g. staked 10, hedged 3.456, precision 2 gives 6.544, then 6.54.
     */
    val qtyInBaseCurrency by lazy {
        if (hedgedQtyInBaseCurrency >= stakedQtyInBaseCurrency) {
            stakedQtyInBaseCurrency
        } else {
            stakedQtyInBaseCurrency - hedgedQtyInBaseCurrency
        }.round(instrumentVO.qtyPrecision, RoundingMode.DOWN)
    }

    /** Estimated cost in quote currency, computed lazily from [qtyInBaseCurrency] × [bestOfferEstimate] and cached. */
    val amountInQuoteCurrencyEstimated by lazy {
        qtyInBaseCurrency.mul(bestOfferEstimate)
    }

    /** Estimated liquidation price for the hedged sell position, computed lazily and cached. */
    val liqPriceEstimated by lazy {
        // Uses the bid as entry price, with leverage 1 and the instrument's maintenance margin
        // rate, tick size and price precision.
        OrderV2Formula.sellOrderLiqPrice(
            bestOfferEstimate,
            leverage,
            instrumentVO.maintMarginRate,
            instrumentVO.tickSize.toPrexNumber(),
            instrumentVO.pricePrecision,
        )
    }

    /** Cost of the initial hedge order at [initialBidPrice]. */
    private val initialHedgeOrderPrice by lazy {
        qtyInBaseCurrency.mul(initialBidPrice)
    }

    /**
     * Evaluated once, so the status reflects the inputs as they were on first read.
     */
    val status by lazy { validateStatus() }

    /**
     * A result is shown only once orderResultVO carries a product type other than invalid.
     */
    val showResult by lazy { orderResultVO.productType != ProductType.PRODUCT_TYPE_INVALID }

    /**
     * Checks run in order and the first match wins: the availability flag, then fully hedged, then
     * the order-count limit, then funds. For example, 10 positions and pending orders with too
     * little margin yield PositionLimitReached(10, 10), not InsufficientFunds. The funds check
     * uses the cost at initialBidPrice, not the bid-based estimate.
     */
    private fun validateStatus(): StakeHedgeStatus = when {
        !availableStakeHedge -> StakeHedgeStatus.Unavailable.Default

        hedgedQtyInBaseCurrency >= stakedQtyInBaseCurrency -> StakeHedgeStatus.Unavailable.FullyHedged

        orderCount >= maxOrderCount -> StakeHedgeStatus.Unavailable.PositionLimitReached(
            orderCount,
            maxOrderCount
        )

        (initialHedgeOrderPrice > marginVO.isolatedMarginAvailable) -> StakeHedgeStatus.Unavailable.InsufficientFunds

        else -> StakeHedgeStatus.Available
    }

    companion object {
        /**
         * Placeholder state before data loads: availableStakeHedge is false, so status resolves to
         * Unavailable.Default.
         */
        fun empty(currency: String, symbol: String, launchpoolId: String) = StakeHedgePageVO(
            currency = currency,
            symbol = symbol,
            launchpoolId = launchpoolId,
            showTooltipNudge = false,
            orderResultVO = OrderResultVO.empty(),
            currencyImgUrl = "",
            stakedQtyInBaseCurrency = PrexNumber.ZERO,
            availableStakeHedge = false,
            instrumentVO = InstrumentVO.empty(),
            marginVO = MarginVO.empty(),
            positionMap = PrexMutableMap(),
            pendingOrderMap = PrexMutableMap(),
            dataLoaded = false,
            pSwapVO = PSwapVO.empty(),
            initialBidPrice = PrexNumber.ZERO,
            socketDataReceived = false
        )
    }
}
