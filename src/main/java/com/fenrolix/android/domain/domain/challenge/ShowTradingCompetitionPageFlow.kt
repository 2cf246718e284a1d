package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.showTradingCompetitionPageFlow(
    processor: ChallengeActionProcessor,
    action: ShowTradingCompetitionPageAction
) {
    val url = action.url
    // Uses the action's url as given; this flow sends no analytics event.
    processor.moveTradingCompetitionPage(this, url)
}
