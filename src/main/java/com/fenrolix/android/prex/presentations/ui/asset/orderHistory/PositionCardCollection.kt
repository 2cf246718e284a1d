/*
 * Wraps one instrument's positions as display cards tagged with that instrument's symbol, built by
 * create from position data or by empty with no cards.
 */
package com.fenrolix.android.prex.presentations.ui.asset.orderHistory

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.prex.presentations.ui.position.PositionCardRO

data class PositionCardCollection(
    val symbolName: String,
    val positionCardList: List<PositionCardRO>
) {
    companion object {
        fun create(
            positionList: List<PositionVO>,
            instrument: InstrumentVO,
        ) = PositionCardCollection(
            positionCardList = positionList.sortedByDescending { it.position.abs() }.map { positionVO ->
                PositionCardRO.create(
                    positionVO = positionVO
                )
            },
            symbolName = instrument.symbol
        )

        fun empty() = PositionCardCollection(
            positionCardList = emptyList(),
            symbolName = ""
        )
    }
}
