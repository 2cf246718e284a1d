/*
 * Fans an incoming action stream out to five OAuthActionProcessor stages and merges the actions
 * they produce into one output flow of the same function shape.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class OAuthActionProcessorCombiner(
    private val scope: CoroutineScope,
    private val processor: OAuthActionProcessor,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actions: Flow<Action>): Flow<Action> {
        val flow = actions.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 0,
        )
        val flows = listOf(
            processor.requestOAuthAgreementData,
            processor.requestOAuthToken,
            processor.agreementError,
            processor.tokenError,
            processor.close,
        )
        // Each stage gets the incoming actions, and merge collects all stage flows concurrently,
        // emits in arrival order and finishes only after every stage completes.
        return flows.map { transform ->
            transform(actions)
        }.merge()
    }
}
