/*
 * Reads the stored passkey cache string and passes it, with the MFA session token, to the
 * processor's delete routine, which also gets the collector to emit its own actions.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class DeletePassKeyCacheStep(
    private val processor: PassKeyVerificationActionProcessor,
    private val FlowCollector: FlowCollector<Action>,
    private val action: IssuePassKeyVerifyForMfaScopePurposeAction,
) {
    suspend operator fun invoke() {
        // Yields an empty string when nothing is stored under the key.
        val passKeyCache = processor.sharedPreferenceHelper.load("DELETE_PASSKEY_CACHE_KEY", "")
        processor.deletePassKeyAfterVerify(FlowCollector, passKeyCache, action.mfaSessionToken)
    }
}
