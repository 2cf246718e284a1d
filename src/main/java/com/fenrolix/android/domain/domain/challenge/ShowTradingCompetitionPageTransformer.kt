/*
 * Turns the action into a cold flow driven by showTradingCompetitionPageFlow. Any exception,
 * including the cast failing on another action type, is logged and ends the flow.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ShowTradingCompetitionPageTransformer(private val processor: ChallengeActionProcessor) {
    fun transform(action: Action) = flow<Action> { showTradingCompetitionPageFlow(processor, action as ShowTradingCompetitionPageAction) }.catch(showTradingCompetitionPageUncaughtHandler(action))
}
