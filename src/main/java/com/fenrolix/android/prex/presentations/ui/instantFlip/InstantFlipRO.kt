/*
 * Builds the display model for an instant position flip preview from an InstantFlipVO. create()
 * formats the VO's numbers into strings and builds two cards: one for the position held now, and
 * one estimating the position after flipping to the opposite side. Derived properties then pick
 * the button label, the button color and the combo message. They use the flipped card's side and
 * the sign of the estimated change in funds. The combo message reads the current card's combo
 * count, so both cards and the status should come from the same VO, as create() ensures.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.InstantFlipVO
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.android.prex.presentations.ui.close.result.component.LossProtectionRO
import com.fenrolix.android.prex.presentations.ui.close.result.component.ro
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.flip
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.positionSide

data class InstantFlipRO(
    val flipComboCount: Int,
    val currentOrderCard: FlipOrderCard,
    val flipedOrderCard: FlipOrderCard,

    val estimatedChangeInFundsStatus: PnlStatus,
    val estimatedChangeInFunds: String,
    val checkedDoNotShowPreviewAgain: Boolean,
    val instantFlipRequestLoading: Boolean,
    val lossProtectionRO: LossProtectionRO,
    val showComboInfo: Boolean,

    ) {

    /**
     * Computed once at construction; a count of zero or below gives false.
     */
    val hasFlipComboCount = flipComboCount > 0
    /**
     * Uses the side after the flip, so a currently long position gets the flip-to-short label.
     * None gives an empty string. The string is looked up again on every read.
     */
    val flipButtonText: String
        get() = when(flipedOrderCard.positionDisplaySide) {
            PositionDisplaySide.Long -> ResourceProvider.getString(R.string.Position_flip_r250401_Flip_to_long_button)
            PositionDisplaySide.Short -> ResourceProvider.getString(R.string.Position_flip_r250401_Flip_to_short_button)
            PositionDisplaySide.None -> ""
        }
    val flipButtonColor: Color
        @Composable get() = flipedOrderCard.positionDisplaySide.color()


    /**
     * A PLUS status shows the continue notice with the next combo number: a currentFlipCombo of 2
     * fills the notice with "3". MINUS shows the break warning, and any other status, such as
     * ZERO, shows nothing.
     */
    val flipComboText: String
        get() = when (estimatedChangeInFundsStatus) {
            PnlStatus.PLUS -> ResourceProvider.getString(
                R.string.Position_flip_r250401_Combo_continue_notice,
                (currentOrderCard.currentFlipCombo + 1).toString()
            )

            PnlStatus.MINUS -> ResourceProvider.getString(R.string.Position_flip_r250401_Combo_break_warning)
            else -> ""
        }

    companion object {
        /**
         * The funds change is formatted as an absolute amount. Its sign is kept only in
         * estimatedChangeInFundsStatus, which drives flipComboText. Combo info is shown only in
         * MultiplePositions mode.
         */
        fun create(vo: InstantFlipVO): InstantFlipRO {
            return InstantFlipRO(
                flipComboCount = vo.flipComboCount,
                currentOrderCard = FlipOrderCard.current(vo),
                flipedOrderCard = FlipOrderCard.flipped(vo),
                estimatedChangeInFundsStatus = vo.flipEstimatedChangeInFunds.pnlStatus(),
                estimatedChangeInFunds = vo.flipEstimatedChangeInFunds.abs().toUsdtAmountString(),
                checkedDoNotShowPreviewAgain = vo.doNotShowPreviewChecked,
                instantFlipRequestLoading = vo.instantFlipLoading,
                lossProtectionRO = vo.lossProtectionVO.ro(),
                showComboInfo = vo.positionModeVO == PositionModeVO.MultiplePositions,
            )
        }
    }

    data class FlipOrderCard(
        val displayShortName: String,
        val positionDisplaySide: PositionDisplaySide,
        val positionSize: String,
        val entryPrice: String,
        val fundsInvested: String,
        private val leverage: Int,
        val unrealizePnlStatus: PnlStatus,
        val unrealizedPnlText: String,
        val unrealizedPnlPctText: String,
        val showPnlPercent: Boolean,
        val currentFlipCombo: Int,
    ) {
        /**
         * Built once when the card is created, for example leverage 20 gives "20x Leverage".
         * Leverage itself is private, so this text is the only form exposed.
         */
        val leverageText: String = "${leverage}x Leverage"

        companion object {
            /**
             * Card for the position as it stands. Size and entry price use the VO's quantity and
             * price precision with comma grouping. PnL is split into a status and an absolute
             * amount, and the percentage is shown.
             */
            fun current(vo: InstantFlipVO): FlipOrderCard {
                return FlipOrderCard(
                    displayShortName = vo.displayShortName,
                    positionDisplaySide = vo.position.positionSide(),
                    positionSize = vo.position.toString(
                        decimals = vo.qtyPrecision,
                        useComma = true),
                    entryPrice = vo.entryPrice.toString(vo.pricePrecision, useComma = true),
                    fundsInvested = vo.fundsInvested.toUsdtAmountString(),
                    leverage = vo.leverage,
                    unrealizePnlStatus = vo.unrealizedPnl.pnlStatus(),
                    unrealizedPnlText = vo.unrealizedPnl.abs().toUsdtAmountString(),
                    unrealizedPnlPctText = vo.unrealizedPnlPct.toPercentString(),
                    showPnlPercent = true,
                    currentFlipCombo = vo.flipComboCount
                )
            }

            /**
             * Card for the estimated position after the flip. Its side is the current side
             * flipped, and its size and funds are the VO's flip estimates. The entry price is the
             * best offer estimate, formatted with replaceZeroToHyphen. PnL is fixed at zero with
             * status ZERO, and the percentage is hidden. Leverage and the combo count are copied
             * unchanged from the VO.
             */
            fun flipped(vo: InstantFlipVO): FlipOrderCard {
                return FlipOrderCard(
                    displayShortName = vo.displayShortName,
                    positionDisplaySide = vo.position.positionSide().flip(),
                    positionSize = vo.flipEstimatedPositionSize.toString(
                        decimals = vo.qtyPrecision,
                        useComma = true
                    ),
                    entryPrice = vo.bestOfferEstimateForFlipPosition.toString(
                        vo.pricePrecision,
                        useComma = true,
                        formatter = replaceZeroToHyphen
                    ),
                    fundsInvested = vo.flipEstimatedFundsInvested.toUsdtAmountString(),
                    leverage = vo.leverage,
                    unrealizePnlStatus = PnlStatus.ZERO,
                    unrealizedPnlText = PrexNumber.ZERO.toUsdtAmountString(),
                    unrealizedPnlPctText = PrexNumber.ZERO.toPercentString(),
                    showPnlPercent = false,
                    currentFlipCombo = vo.flipComboCount
                )
            }
        }
    }
}
