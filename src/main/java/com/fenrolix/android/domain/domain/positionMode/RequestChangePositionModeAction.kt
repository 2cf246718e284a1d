/*
 * Requests a switch to the target mode; the reducer reads neither field and only sets isLoading.
 */
package com.fenrolix.android.domain.domain.positionMode

import com.fenrolix.android.entities.tradeMode.PositionModeVO

data class RequestChangePositionModeAction(
    val isAuthenticated: Boolean,
    val target: PositionModeVO,
) : PositionModeAction()
