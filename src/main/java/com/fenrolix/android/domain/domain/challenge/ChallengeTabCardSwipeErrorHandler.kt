package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action

/**
 * ChallengeTabCardSwipeFlow 의 에러 람다. 캡처된 action 을 로그에 사용.
 */
internal fun ChallengeTabCardSwipeErrorHandler(
    error: Throwable,
    action: Action,
) {
    // Only logs; the error is not rethrown, so processing continues.
    println("[Redux] Uncaught exception: $error while processing $action")
}
