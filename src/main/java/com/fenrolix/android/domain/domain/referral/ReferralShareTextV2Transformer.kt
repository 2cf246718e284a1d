/*
 * Wraps one action in a flow that builds a ReferralShareTextV2Sender and calls send() when
 * collected. A failed cast, or any exception thrown by send(), is printed by catch and the flow
 * then ends instead of propagating the error.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ReferralShareTextV2Transformer(private val processor: ReferralActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> =
        flow<Action> { ReferralShareTextV2Sender(processor, action as ReferralShareTextV2Action).send() }
            .catch { reason -> println("[Redux] Uncaught exception: $reason while processing $action") }
}
