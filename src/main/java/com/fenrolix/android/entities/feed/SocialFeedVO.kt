/*
 * Holds the immutable state of one instrument's social feed: paged feed items with loading flags,
 * the feed type shown, posting eligibility, and the leaderboard, top-trader and live PnL panels.
 * Nested types describe each feed item and the position card it may carry. PositionCard is sealed,
 * so a `when` over it can cover Open, Hold and Closed without an else branch. All fields are vals,
 * so a changed state is a new instance, and the companion `empty` values give non-null starting
 * states.
 */
package com.fenrolix.android.entities.feed

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

/**
 * The two loading flags keep a first page load apart from loading a further page, and hasNext
 * records whether more items exist beyond feedItems.
 */
data class SocialFeedVO(
    val initialPageLoading: Boolean,
    val nextPageLoading: Boolean,
    val instrument: InstrumentVO,
    val feedItems: List<FeedItemVO>,
    val hasNext: Boolean,
    val postWriteEligibility: PostWriteEligibility?,
    val symbolLeaderboardVO: SymbolLeaderboardVO,
    val symbolTopTraderStat: SymbolTopTraderStat?,
    val symbolLivePnL: SymbolLivePnL?,
    val feedType: FeedType,
    val topTraderOpenPositionLandingType: UserABTestDataVO.TopTraderOpenPositionLandingType,
) {
    /**
     * Each constant carries its own tab label, empty-state title and analytics key, so a new feed
     * type must supply all three strings.
     */
    enum class FeedType(
        val displayName: String,
        val emptyTitle: String,
        val analyticsType: String
    ) {
        POST(
            displayName = "Feed",
            emptyTitle = "No posts yet",
            analyticsType = "posts"
        ),
        TRADE(
            displayName = "Trades",
            emptyTitle = "No trades yet",
            analyticsType = "trades"
        );
        /**
         * With only two constants, exactly one of isPost and isTrade is true for any value.
         */
        val isPost get() = this == POST
        val isTrade get() = this == TRADE
    }

    /**
     * Holds two independent checks; the parent field is nullable, and `empty` leaves it null.
     */
    data class PostWriteEligibility(
        val hasValidKyc: Boolean,
        val tradedWithin7d: Boolean,
    )

    /**
     * longPositionPct is one figure for the whole symbol, while each open position keeps its own
     * side, entry price and weekly rank.
     */
    data class SymbolTopTraderStat(
        val symbol: String,
        val updatedAt: Instant,
        val longPositionPct: PrexNumber,
        val openPositions: List<OpenPosition>,
    ) {
        data class OpenPosition(
            val id: String,
            val userProfileId: String,
            val nickname: String,
            val symbol: String,
            val side: PositionSide,
            val entryPrice: PrexNumber,
            val openedAt: Instant,
            val symbolWeeklyRank: Int,
        )
    }

    data class SymbolLivePnL(
        val updatedAt: Instant,
        val pnls: List<LivePnL>,
    ) {
        /**
         * closedAt is nullable, so an entry may have a PnL but no close time.
         */
        data class LivePnL(
            val id: String,
            val profileId: String,
            val nickname: String,
            val tier: UserTierStatus,
            val side: PositionSide,
            val closedAt: Instant?,
            val pnl: PrexNumber,
            val pnlPct: PrexNumber,
        )
    }

    /**
     * UNKNOWN has no matching PositionCard subclass, and FeedItemVO stores this type and the card
     * as separate nullable fields that nothing here keeps in step.
     */
    enum class PositionCardType {
        OPEN,
        HOLD,

        CLOSED,

        UNKNOWN
    }

    /**
     * instrument and symbol are abstract so code can read them from any card without checking its
     * subclass.
     */
    sealed class PositionCard {
        abstract val instrument: InstrumentVO
        abstract val symbol: String

        data class Open(
            override val instrument: InstrumentVO,
            override val symbol: String,
            val orderSide: PositionSide,
            val initLeverage: Int,
            val orderQty: PrexNumber,
            val openPrice: PrexNumber,
            val openAt: Instant,
        ): PositionCard()

        /**
         * Unlike Open, Hold uses an average price and adds a snapshot time that goes with its
         * unrealized PnL figures.
         */
        data class Hold(
            override val instrument: InstrumentVO,
            override val symbol: String,
            val orderSide: PositionSide,
            val initLeverage: Int,
            val orderQty: PrexNumber,
            val avgPrice: PrexNumber,
            val openAt: Instant,
            val holdSnapshotAt: Instant,
            val unrealizedPnl: PrexNumber,
            val unrealizedPnlPct: PrexNumber
        ): PositionCard()

        /**
         * Closed keeps the close price and realized results but no opening price.
         */
        data class Closed(
            override val instrument: InstrumentVO,
            override val symbol: String,
            val orderSide: PositionSide,
            val initLeverage: Int,
            val orderQty: PrexNumber,
            val closePrice: PrexNumber,
            val closedAt: Instant,
            val realizedPnl: PrexNumber,
            val realizedPnlPct: PrexNumber,
        ): PositionCard()
    }

    /**
     * A feed item may have text, a position card, both or neither, since every content field is
     * nullable. translatedTextContent, isTranslating and showOriginalTextContent together hold the
     * translation state.
     */
    data class FeedItemVO(
        val feedId: String,
        val profileId: String,
        val isMyFeed: Boolean,
        val nickname: String,
        val tier: UserTierStatus,
        val weeklyLeaderboardRank: Int?,
        val createdAt: Instant,
        val indexedCreatedAt: String?,
        val textContent: String?,
        val translatedTextContent: String?,
        val isTranslating: Boolean,
        val showOriginalTextContent: Boolean,
        val positionCardType: PositionCardType?,
        val positionCard: PositionCard?,
        val symbol: String?,
        val instrument: InstrumentVO,
        val isInfluencer: Boolean,
    ) {
        companion object {
            /**
             * Blank ids and Instant.DISTANT_PAST fill the required fields; showOriginalTextContent
             * starts true while no translation exists.
             */
            val empty = FeedItemVO(
                feedId = "",
                profileId = "",
                isMyFeed = false,
                nickname = "",
                tier = UserTierStatus.TIER_STATUS_BASIC,
                weeklyLeaderboardRank = null,
                createdAt = Instant.DISTANT_PAST,
                indexedCreatedAt = null,
                textContent = null,
                translatedTextContent = null,
                isTranslating = false,
                showOriginalTextContent = true,
                symbol = null,
                positionCardType = null,
                positionCard = null,
                instrument = InstrumentVO.empty(),
                isInfluencer = false,
            )
        }
    }

    companion object {
        /**
         * Thresholds are built from decimal strings, 100 and 1000, as PrexNumber values; no code
         * in this class compares against them.
         */
        val minimumFeedSharingMargin = PrexNumber("100")
        val minimumFeedSharingPosition = PrexNumber("1000")
        /**
         * The starting state shows the POST feed with no items, both loading flags off, and every
         * optional panel null.
         */
        val empty = SocialFeedVO(
            initialPageLoading = false,
            nextPageLoading = false,
            instrument = InstrumentVO.empty(),
            feedItems = emptyList(),
            hasNext = false,
            postWriteEligibility = null,
            symbolLeaderboardVO = SymbolLeaderboardVO.empty,
            symbolTopTraderStat = null,
            symbolLivePnL = null,
            feedType = FeedType.POST,
            topTraderOpenPositionLandingType = UserABTestDataVO.TopTraderOpenPositionLandingType.OrderForm
        )
    }
}
