/*
 * Derives block flags from a user's UserBlockVO list by scanning for a service type and, for
 * withdrawals, a reason string. Withdrawal blocks are split by reason into generic ("Unknown" or
 * blank), 2FA registration, first deposit, and a set of security reasons that is reported along
 * with its expiry. isAccountSuspended combines the generic deposit, withdrawal and conversion
 * flags.
 */
@file:JvmName("UserBlockVOKt")

package com.fenrolix.android.entities.auth

import com.fenrolix.android.entities.UserBlockServiceTypeDto
import kotlinx.datetime.Instant

val List<UserBlockVO>.isDepositBlocked: Boolean
  get() {
    if (isEmpty()) {
      return false
    }

    // Any entry of the deposit type counts, whatever its reason.
    forEach {
      if (it.serviceTypeDto == UserBlockServiceTypeDto.USER_BLOCK_SERVICE_TYPE_DEPOSIT) {
        return true
      }
    }

    return false
  }

val List<UserBlockVO>.isWithdrawalBlocked: Boolean
  get() {
    if (isEmpty()) {
      return false
    }

    forEach {
      // Only withdrawal blocks whose reason is "Unknown" or empty count here; named reasons are
      // left to the more specific checks below.
      val isWithdrawalBlocked = (it.serviceTypeDto == UserBlockServiceTypeDto.USER_BLOCK_SERVICE_TYPE_WITHDRAWAL &&
              (it.reason == "Unknown" || it.reason.isEmpty())
              )
      if (isWithdrawalBlocked) {
        return true
      }
    }

    return false
  }

val List<UserBlockVO>.isWithdrawalBlocked2fa: Boolean
  get() {
    if (isEmpty()) {
      return false
    }

    forEach {
      val isWithdrawalBlocked = (it.serviceTypeDto == UserBlockServiceTypeDto.USER_BLOCK_SERVICE_TYPE_WITHDRAWAL &&
              it.reason == "REGISTER_2FA")
      if (isWithdrawalBlocked) {
        return true
      }
    }

    return false
  }

val List<UserBlockVO>.isWithdrawalBlockedFirstDeposit: Boolean
  get() {
    if (isEmpty()) {
      return false
    }

    forEach {
      val isWithdrawalBlocked = (it.serviceTypeDto == UserBlockServiceTypeDto.USER_BLOCK_SERVICE_TYPE_WITHDRAWAL &&
              it.reason == "FIRST_DEPOSIT")
      if (isWithdrawalBlocked) {
        return true
      }
    }

    return false
  }

val List<UserBlockVO>.isConversionBlocked: Boolean
  get() {
    if (isEmpty()) {
      return false
    }

    forEach {
      if (it.serviceTypeDto == UserBlockServiceTypeDto.USER_BLOCK_SERVICE_TYPE_CURRENCY_CONVERSION) {
        return true
      }
    }

    return false
  }

fun isWithdrawalBlockDueToSecurityIssue(blockInfo: List<UserBlockVO>): Pair<Boolean, Instant?> {
    val securityIssueReasons = listOf(
        "PASSWORD_CHANGE",
        "PASSWORD_RESET",
        "PASSKEY_UNAVAILABLE",
        "TOTP_CHANGE",
        "PHONE_CHANGE",
        "REREGISTER_2FA",
        "WITHDRAWAL_LIMIT_CHANGE",
    )
    // The reason match is exact and case-sensitive. Only the first matching entry is used, so its
    // expiredAt is returned even if a later match expires at a different time. The flag can be
    // true with a null time when that entry has no expiry.
    val blockedUserBlock = blockInfo.firstOrNull {
      it.serviceTypeDto == UserBlockServiceTypeDto.USER_BLOCK_SERVICE_TYPE_WITHDRAWAL &&
              securityIssueReasons.contains(it.reason)
    }

    return Pair(
        blockedUserBlock!= null,
        blockedUserBlock?.expiredAt
    )
  }

val List<UserBlockVO>.isAccountSuspended: Boolean
  get() {
    // Withdrawal blocks with specific reasons don't count toward suspension: a list holding only a
    // withdrawal block with reason "FIRST_DEPOSIT" gives false here.
    return isDepositBlocked ||
            isWithdrawalBlocked ||
            isConversionBlocked
  }
