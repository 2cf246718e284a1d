/*
 * Turns a StakeHedgePageVO into display-ready strings and flags for the stake hedge screen. The
 * companion Factory first checks whether the VO is complete: until dataLoaded, socketDataReceived
 * and hasInitialBidPrice are all true, it yields a placeholder with Default status and an empty
 * currency. Otherwise createRO formats every amount and price from the VO and its instrument
 * precision. The lazy properties then derive banner text and button labels from status alone, so
 * each Unavailable subtype picks its own copy and every other status gets empty text.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.order.OrderResultVO
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultRO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.order.entities.stake.hedge.StakeHedgePageVO
import com.fenrolix.order.entities.stake.hedge.StakeHedgeStatus

/**
 * The defaults let the placeholder build set only showPlaceHolder, status and currency, leaving
 * blank strings and false flags for the rest.
 */
data class StakeHedgePageRO(
    override val showPlaceHolder: Boolean,
    val status: StakeHedgeStatus,
    val currency: String,
    val symbolImageUrl: String = "",
    val totalStaked: String = "",
    val currentlyHedged: String = "",
    val quantity: String = "",
    val margin: String = "",
    val estTradePrice: String = "",
    val liqPrice: String = "",
    val showTooltipNudge: Boolean = false,
    val showResult: Boolean = false,
    val orderResultRO: OrderResultRO = OrderResultRO.create(OrderResultVO.empty()),
) : BasePlaceHolderRO {

    /**
     * Computed once on first read; since the properties are vals the status cannot change
     * afterwards. PositionLimitReached embeds its counts, so 5 of 5 orders reads (5/5).
     */
    val unavailableDescription by lazy {
        when (status) {
            is StakeHedgeStatus.Unavailable.FullyHedged -> "You have successfully hedged your entire staked amount. To place additional orders, please proceed."
            is StakeHedgeStatus.Unavailable.PositionLimitReached -> "Your $currency positions are maxed out (${status.orderCount}/${status.maxOrderCount})"
            is StakeHedgeStatus.Unavailable.InsufficientFunds -> "Available assets are too low to proceed with your hedge. Please deposit funds to continue."
            else -> ""
        }
    }

    /**
     * FullyHedged is left out, so a fully hedged page is not shown as negative even though it is
     * Unavailable.
     */
    val isNegativeStatus by lazy {
        status is StakeHedgeStatus.Unavailable.PositionLimitReached || status is StakeHedgeStatus.Unavailable.InsufficientFunds
    }
    /**
     * InsufficientFunds gets its action from addFundButtonText instead, so at most one of the two
     * button labels is non-empty for any status.
     */
    val orderFormButtonText by lazy {
        when (status) {
            is StakeHedgeStatus.Unavailable.FullyHedged -> "Add more orders"
            is StakeHedgeStatus.Unavailable.PositionLimitReached -> "Manage positions"
            else -> ""
        }
    }

    val addFundButtonText by lazy {
        when (status) {
            is StakeHedgeStatus.Unavailable.InsufficientFunds -> "Add funds"
            else -> ""
        }
    }

    /**
     * Each extension override just delegates to the plain function of the same name below; the
     * JvmName aliases keep each pair from sharing one JVM signature, since an extension receiver
     * becomes the first parameter.
     */
    companion object Factory : BasePlaceHolderRO.Factory<StakeHedgePageVO, StakeHedgePageRO>() {
        override fun StakeHedgePageVO.isNeedToShowPlaceHolder(): Boolean = isNeedToShowPlaceHolder(this)
        override fun StakeHedgePageVO.placeholderRO(): StakeHedgePageRO = placeholderRO(this)
        override fun StakeHedgePageVO.createRO(): StakeHedgePageRO = createRO(this)

        /**
         * Any single missing flag is enough, e.g. loaded data with no socket data yet still
         * returns true.
         */
        @JvmName("isNeedToShowPlaceHolderOf") fun isNeedToShowPlaceHolder(vo: StakeHedgePageVO): Boolean =
            vo.dataLoaded.not() || vo.socketDataReceived.not() || vo.hasInitialBidPrice.not()


        /**
         * Default status makes every lazy text empty and isNegativeStatus false.
         */
        @JvmName("placeholderROOf") fun placeholderRO(vo: StakeHedgePageVO): StakeHedgePageRO = StakeHedgePageRO(
            showPlaceHolder = true,
            status = StakeHedgeStatus.Unavailable.Default,
            currency = ""
        )

        /**
         * Staked and hedged totals use the fixed 8-decimal stake format, while quantity and prices
         * follow the instrument's precision.
         */
        @JvmName("createROOf") fun createRO(vo: StakeHedgePageVO): StakeHedgePageRO = StakeHedgePageRO(
            status = vo.status,
            showPlaceHolder = false,
            currency = vo.currency,
            symbolImageUrl = vo.currencyImgUrl,
            totalStaked = vo.stakedQtyInBaseCurrency.toStakeAmountString(),
            currentlyHedged = if (vo.status == StakeHedgeStatus.Unavailable.FullyHedged) {
                // When fully hedged, the hedged row repeats the staked total, so both rows match
                // whatever hedgedQtyInBaseCurrency holds.
                vo.stakedQtyInBaseCurrency.toStakeAmountString()
            } else {
                vo.hedgedQtyInBaseCurrency.toStakeAmountString()
            },
            quantity = vo.qtyInBaseCurrency.toString(decimals = vo.instrumentVO.qtyPrecision, roundingMode = PrexRoundingType.amount, padZeros = true) + " " + vo.currency,
            margin = vo.amountInQuoteCurrencyEstimated
                .toUsdtAmountString(
                    suffix = PrexNumberUnit.USDT,
                ),
            estTradePrice = vo.estTradePrice.toString(
                decimals = vo.instrumentVO.pricePrecision,
                padZeros = true,
                unit = PrexNumberUnit.USDT
            ),
            liqPrice = vo.liqPriceEstimated.toString(
                decimals = vo.instrumentVO.pricePrecision,
                padZeros = true,
                formatter = replaceZeroToHyphen
            ),
            showTooltipNudge = vo.showTooltipNudge,
            showResult = vo.showResult,
            orderResultRO = OrderResultRO.create(vo.orderResultVO).copy(showShareToPositionFeed = false),
        )
    }
}
