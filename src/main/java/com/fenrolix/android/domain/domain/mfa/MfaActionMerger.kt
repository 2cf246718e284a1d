/*
 * Combines the processor's six MFA transformers into one function that takes an action flow and
 * returns an action flow, so that all six handlers process the same input side by side.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class MfaActionMerger(
    private val scope: CoroutineScope,
    private val processor: MfaActionProcessor,
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(upstream: Flow<Action>): Flow<Action> {
        // Starts eager sharing in scope; the transformers are applied to the original upstream.
        val sharedUpstream: Flow<Action> = upstream.shareIn(scope, SharingStarted.Eagerly)
        // The list order does not order the output: merge collects every transformed flow
        // concurrently and emits each value as soon as its flow produces it.
        val transformers: List<(Flow<Action>) -> Flow<Action>> = listOf(
            processor.mfaInitAction,
            processor.withdrawalSmsSend,
            processor.withdrawalSmsVerify,
            processor.withdrawalEmailSend,
            processor.withdrawalEmailVerify,
            processor.withdrawalTotpVerify,
        )
        // Each transformer starts its own collection of upstream.
        val transformedFlows = transformers.map { transformer ->
            transformer(upstream)
        }
        return transformedFlows.merge()
    }
}
