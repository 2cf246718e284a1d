/*
 * A CloseAction reporting a successful partial close, with the position id and its
 * ClosePositionVO.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.position.ClosePositionVO

data class PositionPartialCloseSuccessAction(
    val positionId: String,
    val position: ClosePositionVO
) : CloseAction()
