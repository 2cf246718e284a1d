/*
 * Builds a cold flow that asks the processor to mark trading competitions shown when it is
 * collected.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DismissRedDotTransformer(private val processor: ChallengeActionProcessor) {
    /**
     * The cast sits inside the flow block, so passing another action type fails there, and the
     * catch handler logs that failure too.
     */
    fun transform(action: Action) = flow<Action> { processor.markTradingCompetitionsShown(action as DismissRedDotTradingCompetitionRelatedAction) }.catch(dismissRedDotUncaughtHandler(action))
}
