/*
 * Derives add-position validation errors from the shared confirm-button checks, minus the
 * maximum-position-count error.
 */
package com.fenrolix.order.entities.addposition

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderVO
import com.fenrolix.order.entities.open.perp.base.checkErrorsWhenClickConfirmButton

/**
 * True only for MaxPositionCountReached; every other error type is kept.
 */
private fun PerpetualOrderErrorVO.isExclude(): Boolean {
    return this is PerpetualOrderErrorVO.MaxPositionCountReached
}

internal fun PerpetualOrderVO.addPositionErrors(
    side: OrderSide,
): Set<PerpetualOrderErrorVO> {
    // Duplicates collapse in the final set.
    return checkErrorsWhenClickConfirmButton(
        orderSide = side,
    ).toMutableList().filterNot { it.isExclude() }.toSet()
}
