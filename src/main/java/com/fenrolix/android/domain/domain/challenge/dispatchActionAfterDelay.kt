/*
 * Waits 200 milliseconds, then dispatches the same action instance unchanged, so it must run
 * inside a coroutine.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.delay

internal suspend fun ChallengeActionProcessor.dispatchActionAfterDelay(
    action: RequestChallengeTabInfoAction
) {
    delay(200L)
    dispatcher.dispatch(action)
}
