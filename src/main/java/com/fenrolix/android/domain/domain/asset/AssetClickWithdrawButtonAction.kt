/*
 * Bundles withdrawal-blocking flags into an AssetAction data class.
 */
package com.fenrolix.android.domain.domain.asset

import kotlin.Pair
import kotlinx.datetime.Instant

/**
 * The security pair defaults to false with a null Instant, so callers may omit it.
 */
data class AssetClickWithdrawButtonAction(
    val isWithdrawalBlockedFirstDeposit: Boolean,
    val isWithdrawalBlocked2fa: Boolean,
    val isWithdrawalBlocked: Boolean,
    val isBeforeKyc: Boolean,
    val isWithdrawalBlockDueToSecurityIssue: Pair<Boolean, Instant?> = Pair(false, null),
    val isKycResubmissionRequired: Boolean
): AssetAction()
