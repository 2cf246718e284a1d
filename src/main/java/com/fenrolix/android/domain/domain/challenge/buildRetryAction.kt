/*
 * Returns a callback that dispatches a new challenge-tab request built from only the original
 * action's user and login flag.
 */
package com.fenrolix.android.domain.domain.challenge

internal fun ChallengeActionProcessor.buildRetryAction(
    action: RequestChallengeTabInfoAction
): () -> Unit = {
    dispatcher.dispatch(
        RequestChallengeTabInfoAction(
            user = action.user,
            isLoggedIn = action.isLoggedIn,
        )
    )
}
