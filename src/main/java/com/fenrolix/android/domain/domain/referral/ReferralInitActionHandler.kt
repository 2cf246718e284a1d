/*
 * Runs ReferralInitFlowBlock as a cold flow; catchHttpError turns its errors into
 * referralActionProcessorInitError output, and a final catch logs anything still escaping.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ReferralInitActionHandler(
    private val processor: ReferralActionProcessor,
) {
    fun handle(action: Action): Flow<Action> {
        // Callers must pass a ReferralInitAction, otherwise this cast throws.
        val action = action as ReferralInitAction
        return with(processor) {
            flow<Action> { with(ReferralInitFlowBlock(processor)) { this@flow.invoke() } }
                .catchHttpError { error -> referralActionProcessorInitError(error, this) }
        }.catch(UncaughtExceptionLogger(action)::handle)
    }

}
