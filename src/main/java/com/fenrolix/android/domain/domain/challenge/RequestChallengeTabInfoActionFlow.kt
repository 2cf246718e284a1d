/*
 * Adapts a collector into a RequestChallengeTabInfoFlow and invokes it with a scope created here.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<RequestChallengeTabInfoSuccessAction>.requestChallengeTabInfoActionFlow(
    processor: ChallengeActionProcessor,
    action: RequestChallengeTabInfoAction,
) {
    // The call returns only after every child coroutine started in this scope has finished.
    coroutineScope {
        RequestChallengeTabInfoFlow(
            flow = this@requestChallengeTabInfoActionFlow,
            processor = processor,
            action = action,
        )(this)
    }
}
