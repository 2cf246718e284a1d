/*
 * Time-window checks on a UserVO's first deposit and KYC activation, each measuring elapsed time
 * from now back to the stored instant.
 */
@file:JvmName("UserVOKt")

package com.fenrolix.android.entities.auth

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import kotlinx.datetime.isDistantFuture
import kotlin.time.Duration

fun UserVO.firstDepositInLast(duration: Duration): Boolean {
  // True only for 0 < elapsed <= duration, so a future or current instant gives false; a deposit
  // 2h ago with duration 1 day gives true.
  return (currentDateTime() - firstDepositAt).let { it <= duration && it > Duration.ZERO }
}

fun UserVO.firstKycActivatedInLast(duration: Duration): Boolean {
    return (currentDateTime() - kycActivatedAt).let { it <= duration && it > Duration.ZERO }
}

fun UserVO.firstKycActivatedInLastOrNotYet(duration: Duration): Boolean {
    // DISTANT_FUTURE, as emptyUser sets it, counts as not yet activated.
    return firstKycActivatedInLast(duration) || kycActivatedAt.isDistantFuture
}
