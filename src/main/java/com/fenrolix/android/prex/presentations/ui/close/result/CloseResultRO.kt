/*
 * Holds the display state for the result of closing a position. `from` builds it from a `CloseVO`
 * in the `Submitted` state, and `toExecuted` later returns a copy in the `Executed` state with the
 * filled values rounded for display. The lazy text properties turn these values into the signed
 * PnL strings and the partial-close message, and `empty` supplies an all-zero placeholder.
 */
package com.fenrolix.android.prex.presentations.ui.close.result

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.close.CloseType
import com.fenrolix.android.entities.close.CloseVO
import com.fenrolix.android.entities.common.utils.toAbsPnlPercentString
import com.fenrolix.android.entities.common.utils.toAbsPnlString
import com.fenrolix.android.formula.TradeFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.close.result.component.LossProtectionRO
import com.fenrolix.android.prex.presentations.ui.close.result.component.ro
import com.fenrolix.android.prex.presentations.ui.common.ResultErrorData
import com.fenrolix.android.prex.presentations.ui.trade.common.SubmitStatus
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign

/**
 * The lazy properties below are declared in the class body, so `equals`, `hashCode` and `copy`
 * ignore them, and each copy works out its own text from its own fields.
 */
data class CloseResultRO(
    val symbol: String,
    val slot: Int,
    val displayShortName: String,
    val icon: String,
    val pricePrecision: Int,
    val qtyPrecision: Int,
    val initMargin: PrexNumber,
    val addedMargin: PrexNumber,
    val realizedPnl: PrexNumber,
    val investedFunds: PrexNumber,
    val tradedQty: PrexNumber,
    val qtyUnit: String,
    val position: PrexNumber,
    val leverage: Int,
    val closingPrice: PrexNumber,
    val entryPrice: PrexNumber,
    val cumFundingFee: PrexNumber,
    val submitStatus: SubmitStatus,
    val closeType: CloseType,
    val error: ResultErrorData?,
    val buttonText: String,
    val selectedPercent: PrexNumber,
    val pnlTopPercentile: PrexNumber,
    val pnlRankVisible: Boolean,
    val lossProtectionRO: LossProtectionRO,
    val remainingQty: PrexNumber,
    val showShareToPositionFeed: Boolean,
    val shareToPositionFeed: Boolean,
    val showShareToPositionFeedNudge: Boolean,
    val enableShareToPositionFeed: Boolean
) {
    /**
     * The status is worked out once from `realizedPnl` and reused by `realizedPnlText` for its
     * sign.
     */
    val realizedPnlStatus: PnlStatus by lazy { realizedPnl.pnlStatus() }

    /**
     * Stays empty while `remainingQty` is zero, which is what `from` and `empty` set. Otherwise
     * the message shows the remaining quantity rounded to `qtyPrecision` with `padZeros` on,
     * followed by `displayShortName`.
     */
    val remainingQtyText: String by lazy {
        if (remainingQty.isZero()) ""
        else "Your position partially closed due to current market conditions. ${
            remainingQty.toString(
                qtyPrecision,
                padZeros = true
            )
        } $displayShortName remains. Please retry to close."
    }


    /**
     * The sign comes from `realizedPnlStatus` and is joined to the absolute-value string, so the
     * status alone decides which sign is shown.
     */
    val realizedPnlText: String by lazy {
        with(realizedPnl) {
            "${realizedPnlStatus.sign()}${toAbsPnlString()}"
        }

    }
    /**
     * The percentage is computed by `TradeFormula` from `realizedPnl` together with both
     * `initMargin` and `addedMargin`. Its sign comes from the percentage's own status, and the
     * result is wrapped in parentheses.
     */
    val realizedPnlPctText: String by lazy {
        with(TradeFormula.realizedPnlPercent(realizedPnl, initMargin, addedMargin)) {
            "(${this.pnlStatus().sign()}${this.toAbsPnlPercentString()})"
        }
    }

    /**
     * Returns a copy marked `Executed`. Quantities are rounded to `qtyPrecision`, PnL and prices
     * to `pricePrecision`, and the funding fee to zero decimals. The share flags default to false,
     * so a caller that leaves them out clears the `showShareToPositionFeed` value that `from` set.
     * Fields not listed, such as `closeType`, `error` and `lossProtectionRO`, carry over
     * unchanged.
     */
    fun toExecuted(
        tradedQty: PrexNumber,
        realizedPnl: PrexNumber,
        closingPrice: PrexNumber,
        entryPrice: PrexNumber,
        cumFundingFee: PrexNumber,
        remainingQty: PrexNumber,
        shareToPositionFeed: Boolean = false,
        showShareToPositionFeed: Boolean = false,
        showShareToPositionFeedNudge: Boolean = false,
        enableShareToPositionFeed: Boolean = false
    ): CloseResultRO = copy(
        tradedQty = tradedQty.setDisplayPrecision(qtyPrecision),
        realizedPnl = realizedPnl.setDisplayPrecision(pricePrecision),
        closingPrice = closingPrice.setDisplayPrecision(pricePrecision),
        entryPrice = entryPrice.setDisplayPrecision(pricePrecision),
        cumFundingFee = cumFundingFee.setDisplayPrecision(0),
        submitStatus = SubmitStatus.Executed,
        remainingQty = remainingQty.setDisplayPrecision(qtyPrecision),
        showShareToPositionFeed = showShareToPositionFeed,
        shareToPositionFeed = shareToPositionFeed,
        showShareToPositionFeedNudge = showShareToPositionFeedNudge,
        enableShareToPositionFeed = enableShareToPositionFeed
    )

    companion object {

        // Placeholder with `slot` -1, zero numbers, empty strings, `Submitted` status and `Close`
        // type, and every share flag off.
        fun empty() = CloseResultRO(
            symbol = "",
            slot = -1,
            displayShortName = "",
            icon = "",
            pricePrecision = 0,
            qtyPrecision = 0,
            initMargin = PrexNumber.ZERO,
            addedMargin = PrexNumber.ZERO,
            realizedPnl = PrexNumber.ZERO,
            investedFunds = PrexNumber.ZERO,
            tradedQty = PrexNumber.ZERO,
            qtyUnit = "",
            position = PrexNumber.ZERO,
            leverage = 0,
            closingPrice = PrexNumber.ZERO,
            entryPrice = PrexNumber.ZERO,
            cumFundingFee = PrexNumber.ZERO,
            submitStatus = SubmitStatus.Submitted,
            closeType = CloseType.Close,
            error = null,
            buttonText = "",
            selectedPercent = PrexNumber.ZERO,
            pnlTopPercentile = PrexNumber.ZERO,
            pnlRankVisible = false,
            lossProtectionRO = LossProtectionRO.empty,
            remainingQty = PrexNumber.ZERO,
            showShareToPositionFeed = false,
            shareToPositionFeed = false,
            showShareToPositionFeedNudge = false,
            enableShareToPositionFeed = false,
        )

        // Maps a `CloseVO` to the submitted state: `error` is null, `remainingQty` is zero, and
        // `buttonText` is read from the string resources.
        fun from(
            vo: CloseVO,
        ): CloseResultRO {
            // Until `toExecuted` replaces it, the unrealized PnL at submit time stands in as the
            // realized PnL.
            val realizedPnl = vo.unrealizedPnl
            // Converted first because its `visible` flag decides whether sharing to the position
            // feed is offered.
            val lossProtectionRO = vo.lossProtectionVO.ro()
            // Inside `run` the bare names resolve to `vo`'s properties. The local vals
            // `realizedPnl` and `lossProtectionRO` take precedence over any `vo` members of the
            // same name.
            return vo.run {
                // `showShareToPositionFeed` is true only for a `Close` type with loss protection
                // hidden. For example, a `Close` with a visible loss-protection panel yields
                // false.
                CloseResultRO(
                    symbol = symbol,
                    slot = slot,
                    displayShortName = displayShortName,
                    icon = icon,
                    pricePrecision = pricePrecision,
                    qtyPrecision = qtyPrecision,
                    initMargin = initMargin,
                    addedMargin = addedMargin,
                    realizedPnl = realizedPnl,
                    investedFunds = investedFunds,
                    tradedQty = tradedQty,
                    qtyUnit = unit,
                    position = positionValue,
                    leverage = initLeverage,
                    closingPrice = closingPrice,
                    entryPrice = entryPrice,
                    cumFundingFee = fundingFee,
                    submitStatus = SubmitStatus.Submitted,
                    error = null,
                    buttonText = ResourceProvider.getString(R.string.Common_r250401_Done),
                    closeType = closeType,
                    selectedPercent = selectedPercent,
                    pnlTopPercentile = pnlTopPercentile,
                    pnlRankVisible = isPnlTopPercentileValid,
                    lossProtectionRO = lossProtectionRO,
                    remainingQty = PrexNumber.ZERO,
                    showShareToPositionFeed = (closeType == CloseType.Close && !lossProtectionRO.visible),
                    shareToPositionFeed = false,
                    showShareToPositionFeedNudge = false,
                    enableShareToPositionFeed = enableShareToPositionFeed
                )
            }
        }
    }
}
