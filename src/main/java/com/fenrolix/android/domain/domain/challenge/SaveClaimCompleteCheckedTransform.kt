/*
 * Marks the claim result sheet as checked in the cached airdrop data for one symbol and user. It
 * then emits LaunchAirdropCacheUpdateSuccessAction, carrying whatever saveAirdropCache returned.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SaveClaimCompleteCheckedTransform(val processor: ChallengeActionProcessor) {
    operator fun invoke(upstream: Action): Flow<Action> {
        val action = upstream as SaveClaimCompleteCheckedAction
        return flow<Action> {
            val update = with(processor) {
                // The lambda receives the existing cache entry and returns a copy with only
                // claimResultSheetChecked set to true; every other field is kept.
                processor.sharedPreferenceHelper.saveAirdropCache(action.symbol, action.user) { cache ->
                    cache.copy(claimResultSheetChecked = true)
                }
            }
            emit(LaunchAirdropCacheUpdateSuccessAction(update))
        }.catchAndHandleThrowable { Logger.w("Challenge", "saveClaimCompleteChecked exception ${it.message}") }
            .catch {
                println("[Redux] Uncaught exception: $it while processing $upstream")
            }
    }

}
