/*
 * Maps two kinds of trader open positions onto the shared TopTradersPositionsRO.Position shape.
 * Instrument data supplies the display name, icon and price precision, and an elapsed-time label
 * is built for each position. The profile-based path looks up instruments by symbol and tolerates
 * a missing entry. The feed-based path takes a single instrument chosen by the caller. Both read
 * the system clock while mapping, so the label is fixed at that moment and does not update by
 * itself.
 */
@file:JvmName("TopTradersPositionsROKt")

package com.fenrolix.core.widget

import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import kotlinx.datetime.Clock
import kotlin.math.ceil

/**
 * Keeps the source's visibility flag and maps every open position against the same instrument
 * lookup.
 */
fun TopTradersPositionsVO.toRO(instrumentsBySymbol: Map<String, InstrumentVO>) =
    TopTradersPositionsRO(
        visible = visible,
        openPositions = openPositions.map { it.toRO(instrumentsBySymbol) },
    )

fun TopTradersPositionsVO.OpenPosition.toRO(instrumentsBySymbol: Map<String, InstrumentVO>) =
    this
        .let {
            // Rounds elapsed time up to whole minutes: 60 seconds gives 1, 61 seconds gives
            // ceil(1.0167) = 2, and 0 seconds gives 0. inWholeSeconds drops any sub-second part
            // first.
            val minutesAgo = ceil((Clock.System.now() - it.openedAt).inWholeSeconds / 60.0).toLong()
            // If the symbol is missing from the map, the name falls back to the raw symbol, the
            // icon URL to an empty string, and the price to two decimals.
            val instrumentVO = instrumentsBySymbol[it.symbol]
            TopTradersPositionsRO.Position(
                id = it.id,
                userProfileId = it.userProfileId,
                nickname = it.nickname,
                symbol = it.symbol,
                symbolDisplayName = instrumentVO?.displayShortName ?: it.symbol,
                symbolIconUrl = instrumentVO?.icon.orEmpty(),
                side = it.side,
                entryPrice = it.entryPrice,
                displayEntryPrice = it.entryPrice.toString(
                    decimals = instrumentVO?.pricePrecision ?: 2,
                    useComma = true,
                    padZeros = true,
                ),
                displayOpenedAt = "Open ${minutesAgo}m ago",
                weeklyLeaderboardRank = it.weeklyLeaderboardRank,
            )
        }

fun SocialFeedVO.SymbolTopTraderStat.OpenPosition.toRO(instrument: InstrumentVO) =
    this
        .let { position ->
            val minutesAgo = ceil((Clock.System.now() - openedAt).inWholeSeconds / 60.0).toLong()
            // The rank comes from the per-symbol weekly rank, not the overall weekly leaderboard
            // rank used by the profile-based mapping.
            TopTradersPositionsRO.Position(
                id = position.id,
                userProfileId = position.userProfileId,
                nickname = position.nickname,
                symbol = position.symbol,
                symbolDisplayName = instrument.displayShortName,
                symbolIconUrl = instrument.icon,
                side = position.side,
                entryPrice = position.entryPrice,
                displayEntryPrice = position.entryPrice.toString(
                    decimals = instrument.pricePrecision,
                    useComma = true,
                    padZeros = true,
                ),
                displayOpenedAt = "Open ${minutesAgo}m ago",
                weeklyLeaderboardRank = position.symbolWeeklyRank,
            )
        }
