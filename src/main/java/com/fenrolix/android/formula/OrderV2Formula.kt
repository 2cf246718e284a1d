/*
 * Turns order-form inputs into derived numbers: a slider percentage into an amount and back, min
 * and max order amounts, available leverage, trigger prices, liquidation prices, best-offer
 * estimates and pending-order PnL. The object is stateless apart from two fixed ±1 offsets, which
 * let one liquidation formula serve both buy and sell. Funds flow in a chain:
 * availablePositionSize subtracts the buffered size already ordered, maxInvestAmount takes a
 * minimum, and then availableOrderAmount or availableLeverage divides the result. Several
 * functions return PrexNumber.ZERO up front when the leverage or divisor is zero, instead of
 * dividing.
 */
package com.fenrolix.android.formula

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode

/**
 * The object has no mutable state, so its results depend only on the arguments passed in.
 */
object OrderV2Formula {
    /**
     * Plus one with eight decimals. In buyOrderLiqPrice it makes the factors 1 - 1/leverage and 1
     * - feeRate.
     */
    val LiqPriceBuyOffsetBase: PrexNumber = "1.00000000".toPrexNumber()

    /**
     * Minus one with eight decimals. In sellOrderLiqPrice it turns the same expression into 1 +
     * 1/leverage and 1 + feeRate. For example, leverage 10 gives 1.1.
     */
    val LiqPriceSellOffsetBase: PrexNumber = "-1.00000000".toPrexNumber()

    /**
     * fundingFeePercent = [fundingRate] x 100
     */
    fun fundingFeePercent(fundingRate: PrexNumber): PrexNumber = fundingRate.mul(100)

    /**
     * orderAmount = [sizePercentageNumber] / 100 x [maxOrderAmount] rounded to [outputPrecision]
     */
    fun orderAmount(
        sizePercentageNumber: Int,
        maxOrderAmount: PrexNumber,
        outputPrecision: Int,
    ): PrexNumber = (sizePercentageNumber.toPrexNumber().safeDiv(100).mul(maxOrderAmount))
        .round(outputPrecision, PrexRoundingType.amount)

    /**
     * spotOrderAmount = [sizePercentageNumber] ÷ 100 x [maxOrderAmount] rounded to [outputPrecision]
     */
    fun spotOrderAmount(sizePercentageNumber: Int, maxOrderAmount: PrexNumber, outputPrecision: Int): PrexNumber =
        (sizePercentageNumber.toPrexNumber().safeDiv(100).mul(maxOrderAmount)).round(outputPrecision, PrexRoundingType.amount)

    /**
     * spotOrderAmountPercent = [orderAmount] / [maxOrderAmount] * 100
     */
    fun spotOrderAmountPercent(orderAmount: PrexNumber, maxOrderAmount: PrexNumber): PrexNumber =
        orderAmount.safeDiv(maxOrderAmount).mul(100)

    /**
     * orderAmountPercent = [investAmount] / [maxOrderAmount] * 100
     */
    fun orderAmountPercent(investAmount: PrexNumber, maxOrderAmount: PrexNumber): PrexNumber =
        investAmount.safeDiv(maxOrderAmount).mul(100)

    /**
     * positionSize = [investAmount] * [orderQtyLeverage]
     */
    fun positionSize(investAmount: PrexNumber, orderQtyLeverage: Int): PrexNumber =
        if (orderQtyLeverage == 0) {
            // A leverage of 0 short-circuits to zero without calling mul.
            PrexNumber.ZERO
        } else {
            // Example: an invest amount of 50 at leverage 20 gives a position size of 1000.
            investAmount.mul(orderQtyLeverage)
        }

    /**
     * availablePositionSize = [availableBaseAssetAmount] - [orderedPositionSize] x [openPositionSizeBuffer]
     */
    fun availablePositionSize(
        availableBaseAssetAmount: PrexNumber,
        orderedPositionSize: PrexNumber,
        openPositionSizeBuffer: Number = 1.01,
    ): PrexNumber = availableBaseAssetAmount.sub(orderedPositionSize.mul(openPositionSizeBuffer))

    /**
     * maxOrderAmount = minOf([availablePositionSize], [userAvailableFundsInWallet] / [marketLeverage] rounded with [PrexRoundingType.amount])
     */
    fun maxOrderAmount(
        userAvailableFundsInWallet: PrexNumber,
        availablePositionSize: PrexNumber,
        marketLeverage: Int,
    ): PrexNumber = if (marketLeverage == 0) {
        // Leverage 0 returns zero before any division. Otherwise funds are divided by leverage
        // using the amount rounding type and then capped at availablePositionSize. For example,
        // 1000 at leverage 10 is 100, which a position size of 80 caps to 80.
        PrexNumber.ZERO
    } else {
        (userAvailableFundsInWallet.safeDiv(marketLeverage, roundingMode = PrexRoundingType.amount)).coerceAtMost(availablePositionSize)
    }

    /**
     * minOrderAmount = maxOf([positionLoss], [instrumentMinOrderAmount]) / [marketLeverage].
     */
    fun minOrderAmount(
        instrumentMinOrderAmount: PrexNumber,
        positionLoss: PrexNumber,
        marketLeverage: Int,
    ): PrexNumber = if (marketLeverage == 0) {
        // Leverage 0 returns zero. Otherwise the larger of positionLoss and the instrument minimum
        // is divided by leverage, using the minOrderAmount rounding type. For example, max(30, 50)
        // / 5 = 10.
        PrexNumber.ZERO
    } else {
        (PrexNumber.max(positionLoss, instrumentMinOrderAmount)).safeDiv(marketLeverage, roundingMode = PrexRoundingType.minOrderAmount)
    }

    /**
     * availableLeverage = [availablePositionSize] / [investAmount] rounded to 1 decimal place with [RoundingMode.DOWN]
     */
    fun availableLeverage(
        availablePositionSize: PrexNumber,
        investAmount: PrexNumber,
    ): PrexNumber = availablePositionSize.safeDiv(investAmount, roundingMode = RoundingMode.DOWN, precision = 1)

    /**
     * minOrderAmount = [investAmount] / [marketLeverage]
     */
    fun minOrderAmount(investAmount: PrexNumber, marketLeverage: Int): PrexNumber =
        if (marketLeverage == 0) {
            // Leverage 0 yields zero rather than a division.
            PrexNumber.ZERO
        } else {
            // The quotient is truncated to two decimals. For example, 100 / 3 = 33.333… becomes
            // 33.33.
            investAmount.safeDiv(PrexNumber.fromNumber(marketLeverage), roundingMode = RoundingMode.DOWN, precision = 2)
        }

    /**
     * minOrderLeverage = [minOrderAmount] / [instrumentMinOrderAmount] at least 1x
     */
    fun minOrderLeverage(minOrderAmount: PrexNumber, instrumentMinOrderAmount: PrexNumber): PrexNumber =
        if (instrumentMinOrderAmount.isZero()) {
            // A zero instrument minimum returns zero, which bypasses the 1x floor used in the
            // other branch.
            PrexNumber.ZERO
        } else {
            (minOrderAmount.safeDiv(instrumentMinOrderAmount, roundingMode = RoundingMode.DOWN, precision = 1))
                .coerceAtLeast(PrexNumber.fromNumber(1))
        }

    /**
     * investAmount = [maxLeverage] * [maxOrderAmount]
     */
    fun investAmount(maxLeverage: PrexNumber, maxOrderAmount: Int): PrexNumber = maxLeverage.mul(maxOrderAmount)

    /**
     * investableAmount = [maxLeverage] * [userAvailableFundsInWallet]
     */
    fun investableAmount(maxLeverage: PrexNumber, userAvailableFundsInWallet: Int): PrexNumber = maxLeverage.mul(userAvailableFundsInWallet)

    /**
     * amountOfSingleUnit = [supportedTotalLeverage] * [quantity]
     */
    fun amountOfSingleUnit(supportedTotalLeverage: PrexNumber, quantity: PrexNumber): PrexNumber = supportedTotalLeverage.mul(quantity)

    /**
     * triggerPriceByDiffPercent = [price] + [price] * [percent] / 100
     */
    fun triggerPriceByDiffPercent(percent: Int, price: PrexNumber): PrexNumber =
        price.add(price.mul(percent.toPrexNumber().safeDiv(100)))

    /**
     * diffPercentOfTriggerPrice = ([triggerPrice] - [price]) / [price] * 100
     */
    fun diffPercentOfTriggerPrice(triggerPrice: PrexNumber, price: PrexNumber): PrexNumber =
        (triggerPrice.sub(price)).safeDiv(price).mul(100)

    /**
     * leverageCap = 1 ÷ [marginRequirement]
     */
    fun leverageCap(marginRequirement: PrexNumber): PrexNumber = 1.0.toPrexNumber().safeDiv(marginRequirement)

    /**
     * returns the [PrexNumber] format of minimum of [userAvailableFundsInWallet] and [maxInvestableAmount]
     */
    fun maxInvestAmount(userAvailableFundsInWallet: PrexNumber, maxInvestableAmount: PrexNumber): PrexNumber = PrexNumber.min(userAvailableFundsInWallet, maxInvestableAmount)

    /**
     * maxLeverage = minOf([userMaxLeverage] / [instrumentMinNotationValue], [maxAllowedNotation])
     */
    fun maxLeverage(userMaxLeverage: PrexNumber, maxAllowedNotation: PrexNumber, instrumentMinNotationValue: PrexNumber): PrexNumber {
        // A zero denominator returns zero before safeDiv is reached.
        if (instrumentMinNotationValue.isZero()) return PrexNumber.ZERO
        // The quotient is capped from above. For example, 100 / 2 = 50, and a maxAllowedNotation
        // of 20 limits the result to 20.
        return userMaxLeverage.safeDiv(instrumentMinNotationValue).coerceAtMost(maxAllowedNotation)
    }

    /**
     * Both bounds are inclusive. With min 10 and max 100, the values 10 and 100 pass and 100.01
     * fails.
     */
    fun orderAmountInRange(orderSliderTradeValue: PrexNumber, minOrderAmount: PrexNumber, maxOrderAmount: PrexNumber): Boolean =
        orderSliderTradeValue >= minOrderAmount && orderSliderTradeValue <= maxOrderAmount

    /**
     * The upper bound is inclusive and the lower bound exclusive, so an amount of exactly zero is
     * rejected, as is any negative amount.
     */
    fun investAmountInRange(investAmount: PrexNumber, userMaxInvestAbleAmount: PrexNumber): Boolean =
        investAmount <= userMaxInvestAbleAmount && investAmount > PrexNumber.ZERO

    /**
     * buyOrderBestOfferEstPrice = [highestAskPrice] * ( 1 + [orderBestPriceEstimationFactor] ) rounded to [pricePrecision]
     */
    fun buyOrderBestOfferEstPrice(highestAskPrice: PrexNumber, orderBestPriceEstimationFactor: PrexNumber, pricePrecision: Int) =
        (highestAskPrice.mul(1.0.toPrexNumber().add(orderBestPriceEstimationFactor))).setDisplayPrecision(pricePrecision)

    /**
     * sellOrderBestOfferEstPrice = [lowestBidPrice] * ( 1 - [orderBestPriceEstimationFactor] ) rounded to [pricePrecision]
     */
    fun sellOrderBestOfferEstPrice(lowestBidPrice: PrexNumber, orderBestPriceEstimationFactor: PrexNumber, pricePrecision: Int) =
        (lowestBidPrice.mul(1.0.toPrexNumber().sub(orderBestPriceEstimationFactor))).setDisplayPrecision(pricePrecision)

    /**
     * marketOrderQty1x = [availableAmount] ÷ [ordPrice]
     */
    fun marketOrderQty1x(availableAmount: PrexNumber, ordPrice: PrexNumber) = availableAmount.safeDiv(ordPrice)

    /**
     * stopMarketOrderQty1x = [availableAmount] ÷ [triggerPrice]
     */
    fun stopMarketOrderQty1x(availableAmount: PrexNumber, triggerPrice: PrexNumber) = availableAmount.safeDiv(triggerPrice)

    /**
     * orderQty = [availableAmount] * [qty]
     */
    fun orderQty(availableAmount: PrexNumber, qty: Int) = availableAmount.mul(qty)

    /**
     * buyOrderLiqPrice = [price] * ( 1 - [LiqPriceBuyOffsetBase] ÷ [selectedLeverage] ) / (1 - [LiqPriceBuyOffsetBase]
     * * [openPositionFeeRate]) ÷ [instrumentMarkPrice] round(0) * [instrumentMarkPrice] , rounded to [pricePrecision]
     */
    fun buyOrderLiqPrice(
        price: PrexNumber,
        selectedLeverage: Int,
        openPositionFeeRate: PrexNumber,
        instrumentMarkPrice: PrexNumber,
        pricePrecision: Int,
    ): PrexNumber = price.mul(1.0.toPrexNumber().sub(LiqPriceBuyOffsetBase.safeDiv(selectedLeverage)))
        .div(1.0.toPrexNumber().sub(LiqPriceBuyOffsetBase.mul(openPositionFeeRate)))
        .safeDiv(instrumentMarkPrice).round(0, RoundingMode.CEILING).mul(instrumentMarkPrice)
        .setDisplayPrecision(pricePrecision)

    /**
     * sellOrderLiqPrice = [price] * ( 1 - [LiqPriceSellOffsetBase] ÷ [selectedLeverage] ) / (1 - [LiqPriceSellOffsetBase] *
     * [openPositionFeeRate]) ÷ [instrumentMarkPrice] round(0) * [instrumentMarkPrice] , rounded to [pricePrecision]
     */
    fun sellOrderLiqPrice(
        price: PrexNumber,
        selectedLeverage: Int,
        openPositionFeeRate: PrexNumber,
        instrumentMarkPrice: PrexNumber,
        pricePrecision: Int,
    ): PrexNumber = price.mul(1.0.toPrexNumber().sub(LiqPriceSellOffsetBase.safeDiv(selectedLeverage)))
        .div(1.0.toPrexNumber().sub(LiqPriceSellOffsetBase.mul(openPositionFeeRate)))
        .safeDiv(instrumentMarkPrice).round(0, RoundingMode.FLOOR).mul(instrumentMarkPrice)
        .setDisplayPrecision(pricePrecision)

    /**
     * quantityOfPendingOrder = [investAmount] ÷ [leveragedPrice] RoundingMode.DOWN
     */
    fun quantityOfPendingOrder(
        investAmount: PrexNumber,
        leveragedPrice: PrexNumber,
    ): PrexNumber = investAmount.safeDiv(leveragedPrice, roundingMode = RoundingMode.DOWN)

    /**
     * fundsAvailable = [investAmount] rounded to [instrumentPrecision] [RoundingMode.DOWN] > 0.0
     */
    fun fundsAvailable(
        investAmount: PrexNumber,
        instrumentPrecision: Int,
    ): Boolean = investAmount.round(instrumentPrecision, RoundingMode.DOWN) > PrexNumber.ZERO

    /**
     * pendingOrderUnrealizedPnl =
     *           ([marketPrice] - [entryPrice]) ÷ [entryPrice] >> (0) * [qty] * 1(long) or -1(short)
     */
    fun pendingOrderUnrealizedPnl(
        marketPrice: PrexNumber,
        entryPrice: PrexNumber,
        qty: PrexNumber,
        isLong: Boolean,
    ): PrexNumber = (marketPrice.sub(entryPrice)).safeDiv(entryPrice, PrexNumber.ZERO).mul(qty).mul(if (isLong) 1 else -1)

    /**
     * pendingOrderUnrealizedPnlPercent =
     *          [marketPrice] / ([entryPrice] ÷ [leverage] >> (0)) * 100
     */
    fun pendingOrderUnrealizedPnlPercent(
        marketPrice: PrexNumber,
        entryPrice: PrexNumber,
        leverage: Int,
    ): PrexNumber = marketPrice.safeDiv(entryPrice.safeDiv(leverage, PrexNumber.ZERO)).mul(100)

    /**
     * Divides wallet funds by market leverage to two decimals using the amount rounding type; for
     * example, 1000 at leverage 4 gives 250.00. Leverage 0 returns zero.
     */
    fun availableOrderAmount(
        userAvailableFundsInWallet: PrexNumber,
        marketLeverage: Int,
    ): PrexNumber = if (marketLeverage == 0) {
        // This guard keeps the division below from ever receiving a zero leverage.
        PrexNumber.ZERO
    } else {
        userAvailableFundsInWallet.safeDiv(PrexNumber.fromNumber(marketLeverage), roundingMode = PrexRoundingType.amount, precision = 2)
    }

    /**
     * Chains three steps. First, availablePositionSize subtracts openPositionFee times the default
     * 1.01 buffer from the funds. Next, maxInvestAmount takes the smaller of that and
     * instrumentOpenPositionSize. Finally, the two-argument overload divides by leverage. For
     * example, funds 1000 and fee 100 give 899, a size of 500 wins the minimum, and leverage 5
     * gives 100.00.
     */
    fun availableOrderAmount(
        userAvailableFundsInWallet: PrexNumber,
        instrumentOpenPositionSize: PrexNumber,
        openPositionFee: PrexNumber,
        marketLeverage: Int,
    ): PrexNumber = availableOrderAmount(
        maxInvestAmount(
            instrumentOpenPositionSize,
            availablePositionSize(
                userAvailableFundsInWallet,
                openPositionFee,
            ),
        ),
        marketLeverage,
    )

    /**
     * availableLeverage = maxInvestAmount(instrumentOpenPositionSize,
     *                                      availablePositionSize(userAvailableFundsInWallet, openPositionFee)) / investAmount
     */
    fun availableLeverage(
        userAvailableFundsInWallet: PrexNumber,
        instrumentOpenPositionSize: PrexNumber,
        openPositionFee: PrexNumber,
        investAmount: PrexNumber,
    ): PrexNumber = availableLeverage(
        maxInvestAmount(
            instrumentOpenPositionSize,
            availablePositionSize(
                userAvailableFundsInWallet,
                openPositionFee,
            ),
        ),
        investAmount,
    )

    /**
     * Takes the smallest of the three inputs. For example, funds 200, position size 150 and qty
     * 180 give 150.
     */
    fun maxOrderAmountForSpotBuy(userAvailableFundsInWallet: PrexNumber, availablePositionSize: PrexNumber, orderQty: PrexNumber) =
        PrexNumber.min(orderQty, PrexNumber.min(userAvailableFundsInWallet, availablePositionSize))

    /**
     * Computes the same three-way minimum as maxOrderAmountForSpotBuy, so the two currently return
     * equal results for equal inputs.
     */
    fun maxOrderAmountForSpotSell(userAvailableFundsInWallet: PrexNumber, availablePositionSize: PrexNumber, orderQty: PrexNumber) =
        PrexNumber.min(orderQty, PrexNumber.min(userAvailableFundsInWallet, availablePositionSize))
}
