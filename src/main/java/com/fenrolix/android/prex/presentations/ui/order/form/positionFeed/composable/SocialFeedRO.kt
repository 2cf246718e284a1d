/*
 * Turns one instrument's social feed data into render objects for the feed section of the order
 * form. The Factory's createRO builds a single ordered list of feed items. It interleaves the
 * posts with a top-traders block, a top-trader statistic and a live PnL block. Once loading has
 * finished and there are no posts, it adds an empty-state item. Each post passes through
 * toFeedItemRO, which builds a header and maps the nullable position card into one of three card
 * kinds. The extension properties at the end read status, side, leverage and realized PnL the same
 * way for every card kind.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.feed.SocialFeedVO.FeedType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.toDisplayPnl
import com.fenrolix.core.ext.toDisplayPnlPct
import com.fenrolix.android.domain.domain.feed.toDisplayPrice
import com.fenrolix.android.domain.domain.feed.toDisplayQty
import com.fenrolix.android.domain.domain.feed.toPositionTime
import com.fenrolix.android.domain.domain.feed.toPostedAt
import com.fenrolix.android.entities.feed.FeedListVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.core.component.pnLRanking

/**
 * When built by createRO, showPlaceHolder equals initialPageLoading. The list in feeds is already
 * in display order, so the UI renders it as given.
 */
data class SocialFeedRO(
    override val showPlaceHolder: Boolean,
    val initialPageLoading: Boolean,
    val nextPageLoading: Boolean,
    val hasNext: Boolean,
    val feeds: List<FeedItemRO>,
    val postWriteEligibility: SocialFeedVO.PostWriteEligibility?,
    val feedType: FeedType,
)  : BasePlaceHolderRO{

    companion object Factory : BasePlaceHolderRO.Factory<SocialFeedVO, SocialFeedRO>() {

        /**
         * Builds the complete RO from the same VO and then sets only showPlaceHolder to true, so
         * feeds still holds whatever items that VO produces.
         */
        override fun SocialFeedVO.placeholderRO(): SocialFeedRO {
            return create(this).copy(showPlaceHolder = true)
        }

        /**
         * Returns false for every VO. Placeholder visibility is instead decided in createRO,
         * through initialPageLoading.
         */
        override fun SocialFeedVO.isNeedToShowPlaceHolder(): Boolean {
            return false
        }

        override fun SocialFeedVO.createRO(): SocialFeedRO {
            val symbol = this.instrument.displayShortName
            // Every ranking is mapped, with no cap. displayPnlPct joins the formatted PnL and the
            // formatted percentage with a single space.
            val topTraders = FeedItemRO.SymbolLeaderboardTopTraders(
                shortSymbolName = symbol,
                topTraders = this.symbolLeaderboardVO.rankings
                    .map { ranking ->
                        val pnlStatus = ranking.pnl.pnlStatus()
                        FeedItemRO.SymbolLeaderboardTopTraders.TopTraderRO(
                            profileId = ranking.userProfileId,
                            username = ranking.nickname,
                            displayPnlPct = "${ranking.pnl.toDisplayPnl()} ${ranking.pnlPct.toDisplayPnlPct()}",
                            pnlStatus = pnlStatus,
                            pnl = ranking.pnl,
                            pnlPct = ranking.pnlPct,
                        )
                    }
            )
            val initialPageLoading = this.initialPageLoading
            val nextPageLoading = this.nextPageLoading
            val hasNext = this.hasNext

            val ro = mutableListOf<FeedItemRO>()
            // The top-traders block and its statistic appear only when there are at least two
            // rankings. With zero or one ranking, neither is added, even if a statistic exists.
            val hasTopTraders = topTraders.topTraders.size >= 2
            val symbolLivePnL = FeedItemRO.SymbolLivePnlRO.fromVO(this.instrument, this.symbolLivePnL)
            // This is false when fromVO returns null or when its livePnls list is empty.
            val hasLivePnl = symbolLivePnL?.livePnls?.isNotEmpty() ?: false

            val displayPosts = this.feedItems.map { it.toFeedItemRO() }

            // With no posts, the order is: top traders, statistic, live PnL, then the empty-state
            // item.
            if (displayPosts.isEmpty()) {
                // 포스트 0개
                if (hasTopTraders) {
                    ro += topTraders
                    FeedItemRO.SymbolTopTraderStat.fromVO(this.symbolTopTraderStat, this.instrument)?.let { stat ->
                        ro += stat
                    }
                }

                symbolLivePnL?.takeIf { hasLivePnl }?.let { livePnl ->
                    ro += livePnl
                }

                // The empty-state item is added only after the initial load has finished, so
                // during that load the list holds at most the blocks.
                if (!this.initialPageLoading) {
                    val title = this.feedType.emptyTitle
                    val subtitle = when(this.feedType) {
                        FeedType.TRADE -> "Share your trades to connect with others."
                        FeedType.POST -> {
                            // This checks symbolTopTraderStat directly, not whether the statistic
                            // was actually added. For example, with a non-null statistic and only
                            // one ranking, nothing is shown above, yet the subtitle still reads
                            // "Be the first to post."
                            if (hasTopTraders || hasLivePnl || this.symbolTopTraderStat != null) "Be the first to post."
                            else "You can comment after trading this symbol."
                        }
                    }

                    ro +=  FeedItemRO.NoPosts(
                        title = title,
                        message = subtitle,
                        showStartTradingNow = this.feedType == FeedType.TRADE
                    )
                }
            } else {
                // 포스트 1개 이상
                for (visibleIndex in 0 until 2) {
                    // Adds at most the first two posts. With a single post, getOrNull returns null
                    // and break ends the loop after one.
                    ro += displayPosts.getOrNull(visibleIndex) ?: break
                }

                if (hasTopTraders) {
                    ro += topTraders
                    FeedItemRO.SymbolTopTraderStat.fromVO(this.symbolTopTraderStat, this.instrument)?.let { stat ->
                        ro += stat
                    }
                }

                // With five posts, the order is: post 0, post 1, top traders, statistic, post 2,
                // live PnL, post 3, post 4. The live PnL block always follows the third post when
                // that post exists.
                displayPosts.getOrNull(2)?.let { thirdPost ->
                    ro += thirdPost

                    if (symbolLivePnL != null && hasLivePnl) {
                        ro += symbolLivePnL
                    }

                    // Because i stays below size, getOrNull never returns null here. Every
                    // remaining post is appended in its original order.
                    for (i in 3 until displayPosts.size) {
                        displayPosts.getOrNull(i)?.let { post ->
                            ro += post
                        }
                    }
                } ?: run {
                    // With one or two posts, there is no third post, so the live PnL block goes to
                    // the end of the list, after any top-traders items.
                    if (symbolLivePnL != null && hasLivePnl) {
                        ro += symbolLivePnL
                    }
                }
            }

            // showPlaceHolder and initialPageLoading both take the VO's initialPageLoading value,
            // so the placeholder shows exactly while the first page is loading.
            return SocialFeedRO(
                showPlaceHolder = initialPageLoading,
                initialPageLoading = initialPageLoading,
                nextPageLoading = nextPageLoading,
                hasNext = hasNext,
                feeds = ro,
                postWriteEligibility = this.postWriteEligibility,
                feedType = this.feedType
            )
        }
    }

    /**
     * Open carries the entry price and Closed carries realized PnL with its close price. Hold
     * carries a snapshot of unrealized PnL and, unlike the other two, has no feedId.
     */
    sealed class PositionCard {
        data class Open(
            val symbol: String,
            val displayShortName: String,
            val quantity: String,
            val positionSide: PositionSide,
            val leverage: Int,
            val entryPrice: String,
            val openedAt: String,
            val feedId: String,
        ) : PositionCard()

        data class Closed(
            val symbol: String,
            val displayShortName: String,
            val quantity: String,
            val positionSide: PositionSide,
            val leverage: Int,
            val pnl: PrexNumber,
            val pnlPct: PrexNumber,
            val displayPnlPct: String,
            val pnlStatus: PnlStatus,
            val closePrice: String,
            val closedAt: String,
            val feedId: String,
        ) : PositionCard()

        data class Hold(
            val symbol: String,
            val displayShortName: String,
            val orderSide: PositionSide,
            val initLeverage: Int,
            val orderQty: String,
            val avgPrice: String,
            val openAt: String,
            val holdSnapshotAt: String,
            val displayPnlPct: String,
            val pnlStatus: PnlStatus
        ) : PositionCard()

        /**
         * Each kind keeps its own symbol field, so this gives callers one accessor that does not
         * depend on the kind.
         */
        val symbolName: String
            get() = when(this) {
                is Closed -> symbol
                is Hold -> symbol
                is Open -> symbol
            }

    }
}

/**
 * Builds the header from profile and ranking data and copies the text and translation state. It
 * then converts the nullable position card. When there is no card, positionCard is null.
 */
fun SocialFeedVO.FeedItemVO.toFeedItemRO(): FeedItemRO {
    val cardVO = positionCard
    return FeedItemRO.PositionCard(
        header = FeedItemHeader(
            profileId = profileId,
            rank = weeklyLeaderboardRank,
            isMine = isMyFeed,
            isVip = this.tier.isEqualVip,
            isInfluencer = isInfluencer,
            username = this.nickname,
            postedAt = createdAt.toPostedAt(),
            pnlRank = weeklyLeaderboardRank?.let { it.pnLRanking() },
            displayShortName = this.let {
                // When the feed's own instrument equals InstrumentVO.empty(), the name comes from
                // the position card's instrument instead. If there is no card either, the name is
                // an empty string.
                if (it.instrument != InstrumentVO.empty())
                    it.instrument.displayShortName
                else
                    cardVO?.instrument?.displayShortName ?: ""
            },
        ),
        symbol = symbol.orEmpty(),
        /** The original text of the feed. */
        textContent = this.textContent ?: "",
        translatedTextContent = translatedTextContent,
        isTranslating = isTranslating,
        showOriginalTextContent = showOriginalTextContent,
        feedId = feedId,
        positionCard = cardVO.toPositionCard(feedId),
    )
}

/**
 * Each kind formats its quantity and price with the instrument's qtyPrecision and pricePrecision.
 * A null card maps to null.
 */
private fun SocialFeedVO.PositionCard?.toPositionCard(
    feedId: String,
): SocialFeedRO.PositionCard? = when (this) {
    is SocialFeedVO.PositionCard.Closed -> {
        // The colour status comes from the realized PnL, which is the same value shown in
        // displayPnlPct.
        val pnlStatus = realizedPnl.pnlStatus()
        val displayQty = orderQty.toDisplayQty(instrument.qtyPrecision)
        SocialFeedRO.PositionCard.Closed(
            symbol = instrument.symbol,
            displayShortName = instrument.displayShortName,
            quantity = displayQty,
            positionSide = orderSide,
            leverage = initLeverage,
            pnl = realizedPnl,
            pnlPct = realizedPnlPct,
            displayPnlPct = "${realizedPnl.toDisplayPnl()} ${realizedPnlPct.toDisplayPnlPct()}",
            pnlStatus = pnlStatus,
            closePrice = closePrice.toDisplayPrice(instrument.pricePrecision),
            closedAt = closedAt.toPositionTime(),
            feedId = feedId,
        )
    }

    is SocialFeedVO.PositionCard.Hold -> {
        // Here symbol comes from the VO's own symbol field, not from instrument.symbol. The PnL
        // text and status use the unrealized values, and feedId is not passed on.
        SocialFeedRO.PositionCard.Hold(
            symbol = symbol,
            displayShortName = instrument.displayShortName,
            orderSide = orderSide,
            initLeverage = initLeverage,
            orderQty = orderQty.toDisplayQty(instrument.qtyPrecision),
            avgPrice = avgPrice.toDisplayPrice(instrument.pricePrecision),
            openAt = openAt.toPositionTime(),
            holdSnapshotAt = holdSnapshotAt.toPositionTime(),
            displayPnlPct = "${unrealizedPnl.toDisplayPnl()} ${unrealizedPnlPct.toDisplayPnlPct()}",
            pnlStatus = unrealizedPnl.pnlStatus()
        )
    }

    is SocialFeedVO.PositionCard.Open -> {
        val displayQty = orderQty.toDisplayQty(instrument.qtyPrecision)
        SocialFeedRO.PositionCard.Open(
            symbol = instrument.symbol,
            displayShortName = instrument.displayShortName,
            quantity = displayQty,
            positionSide = orderSide,
            leverage = initLeverage,
            entryPrice = openPrice.toDisplayPrice(instrument.pricePrecision),
            openedAt = openAt.toPositionTime(),
            feedId = feedId,
        )
    }

    null -> {
        null
    }
}

/**
 * Maps each item with toFeedItemRO and copies the paging flags. The filterByMe parameter is not
 * read in this body.
 */
fun FeedListVO.toRO(
    filterByMe: Boolean,
): FeedListRO {
    return FeedListRO(
        feeds = this.feedItems.map { it.toFeedItemRO() },
        hasPrev = hasPrev,
        hasNext = hasNext,
    )
}

/**
 * Returns a lowercase status label for each card kind; Closed maps to "close".
 */
val SocialFeedRO.PositionCard.positionStatus: String
    get() = when(this) {
        is SocialFeedRO.PositionCard.Closed -> "close"
        is SocialFeedRO.PositionCard.Hold -> "hold"
        is SocialFeedRO.PositionCard.Open -> "open"
    }

/**
 * Only Closed cards carry a realized PnL, so Open and Hold return null.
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
 * Hold stores its leverage as initLeverage, while Open and Closed store it as leverage. This
 * accessor hides that difference.
 */
val SocialFeedRO.PositionCard.leverage: Int
    inline get() = when(this) {
        is SocialFeedRO.PositionCard.Closed -> leverage
        is SocialFeedRO.PositionCard.Hold -> initLeverage
        is SocialFeedRO.PositionCard.Open -> leverage
    }

/**
 * Hold names its side orderSide, while the other kinds use positionSide. All three return the same
 * PositionSide type.
 */
val SocialFeedRO.PositionCard.side: PositionSide
    inline get() = when(this) {
        is SocialFeedRO.PositionCard.Hold -> orderSide
        is SocialFeedRO.PositionCard.Open -> positionSide
        is SocialFeedRO.PositionCard.Closed -> positionSide
    }
