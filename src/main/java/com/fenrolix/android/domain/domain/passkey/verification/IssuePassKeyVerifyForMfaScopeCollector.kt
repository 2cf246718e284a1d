/*
 * Decides how to continue a passkey verification for an MFA scope. If the required auth demands a
 * passkey, or the user's MFA status reports TOTP or SMS, it hands the collector to the processor's
 * runPasskeyAuth. Otherwise it emits an error sheet asking the user to register one of those
 * methods.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.nudge.ShowPassKeyErrorSheetAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class IssuePassKeyVerifyForMfaScopeCollector(
    private val processor: PassKeyVerificationActionProcessor,
    private val action: IssuePassKeyVerifyForMfaScopePurposeAction
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>
    ) {
        val requiredMfaAuth = action.requiredMfaAuth
        if (requiredMfaAuth.requirePasskey) {
            with(processor) { collector.runPasskeyAuth(action) }
            return
        }
        // The MFA status is fetched only when a passkey is not required, so the repository is
        // queried at most once per call.
        val mfaStatus = processor.mfaRepository.mfaStatus()
        if (mfaStatus.hasTOTPOrSMS) {
            with(processor) { collector.runPasskeyAuth(action) }
            return
        }

        val registerAction = ShowPassKeyErrorSheetAction(
            title = "Register Google auth or SMS",
            description = "We use 2-factor authentication to keep your account secure. Please register Google Authenticator or SMS to proceed.",
            bottomButtonText = "Register"
        )
        collector.emit(registerAction)
    }
}
