package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import com.fenrolix.android.domain.domain.feed.toDisplayPrice
import com.fenrolix.android.domain.domain.feed.toDisplayQty
import com.fenrolix.android.domain.domain.feed.toPositionTime
import com.fenrolix.android.domain.domain.feed.toPostedAt
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.feed.FeedListVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.pnLRanking
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.toDisplayPnl
import com.fenrolix.core.ext.toDisplayPnlPct

/**
 * Builds a position-card feed item. The header symbol comes from the item's own instrument, or
 * from the card's instrument when the item has none.
 */
fun SocialFeedVO.FeedItemVO.toFeedItemRO(): FeedItemRO {
    val cardVO = positionCard
    return FeedItemRO.PositionCard(
        header = FeedItemHeader(
            profileId = profileId,
            profileAvatarId = weeklyLeaderboardRank,
            isMyFeed = isMyFeed,
            isVip = this.tier.isEqualVip(),
            isInfluencer = isInfluencer,
            nickname = this.nickname,
            postedAt = createdAt.toPostedAt(),
            pnLRanking = weeklyLeaderboardRank?.let { pnLRanking(it) },
            symbol = this.let {
                // An instrument equal to InstrumentVO.empty() counts as absent. If the card or its
                // instrument is also missing, the symbol becomes an empty string.
                if (it.instrument != InstrumentVO.empty())
                    it.instrument.displayShortName
                else
                    cardVO?.instrument?.displayShortName ?: ""
            },
        ),
        symbol = symbol.orEmpty(),
        /** The original text of the feed. */
        serverTextContent = this.textContent ?: "",
        translatedTextContent = translatedTextContent,
        isTranslating = isTranslating,
        isOriginalTextContentShowing = showOriginalTextContent,
        feedId = feedId,
        positionCard = cardVO.toPositionCard(feedId),
    )
}

/**
 * A missing card maps to null. Closed and Open cards receive feedId; Hold cards do not.
 */
private fun SocialFeedVO.PositionCard?.toPositionCard(
    feedId: String,
): SocialFeedRO.PositionCard? = when (this) {
    is SocialFeedVO.PositionCard.Closed -> {
        val pnlStatus = realizedPnl.pnlStatus()
        val displayQty = orderQty.toDisplayQty(instrument.qtyPrecision)
        SocialFeedRO.PositionCard.Closed(
            symbol = instrument.symbol,
            displaySymbol = instrument.displayShortName,
            displayQty = displayQty,
            positionSide = orderSide,
            leverage = initLeverage,
            pnl = realizedPnl,
            pnlPct = realizedPnlPct,
            pnlTextAndPct = "${realizedPnl.toDisplayPnl()} ${realizedPnlPct.toDisplayPnlPct()}",
            pnlStatus = pnlStatus,
            closedPrice = closePrice.toDisplayPrice(instrument.pricePrecision),
            closedAt = closedAt.toPositionTime(),
            feedId = feedId,
        )
    }

    is SocialFeedVO.PositionCard.Hold -> {
        // Hold shows unrealized PnL as of holdSnapshotAt. It takes symbol from the card itself
        // rather than from instrument.symbol.
        SocialFeedRO.PositionCard.Hold(
            symbol = symbol,
            displaySymbol = instrument.displayShortName,
            orderSide = orderSide,
            initLeverage = initLeverage,
            displayPositionQty = orderQty.toDisplayQty(instrument.qtyPrecision),
            displayAvPrice = avgPrice.toDisplayPrice(instrument.pricePrecision),
            displayOpenedAt = openAt.toPositionTime(),
            displayHoldAt = holdSnapshotAt.toPositionTime(),
            displayPnlTextAndPct = "${unrealizedPnl.toDisplayPnl()} ${unrealizedPnlPct.toDisplayPnlPct()}",
            pnlStatus = unrealizedPnl.pnlStatus()
        )
    }

    is SocialFeedVO.PositionCard.Open -> {
        val displayQty = orderQty.toDisplayQty(instrument.qtyPrecision)
        SocialFeedRO.PositionCard.Open(
            symbol = instrument.symbol,
            displaySymbol = instrument.displayShortName,
            displayQty = displayQty,
            positionSide = orderSide,
            leverage = initLeverage,
            openedPrice = openPrice.toDisplayPrice(instrument.pricePrecision),
            openedAt = openAt.toPositionTime(),
            feedId = feedId,
        )
    }

    null -> {
        null
    }
}

/**
 * Every item is mapped in its original order, and the paging flags pass through unchanged.
 */
fun FeedListVO.toRO(
    filterByMe: Boolean,
): FeedListRO {
    return FeedListRO(
        feedItems = this.feedItems.map { it.toFeedItemRO() },
        hasPrev = hasPrev,
        hasNext = hasNext,
    )
}

/**
 * Lowercase label per card kind. Closed maps to "close", not "closed".
 */
val SocialFeedRO.PositionCard.positionStatus: String
    get() = when(this) {
        is SocialFeedRO.PositionCard.Closed -> "close"
        is SocialFeedRO.PositionCard.Hold -> "hold"
        is SocialFeedRO.PositionCard.Open -> "open"
    }

/**
 * Only closed positions have realized PnL. Hold and Open yield null here and in realizedPnlPct.
 */
val SocialFeedRO.PositionCard.realizedPnl: PrexNumber?
    get() = when(this) {
        is SocialFeedRO.PositionCard.Closed -> pnl
        is SocialFeedRO.PositionCard.Hold -> null
        is SocialFeedRO.PositionCard.Open -> null
    }
val SocialFeedRO.PositionCard.realizedPnlPct: PrexNumber?
    get() = when(this) {
        is SocialFeedRO.PositionCard.Closed -> pnlPct
        is SocialFeedRO.PositionCard.Hold -> null
        is SocialFeedRO.PositionCard.Open -> null
    }
/**
 * Hold stores its leverage as initLeverage and its side as orderSide. This accessor and side give
 * one name across all three card kinds.
 */
val SocialFeedRO.PositionCard.leverage: Int
    inline get() = when(this) {
        is SocialFeedRO.PositionCard.Closed -> leverage
        is SocialFeedRO.PositionCard.Hold -> initLeverage
        is SocialFeedRO.PositionCard.Open -> leverage
    }

val SocialFeedRO.PositionCard.side: PositionSide
    inline get() = when(this) {
        is SocialFeedRO.PositionCard.Hold -> orderSide
        is SocialFeedRO.PositionCard.Open -> positionSide
        is SocialFeedRO.PositionCard.Closed -> positionSide
    }
