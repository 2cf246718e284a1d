/*
 * Turns a CreatePostVO snapshot into the display state for the post composer. It copies the text,
 * selection, loading, error and validity fields across unchanged and computes the remaining
 * character count. The VO's latest position card becomes one of three SocialFeedRO card variants,
 * with quantities and prices formatted using the VO's precisions and times passed through
 * toPositionTime.
 */
package com.fenrolix.android.prex.presentations.ui.feed

import com.fenrolix.android.domain.domain.feed.toDisplayPrice
import com.fenrolix.android.domain.domain.feed.toDisplayQty
import com.fenrolix.android.domain.domain.feed.toPositionTime
import com.fenrolix.android.entities.feed.CreatePostVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.SocialFeedRO
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.toDisplayPnl
import com.fenrolix.core.ext.toDisplayPnlPct

/**
 * Immutable UI state for the composer. Every field mirrors CreatePostVO except remainingCharacters
 * and positionCard, which are derived, and deletePositionCard, which the factory sets.
 */
data class CreatePostRO(
    val symbol: String,
    val content: String,
    val selectionStart: Int,
    val selectionEnd: Int,
    val postLoading: Boolean,
    val lastTradeLoading: Boolean,
    val error: String?,
    val isValid: Boolean,
    val remainingCharacters: Int,
    val visualTextLength: Int,
    val positionId: String?,
    val positionCardType: String?,
    val positionCard: SocialFeedRO.PositionCard?,
    val isEditMode: Boolean,
    val deletePositionCard: Boolean,
) {
    /**
     * The factory below is the only way this file builds a CreatePostRO.
     */
    companion object {
        /**
         * remainingCharacters is 280 minus visualTextLength and is not clamped, so a visual length
         * of 300 gives -20. positionCard is null when the VO has no latest card. Otherwise the
         * `when` picks a variant by subtype, and a new PositionCard subtype would need a new
         * branch. The Open and Closed variants get an empty feedId. Hold and Closed build
         * displayPnlPct as the PnL text, a space, then the percent text. Closed also keeps the raw
         * realized values.
         */
        fun from(vo: CreatePostVO): CreatePostRO {
            // deletePositionCard is not copied from the VO; it is always false in the result.
            return CreatePostRO(
                symbol = vo.symbol,
                content = vo.content,
                selectionStart = vo.selectionStart,
                selectionEnd = vo.selectionEnd,
                lastTradeLoading = vo.lastTradeLoading,
                postLoading = vo.postLoading,
                error = vo.error,
                isValid = vo.isValid,
                // Post text is limited to 280 characters
                remainingCharacters = 280 - vo.visualTextLength,
                visualTextLength = vo.visualTextLength,
                positionId = vo.latestPositionId,
                positionCardType = vo.latestPositionCardType,
                positionCard = vo.latestPositionCard?.let { sfPositionCard ->
                    when (sfPositionCard) {
                        is SocialFeedVO.PositionCard.Open -> SocialFeedRO.PositionCard.Open(
                            symbol = vo.symbol,
                            displayShortName = vo.displayShortName,
                            quantity = sfPositionCard.orderQty.toDisplayQty(vo.qtyPrecision),
                            positionSide = sfPositionCard.orderSide,
                            leverage = sfPositionCard.initLeverage,
                            entryPrice = sfPositionCard.openPrice.toDisplayPrice(vo.pricePrecision),
                            openedAt = sfPositionCard.openAt.toPositionTime(),
                            feedId = ""
                        )

                        is SocialFeedVO.PositionCard.Hold -> SocialFeedRO.PositionCard.Hold(
                            symbol = vo.symbol,
                            orderSide = sfPositionCard.orderSide,
                            initLeverage = sfPositionCard.initLeverage,
                            orderQty = sfPositionCard.orderQty.toDisplayQty(vo.qtyPrecision),
                            displayShortName = vo.displayShortName,
                            avgPrice = sfPositionCard.avgPrice.toDisplayPrice(vo.pricePrecision),
                            openAt = sfPositionCard.openAt.toPositionTime(),
                            holdSnapshotAt = sfPositionCard.holdSnapshotAt.toPositionTime(),
                            displayPnlPct = "${sfPositionCard.unrealizedPnl.toDisplayPnl()} ${sfPositionCard.unrealizedPnlPct.toDisplayPnlPct()}",
                            pnlStatus = sfPositionCard.unrealizedPnl.pnlStatus(),
                        )

                        is SocialFeedVO.PositionCard.Closed -> SocialFeedRO.PositionCard.Closed(
                            symbol = vo.symbol,
                            displayShortName = vo.displayShortName,
                            quantity = sfPositionCard.orderQty.toDisplayQty(vo.qtyPrecision),
                            positionSide = sfPositionCard.orderSide,
                            leverage = sfPositionCard.initLeverage,
                            pnl = sfPositionCard.realizedPnl,
                            pnlPct = sfPositionCard.realizedPnlPct,
                            displayPnlPct = "${sfPositionCard.realizedPnl.toDisplayPnl()} ${sfPositionCard.realizedPnlPct.toDisplayPnlPct()}",
                            pnlStatus = sfPositionCard.realizedPnl.pnlStatus(),
                            closePrice = sfPositionCard.closePrice.toDisplayPrice(vo.pricePrecision),
                            closedAt = sfPositionCard.closedAt.toPositionTime(),
                            feedId = ""
                        )
                    }
                },
                isEditMode = vo.isEditMode,
                deletePositionCard = false,
            )
        }
    }
}
