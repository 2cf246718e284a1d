/*
 * Carries a position id and its ClosePositionVO as one CloseState value.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.position.ClosePositionVO

data class PositionPartialClosedState(
    val positionId: String,
    val position: ClosePositionVO,
) : CloseState()
