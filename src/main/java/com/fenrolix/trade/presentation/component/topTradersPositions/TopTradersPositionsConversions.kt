/*
 * Converts the positions VO into display objects, copying the visible flag and each open position.
 * Each position's symbol is looked up in instruments to get a short display name, an icon and a
 * price precision. When the symbol is missing, these fall back to the raw symbol, an empty icon
 * and 2 decimals. The opened-at text is computed from the clock at conversion time, so it only
 * changes when the conversion runs again.
 */
@file:JvmName("TopTradersPositionsROKt")

package com.fenrolix.trade.presentation.component.topTradersPositions

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import kotlinx.datetime.Clock
import kotlin.math.ceil

fun TopTradersPositionsVO.toRO(instruments: Map<String, InstrumentVO>): TopTradersPositionsRO {
    return TopTradersPositionsRO(
        visible = visible,
        openPositions = openPositions.map { it.toRO(instruments) },
    )
}

private fun TopTradersPositionsVO.OpenPosition.toRO(
    instruments: Map<String, InstrumentVO>,
): TopTradersPositionsRO.Position {
    val instrument = instruments[symbol]
    // Whole elapsed seconds are divided by 60 and rounded up. A position opened 90 s ago gives
    // ceil(1.5) = 2 and "Open 2m ago", while 0 s gives "Open 0m ago".
    val openedAtMinutes = ceil((Clock.System.now() - openedAt).inWholeSeconds / 60.0).toLong()

    return TopTradersPositionsRO.Position(
        id = id,
        userProfileId = userProfileId,
        nickname = nickname,
        symbol = symbol,
        symbolDisplayName =
            instrument
                ?.displayShortName
                ?: symbol,
        symbolIconUrl = instrument?.icon.orEmpty(),
        side = side,
        displayEntryPrice = entryPrice.toString(instrument?.pricePrecision ?: 2, useComma = true),
        entryPrice = entryPrice,
        displayOpenedAt = "Open ${openedAtMinutes}m ago",
        weeklyLeaderboardRank = weeklyLeaderboardRank,
    )
}
