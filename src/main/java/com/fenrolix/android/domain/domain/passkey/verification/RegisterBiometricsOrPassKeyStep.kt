/*
 * Emits one action that starts biometrics or passkey registration, marked as coming from passkey
 * management and carrying the user, MFA scope and session token from the verification action.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.auth.BiometricsOrPassKeyRegisterAction
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class RegisterBiometricsOrPassKeyStep(
    private val FlowCollector: FlowCollector<Action>,
    private val action: IssuePassKeyVerifyForMfaScopePurposeAction,
) {
    suspend operator fun invoke() {
        FlowCollector.emit(
            BiometricsOrPassKeyRegisterAction(
                isFromPassKeyManage = true,
                user = action.user,
                mfaScope = action.mfaScope,
                mfaSessionToken = action.mfaSessionToken
            )
        )
    }
}
