/*
 * Action requesting trading activity by position status; `afterTransactTime` defaults to null when
 * omitted.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.PositionStatus

data class RequestTradingActivityAction(
    val profileId: String,
    val positionStatus: PositionStatus,
    val afterTransactTime: String? = null,
) : UserProfileAction()
