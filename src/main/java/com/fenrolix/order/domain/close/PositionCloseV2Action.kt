/*
 * Close action that bundles one position's identity and mode with the close request payload and
 * the order attribution, so a single value describes the whole request.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.close.PositionCloseRequestVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.tradeMode.PositionModeVO

/**
 * Being a data class, two actions are equal only when all eight fields match.
 */
data class PositionCloseV2Action(
    val userId: Long,
    val positionId: String,
    val symbolName: String,
    val slot: Int,
    val positionType: PositionType,
    val positionModeVO: PositionModeVO,
    val req: PositionCloseRequestVO,
    val orderAttributionType: OrderAttributionType
): CloseAction()
