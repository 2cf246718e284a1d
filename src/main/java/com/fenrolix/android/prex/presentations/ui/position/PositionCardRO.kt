/*
 * Holds the fields a position card displays, filled from a PositionVO through create or left blank
 * through empty.
 */
package com.fenrolix.android.prex.presentations.ui.position

import com.fenrolix.android.entities.position.PositionVO

data class PositionCardRO(
    val positionId: String,
    val symbolName: String,
    val slot: Int,
) {
    companion object {
        fun empty(): PositionCardRO {
            // Placeholder: both strings are empty and slot is -1.
            return PositionCardRO("","", -1)
        }

        fun create(positionVO: PositionVO): PositionCardRO {
            return PositionCardRO(
                positionId = positionVO.positionId,
                symbolName = positionVO.symbolName,
                slot = positionVO.slot,
            )
        }
    }
}
