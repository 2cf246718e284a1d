/*
 * Immutable action carrying a position id, symbol and user as a PositionPartialCloseAction.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.auth.UserVO

internal data class RequestPositionPartialCloseReadyAction(
    val positionId: String,
    val symbol: String,
    val user: UserVO,
): PositionPartialCloseAction()
