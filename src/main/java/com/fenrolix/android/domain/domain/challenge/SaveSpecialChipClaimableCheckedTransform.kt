/*
 * Runs saveSpecialChipClaimableCheckedFlow for a SaveSpecialChipClaimableCheckedAction inside the
 * flow builder. Failures first reach saveSpecialChipClaimableCheckedErrorHandler through
 * catchAndHandleThrowable.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SaveSpecialChipClaimableCheckedTransform(val processor: ChallengeActionProcessor) {
    operator fun invoke(upstream: Action): Flow<Action> {
        val action = upstream as SaveSpecialChipClaimableCheckedAction
        return flow<Action> {
            saveSpecialChipClaimableCheckedFlow(processor, action)
        }.catchAndHandleThrowable { saveSpecialChipClaimableCheckedErrorHandler(it) }
            .catch {
                println("[Redux] Uncaught exception: $it while processing $upstream")
            }
    }

}
