/*
 * Returns true when the fetched MFA status reports hasTOTPOrSMS as false.
 */
package com.fenrolix.android.domain.domain.asset

internal suspend fun AssetActionProcessor.needShowRegister2FAAlert(): Boolean {
    val mfaStatus = mfaRepository.mfaStatus()

    return !mfaStatus.hasTOTPOrSMS
}
