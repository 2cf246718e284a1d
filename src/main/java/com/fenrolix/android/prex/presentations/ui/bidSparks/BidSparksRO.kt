/*
 * Maps a BidSparksVO into the text and flags the bid sparks form displays, through a companion
 * factory built on BasePlaceHolderRO.Factory. createRO formats each amount with the amount
 * rounding type and commas, derives the input digit limit and the new total bid, and copies error,
 * percent and button state through unchanged. placeholderRO returns one shared blank instance, and
 * isNeedToShowPlaceHolder reports false for every VO.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks

import com.fenrolix.android.entities.bidSparks.BidSparksInputError
import com.fenrolix.android.entities.bidSparks.BidSparksVO
import com.fenrolix.android.entities.common.button.ButtonCtaStatus
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToEmpty
import com.fenrolix.core.base.BasePlaceHolderRO

/**
 * Display model for the form; amounts are held as formatted text rather than as numbers.
 */
data class BidSparksRO(
    override val showPlaceHolder: Boolean,
    val availableSparks: String,
    val inputSparks: String,
    val maxAvailableInputLimit: Int,
    val prevMyBidSparks: String,
    val newTotalBidSparks: String,
    val inputError: BidSparksInputError,
    val selectedPercent: Float?,
    val reviewButtonStatus: ButtonCtaStatus,
) : BasePlaceHolderRO {
    companion object Factory
    : BasePlaceHolderRO.Factory<BidSparksVO, BidSparksRO>() {
        override fun BidSparksVO.isNeedToShowPlaceHolder(): Boolean =
            false

        // Built once and returned for every VO: marked as a placeholder, with empty text, a zero
        // digit limit, no selected percent and a disabled review button.
        private val defaultPlaceHolderRO = BidSparksRO(
            showPlaceHolder = true,
            availableSparks = "",
            inputSparks = "",
            maxAvailableInputLimit = 0,
            prevMyBidSparks = "",
            newTotalBidSparks = "",
            BidSparksInputError.None,
            null,
            ButtonCtaStatus.Disabled,
        )

        override fun BidSparksVO.placeholderRO(): BidSparksRO =
            defaultPlaceHolderRO

        override fun BidSparksVO.createRO(): BidSparksRO =
            with(this) {
                // The leading positional false is showPlaceHolder. For the digit limit, an
                // available balance of 1234.56 truncates to 1234 and gives 4, and a null
                // bigDecimal gives 0. Input and previous bid use replaceZeroToEmpty, while the new
                // total is formatted without it after summing previous bid and input, so 500 plus
                // 200 is shown as 700.
                BidSparksRO(
                    false,
                    availableSparks = availableSparks.toString(
                        roundingMode = PrexRoundingType.amount,
                        useComma = true,
                    ),
                    inputSparks = inputSparks.toString(
                        roundingMode = PrexRoundingType.amount,
                        useComma = true,
                        formatter = replaceZeroToEmpty,
                    ),
                    // number of digits in the integer part of the available sparks
                    maxAvailableInputLimit = availableSparks.bigDecimal?.toBigInteger()?.toString()?.length ?: 0,
                    prevMyBidSparks = prevMyBidSparks.toString(
                        roundingMode = PrexRoundingType.amount,
                        useComma = true,
                        formatter = replaceZeroToEmpty,
                    ),
                    newTotalBidSparks = (prevMyBidSparks + inputSparks).toString(
                        roundingMode = PrexRoundingType.amount,
                        useComma = true,
                    ),
                    inputError = inputError,
                    selectedPercent = selectedPercent,
                    reviewButtonStatus = reviewButtonStatus,
                )
            }

    }
}
