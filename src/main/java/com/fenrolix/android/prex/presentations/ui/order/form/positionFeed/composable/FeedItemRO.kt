/*
 * Defines the render models for a position feed as a sealed hierarchy in which every subtype
 * supplies an id. SymbolTopTraderStat.fromVO and SymbolLivePnlRO.fromVO take nullable SocialFeedVO
 * parts plus an InstrumentVO, return null when there is nothing to show, and turn numbers and
 * timestamps into finished display strings at build time. PositionCard carries a shared empty
 * sentinel that isEmpty detects through data-class equality.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import com.fenrolix.android.domain.domain.feed.toPostedAt
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.datetime.formatAsLastUpdateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.toDisplayPnl
import com.fenrolix.core.ext.toDisplayPnlPct
import com.fenrolix.core.widget.TopTradersPositionsRO
import com.fenrolix.core.widget.toRO
import java.math.RoundingMode
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Sealed class for feed item rendering.
 */
sealed class FeedItemRO {
    /**
     * SymbolLeaderboardTopTraders, SymbolTopTraderStat, SymbolLivePnlRO and NoPosts return a fixed
     * string, so two items of the same one of these types share an id; only PositionCard derives
     * it from data, its feedId.
     */
    abstract val id: String

    data class SymbolLeaderboardTopTraders(
        val shortSymbolName: String,
        val topTraders: List<TopTraderRO>,
    ) : FeedItemRO() {
        override val id: String
            get() = "SymbolLeaderboardTopTraders"


        /**
         * pnl and pnlPct default to zero and are not derived from displayPnlPct, so whoever builds
         * this must keep the text and the numbers in step.
         */
        data class TopTraderRO(
            val profileId: String,
            val username: String,
            val displayPnlPct: String,
            val pnlStatus: PnlStatus,
            val pnl: PrexNumber = PrexNumber.ZERO,
            val pnlPct: PrexNumber = PrexNumber.ZERO
        )
    }

    data class SymbolTopTraderStat(
        val symbol: String,

        val updateInfo: String,
        val longPositionPct: Float,
        val shortPositionPct: Float,
        val displayLongPositionPct: String,
        val displayShortPositionPct: String,
        val openPositions: List<TopTradersPositionsRO.Position>,
    ) : FeedItemRO() {
        override val id: String
            get() = "SymbolTopTraderStat"

        companion object {

            fun fromVO(vo: SocialFeedVO.SymbolTopTraderStat?, instrumentVO: InstrumentVO): SymbolTopTraderStat? {
                if (vo == null) return null
                // Bails out only when the long share is NaN and the position list is also empty; a
                // NaN share with positions still goes on to the rounding step.
                if (vo.longPositionPct.isNan() && vo.openPositions.isEmpty()) return null
                val openPositionsRO = vo.openPositions.map {
                    it.toRO(instrumentVO)
                }
                // Rounds the long share to one decimal half-up; if that cannot become a Float, the
                // whole item is null and the mapped positions are dropped. The short share is the
                // complement, e.g. 62.35 rounds to 62.4, giving short 37.6.
                return vo.longPositionPct.round(1, RoundingMode.HALF_UP).toFloatOrNull()?.let {
                    val shortPct = 100f - it
                    SymbolTopTraderStat(
                        symbol = vo.symbol,
                        updateInfo = "Updated every 10 minutes · Last update: ${vo.updatedAt.formatAsLastUpdateTime()}",
                        longPositionPct = it,
                        shortPositionPct = shortPct,
                        displayLongPositionPct = "Long ${formatPercentage(it)}%",
                        displayShortPositionPct = "Short ${formatPercentage(shortPct)}%",
                        openPositions = openPositionsRO
                    )
                }
            }

            /**
             * Exactly 0 or 100 prints with no decimal ("Long 100%", "Short 0%"); any other value
             * keeps one decimal, e.g. 37.6 gives "37.6". Locale.US keeps the separator a dot
             * whatever the device locale.
             */
            private fun formatPercentage(value: Float): String {
                val pattern = if (value != 0f && value != 100f) "%.1f" else "%.0f"
                return String.format(Locale.US, pattern, value)
            }
        }
    }


    data class SymbolLivePnlRO(
        val shortSymbol: String,
        val livePnls: List<LivePnlRO>,
    ) : FeedItemRO() {
        override val id: String
            get() = "SymbolLivePnlRO"

        data class LivePnlRO(
            val symbol: String,
            val profileId: String,
            val nickname: String,
            val isVip: Boolean,
            val side: PositionSide,
            val displayCloseInfo: String,
            val pnl: PrexNumber,
            val pnlPct: PrexNumber,
            val displayPnlPct: String,
        ) {
            /**
             * An empty close text comes only from a null closedAt, so a position with no close
             * time counts as open.
             */
            val isPositionOpen: Boolean
                get() = displayCloseInfo.isEmpty()
        }


        companion object {
            fun fromVO(instrumentVO: InstrumentVO, symbolLivePnL: SocialFeedVO.SymbolLivePnL?): SymbolLivePnlRO? {
                if (symbolLivePnL == null) return null
                // One timestamp serves every entry, so all relative times in a single build share
                // the same reference; the strings are fixed and do not change until fromVO runs
                // again.
                val baseTime = Clock.System.now()
                return SymbolLivePnlRO(
                    shortSymbol = instrumentVO.displayShortName,
                    livePnls = symbolLivePnL.pnls.map {
                        // displayPnlPct joins the formatted amount and the formatted percentage
                        // with a single space.
                        LivePnlRO(
                            symbol = instrumentVO.symbol,
                            profileId = it.profileId,
                            nickname = it.nickname,
                            isVip = it.tier.isEqualVip,
                            side = it.side,
                            displayCloseInfo = getClosedAtAbbreviation(baseTime, it.closedAt),
                            pnl = it.pnl,
                            pnlPct = it.pnlPct,
                            displayPnlPct = it.pnl.toDisplayPnl() + " " + it.pnlPct.toDisplayPnlPct()
                        )
                    }
                )
            }

            private fun getClosedAtAbbreviation(baseTime: Instant, closedAt: Instant?): String {
                if (closedAt == null) return ""
                // Taking the absolute value makes a closedAt after now also read as "ago". Traced:
                // 59s gives "Closed 59s ago", 90s gives "Closed 1m ago", 3700s gives "Closed 1h
                // ago", and 50 hours stays "Closed 50h ago" because nothing switches to days.
                val duration = (baseTime - closedAt).absoluteValue
                if (duration.inWholeSeconds < 60) {
                    return "Closed ${duration.inWholeSeconds}s ago"
                } else if (duration.inWholeHours < 1) {
                    return "Closed ${duration.inWholeMinutes}m ago"
                } else {
                    return "Closed ${duration.inWholeHours}h ago"
                }
            }
        }
    }


    data class PositionCard(
        override val header: FeedItemHeader,
        val symbol: String,
        val textContent: String,
        val translatedTextContent: String?,
        val isTranslating: Boolean,
        val showOriginalTextContent: Boolean,
        val feedId: String,
        val positionCard: SocialFeedRO.PositionCard?,
    ) : FeedItemRO(), FeedItemHeaderProvider {
        override val id: String get() = feedId
        /**
         * Equality covers every field, so any card whose values all match the sentinel counts as
         * empty, not only the sentinel instance itself.
         */
        val isEmpty: Boolean
            get() = this == empty

        companion object {
            /**
             * Sentinel with blank strings, a zero count, all flags false, no position card, and a
             * posted time taken from the distant future.
             */
            val empty: PositionCard = PositionCard(
                header = FeedItemHeader(
                    "",
                    0,
                    false,
                    false,
                    false,
                    "",
                    Instant.DISTANT_FUTURE.toPostedAt(),
                    null,
                    "",
                ),
                symbol = "",
                textContent = "",
                translatedTextContent = null,
                isTranslating = false,
                showOriginalTextContent = true,
                feedId = "",
                positionCard = null,
            )
        }
    }


    data class NoPosts(
        val title: String,
        val message: String,
        val showStartTradingNow: Boolean,
    ) : FeedItemRO() {
        override val id: String
            get() = "NoPosts"
    }
}
