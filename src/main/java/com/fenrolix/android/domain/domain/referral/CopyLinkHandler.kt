/*
 * Handles one ReferralCopyLinkAction by building a ReferralCopyLinkFlowBlock from the processor
 * and action, then invoking it against this flow's collector; exceptions are printed, not
 * rethrown.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * [ReferralCopyLinkAction]을 처리하는 Handler.
 */
public class CopyLinkHandler(
    private val processor: ReferralActionProcessor,
) {
    public operator fun invoke(action: Action): Flow<Action> {
        return flow<Action> {
            // Inside with, the block is the implicit receiver, so this@flow selects the builder's
            // collector as the receiver of invoke.
            with(ReferralCopyLinkFlowBlock(processor, action as ReferralCopyLinkAction)) { this@flow.invoke() }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
