/*
 * State marking that a trading-activity request began for a position status, noting first page.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.PositionStatus

data class RequestTradingActivityStartedState(
    val positionStatus: PositionStatus,
    val isFirstPage: Boolean,
) : UserProfileState()
