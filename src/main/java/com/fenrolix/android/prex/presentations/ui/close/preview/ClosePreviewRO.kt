/*
 * Turns one CloseVO into display-ready state for the position close preview, so the screen binds
 * formatted text and flags without doing any arithmetic itself. from() reads the VO once, computes
 * the unrealized PnL percent through TradeFormula, and formats prices with the VO's price
 * precision. It also derives the minimum-amount error and the submit flag from values already held
 * by the VO. empty() supplies a blank instance that needs no input, and absPositionValue is
 * derived lazily from the already formatted positionValue text.
 */
package com.fenrolix.android.prex.presentations.ui.close.preview

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.absolute
import com.fenrolix.android.entities.close.CloseVO
import com.fenrolix.android.entities.common.utils.toAbsPnlPercentString
import com.fenrolix.android.entities.common.utils.toAbsPnlString
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.formula.TradeFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.positionSide
import com.fenrolix.core.ext.sign
import kotlinx.datetime.Instant

/**
 * PnL fields keep the sign apart from the number. unrealizedPnlValue and unrealizedPnlPercent join
 * a sign prefix to absolute text, and unrealizedPnlStatus carries the same status as an enum for
 * styling.
 */
data class ClosePreviewRO(
    //Asset Info
    val displayName: String,
    val displayShortName: String,
    val icon: String,
    val unit: String,
    val initLeverage: Int,
    val positionValue: String,
    val positionDisplaySide: PositionDisplaySide,
    val isLongPosition: Boolean,
    val initMargin: String,
    val positionMargin: String,
    val feeWord: String,
    val fundingFeeText: String,
    val fundingRateText: String,
    val investedFundsText: String,
    //MTM
    val unrealizedPnlStatus: PnlStatus,
    val unrealizedPnlValue: String,
    val unrealizedPnlPercent: String,
    //PositionInfo
    val entryPrice: String,
    val liqPrice: String,
    val estimatedClosingPrice: String,
    val evaluatedPrice: String,
    val productType: String,
    val savedFee: String,
    //ETC
    val liquidationWarningText: String,
    val nextFundingTime: Instant,
    //Error
    val submitEnabled: Boolean,
    val minPositionAmountErrorMsg: String?,
    val isMinPositionAmountError: Boolean,
    //ADL
    val positionType: PositionType,
    val launchAirdropClosingAmount: String,
) {
    /**
     * Declared in the class body, so Kotlin leaves it out of equals, hashCode, toString and copy.
     * It is computed once per instance on first read, from the comma-formatted positionValue
     * string rather than a number.
     */
    val absPositionValue by lazy { positionValue.absolute() }

    /**
     * Both factories return new instances, so callers never share mutable state through them.
     */
    companion object {
        /**
         * Every text is blank and nextFundingTime sits at epoch zero. submitEnabled is false and
         * no min-amount error is set, so a screen showing this placeholder cannot submit or flag
         * an error before real data arrives.
         */
        fun empty() = ClosePreviewRO(
            //Asset Info
            displayName = "",
            displayShortName = "",
            icon = "",
            unit = "",
            initLeverage = 0,
            positionValue = "",
            positionDisplaySide = PositionDisplaySide.None,
            isLongPosition = false,
            initMargin = "",
            positionMargin = "",
            feeWord = "",
            fundingFeeText = "",
            fundingRateText = "",
            investedFundsText = "",
            //MTM
            unrealizedPnlStatus = PnlStatus.ZERO,
            unrealizedPnlValue = "",
            unrealizedPnlPercent = "",
            //PositionInfo
            entryPrice = "",
            liqPrice = "",
            estimatedClosingPrice = "",
            evaluatedPrice = "",
            productType = "",
            savedFee = "",
            //ETC
            liquidationWarningText = "",
            nextFundingTime = Instant.fromEpochMilliseconds(0),
            //Error
            submitEnabled = false,
            minPositionAmountErrorMsg = null,
            isMinPositionAmountError = false,
            //ADL
            positionType = PositionType.Normal,
            launchAirdropClosingAmount = "",
        )

        /**
         * Reads every value from the VO and never writes to it. The only outside lookups are
         * TradeFormula, for the percent, and ResourceProvider, for the localized error text.
         */
        fun from(closeVO: CloseVO): ClosePreviewRO {
            // Inside with, bare names such as initMargin resolve to CloseVO members. The
            // closeVO.-prefixed reads refer to the same object.
            return with(closeVO) {
                val mtm = unrealizedPnl
                // The percent is taken against initMargin plus addedMargin as TradeFormula defines
                // it, not against positionValue.
                val rate = TradeFormula.unrealizedPnlPercent(mtm, initMargin, addedMargin)

                // The sign comes from the raw mtm's PnL status because the text built below is
                // absolute. A loss therefore shows its sign once, as a prefix, not twice.
                val mtmPositiveNegativeSign = mtm.pnlStatus().sign()
                // The percent uses its own status rather than mtm's, so its prefix follows the
                // value of rate.
                val pnlPercentSign = rate.pnlStatus().sign()

                val mtmValueText = mtm.toAbsPnlString()
                val mtmPercentText = rate.toAbsPnlPercentString()

                // The wording depends only on hasLiquidationPrice. liqPrice itself is formatted
                // separately further down.
                val liquidationWarningText = if (closeVO.hasLiquidationPrice) {
                    "Your position will be liquidated if it reaches "
                } else {
                    "Your position won't be liquidated unless it reaches "
                }

                // Set only when the position amount fails the VO's minimum check. The same negated
                // flag feeds isMinPositionAmountError, so the message is non-null exactly when
                // that flag is true.
                val minPositionAmountErrorMsg = if (isPositionAmountBiggerMinOrderAmount.not()) {
                    ResourceProvider.getString(
                        R.string.Position_close_r250401_Minimum_closable_description,
                        closeVO.displayShortName
                    )
                } else {
                    // Null means no minimum-amount error to show.
                    null
                }

                // Closing is only possible when a best offer estimate exists
                val submitEnabled = bestOfferEstimate.isZero.not()

                // positionMargin multiplies initMargin by initLeverage and rounds to qtyPrecision,
                // not pricePrecision. A positive fundingFee reads "pay", while zero or negative
                // reads "earn", with the fee shown as an absolute amount. fundingRate is scaled by
                // 100 and made absolute, so -0.0001 becomes 0.01. A negative liqPrice and a zero
                // bestOfferEstimate are rendered through hyphen formatters. A zero estimate also
                // matches submitEnabled being false.
                ClosePreviewRO(
                    //Asset Info
                    displayName = displayName,
                    displayShortName = displayShortName,
                    icon = icon,
                    unit = unit,
                    initLeverage = initLeverage,
                    positionValue = positionValue.toString(useComma = true),
                    positionDisplaySide = positionValue.positionSide(),
                    isLongPosition = closeVO.isLongPosition,
                    initMargin = initMargin.toString(
                        decimals = 2,
                        useComma = true
                    ),
                    positionMargin = initMargin.mul(closeVO.initLeverage).toString(
                        decimals = closeVO.qtyPrecision,
                        useComma = true
                    ),
                    feeWord = if (fundingFee.isPositive) {
                        "pay"
                    } else {
                        "earn"
                    },
                    fundingFeeText = fundingFee.abs().toUsdtAmountString(),
                    fundingRateText = fundingRate.mul(100).abs().toPercentString(),
                    investedFundsText = investedFunds.toUsdtAmountString(),

                    //MTM
                    unrealizedPnlStatus = mtm.pnlStatus(),
                    unrealizedPnlValue = "$mtmPositiveNegativeSign${mtmValueText}",
                    unrealizedPnlPercent = "($pnlPercentSign$mtmPercentText)",

                    //PositionInfo
                    entryPrice = entryPrice.toString(
                        decimals = closeVO.pricePrecision,
                        useComma = true
                    ),
                    liqPrice = liqPrice.toString(
                        decimals = closeVO.pricePrecision,
                        useComma = true,
                        formatter = replaceNegativeToHyphen
                    ),
                    estimatedClosingPrice = bestOfferEstimate.toString(
                        decimals = closeVO.pricePrecision,
                        useComma = true,
                        formatter = replaceZeroToHyphen
                    ),
                    evaluatedPrice = evaluatedPrice.toString(
                        decimals = 2,
                        useComma = true
                    ),
                    productType = "",
                    savedFee = "Flip faster than others, with 0% trading fee",
                    //ETC
                    liquidationWarningText = liquidationWarningText,
                    nextFundingTime = closeVO.nextFundingTime,
                    //Submit
                    submitEnabled = submitEnabled,
                    minPositionAmountErrorMsg = minPositionAmountErrorMsg,
                    isMinPositionAmountError = isPositionAmountBiggerMinOrderAmount.not(),
                    //ADL
                    positionType = closeVO.positionType,
                    launchAirdropClosingAmount = launchAirdropClosingAmount.toUsdtAmountString(
                        suffix = PrexNumberUnit.USDT
                    ),
                )
            }
        }
    }
}
