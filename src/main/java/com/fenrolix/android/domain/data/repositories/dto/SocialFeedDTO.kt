/*
 * Converts a social feed response into the view objects the feed screen uses. SocialFeedDTO holds
 * one page of feed items and several optional per-symbol sections. toVO builds a full SocialFeedVO
 * for a given feed type, while toFeedListVO builds only the item list with its paging flags. Both
 * send each item through the private toVO(FeedItem), and each nested section converts itself
 * through its own toVO. String fields become enums by case-insensitive name matching with a
 * fallback, timestamps go through toInstantFromNano, and numbers go through toPrexNumber.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.feed.FeedListVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.feed.SymbolLeaderboardVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class SocialFeedDTO(
    val feedItems: List<FeedItem>?,
    val hasNext: Boolean,
    val hasPrev: Boolean,
    val postWriteEligibility: PostWriteEligibility?,
    val symbolLeaderBoard: SymbolLeaderboardDTO?,
    val symbolTopTraderStat: SymbolTopTraderStat?,
    val symbolLivePnL: SymbolLivePnL?
) {
    /**
     * Produces a settled page state, with both loading flags false and an empty instrument. A null
     * item list becomes an empty list, and a missing leaderboard becomes
     * SymbolLeaderboardVO.empty. Eligibility, top-trader and live PnL sections stay null when
     * absent. hasPrev is not carried here, and the landing type is always OrderForm.
     */
    fun toVO(feedType: SocialFeedVO.FeedType): SocialFeedVO = SocialFeedVO(
        initialPageLoading = false,
        nextPageLoading = false,
        instrument = InstrumentVO.empty(),
        feedItems = feedItems?.map { toVO(it) } ?: emptyList(),
        hasNext = hasNext,
        postWriteEligibility = postWriteEligibility?.toVO(),
        symbolLeaderboardVO = symbolLeaderBoard?.toVO() ?: SymbolLeaderboardVO.empty,
        symbolTopTraderStat = symbolTopTraderStat?.toVO(),
        symbolLivePnL = symbolLivePnL?.toVO(),
        feedType = feedType,
        topTraderOpenPositionLandingType = UserABTestDataVO.TopTraderOpenPositionLandingType.OrderForm
    )

    /**
     * Unlike toVO, this keeps both hasPrev and hasNext, so callers can page in either direction.
     * The items go through the same per-item mapping.
     */
    fun toFeedListVO(): FeedListVO = FeedListVO(
        feedItems = feedItems?.map { toVO(it) } ?: emptyList(),
        hasPrev = this.hasPrev,
        hasNext = this.hasNext
    )

    /**
     * Sets translation state to its initial form: no translated text, not translating, and showing
     * the original. Instrument starts empty, and fromInfluencer null maps to false.
     */
    private fun toVO(feedItem: FeedItem): SocialFeedVO.FeedItemVO {
        // The card is converted once so its symbol can take precedence over the item's own symbol
        // below.
        val card = feedItem.positionCard?.toVO()
        // The tier is matched case-insensitively against UserTierStatus names, and anything
        // unmatched becomes TIER_STATUS_BASIC. The card type is matched the same way: a null type
        // never equals a name, so it falls to UNKNOWN, and "unknown" in any case also gives
        // UNKNOWN.
        return SocialFeedVO.FeedItemVO(
            feedId = feedItem.feedId,
            profileId = feedItem.profileId,
            isMyFeed = feedItem.isMyFeed,
            nickname = feedItem.nickname,
            tier = UserTierStatus.entries.firstOrNull { it.name.equals(feedItem.tier, ignoreCase = true) } ?: UserTierStatus.TIER_STATUS_BASIC,
            weeklyLeaderboardRank = feedItem.weeklyLeaderboardRank,
            createdAt = feedItem.createdAt.toInstantFromNano(),
            indexedCreatedAt = feedItem.indexedCreatedAt,
            textContent = feedItem.textContent,
            translatedTextContent = null,
            isTranslating = false,
            showOriginalTextContent = true,
            positionCardType = SocialFeedVO.PositionCardType.entries.firstOrNull
                          { it.name.equals(feedItem.positionCardType, ignoreCase = true) } ?: SocialFeedVO.PositionCardType.UNKNOWN,
            positionCard = card,
            symbol = card?.symbol ?: feedItem.symbol,// positionCard가 없으면 최상단 symbol 사용
            instrument = InstrumentVO.empty(),
            isInfluencer = feedItem.fromInfluencer.orFalse()
        )
    }


    enum class PositionCardType {
        OPEN, HOLD, CLOSED, UNKNOWN
    }

    data class FeedItem(
        val feedId: String,
        val profileId: String,
        val isMyFeed: Boolean,
        val nickname: String,
        val tier: String,
        val weeklyLeaderboardRank: Int?,
        val createdAt: String,
        val indexedCreatedAt: String?,
        val textContent: String?,
        val positionCardType: String?,
        val positionCard: PositionCard?,
        val symbol: String?,
        val fromInfluencer: Boolean?,
    )

    /**
     * Each variant carries the fields for one stage of a position. Open holds its entry, Hold
     * holds a snapshot with unrealized PnL, and Closed holds the exit with realized PnL.
     * Quantities, prices and PnL arrive as strings, and only the percentage fields may be null.
     */
    sealed class PositionCard() {
        data class Open(
            val symbol: String,
            val side: String,
            val initLeverage: Int,
            val openQty: String,
            val openPrice: String,
            val openAt: String,
        ): PositionCard()

        data class Hold(
            val symbol: String,
            val side: String,
            val initLeverage: Int,
            val qty: String,
            val avgPrice: String,
            val openAt: String,
            val holdSnapshotAt: String,
            val unrealizedPnl: String,
            val unrealizedPnlPct: String?,
        ): PositionCard()

        data class Closed(
            val symbol: String,
            val side: String,
            val initLeverage: Int,
            val closedQty: String,
            val closedPrice: String,
            val closedAt: String,
            val realizedPnl: String,
            val realizedPnlPct: String?,
        ): PositionCard()
    }

    /**
     * Holds two flags, valid KYC and a trade within 7 days, which are copied unchanged into the
     * view object.
     */
    data class PostWriteEligibility(
        val hasValidKyc: Boolean,
        val tradedWithin7d: Boolean,
    ) {
        fun toVO(): SocialFeedVO.PostWriteEligibility = SocialFeedVO.PostWriteEligibility(
            hasValidKyc = this.hasValidKyc,
            tradedWithin7d = this.tradedWithin7d
        )
    }

    data class SymbolTopTraderStat(
        val symbol: String,
        val updatedAt: String,
        val longPositionPct: String?,
        val shortPositionPct: String?,
        val openPositions: List<OpenPosition>,
    ) {
        /**
         * A missing longPositionPct is given PrexNumber.NAN in the toPrexNumber call, whereas
         * entryPrice below is given ZERO.
         */
        fun toVO(): SocialFeedVO.SymbolTopTraderStat = SocialFeedVO.SymbolTopTraderStat(
            symbol = this.symbol,
            updatedAt = this.updatedAt.toInstantFromNano(),
            longPositionPct = this.longPositionPct.toPrexNumber(PrexNumber.NAN),
            openPositions = this.openPositions.map { it.toVO() }
        )

        data class OpenPosition(
            val id: String,
            val userProfileId: String,
            val nickname: String,
            val symbol: String,
            val side: String,
            val entryPrice: String,
            val openedAt: String,
            val symbolWeeklyRank: Int,
        ) {
            // A side that matches no PositionSide name, compared case-insensitively, becomes NONE.
            fun toVO(): SocialFeedVO.SymbolTopTraderStat.OpenPosition = SocialFeedVO.SymbolTopTraderStat.OpenPosition(
                id = this.id,
                userProfileId = this.userProfileId,
                nickname = this.nickname,
                symbol = this.symbol,
                side = PositionSide.entries.firstOrNull { it.name.equals(side, ignoreCase = true) } ?: PositionSide.NONE,
                entryPrice = this.entryPrice.toPrexNumber(PrexNumber.ZERO),
                openedAt = this.openedAt.toInstantFromNano(),
                symbolWeeklyRank = this.symbolWeeklyRank
            )
        }
    }

    data class SymbolLivePnL(
        val symbol: String,
        val updatedAt: String,
        val pnls: List<LivePnL>
    ) {
        /**
         * Only updatedAt and the converted pnls list are passed to the view object.
         */
        fun toVO(): SocialFeedVO.SymbolLivePnL = SocialFeedVO.SymbolLivePnL(
            updatedAt = this.updatedAt.toInstantFromNano(),
            pnls = this.pnls.map { it.toVO() }
        )

        data class LivePnL(
            val id: String,
            val profileId: String,
            val nickname: String,
            val tier: String,
            val symbol: String,
            val side: String,
            val closedAt: String?,
            val pnl: String,
            val pnlPct: String
        ) {
            // Unlike OpenPosition, an unmatched side falls back to LONG here, and an unmatched
            // tier falls back to TIER_STATUS_BASIC. A null closedAt stays null. pnl is given ZERO
            // in its toPrexNumber call, and pnlPct is given NAN.
            fun toVO(): SocialFeedVO.SymbolLivePnL.LivePnL = SocialFeedVO.SymbolLivePnL.LivePnL(
                id = this.id,
                profileId = this.profileId,
                nickname = this.nickname,
                tier = UserTierStatus.entries.firstOrNull { it.name.equals(tier, ignoreCase = true) } ?: UserTierStatus.TIER_STATUS_BASIC,
                side = PositionSide.entries.firstOrNull { it.name.equals(side, ignoreCase = true) } ?: PositionSide.LONG,
                closedAt = this.closedAt?.toInstantFromNano(),
                pnl = this.pnl.toPrexNumber(PrexNumber.ZERO),
                pnlPct = this.pnlPct.toPrexNumber(PrexNumber.NAN)
            )
        }
    }
}
