/*
 * Carries the user, account, symbol, slot, order mode and request value needed to place an
 * add-position order.
 */
package com.fenrolix.order.domain.addposition

import com.fenrolix.order.entities.addposition.AddPositionRequestVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO

data class AddPositionClickPlaceOrderAction(
    val userId: Long,
    val accountId: String,
    val symbol: String,
    val slot: Int,
    val orderModeVO: PerpetualOrderModeVO,
    val reqVO: AddPositionRequestVO
): AddPositionAction()
