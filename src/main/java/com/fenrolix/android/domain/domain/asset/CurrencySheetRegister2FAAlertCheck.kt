/*
 * Returns true, meaning the 2FA alert is needed, when the processor's MFA status has neither TOTP
 * nor SMS.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.CoroutineScope

internal class CurrencySheetRegister2FAAlertCheck(
    private val processor: AssetActionProcessor,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean =
        !processor.mfaRepository.mfaStatus().hasTOTPOrSMS
}
