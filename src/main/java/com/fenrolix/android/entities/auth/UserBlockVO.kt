/*
 * A service block on a user: the blocked service type, reason text, and optional start and expiry
 * instants.
 */
package com.fenrolix.android.entities.auth

import com.fenrolix.android.entities.UserBlockServiceTypeDto
import kotlinx.datetime.Instant

data class UserBlockVO(
    val serviceTypeDto: UserBlockServiceTypeDto,
    val reason: String,
    val startedAt: Instant?,
    val expiredAt: Instant?
)
