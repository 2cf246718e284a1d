/*
 * Feeds one action stream to seven transforms held by the processor and merges everything they
 * emit into a single action stream.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

private class TfaActionProcessorMerger(
    private val scope: CoroutineScope,
    private val processor: TfaActionProcessor,
) : (Flow<Action>) -> Flow<Action> {
    /**
     * Upstream is collected once by shareIn and sent to every transform, and sharing starts
     * eagerly with no replay, so actions emitted before a transform subscribes never reach it.
     */
    override fun invoke(flow: Flow<Action>): Flow<Action> =
        flow.shareIn(scope, SharingStarted.Eagerly).let { flow ->
            listOf(
                processor.tfaInitAction,
                processor.withdrawalSmsSend,
                processor.withdrawalSmsVerify,
                processor.withdrawalEmailSend,
                processor.withdrawalEmailVerify,
                processor.withdrawalTotpVerify,
                processor.tfaConfirmAction,
            ).map { it(flow) }.merge()
        }
}
