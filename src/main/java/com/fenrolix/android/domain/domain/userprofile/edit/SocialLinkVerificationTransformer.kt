/*
 * Runs each social link verification request from an action stream through inputSocialLinkBlock
 * and merges every request's flow into one output stream. FlowOnce filters the input,
 * verificationFlow casts and wraps each request, and a failure is printed and ends only that
 * request's flow.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

@OptIn(FlowPreview::class)
internal class SocialLinkVerificationTransformer : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actionFlow: Flow<Action>): Flow<Action> {
        // Request flows are collected concurrently, so output from different requests may
        // interleave.
        return FlowOnce(actionFlow).flatMapMerge { action -> verificationFlow(action) }
    }

    private fun verificationFlow(action: Action): Flow<Action> {
        // This cast runs before the catch is attached, so it depends on FlowOnce passing only this
        // action type.
        val request = action.requestSocialLinkVerificationAction
        return flow<Action> {
            inputSocialLinkBlock(request)
        }.catch { error ->
            println("[Redux] Uncaught exception: $error while processing $action")
        }
    }

    private val Action.requestSocialLinkVerificationAction
        get() = this as RequestSocialLinkVerificationAction

    // Passes on only social link verification requests.
    private class FlowOnce(
        private val actionFlow: Flow<Action>
    ) : Flow<Action> {
        override suspend fun collect(collector: FlowCollector<Action>) {
            actionFlow.collect { nextAction ->
                if (nextAction is RequestSocialLinkVerificationAction) {
                    collector.emit(nextAction)
                }
            }
        }
    }
}
