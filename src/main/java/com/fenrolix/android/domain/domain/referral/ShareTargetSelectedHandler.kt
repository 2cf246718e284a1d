/*
 * Passes one ReferralShareTargetSelectedAction to the processor's share-target event call, wrapped
 * in a flow so it fits the handler shape; exceptions are printed rather than rethrown.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * [ReferralShareTargetSelectedAction]을 처리하는 Handler.
 */
public class ShareTargetSelectedHandler(
    private val processor: ReferralActionProcessor,
) {
    public operator fun invoke(action: Action): Flow<Action> {
        return flow<Action> {
            // The collector is never handed over here, so the returned flow emits no actions.
            processor.sendShareTargetSelectedEvent(action as ReferralShareTargetSelectedAction)
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
